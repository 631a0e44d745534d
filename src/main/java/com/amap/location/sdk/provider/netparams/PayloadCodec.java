package com.amap.location.sdk.provider.netparams;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the online location's payloads for the request body: Base64 without line breaks.
 */
public class PayloadCodec {

    public static byte[] encode(byte[] data) {
        return data == null ? null : Base64.encode(data, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
