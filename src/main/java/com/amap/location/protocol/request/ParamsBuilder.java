package com.amap.location.protocol.request;

import android.content.Context;
import android.os.Build;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.TunnelDispatcher;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.HisLocation;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.common.util.MacUtils;
import com.amap.location.protocol.config.ProtocolConfig;

import java.util.List;
import java.util.TimeZone;

import unnamed.RequestParams;

/**
 * Builds the parameter form of a network location request (protocol V47) and encodes it.
 */
public class ParamsBuilder {

    public static RequestParams build(Context context, FPS fps, byte[] payload, List<HisLocation> history, String sessionId,
                                      String productId, String tag, boolean isCache, boolean isRetry, boolean isCompress,
                                      int priority, boolean verbose) {
        RequestParams params = new RequestParams();
        params.product = productId;
        params.productVersion = ProtocolConfig.clientVersion;
        params.deviceModel = Build.MODEL;
        params.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        params.deviceId = TunnelDispatcher.getAdiu();
        params.networkType = CountryCodeChecker.getNetworkType(context);
        params.carrier = fps == null || fps.cellStatus == null ? null : fps.cellStatus.networkOperator;
        params.apsSessionId = sessionId;
        params.subscriberId = CommonUtils.getImsi();
        if (fps != null && fps.wifiStatus != null && fps.wifiStatus.mainWifi != null) {
            params.macAddress = MacUtils.toMacString(fps.wifiStatus.mainWifi.mac);
            params.connectedWifi = fps.wifiStatus.mainWifi.ssid;
        }
        params.locale = TunnelDispatcher.getLocale(context);
        params.timeZone = TimeZone.getDefault().getID();
        params.userId = ProtocolConfig.userId;
        params.clientTag = tag;
        params.gzipped = isCompress;
        params.supportOmac = isRetry;
        params.remark = TunnelDispatcher.getRemark(context);
        params.extraData = payload;
        if (history != null && !history.isEmpty()) {
            HisLocation last = history.get(history.size() - 1);
            params.longitude = (double) last.lon / HisLocation.INT_LATLNG;
            params.latitude = (double) last.lat / HisLocation.INT_LATLNG;
            params.accuracy = (short) Math.min(Short.MAX_VALUE, last.radius);
        }
        return params;
    }

    /**
     * The encoded params, gzip-compressed when compress is set.
     */
    public byte[] encode(RequestParams params, boolean compress) {
        byte[] data = RequestEncoder.getInstance().encode(params).getBuffer().toByteArray();
        return compress ? ByteEncoder.encode(data) : data;
    }
}
