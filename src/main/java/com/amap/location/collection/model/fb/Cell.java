package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table wrapping one cell table of the given type.
 */
public final class Cell {

    public static int createCell(FlatBufferBuilder builder, byte flag, byte mode, long distance, byte type, int cell) {
        builder.startTable(5);
        builder.addLong(2, distance, 0L);
        if (cell > 0) {
            builder.addOffset(4, cell, 0);
        }
        builder.addByte(0, flag, 0);
        builder.addByte(1, mode, 0);
        builder.addByte(3, type, 0);
        return builder.endTable();
    }
}
