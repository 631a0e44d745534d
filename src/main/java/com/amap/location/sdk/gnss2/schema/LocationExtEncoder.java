package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a fix in full, with the time it was received.
 */
public final class LocationExtEncoder {

    public static int createLocation(FlatBufferBuilder builder, long timestamp, double latitude, double longitude, float accuracy, float speed, float bearing, double altitude, long receivedTime) {
        builder.startTable(8);
        builder.addLong(0, timestamp, 0L);
        builder.addDouble(1, latitude, 0.0);
        builder.addDouble(2, longitude, 0.0);
        builder.addDouble(6, altitude, 0.0);
        builder.addLong(7, receivedTime, 0L);
        builder.addFloat(3, accuracy, 0f);
        builder.addFloat(4, speed, 0f);
        builder.addFloat(5, bearing, 0f);
        return builder.endTable();
    }
}
