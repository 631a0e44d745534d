package com.amap.location.sdk.gnsscollector.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one GNSS collector sample: mode, fix, NMEA and satellites.
 */
public final class GnssRecord {

    public static void start(FlatBufferBuilder builder) {
        builder.startTable(4);
    }

    public static void addMode(FlatBufferBuilder builder, int mode) {
        builder.addInt(0, mode, 0);
    }

    public static void addLocation(FlatBufferBuilder builder, int location) {
        builder.addOffset(1, location, 0);
    }

    public static void addNmea(FlatBufferBuilder builder, int nmea) {
        builder.addOffset(2, nmea, 0);
    }

    public static void addGpsStatus(FlatBufferBuilder builder, int gpsStatus) {
        builder.addOffset(3, gpsStatus, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
