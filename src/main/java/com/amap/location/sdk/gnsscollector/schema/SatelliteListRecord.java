package com.amap.location.sdk.gnsscollector.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a satellite report and its counts.
 */
public final class SatelliteListRecord {

    public static int createSatellitesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createGpsStatus(FlatBufferBuilder builder, long lastUpdate, int satelliteCount, int averageSnrCount, int used, int averageUseCount, int snr20, float averageSnr, int satellites) {
        builder.startTable(8);
        builder.addLong(0, lastUpdate, 0L);
        builder.addInt(1, satelliteCount, 0);
        builder.addInt(2, averageSnrCount, 0);
        builder.addInt(3, used, 0);
        builder.addInt(4, averageUseCount, 0);
        builder.addInt(5, snr20, 0);
        builder.addFloat(6, averageSnr, 0f);
        if (satellites > 0) {
            builder.addOffset(7, satellites, 0);
        }
        return builder.endTable();
    }
}
