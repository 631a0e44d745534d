package com.amap.location.sdk.gnsscollector.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one satellite.
 */
public final class SatelliteRecord {

    public static int createSatellite(FlatBufferBuilder builder, int prn, int used, float snr, float elevation, float azimuth) {
        builder.startTable(5);
        builder.addInt(0, prn, 0);
        builder.addInt(1, used, 0);
        builder.addFloat(2, snr, 0f);
        builder.addFloat(3, elevation, 0f);
        builder.addFloat(4, azimuth, 0f);
        return builder.endTable();
    }
}
