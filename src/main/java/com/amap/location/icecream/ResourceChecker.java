package com.amap.location.icecream;

import android.content.Context;

import com.amap.location.common.log.Logger;
import com.amap.location.icecream.file.CacheIndex;
import com.amap.location.icecream.file.FileUtils2;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * Installs the verified local resources: a zip is unpacked into the resource directory, and each
 * installed item is recorded in CacheIndex so the next config does not fetch it again.
 */
public class ResourceChecker {
    public Context context;
    public JSONObject config;
    public volatile boolean stopped = false;

    public ResourceChecker(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    public void check(List<ResourceItem> items) {
        for (ResourceItem item : items) {
            if (stopped) {
                return;
            }
            try {
                if (!item.so) {
                    FileUtils2.unzip(FileUtils2.getIcecreamDir(context) + File.separator + item.name,
                            FileUtils2.getResourceDir(context));
                }
                CacheIndex.addRecord(context, item.name.split("_")[0], item.md5);
            } catch (Throwable e) {
                Logger.logException(e);
            }
        }
    }

    public void stop() {
        stopped = true;
    }
}
