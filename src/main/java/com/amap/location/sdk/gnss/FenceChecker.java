package com.amap.location.sdk.gnss;

import android.os.Handler;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.util.FileUtil;
import com.amap.location.sdk.download.Downloader;

import java.io.File;

/**
 * Whether the filter may run in a fence on this device. Mode 1 needs the fence's model for the
 * device ("fence.brand.model"), which update downloads from GnssConfig.modelUrl; other modes are
 * always allowed.
 */
public class FenceChecker {
    public Handler handler;
    public String module;
    public volatile String loadedModule;
    public volatile boolean downloading;

    public FenceChecker(Handler handler) {
        this.handler = handler;
    }

    public void update(String fence, final String module) {
        this.module = module;
        if (GnssConfig.mode != 1 || module.equals(loadedModule) || downloading || GnssConfig.cachePath == null) {
            return;
        }
        downloading = true;
        final File target = new File(GnssConfig.cachePath, module + ".model");
        FileUtil.delete(target);
        HttpRequest request = new HttpRequest();
        request.url = GnssConfig.modelUrl + module;
        Downloader.getInstance().download(request, target.getAbsolutePath(), new Downloader.DownloadCallback() {
            @Override
            public void onComplete(final int status, int code, Throwable throwable) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloading = false;
                        String content = status == 1 ? FileUtil.readString(target) : null;
                        if (content != null && RtkModel.load(content)) {
                            loadedModule = module;
                        }
                    }
                });
            }
        });
    }

    public boolean isAllowed() {
        return GnssConfig.mode != 1 || (module != null && module.equals(loadedModule));
    }
}
