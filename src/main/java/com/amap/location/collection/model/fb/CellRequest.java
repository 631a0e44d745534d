package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of the cells of a collected record and the cells seen before.
 */
public final class CellRequest {

    public static int createCellsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createHistoryVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createCellRequest(FlatBufferBuilder builder, int ratJson, byte state, int cells, int history) {
        builder.startTable(4);
        if (ratJson > 0) {
            builder.addOffset(0, ratJson, 0);
        }
        if (cells > 0) {
            builder.addOffset(2, cells, 0);
        }
        if (history > 0) {
            builder.addOffset(3, history, 0);
        }
        builder.addByte(1, state, 0);
        return builder.endTable();
    }
}
