package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a wifi scan with the fix it was taken at.
 */
public final class WifiScanRequest {

    public static int createScansVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createWifiScanRequest(FlatBufferBuilder builder, int baseInfo, int scans, byte wifiStatus) {
        builder.startTable(3);
        if (baseInfo > 0) {
            builder.addOffset(0, baseInfo, 0);
        }
        if (scans > 0) {
            builder.addOffset(1, scans, 0);
        }
        builder.addByte(2, wifiStatus, 0);
        return builder.endTable();
    }
}
