package com.amap.location.sdk.download;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.icecream.DownloadManager;

import unnamed.DefaultActionRequest;

/**
 * Downloads a file for the GNSS modules through the icecream DownloadManager; the callback gets its
 * result code (1 done, 2 file already there, 3 cancelled, 4 to 7 failures) on the download thread.
 */
public class Downloader {
    public static final Downloader instance = new Downloader();

    public interface DownloadCallback {

        void onComplete(int status, int code, Throwable throwable);
    }

    public static Downloader getInstance() {
        return instance;
    }

    public void download(HttpRequest request, String path, final DownloadCallback callback) {
        DefaultActionRequest action = new DefaultActionRequest();
        action.setUrl(request.url);
        action.setTimeout(request.timeout);
        if (request.headers != null) {
            for (java.util.Map.Entry<String, String> header : request.headers.entrySet()) {
                action.addHeader(header.getKey(), header.getValue());
            }
        }
        DownloadManager.getInstance().download(action, path, new DownloadManager.ResultCallback() {
            @Override
            public void onResult(int resultCode, int statusCode, Throwable throwable) {
                if (callback != null) {
                    callback.onComplete(resultCode, statusCode, throwable);
                }
            }
        });
    }
}
