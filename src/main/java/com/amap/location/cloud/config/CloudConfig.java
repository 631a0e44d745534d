package com.amap.location.cloud.config;

import com.amap.location.common.network.IHttpClient;

/**
 * How CloudUpdater asks for the cloud config: which client, product code and version.
 */
public class CloudConfig {
    public static volatile boolean useHttps = false;

    public IHttpClient httpClient;
    public byte product;
    public String version;
    /**
     * Time between two fetches while the updater runs.
     */
    public long refreshMs = 6 * 60 * 60 * 1000L;

    public void setHttpClient(IHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public void setProduct(byte product) {
        this.product = product;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
