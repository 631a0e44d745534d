package com.amap.location.network;

/**
 * How often the online location client asks the server, in ms.
 */
public class ClientConfig {
    public long intervalMs = 2000L;
}
