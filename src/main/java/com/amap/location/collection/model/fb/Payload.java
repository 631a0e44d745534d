package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one collection upload: app info, encrypted device info and the batch items.
 */
public final class Payload {

    public static int createAppInfoVector(FlatBufferBuilder builder, byte[] data) {
        return builder.createByteVector(data);
    }

    public static int createDeviceInfoVector(FlatBufferBuilder builder, byte[] data) {
        return builder.createByteVector(data);
    }

    public static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createPayload(FlatBufferBuilder builder, int appInfo, int deviceInfo, int items) {
        builder.startTable(3);
        if (appInfo > 0) {
            builder.addOffset(0, appInfo, 0);
        }
        if (deviceInfo > 0) {
            builder.addOffset(1, deviceInfo, 0);
        }
        if (items > 0) {
            builder.addOffset(2, items, 0);
        }
        return builder.endTable();
    }
}
