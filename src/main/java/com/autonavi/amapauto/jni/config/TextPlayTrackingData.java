package com.autonavi.amapauto.jni.config;

/**
 * One node of a text play's tracking: its session, the play node's event code and message, the
 * time it was recorded (durtaion), and whether the play ended normally or abnormally. Native code
 * reads these fields by name.
 */
public class TextPlayTrackingData {
    public int iSessionId;
    public int ePlaynode;
    public String strMessage;
    public long durtaion;
    public boolean isHappyEnd;
    public boolean isAbEnd;

    @Override
    public String toString() {
        return "iSessionId=" + iSessionId + " ePlaynode=" + ePlaynode + " strMessage=" + strMessage
                + " durtaion=" + durtaion + " isHappyEnd=" + isHappyEnd + " isAbEnd=" + isAbEnd;
    }
}
