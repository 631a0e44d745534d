package com.amap.location.uptunnel;

/**
 * Limits of one tunnel: records are uploaded when batchSize are waiting or every intervalMs, and at
 * most maxRecords are kept while uploads fail.
 */
public class TunnelConfig {
    public int batchSize = 20;
    public long intervalMs = 5 * 60 * 1000L;
    public int maxRecords = 500;
}
