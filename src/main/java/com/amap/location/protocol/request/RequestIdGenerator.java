package com.amap.location.protocol.request;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of location requests: the start time of the process and a running number, "time-n".
 */
public class RequestIdGenerator {
    public static final long START = System.currentTimeMillis();
    public static final AtomicLong counter = new AtomicLong();

    public static String generate() {
        return START + "-" + counter.incrementAndGet();
    }
}
