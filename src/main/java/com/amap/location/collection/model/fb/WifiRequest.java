package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of the access points of a collected record.
 */
public final class WifiRequest {

    public static int createWifisVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createWifiRequest(FlatBufferBuilder builder, int wifis) {
        builder.startTable(1);
        if (wifis > 0) {
            builder.addOffset(0, wifis, 0);
        }
        return builder.endTable();
    }
}
