package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of the fix a collected record was taken at.
 */
public final class RequestHeader {

    public static int createRequestHeader(FlatBufferBuilder builder, long time, double longitude, double latitude, double altitude, float accuracy, float speed, float bearing, byte provider, byte satelliteCount) {
        builder.startTable(9);
        builder.addLong(0, time, 0L);
        builder.addDouble(1, longitude, 0.0);
        builder.addDouble(2, latitude, 0.0);
        builder.addDouble(3, altitude, 0.0);
        builder.addFloat(4, accuracy, 0f);
        builder.addFloat(5, speed, 0f);
        builder.addFloat(6, bearing, 0f);
        builder.addByte(7, provider, 0);
        builder.addByte(8, satelliteCount, 0);
        return builder.endTable();
    }

    public static int createFullRequestHeader(FlatBufferBuilder builder, long time, double longitude, double latitude, double altitude, float accuracy, float speed, float bearing, byte provider, byte satelliteCount, long scanTime) {
        builder.startTable(10);
        builder.addLong(0, time, 0L);
        builder.addDouble(1, longitude, 0.0);
        builder.addDouble(2, latitude, 0.0);
        builder.addDouble(3, altitude, 0.0);
        builder.addLong(9, scanTime, 0L);
        builder.addFloat(4, accuracy, 0f);
        builder.addFloat(5, speed, 0f);
        builder.addFloat(6, bearing, 0f);
        builder.addByte(7, provider, 0);
        builder.addByte(8, satelliteCount, 0);
        return builder.endTable();
    }
}
