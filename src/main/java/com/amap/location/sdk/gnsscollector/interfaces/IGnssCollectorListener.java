package com.amap.location.sdk.gnsscollector.interfaces;

/**
 * Receives each collected GNSS sample, Base64 text of its encoded record.
 */
public interface IGnssCollectorListener {

    void onCollectorReceive(String data);
}
