package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a GSM or WCDMA cell; the compact form leaves out what the previous record gave.
 */
public final class GsmCell {

    public static int createGsmCellCompact(FlatBufferBuilder builder, int lac, int cid, int signal, int age) {
        builder.startTable(4);
        builder.addInt(0, lac, 0);
        builder.addInt(1, cid, 0);
        builder.addInt(2, signal, 0);
        builder.addInt(3, age, 0);
        return builder.endTable();
    }

    public static int createGsmCell(FlatBufferBuilder builder, int mcc, int mnc, int lac, int cid, int signal, int arfcn, int bsic, int timingAdvance, int age) {
        builder.startTable(9);
        builder.addInt(0, mcc, 0);
        builder.addInt(1, mnc, 0);
        builder.addInt(2, lac, 0);
        builder.addInt(3, cid, 0);
        builder.addInt(4, signal, 0);
        builder.addInt(5, arfcn, 0);
        builder.addInt(6, bsic, 0);
        builder.addInt(7, timingAdvance, 0);
        builder.addInt(8, age, 0);
        return builder.endTable();
    }
}
