package com.autonavi.amapauto.protocol.model.service.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class SendAutoLoginStateModel_JsonLubeParser implements Serializable {
    public static SendAutoLoginStateModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Protocol ID 30510 comes from this constructor and is never read from JSON.
        SendAutoLoginStateModel instance = new SendAutoLoginStateModel(0);
        instance.setClientPackageName(json.optString("clientPackageName", instance.getClientPackageName()));
        instance.setPackageName(json.optString("packageName", instance.getPackageName()));
        instance.setCallbackId(json.optInt("callbackId", instance.getCallbackId()));
        instance.setTimeStamp(json.optLong("timeStamp", instance.getTimeStamp()));
        instance.setVar1(json.optString("var1", instance.getVar1()));
        // The JSON key is isLogin while the field is loginState; with no isLogin key the state
        // stays 0 from the constructor.
        instance.setLoginState(json.optInt("isLogin", instance.getLoginState()));
        instance.setAccountID(json.optString("accountID", instance.getAccountID()));
        instance.setAccountName(json.optString("accountName", instance.getAccountName()));
        instance.setAccountAvatar(json.optString("accountAvatar", instance.getAccountAvatar()));
        return instance;
    }
}
