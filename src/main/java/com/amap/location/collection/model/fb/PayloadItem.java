package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one collected record: its type and bytes.
 */
public final class PayloadItem {

    public static int createDataVector(FlatBufferBuilder builder, byte[] data) {
        return builder.createByteVector(data);
    }

    public static int createPayloadItem(FlatBufferBuilder builder, byte type, int data) {
        builder.startTable(2);
        if (data > 0) {
            builder.addOffset(1, data, 0);
        }
        builder.addByte(0, type, 0);
        return builder.endTable();
    }
}
