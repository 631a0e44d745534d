package com.amap.location.icecream.file;

import java.security.MessageDigest;

public class Md5 {

    /**
     * Lower-case hex MD5 of the bytes; "" when the digest is not available.
     */
    public static String getMd5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
