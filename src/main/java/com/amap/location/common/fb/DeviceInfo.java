package com.amap.location.common.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of the device a collection upload comes from.
 */
public final class DeviceInfo {

    public static int createDeviceInfo(FlatBufferBuilder builder, int logLevel, int packageName, int deviceId, byte sdkInt, int sdkVersion, int appKey, int networkInfo, int simOperator, long carrierTime, int model, int brand, int imsi, int mac) {
        builder.startTable(13);
        builder.addLong(8, carrierTime, 0L);
        builder.addInt(0, logLevel, 0);
        if (packageName > 0) {
            builder.addOffset(1, packageName, 0);
        }
        if (deviceId > 0) {
            builder.addOffset(2, deviceId, 0);
        }
        if (sdkVersion > 0) {
            builder.addOffset(4, sdkVersion, 0);
        }
        if (appKey > 0) {
            builder.addOffset(5, appKey, 0);
        }
        if (networkInfo > 0) {
            builder.addOffset(6, networkInfo, 0);
        }
        if (simOperator > 0) {
            builder.addOffset(7, simOperator, 0);
        }
        if (model > 0) {
            builder.addOffset(9, model, 0);
        }
        if (brand > 0) {
            builder.addOffset(10, brand, 0);
        }
        if (imsi > 0) {
            builder.addOffset(11, imsi, 0);
        }
        if (mac > 0) {
            builder.addOffset(12, mac, 0);
        }
        builder.addByte(3, sdkInt, 0);
        return builder.endTable();
    }
}
