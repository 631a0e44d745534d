package com.autonavi.amapauto.remotecontrol;

/**
 * The engine's answer to an HttpSession: a url to send the phone on to, and a result code.
 */
public class RemoteControlResponse {
    public String requestUrl;
    public int code;
}
