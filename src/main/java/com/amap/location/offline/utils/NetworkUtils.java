package com.amap.location.offline.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.amap.location.offline.database.CacheStore;

import java.io.File;

/**
 * Checks of the offline download: permissions, the daily mobile traffic limit, and when the cache
 * needs cleaning or updating.
 */
public class NetworkUtils {
    public static final String PREFS = "offline_download";
    public static final long MOBILE_LIMIT_BYTES = 5L * 1024 * 1024;
    public static final long CACHE_LIMIT_BYTES = 50L * 1024 * 1024;
    public static final long UPDATE_INTERVAL_MS = 24L * 60 * 60 * 1000;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Option 0 asks for the permission itself; any other option lets the host decide, so it passes.
     */
    public static boolean hasNetworkPermission(Context context, int option) {
        return option != 0 || context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The data lives in the app's own database, so option 0 needs no storage permission; another
     * option asks for external storage.
     */
    public static boolean hasStoragePermission(Context context, int option) {
        return option == 0 || context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static long today() {
        return System.currentTimeMillis() / (24L * 60 * 60 * 1000);
    }

    /**
     * Counts bytes downloaded over a mobile network today.
     */
    public static void addMobileBytes(Context context, long bytes) {
        SharedPreferences p = prefs(context);
        long used = p.getLong("day", -1) == today() ? p.getLong("mobile", 0) : 0;
        p.edit().putLong("day", today()).putLong("mobile", used + bytes).apply();
    }

    public static boolean isMobileLimitReached(Context context) {
        SharedPreferences p = prefs(context);
        return p.getLong("day", -1) == today() && p.getLong("mobile", 0) >= MOBILE_LIMIT_BYTES;
    }

    /**
     * Policy 0 cleans when the database file passes its size limit; other policies never clean.
     */
    public static boolean shouldCleanCache(Context context, int policy) {
        if (policy != 0) {
            return false;
        }
        File db = context.getDatabasePath(CacheStore.DB_NAME);
        return db != null && db.length() > CACHE_LIMIT_BYTES;
    }

    /**
     * True once a day; the check itself marks the update as done.
     */
    public static boolean isCacheUpdateDue(Context context) {
        SharedPreferences p = prefs(context);
        long now = System.currentTimeMillis();
        if (now - p.getLong("update", 0) < UPDATE_INTERVAL_MS) {
            return false;
        }
        p.edit().putLong("update", now).apply();
        return true;
    }
}
