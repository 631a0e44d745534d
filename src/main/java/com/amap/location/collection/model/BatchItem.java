package com.amap.location.collection.model;

/**
 * One stored record: id in the cache, its type (0 location request, 1 track) and data.
 */
public class BatchItem {
    public long id;
    public int type;
    public byte[] data;

    public BatchItem(long id, int type, byte[] data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
