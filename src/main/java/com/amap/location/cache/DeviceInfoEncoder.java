/*
 * Turns a batch of collected items into one encoded FlatBuffers payload that also carries cached
 * application info and an encrypted device-info block. Both blocks are built with the single
 * inherited builder. buildDeviceInfo resets it, writes and finishes a device table and copies out
 * its bytes, and only after that does buildPayload reset it again for the outer payload, so those
 * two steps cannot be swapped. Any failure is logged and yields null rather than an exception.
 */
package com.amap.location.cache;

import android.content.Context;
import android.os.Build;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.upload.CollectionBatch;
import com.amap.location.collection.model.BatchItem;
import com.amap.location.collection.model.fb.Payload;
import com.amap.location.collection.model.fb.PayloadItem;
import com.amap.location.collection.util.ApplicationInfoCache;
import com.amap.location.collection.util.ContextUtils;
import com.amap.location.collection.util.EncryptUtils;
import com.amap.location.collection.util.StringUtils;
import com.amap.location.common.SystemInfo;
import com.amap.location.common.fb.DeviceInfo;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.common.util.ValueUtils;

/**
 * Device Info Encoder
 */
public class DeviceInfoEncoder extends ReusableBuilder {

    /**
     * Starts the shared buffer at 5 * 1024 = 5120 bytes.
     */
    public DeviceInfoEncoder() {
        super(5 * 1024);
    }

    public byte[] buildPayload(Context context, CollectionConfig
            config, CollectionBatch batch) {
        byte[] payload = null;

        try {
            // Application info is read from a cache keyed by the encoded package name; when
            // nothing is cached it is null and no payload is built.
            byte[] applicationInfo = ApplicationInfoCache.load(
                    EncryptUtils.encodeKey(ContextUtils.getPackageName(context)));
            byte[] deviceInfo = buildDeviceInfo(context, config);

            int size = batch.items.size();
            // An empty batch or missing application info both return null, and the device info
            // built above is then discarded.
            if (size > 0 && applicationInfo != null) {
                // Clears what buildDeviceInfo left in the builder; its bytes were already copied
                // out, so they survive this reset.
                super.reset();

                int applicationInfoOffest = Payload.createAppInfoVector(builder, applicationInfo);

                // Each item table is finished before the items vector is created, so their offsets
                // are collected here first.
                int[] batchItems = new int[size];
                for (int i = 0; i < size; i++) {
                    BatchItem item = batch.items.get(i);

                    int itemLabel = PayloadItem.createDataVector(builder, item.getData());
                    int batchItem = PayloadItem.createPayloadItem(builder, (byte)item.getType(), itemLabel);

                    batchItems[i] = batchItem;
                }
                int batchItemsOffset = Payload.createItemsVector(builder, batchItems);

                // Stays 0 when device-info encryption failed and returned null, and is passed to
                // the payload as is.
                int deviceInfoOffset = 0;
                if (deviceInfo != null) {
                    deviceInfoOffset = Payload.createDeviceInfoVector(builder, deviceInfo);
                }

                int payloadOffset = Payload.createPayload(builder, applicationInfoOffest,
                        deviceInfoOffset, batchItemsOffset);

                builder.finish(payloadOffset);

                // The finished payload is copied out and run through ByteEncoder; unlike the
                // device block, it is not encrypted here.
                payload = ByteEncoder.encode(builder.sizedByteArray());
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
        return payload;
    }

    private byte[] buildDeviceInfo(Context context, CollectionConfig config) {
        // Resets the shared builder, so a caller must copy out any earlier result before calling
        // this.
        super.reset();

        int pkg = builder.createString(ContextUtils.getPackageName(context));
        int deviceId = builder.createString(config.getDeviceId());
        int sdkVersion = builder.createString(SystemInfo.getSdkVersion());
        int appKey = builder.createString(config.getKey());
        int networkInfo = builder.createString(StringUtils.sanitize(
                SystemInfo.getNetworkInfo(context)));
        int simOperator = builder.createString(StringUtils.sanitize(SystemInfo.getSimOperator(context)));
        long carrierTime = ValueUtils.toLong(SystemInfo.getCarrierTime(context));
        int model = builder.createString(SystemInfo.getModel());
        int brand = builder.createString(SystemInfo.getBrand());
        int imsi = builder.createString(config.getImsi());
        int mac = builder.createString(config.getMacAddress());
        int logLevel = config.getLogLevel();

        int build = DeviceInfo.createDeviceInfo(builder, logLevel, pkg,
                deviceId, (byte) Build.VERSION.SDK_INT, sdkVersion,
                appKey, networkInfo, simOperator, carrierTime, model,
                brand, imsi, mac);
        builder.finish(build);

        // On encryption failure the error is logged and null is returned, which buildPayload
        // treats as no device info.
        byte[] deviceInfo = null;
        try {
            deviceInfo = EncryptUtils.encrypt(ContextUtils.getPackageName(context),
                    builder.sizedByteArray());
        } catch (Exception e) {
            Logger.error(e);
        }

        return deviceInfo;
    }

}
