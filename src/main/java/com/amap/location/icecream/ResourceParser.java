/*
 * Turns a JSON config into ResourceItem records and sorts them against files on disk. load parses
 * the entries whose keys start with "list_" and publishes them in the static ITEMS map under the
 * part of the name before the first underscore. verifyLocalFiles then splits them into files
 * present with a matching md5 and items still to download, deleting every other file in the
 * directory. ITEMS is guarded by its own monitor and is read through getPath.
 */
package com.amap.location.icecream;

import android.content.Context;
import android.text.TextUtils;

import com.amap.location.common.log.Logger;
import com.amap.location.common.util.FileUtil;
import com.amap.location.icecream.file.CacheIndex;
import com.amap.location.icecream.file.FileUtils2;
import com.amap.location.uptunnel.UpTunnel;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ResourceParser {
    public static final HashMap<String, ResourceItem> ITEMS = new HashMap();

    public static ResourceItem createItem(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt, boolean paramBoolean) {
        ResourceItem localResourceItem = new ResourceItem();
        localResourceItem.name = paramString1;
        localResourceItem.md5 = paramString2;
        localResourceItem.url = paramString3;
        localResourceItem.mc = paramString4;
        localResourceItem.version = paramInt;
        localResourceItem.so = paramBoolean;
        return localResourceItem;
    }

    // Files already present with a matching md5 go to paramList1, everything else still needed goes to paramList2.
    public static void verifyLocalFiles(Context ctx, HashMap<String, ResourceItem> paramHashMap, List<ResourceItem> paramList1, List<ResourceItem> paramList2) {
        try {
            File localFile1 = new File(FileUtils2.getIcecreamDir(ctx));
            // If the path is missing or not a directory it is created, and if that fails both
            // lists stay empty; a newly created directory lists no files, so every item goes to
            // paramList2.
            if ((!localFile1.exists()) || (!localFile1.isDirectory()))
                if (!localFile1.mkdirs())
                    return;
            File[] arrayOfFile = localFile1.listFiles();
            int i = arrayOfFile.length;
            int j = 0;
            while (j < i) {
                File localFile2 = arrayOfFile[j];
                String str1 = localFile2.getName();
                if (paramHashMap.containsKey(str1)) {
                    ResourceItem localResourceItem2 = (ResourceItem) paramHashMap.get(str1);
                    if (FileUtils2.checkMd5(localFile2, localResourceItem2.md5)) {
                        paramList1.add(localResourceItem2);
                        // Removing a verified item from the map is what keeps it out of paramList2
                        // in the pass below.
                        paramHashMap.remove(str1);
                    } else {
                        // A file whose content does not match is deleted, but its item stays in
                        // the map, so it is downloaded again.
                        FileUtil.deleteFile(localFile2);
                    }
                } else {
                    FileUtil.deleteFile(localFile2);
                }
                j++;
            }
            Iterator localIterator = paramHashMap.entrySet().iterator();
            while (localIterator.hasNext()) {
                Map.Entry<String, ResourceItem> localEntry = (Map.Entry<String, ResourceItem>) localIterator.next();
                if (localEntry == null)
                    continue;
                ResourceItem localResourceItem1 = localEntry.getValue();
                if (localResourceItem1 == null)
                    continue;
                paramList2.add(localResourceItem1);
            }
        } catch (Throwable localThrowable) {
            Logger.logException(localThrowable);
        }
    }

    /**
     * Returns the md5 string of the item registered under this prefix key, or null when the key is
     * null or unknown.
     */
    public static String getPath(String paramString) {
        synchronized (ITEMS) {
            if ((paramString != null) && (ITEMS.get(paramString) != null)) {
                String str = ((ResourceItem) ITEMS.get(paramString)).md5;
                return str;
            }
        }
        return null;
    }

    public static HashMap<String, ResourceItem> parseConfig(Context ctx, JSONObject paramJSONObject) {
        // The records are read and then cleared; only entries matched again below are written
        // back, so each call keeps just the records that still match the current config.
        String str1 = CacheIndex.getRecords(ctx);
        CacheIndex.clearRecords(ctx);
        HashMap<String, ResourceItem> localHashMap = new HashMap();
        if (paramJSONObject != null) {
            try {
                Iterator localIterator = paramJSONObject.keys();
                while (localIterator.hasNext()) {
                    String str2 = (String) localIterator.next();
                    if (!TextUtils.isEmpty(str2)) {
                        if (str2.startsWith("list_")) {
                            JSONObject localJSONObject = paramJSONObject.optJSONObject(str2);
                            if (localJSONObject == null)
                                continue;
                            String str3 = localJSONObject.optString("n", "");
                            String str4 = localJSONObject.optString("md");
                            String str5 = localJSONObject.optString("url");
                            String str6 = localJSONObject.optString("mc");
                            boolean bool = localJSONObject.optBoolean("so", false);
                            int i = localJSONObject.optInt("v");
                            // Entries with "v" above 5 are skipped; a missing "v" reads as 0 and
                            // is accepted.
                            if (i <= 5) {
                                String str7 = str3.split("_")[0];
                                // The record key joins the name prefix and the md5; for example,
                                // name "abc_1" with md "x9" gives "abc_x9". If the saved records
                                // contain it, the item is reported and re-recorded instead of
                                // being added to the map, so verifyLocalFiles deletes its file.
                                String str8 = str7 + "_" + str4;
                                if (str1.contains(str8)) {
                                    UpTunnel.reportEvent(100071, str8.getBytes());
                                    CacheIndex.addRecord(ctx, str7, str4);
                                } else {
                                    localHashMap.put(str3, createItem(str3, str4, str5, str6, i, bool));
                                }
                            }
                        }
                    }
                }
            } catch (Throwable localThrowable) {
                Logger.logException(localThrowable);
            }
        }
        return localHashMap;
    }

    public static void load(Context ctx, JSONObject paramJSONObject, List<ResourceItem> paramList1, List<ResourceItem> paramList2) {
        HashMap localHashMap = parseConfig(ctx, paramJSONObject);
        // ITEMS is filled before verifyLocalFiles runs because that call removes verified entries
        // from the same map.
        synchronized (ITEMS) {
            ITEMS.clear();
            Iterator localIterator2 = localHashMap.values().iterator();
            while (localIterator2.hasNext()) {
                ResourceItem localResourceItem2 = (ResourceItem) localIterator2.next();
                if (localResourceItem2 == null)
                    continue;
                // Names sharing the prefix before the first underscore collide here, and the later
                // one replaces the earlier; for example "abc_1" and "abc_2" both use the key
                // "abc".
                ITEMS.put(localResourceItem2.name.split("_")[0], localResourceItem2);
            }
        }
        verifyLocalFiles(ctx, localHashMap, paramList1, paramList2);
    }
}
