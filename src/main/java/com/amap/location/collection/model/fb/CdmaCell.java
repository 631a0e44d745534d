package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a CDMA cell; the compact form has no signal.
 */
public final class CdmaCell {

    public static int createCdmaCellCompact(FlatBufferBuilder builder, int mcc, int sid, int nid, int bid, int latitude, int longitude) {
        builder.startTable(6);
        builder.addInt(0, mcc, 0);
        builder.addInt(1, sid, 0);
        builder.addInt(2, nid, 0);
        builder.addInt(3, bid, 0);
        builder.addInt(4, latitude, 0);
        builder.addInt(5, longitude, 0);
        return builder.endTable();
    }

    public static int createCdmaCell(FlatBufferBuilder builder, int mcc, int sid, int nid, int bid, int latitude, int longitude, int signal) {
        builder.startTable(7);
        builder.addInt(0, mcc, 0);
        builder.addInt(1, sid, 0);
        builder.addInt(2, nid, 0);
        builder.addInt(3, bid, 0);
        builder.addInt(4, latitude, 0);
        builder.addInt(5, longitude, 0);
        builder.addInt(6, signal, 0);
        return builder.endTable();
    }
}
