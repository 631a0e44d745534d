/*
 * Flattens a ServerConfigerData into one JSONObject by reading its fields directly rather than
 * through getters. It writes device identity first (manufacturer, product info, integrator, OS
 * type, model, version), then video codec size, frame rate and dpi, then four audio fields for
 * each of the media, navigation and speech streams. Null input gives null, and any exception
 * escapes unchecked through rethrow.
 */
package com.autonavi.amapauto.alink.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class ServerConfigerData_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ServerConfigerData serverConfigerData) {
        try {
            if (serverConfigerData == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("manufacturer", serverConfigerData.manufacturer);
            jsonObject.put("productInfo", serverConfigerData.productInfo);
            jsonObject.put("integratorId", serverConfigerData.integratorId);
            jsonObject.put("osType", serverConfigerData.osType);
            jsonObject.put("model", serverConfigerData.model);
            jsonObject.put("version", serverConfigerData.version);
            // codecWidth, codecHeight, frameRate and dpi are copied as they are, with no range
            // check or unit conversion here.
            jsonObject.put("codecWidth", serverConfigerData.codecWidth);
            jsonObject.put("codecHeight", serverConfigerData.codecHeight);
            jsonObject.put("frameRate", serverConfigerData.frameRate);
            jsonObject.put("dpi", serverConfigerData.dpi);
            // The media channel count and sample rate come from fields named differently from
            // their keys (meidaChannel, mediaSampleRate). Every other audio entry uses its key as
            // the field name.
            jsonObject.put("audioNumChannels_media", serverConfigerData.meidaChannel);
            jsonObject.put("audioSampleRate_media", serverConfigerData.mediaSampleRate);
            // Each stream uses the same key pattern: audioNumChannels_, audioSampleRate_,
            // audioBitDepth_ and audioIPL_ followed by media, navigation or speech, which gives
            // twelve audio keys in all.
            jsonObject.put("audioBitDepth_media", serverConfigerData.audioBitDepth_media);
            jsonObject.put("audioIPL_media", serverConfigerData.audioIPL_media);
            jsonObject.put("audioNumChannels_navigation", serverConfigerData.audioNumChannels_navigation);
            jsonObject.put("audioSampleRate_navigation", serverConfigerData.audioSampleRate_navigation);
            jsonObject.put("audioBitDepth_navigation", serverConfigerData.audioBitDepth_navigation);
            jsonObject.put("audioIPL_navigation", serverConfigerData.audioIPL_navigation);
            jsonObject.put("audioNumChannels_speech", serverConfigerData.audioNumChannels_speech);
            jsonObject.put("audioSampleRate_speech", serverConfigerData.audioSampleRate_speech);
            jsonObject.put("audioBitDepth_speech", serverConfigerData.audioBitDepth_speech);
            jsonObject.put("audioIPL_speech", serverConfigerData.audioIPL_speech);
            return jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
