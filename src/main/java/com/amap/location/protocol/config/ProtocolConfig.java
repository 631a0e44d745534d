package com.amap.location.protocol.config;

/**
 * Settings of the network location protocol: the server addresses that a request's version is
 * appended to, and the identity fields sent in each request. The addresses point at this machine
 * until the host program sets them.
 */
public class ProtocolConfig {
    /** Without scheme; buildUrl puts http:// or https:// in front. */
    public static volatile String hostPath = "localhost:8765/locsdk/aps/";
    public static volatile String domesticUrl = "http://localhost:8765/locsdk/aps/";
    public static volatile String backupUrl = "http://localhost:8765/locsdk/aps/";
    public static volatile String productId = "locsdk";
    public static volatile String clientVersion = null;
    public static volatile String deviceToken = null;
    public static volatile String userId = null;
    public static volatile String signature = null;
    public static volatile String timestamp = null;
}
