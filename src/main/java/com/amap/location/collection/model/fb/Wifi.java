package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one access point of a collected record.
 */
public final class Wifi {

    public static int createWifi(FlatBufferBuilder builder, boolean connected, long id, int rssi, int bssid, long distance, int frequency) {
        builder.startTable(6);
        builder.addLong(1, id, 0L);
        builder.addLong(4, distance, 0L);
        builder.addInt(2, rssi, 0);
        if (bssid > 0) {
            builder.addOffset(3, bssid, 0);
        }
        builder.addInt(5, frequency, 0);
        builder.addBoolean(0, connected, false);
        return builder.endTable();
    }
}
