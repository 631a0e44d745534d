package com.amap.location.uptunnel.command;

/**
 * A server command for one tunnel: type is the tunnel's record type (3 key log, 4 log), content
 * what the server asked for.
 */
public class TunnelCommand extends TunnelCommandBase {
    public int type;
    public String content;

    public TunnelCommand(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
