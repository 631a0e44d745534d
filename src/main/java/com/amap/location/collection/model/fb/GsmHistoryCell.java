package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a GSM-style cell seen before; age in seconds.
 */
public final class GsmHistoryCell {

    public static int createGsmHistoryCell(FlatBufferBuilder builder, byte type, int lac, int cid, short age) {
        builder.startTable(4);
        builder.addInt(1, lac, 0);
        builder.addInt(2, cid, 0);
        builder.addShort(3, age, 0);
        builder.addByte(0, type, 0);
        return builder.endTable();
    }
}
