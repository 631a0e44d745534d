/*
 * Builds a JSONObject from a ReqSettingBroadcastRolesModel by writing the shared header fields and
 * the voiceRole value under fixed keys. A null model yields null. Anything thrown by a getter or
 * by put is passed to rethrow$ and leaves serialize unwrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 切换语音播报角色信息
 */
public final class ReqSettingBroadcastRolesModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSettingBroadcastRolesModel类的json序列化
     *
     * @param reqSettingBroadcastRolesModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSettingBroadcastRolesModel reqSettingBroadcastRolesModel) {
        JSONObject jsonObject = null;

        try {
            // A null model returns null rather than an empty object, so callers must handle a null
            // result.
            if (reqSettingBroadcastRolesModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSettingBroadcastRolesModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSettingBroadcastRolesModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSettingBroadcastRolesModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSettingBroadcastRolesModel.getTimeStamp());
            jsonObject1.put("var1", reqSettingBroadcastRolesModel.getVar1());

            jsonObject1.put("voiceRole", reqSettingBroadcastRolesModel.getVoiceRole());

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

        return jsonObject;
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The RuntimeException return type only lets the caller write throw rethrow$(...), so the
        // compiler sees that branch end. The method itself always throws and never returns.
        throw (T) thrown;
    }

}
