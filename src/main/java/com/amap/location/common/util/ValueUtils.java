package com.amap.location.common.util;

public class ValueUtils {

    /**
     * The number in text, 0 when there is none.
     */
    public static long toLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
