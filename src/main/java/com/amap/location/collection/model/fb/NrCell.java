package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of an NR cell.
 */
public final class NrCell {

    public static int createNrCell(FlatBufferBuilder builder, int mcc, int mnc, int tac, long nci, int signal, int pci, int arfcn, int age) {
        builder.startTable(8);
        builder.addLong(3, nci, 0L);
        builder.addInt(0, mcc, 0);
        builder.addInt(1, mnc, 0);
        builder.addInt(2, tac, 0);
        builder.addInt(4, signal, 0);
        builder.addInt(5, pci, 0);
        builder.addInt(6, arfcn, 0);
        builder.addInt(7, age, 0);
        return builder.endTable();
    }
}
