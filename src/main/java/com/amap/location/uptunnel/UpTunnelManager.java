package com.amap.location.uptunnel;

import com.amap.location.common.network.IAsyncHttpClient;

/**
 * The sender's side of up tunnel requests, which ReportHelper turns into a RequestInfo.
 */
public class UpTunnelManager {
    public String productId;
    public String productVersion;
    public String license;
    public String deviceId;
    public String channel;
    public String packageName;
    public boolean uploadEnabled = true;
    public boolean wifiOnly;
    public IAsyncHttpClient httpClient;
    public boolean debug;
}
