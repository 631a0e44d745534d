package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one rotation vector sample.
 */
public final class SampleEncoder {

    public static int createValuesVector(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addFloat(data[i]);
        }
        return builder.endVector();
    }

    public static int createSample(FlatBufferBuilder builder, int type, long timestamp, int values) {
        builder.startTable(3);
        builder.addLong(1, timestamp, 0L);
        builder.addInt(0, type, 0);
        if (values > 0) {
            builder.addOffset(2, values, 0);
        }
        return builder.endTable();
    }
}
