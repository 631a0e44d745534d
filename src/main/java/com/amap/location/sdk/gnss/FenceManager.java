/*
 * Keeps a list of AreaFence boxes downloaded from GnssConfig.fenceUrl and answers whether a
 * location falls in one. load starts at most one download per instance. The finished file is
 * parsed on the handler's thread under the write lock, while findFence scans under the read lock
 * and records the matched fence in currentFence. Callers set blockOutside, and it is cleared when
 * a lookup finds no fence.
 */
package com.amap.location.sdk.gnss;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.util.FileUtil;
import com.amap.location.sdk.download.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class FenceManager {
    /**
     * Guards fences: parseFences adds to the list under the write lock, and findFence iterates it
     * under the read lock.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public AreaFence currentFence;
    public boolean blockOutside;
    public List<AreaFence> fences = new ArrayList<AreaFence>();
    public boolean loaded = false;
    public Handler handler;
    public Context context;

    public FenceManager(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public AreaFence getCurrentFence() {
        return this.currentFence;
    }

    public void load() {
        // loaded is set as soon as the download is started, not when it succeeds, so later load
        // calls do not retry a failed download.
        if (!this.loaded) {
            download();
            this.loaded = true;
        }
    }

    public void download() {

        String dirPath = context.getFilesDir().getAbsoluteFile() + "/rtk/fences/";
        File dir = new File(dirPath);
        if(!dir.exists() && !dir.mkdirs()) {
            return;
        }

        // The directory is listed before the new file is created, so this snapshot holds only
        // older files and the fresh download is never deleted along with them.
        final File[] existing = dir.listFiles();

        // The timestamped name keeps each download in its own file beside the older ones.
        final String fileName = "fences_" + System.currentTimeMillis() + ".txt";
        final File target = new File(dir, fileName);

        HttpRequest request = new HttpRequest();
        request.url = GnssConfig.fenceUrl;
        Downloader.getInstance().download(request, target.getAbsolutePath(),
                new Downloader.DownloadCallback() {
                    @Override
                    public void onComplete(final int status, final int code, final Throwable throwable) {
                        // Parsing and file cleanup run on the handler's thread, in the order the
                        // callbacks are posted.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // on success, replace the previously stored fence files
                                if(status == 1) {
                                    String content = FileUtil.readString(target);
                                    // Old files are deleted only when parsing succeeds, so a bad
                                    // download leaves the previous files in place; any status
                                    // other than 1 does nothing at all.
                                    if(FenceManager.this.parseFences(content)) {
                                        if(existing != null) {
                                            for(File old : existing) {
                                                FileUtil.delete(old);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public boolean findFence(Location location) {
        try {

            lock.readLock().lock();
            // Fences are checked in list order, and the first box containing the location wins
            // even if later ones overlap it.
            for (int i = 0; i < this.fences.size(); i++) {

                if (this.fences.get(i).contains(location)) {
                    // currentFence is updated on a match even when blockOutside makes the result
                    // false.
                    this.currentFence = this.fences.get(i);
                    // inside a fence: usable unless blocking has been set
                    if (this.blockOutside) {
                        return false;
                    }
                    return true;
                }

            }
        } finally {
            lock.readLock().unlock();
        }
        // This line is reached only when no fence contains the location, or the list is empty.
        // currentFence keeps its previous value and the block flag is reset for the next lookup.
        this.blockOutside = false;
        return false;
    }

    public boolean hasFences() {
        return this.fences.size() > 0;
    }

    public void setBlockOutside(boolean blockOutside) {
        this.blockOutside = blockOutside;
    }

    private boolean parseFences(String content) {

        if(TextUtils.isEmpty(content)) {
            return false;
        }

        // Parsed fences are appended to any already in the list; nothing is cleared first.
        lock.writeLock().lock();
        try {
            JSONArray array = new JSONArray(content);
            for(int i = 0; i < array.length(); i++) {
                // A non-object element throws ClassCastException and bad JSON throws
                // JSONException; either returns false, but fences added before the failure stay in
                // the list. Items whose fence field is missing or malformed are skipped, because
                // fromString returns null for them.
                JSONObject item = (JSONObject) array.get(i);
                String fenceStr = item.optString("fence", null);
                AreaFence fence = AreaFence.fromString(fenceStr);
                if(fence != null) {
                    fences.add(fence);
                }
            }
        } catch (Exception e) {
            return false;
        } finally {
            lock.writeLock().unlock();
        }
        return true;
    }
}
