package com.amap.location.collection.upload;

/**
 * An encoded upload and the batch it came from, handed back when the upload's result is known.
 */
public class CollectionResult {
    public byte[] data;
    public Object batch;
}
