package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by AccountSyncLoginStateDisAction, AndroidProtocolExe, BindUserAction and CarBindAction.
 */
public class AutoUserInfoData extends ALResponeData {
    public boolean isBingingSuccess;
    public boolean isPassiveLogout;
    public String autoUserId;
    public String autoUserName;
    public String autoUserAvatar;
}
