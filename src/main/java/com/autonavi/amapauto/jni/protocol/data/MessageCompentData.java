package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe, ContinueNaviMessageAction and ProtocolDistributeManager.
 */
public class MessageCompentData {
    public String content;
    public int msgType;
    public boolean isShow;
    public boolean isTop;
}
