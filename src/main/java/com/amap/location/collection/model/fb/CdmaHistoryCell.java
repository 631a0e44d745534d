package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a CDMA cell seen before; age in seconds.
 */
public final class CdmaHistoryCell {

    public static int createCdmaHistoryCell(FlatBufferBuilder builder, byte type, int sid, int nid, int bid, short age) {
        builder.startTable(5);
        builder.addInt(1, sid, 0);
        builder.addInt(2, nid, 0);
        builder.addInt(3, bid, 0);
        builder.addShort(4, age, 0);
        builder.addByte(0, type, 0);
        return builder.endTable();
    }
}
