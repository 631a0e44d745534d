package com.amap.location.sdk.params;

import android.content.Context;

import com.amap.location.common.CommonUtils;
import com.amap.location.sdk.netparams.NetworkParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params a third-party caller gets when its own lack channel or tid: the app's channel and the
 * SDK's device id.
 */
public class DefaultParams {

    public static JSONObject create(Context context) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("channel", NetworkParams.getAosChannel());
        String deviceId = CommonUtils.getDeviceId();
        params.put("tid", deviceId == null ? "" : deviceId);
        params.put("div", NetworkParams.getDiv());
        params.put("dic", NetworkParams.getDic());
        return params;
    }
}
