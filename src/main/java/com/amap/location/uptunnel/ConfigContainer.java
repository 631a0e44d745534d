package com.amap.location.uptunnel;

import com.amap.location.common.network.IHttpClient;

/**
 * Which tunnels run and how they upload; a null tunnel config leaves that tunnel off.
 */
public class ConfigContainer {
    public IHttpClient mHttpClient;
    public TunnelConfig mCountTunnelConfig;
    public TunnelConfig mEventTunnelConfig;
    public TunnelConfig mKeyLogConfig;
    public TunnelConfig mLogConfig;
    public TunnelConfig mDataBlockTunnelConfig;
}
