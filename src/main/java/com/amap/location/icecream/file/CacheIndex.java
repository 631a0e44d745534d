package com.amap.location.icecream.file;

import android.content.Context;

/**
 * The installed resources, as "prefix_md5" records joined by ';' in the icecream preferences.
 */
public class CacheIndex {
    public static final String PREFS = "icecream_index";
    public static final String KEY = "records";

    public static synchronized String getRecords(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static synchronized void clearRecords(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).commit();
    }

    public static synchronized void addRecord(Context context, String name, String md5) {
        String records = getRecords(context);
        String record = name + "_" + md5;
        if (!records.contains(record)) {
            records = records.isEmpty() ? record : records + ";" + record;
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, records).commit();
        }
    }
}
