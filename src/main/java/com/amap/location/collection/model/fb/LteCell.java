package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of an LTE cell.
 */
public final class LteCell {

    public static int createLteCell(FlatBufferBuilder builder, int mcc, int mnc, int tac, int ci, int signal, int pci, int earfcn, int age) {
        builder.startTable(8);
        builder.addInt(0, mcc, 0);
        builder.addInt(1, mnc, 0);
        builder.addInt(2, tac, 0);
        builder.addInt(3, ci, 0);
        builder.addInt(4, signal, 0);
        builder.addInt(5, pci, 0);
        builder.addInt(6, earfcn, 0);
        builder.addInt(7, age, 0);
        return builder.endTable();
    }
}
