package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table wrapping one history cell table of the given type.
 */
public final class HistoryCellEntry {

    public static int createHistoryCellEntry(FlatBufferBuilder builder, byte type, int cell) {
        builder.startTable(2);
        if (cell > 0) {
            builder.addOffset(1, cell, 0);
        }
        builder.addByte(0, type, 0);
        return builder.endTable();
    }
}
