package com.amap.location.protocol;

/**
 * What the sender of a LocationRequest gets back: the request with its parsed answer, or the
 * request that failed.
 */
public interface ResultCallback {

    void onResult(LocationRequest request, byte[] response);

    void onFailure(LocationRequest request);
}
