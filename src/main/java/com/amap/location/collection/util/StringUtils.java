package com.amap.location.collection.util;

public class StringUtils {

    /**
     * "" for null, otherwise the text without line breaks and commas, which separate the server's
     * fields.
     */
    public static String sanitize(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n,]", " ").trim();
    }
}
