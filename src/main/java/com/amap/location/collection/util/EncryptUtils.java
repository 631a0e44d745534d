package com.amap.location.collection.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The collection server's encryption: AES with the MD5 of the app's package name as key.
 */
public class EncryptUtils {

    public static byte[] md5(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The MD5 of the name in hex.
     */
    public static String encodeKey(String name) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : md5(name)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return name;
        }
    }

    public static byte[] encrypt(String packageName, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(packageName), "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(String packageName, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(packageName), "AES"));
        return cipher.doFinal(data);
    }
}
