package com.amap.location.sdk.gnsscollector.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of the last GGA and GSA sentences.
 */
public final class NmeaRecord {

    public static int createNmea(FlatBufferBuilder builder, int gga, int gsa) {
        builder.startTable(2);
        if (gga > 0) {
            builder.addOffset(0, gga, 0);
        }
        if (gsa > 0) {
            builder.addOffset(1, gsa, 0);
        }
        return builder.endTable();
    }
}
