/*
 * Maps an InitConfigerData's getters onto same-named JSON keys. These cover the log level and
 * path, the file paths for verification info, certificate and private key, and the audio mix,
 * icon, video, mic source and channel modes. Null input gives null, and any exception escapes
 * unchecked through rethrow.
 */
package com.autonavi.amapauto.alink.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class InitConfigerData_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(InitConfigerData initConfigerData) {
        try {
            if (initConfigerData == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            // Keys are written in a fixed order. A getter that returns null leaves its key out,
            // since put with a null value removes the mapping.
            jsonObject.put("logLevel", initConfigerData.getLogLevel());
            jsonObject.put("logPath", initConfigerData.getLogPath());
            jsonObject.put("verifyInfoPath", initConfigerData.getVerifyInfoPath());
            jsonObject.put("certificatePath", initConfigerData.getCertificatePath());
            jsonObject.put("privateKeyPath", initConfigerData.getPrivateKeyPath());
            jsonObject.put("audioMixMode", initConfigerData.getAudioMixMode());
            jsonObject.put("huIconMode", initConfigerData.getHuIconMode());
            jsonObject.put("videoMode", initConfigerData.getVideoMode());
            jsonObject.put("micSourceMode", initConfigerData.getMicSourceMode());
            jsonObject.put("mediaChannelMode", initConfigerData.getMediaChannelMode());
            jsonObject.put("navigationChannelMode", initConfigerData.getNavigationChannelMode());
            jsonObject.put("speechChannelMode", initConfigerData.getSpeechChannelMode());
            return jsonObject;
        } catch (Throwable throwable) {
            // Catching Throwable also covers a JSONException from put, which is passed on
            // unwrapped and undeclared.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
