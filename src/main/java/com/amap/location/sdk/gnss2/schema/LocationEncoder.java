package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a fix: time, how it was found (locType), latitude and longitude.
 */
public final class LocationEncoder {

    public static int createLocation(FlatBufferBuilder builder, long timestamp, int locType, double latitude, double longitude) {
        builder.startTable(4);
        builder.addLong(0, timestamp, 0L);
        builder.addDouble(2, latitude, 0.0);
        builder.addDouble(3, longitude, 0.0);
        builder.addInt(1, locType, 0);
        return builder.endTable();
    }
}
