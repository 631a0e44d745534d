package com.amap.location.collection.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's description sent with each collection upload, kept by the key
 * EncryptUtils.encodeKey(package name); register builds it at start.
 */
public class ApplicationInfoCache {
    public static final Map<String, byte[]> infos = new ConcurrentHashMap<>();

    public static void register(Context context) {
        try {
            String pkg = ContextUtils.getPackageName(context);
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            JSONObject json = new JSONObject();
            json.put("package", pkg);
            json.put("version", info.versionName == null ? "" : info.versionName);
            json.put("code", info.versionCode);
            infos.put(EncryptUtils.encodeKey(pkg), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // no info, no upload
        }
    }

    public static byte[] load(String key) {
        return key == null ? null : infos.get(key);
    }
}
