package com.amap.location.sdk.gnss;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.util.FileUtil;
import com.amap.location.sdk.download.Downloader;

import java.io.File;

/**
 * Keeps the ephemeris the solvers need: setupNav reads the name of the latest file from
 * GnssConfig.ephemerisLatestUrl and downloads it from ephemerisBaseUrl into GnssConfig.cachePath;
 * it is ready until ephemerisRefreshMs have passed.
 */
public class RtkNavigator {
    public Handler handler;
    public Context context;
    public volatile boolean downloading;
    public volatile long readyTime;

    public RtkNavigator(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public boolean isReady() {
        return readyTime > 0 && System.currentTimeMillis() - readyTime < GnssConfig.ephemerisRefreshMs;
    }

    public void reset() {
        readyTime = 0;
    }

    public void setupNav() {
        if (downloading || isReady()) {
            return;
        }
        final File dir = new File(context.getFilesDir(), "rtk/nav");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        downloading = true;
        final File latest = new File(dir, "latest.txt");
        FileUtil.delete(latest);
        HttpRequest request = new HttpRequest();
        request.url = GnssConfig.ephemerisLatestUrl;
        Downloader.getInstance().download(request, latest.getAbsolutePath(), new Downloader.DownloadCallback() {
            @Override
            public void onComplete(int status, int code, Throwable throwable) {
                String name = status == 1 ? FileUtil.readString(latest) : null;
                if (TextUtils.isEmpty(name)) {
                    downloading = false;
                    return;
                }
                final File target = new File(dir, new File(name.trim()).getName());
                HttpRequest file = new HttpRequest();
                file.url = GnssConfig.ephemerisBaseUrl + target.getName();
                Downloader.getInstance().download(file, target.getAbsolutePath(), new Downloader.DownloadCallback() {
                    @Override
                    public void onComplete(final int status, int code, Throwable throwable) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloading = false;
                                if (status == 1 || status == 2) {
                                    GnssConfig.cachePath = dir.getAbsolutePath();
                                    readyTime = System.currentTimeMillis();
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
