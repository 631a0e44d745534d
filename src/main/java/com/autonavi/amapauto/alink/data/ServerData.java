package com.autonavi.amapauto.alink.data;

/**
 * Alink data, read by AlinkClientManager.
 */
public class ServerData extends BaseJsonData {
    public String id;
    public int mode;
    public int type;
    public String txt;
    public String MAC;

    public String getId() {
        return this.id;
    }

    public int getMode() {
        return this.mode;
    }

    public int getType() {
        return this.type;
    }

    public String getTxt() {
        return this.txt;
    }
}
