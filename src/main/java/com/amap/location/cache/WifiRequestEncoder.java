/*
 * Encodes one Wi-Fi scan request into FlatBuffers: a full position header, a vector of scan
 * entries and a status byte. The result is run through ByteEncoder and encrypted with the package
 * name. Unlike the location request, the scan vector is always written, even when empty. Any
 * error, including a null list whose size() call throws, is logged and gives null.
 */
package com.amap.location.cache;

import android.content.Context;

import com.amap.location.collection.model.BaseInfo;
import com.amap.location.collection.model.WifiScanEntry;
import com.amap.location.collection.model.fb.RequestHeader;
import com.amap.location.collection.model.fb.WifiScan;
import com.amap.location.collection.model.fb.WifiScanRequest;
import com.amap.location.collection.util.ContextUtils;
import com.amap.location.collection.util.EncryptUtils;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ByteEncoder;

import java.util.List;

/**
 * WiFi Request Encoder
 */
public class WifiRequestEncoder extends ReusableBuilder {

    public WifiRequestEncoder() {
        // Starts the shared buffer at 500 bytes.
        super(500);
    }

    public byte[] buildRequest(Context context, BaseInfo baseInfo,
                               List<WifiScanEntry> scanResults, byte wifiStatus) {
        super.reset();

        byte[] data = null;
        try {
            // The header and the scan vector must both exist before the outer table is created.
            int baseInfoOffset = encodeBaseInfo(baseInfo);
            int scanResultsOffset = encodeEntries(scanResults);

            int wifiRequest = WifiScanRequest.createWifiScanRequest(builder, baseInfoOffset,
                    scanResultsOffset, wifiStatus);

            builder.finish(wifiRequest);

            data = EncryptUtils.encrypt(ContextUtils.getPackageName(context),
                    ByteEncoder.encode(builder.sizedByteArray()));
        } catch (Throwable e) {
            Logger.error(e);
        }
        return data;
    }

    private int encodeBaseInfo(BaseInfo baseInfo) {
        // The full header adds scanTime to the fields the location request header carries.
        return RequestHeader.createFullRequestHeader(
                builder,
                baseInfo.time,
                baseInfo.longitude,
                baseInfo.latitude,
                baseInfo.altitude,
                baseInfo.accuracy,
                baseInfo.speed,
                baseInfo.bearing,
                baseInfo.provider,
                baseInfo.satelliteCount,
                baseInfo.scanTime);
    }

    private int encodeEntries(List<WifiScanEntry> scanResults) {
        int size = scanResults.size();
        // An empty list gives an empty vector; each entry's fields are passed through unchanged.
        int[] entries = new int[size];
        for (int i = 0; i < size; i++) {
            WifiScanEntry entry = scanResults.get(i);
            entries[i] = WifiScan.createWifiScan(builder,
                    entry.mac,
                    entry.ssid,
                    entry.rssi,
                    entry.frequency,
                    entry.age);
        }
        return WifiScanRequest.createScansVector(builder,entries);
    }
}
