package com.amap.location.protocol;

import com.amap.location.common.network.IAsyncHttpClient;

/**
 * Who sends a request and how: product, licence, device, channel and the client to use.
 */
public interface RequestInfo {

    String getProductId();

    String getProductVersion();

    String getLicense();

    String getDeviceId();

    String getExtra();

    String getChannel();

    String getPackageName();

    boolean isUploadEnabled();

    boolean isWifiOnly();

    IAsyncHttpClient getHttpClient();

    boolean isDebug();
}
