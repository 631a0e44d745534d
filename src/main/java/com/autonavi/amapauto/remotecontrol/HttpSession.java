package com.autonavi.amapauto.remotecontrol;

/**
 * One request that the remote-control server hands to the engine: the path it came to, its
 * parameters as JSON, and a raw uploaded body.
 */
public class HttpSession {
    public String url;
    public String parms;
    public byte[] rawContent;

    @Override
    public String toString() {
        return "HttpSession{url=" + url + ", parms=" + parms + ", rawContent=" + (rawContent == null ? 0 : rawContent.length) + "}";
    }
}
