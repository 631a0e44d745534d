package com.amap.location.collection.upload;

import com.amap.location.collection.model.BatchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Records read from the cache for one upload; size is their bytes.
 */
public class CollectionBatch {
    public final List<BatchItem> items = new ArrayList<>();
    public long size;
}
