package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one scanned access point.
 */
public final class WifiScan {

    public static int createWifiScan(FlatBufferBuilder builder, long mac, String ssid, int rssi, int frequency, int age) {
        int ssidOffset = builder.createString(ssid == null ? "" : ssid);
        builder.startTable(5);
        builder.addLong(0, mac, 0L);
        builder.addOffset(1, ssidOffset, 0);
        builder.addInt(2, rssi, 0);
        builder.addInt(3, frequency, 0);
        builder.addInt(4, age, 0);
        return builder.endTable();
    }
}
