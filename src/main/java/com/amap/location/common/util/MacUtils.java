package com.amap.location.common.util;

import java.util.Locale;

public class MacUtils {

    /**
     * The number from MacUtil.macToLong as "aa:bb:cc:dd:ee:ff".
     */
    public static String toMacString(long mac) {
        StringBuilder sb = new StringBuilder();
        for (int shift = 40; shift >= 0; shift -= 8) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format(Locale.US, "%02x", (mac >> shift) & 0xff));
        }
        return sb.toString();
    }
}
