package com.amap.location.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes one cache line as Base64 of its UTF-8 text, so a line holds no line breaks.
 */
public class Codec {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Null when the line is not Base64.
     */
    public static String decode(String line) {
        if (line == null) {
            return null;
        }
        try {
            return new String(Base64.decode(line, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
