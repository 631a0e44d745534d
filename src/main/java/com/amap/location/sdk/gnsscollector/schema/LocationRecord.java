package com.amap.location.sdk.gnsscollector.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of the collector's fix.
 */
public final class LocationRecord {

    public static int createLocation(FlatBufferBuilder builder, long time, int provider, double longitude, double latitude, double altitude, float accuracy, float speed, float bearing, long elapsedRealtimeNanos) {
        builder.startTable(9);
        builder.addLong(0, time, 0L);
        builder.addDouble(2, longitude, 0.0);
        builder.addDouble(3, latitude, 0.0);
        builder.addDouble(4, altitude, 0.0);
        builder.addLong(8, elapsedRealtimeNanos, 0L);
        if (provider > 0) {
            builder.addOffset(1, provider, 0);
        }
        builder.addFloat(5, accuracy, 0f);
        builder.addFloat(6, speed, 0f);
        builder.addFloat(7, bearing, 0f);
        return builder.endTable();
    }
}
