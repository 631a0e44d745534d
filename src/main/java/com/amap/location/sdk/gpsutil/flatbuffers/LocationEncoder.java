/*
 * Writes a four-slot FlatBuffers table for a location: slot 0 holds the timestamp, 1 the provider
 * ID, 2 the latitude and 3 the longitude. createLocation opens the table, adds the fields and
 * returns the offset from endTable, for use in an enclosing object or in builder.finish.
 */
package com.amap.location.sdk.gpsutil.flatbuffers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * 定位数据编码类
 */
public final class LocationEncoder extends Table {

    /**
     * 编码数据
     *
     * @param builder   建造器
     * @param timestamp 时间
     * @param lat       纬度
     * @param lng       经度
     */
    public static int createLocation(FlatBufferBuilder builder, long timestamp, int knownBy, double lat, double lng) {
        builder.startTable(4);
        // The three 8-byte values go in before the 4-byte int, which keeps alignment padding
        // small. A value equal to its default (0 or 0.0) is not stored and reads back as that
        // default.
        addLongitude(builder, lng);
        addLatitude(builder, lat);
        addTimestamp(builder, timestamp);
        addProviderID(builder, knownBy);
        return endLocation(builder);
    }


    public static void addLongitude(FlatBufferBuilder builder, double longitude) {
        builder.addDouble(3, longitude, 0.0);
    }

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(0, timestamp, 0L);
    }

    public static void addProviderID(FlatBufferBuilder builder, int providerID) {
        builder.addInt(1, providerID, 0);
    }

    public static void addLatitude(FlatBufferBuilder builder, double latitude) {
        builder.addDouble(2, latitude, 0.0);
    }

    public static int endLocation(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
