/*
 * Works through a queue of resource downloads one at a time, starting each only on wifi with
 * enough free space. setTasks fills the queue and registers a connectivity receiver. Each finished
 * download posts message 1 and each connectivity broadcast posts message 2, and both are handled
 * on the Looper the scheduler was built on. There, a success removes the queue head and a failure
 * retries it. Queue and currentCallback changes happen under the scheduler's own monitor, which
 * the download thread also takes in onResult.
 */
package com.amap.location.icecream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.ActionRequest;
import unnamed.DefaultActionRequest;

import com.amap.location.common.log.Logger;
import com.amap.location.common.util.FileUtil;
import com.amap.location.icecream.file.FileUtils2;

public class DownloadScheduler extends Handler {
    public Queue<ResourceItem> taskQueue;
    public NetworkReceiver networkReceiver;
    public Context context = null;
    /**
     * Counts failed attempts across the whole task list, not per item; only setTasks resets it.
     */
    public int failureCount = 0;
    public boolean stopped = false;
    /**
     * Non-null from the start of a download until its result is processed; a null value is how the
     * scheduler knows it is idle.
     */
    public DownloadCallback currentCallback;

    public DownloadScheduler(Context paramContext) {
        super(Looper.myLooper());
        this.context = paramContext;
        this.taskQueue = new LinkedList();
        this.networkReceiver = new NetworkReceiver();
    }

    // Resumes downloading when idle, or cancels the running download once on a mobile network.
    private synchronized void onNetworkChanged() {
        if (this.currentCallback == null) {
            if (!this.taskQueue.isEmpty())
                startDownload(this.taskQueue.peek());
        } else {
            // A cancel arrives as result 3 and counts as a failure. The head stays queued, and the
            // next connectivity change that finds wifi while idle restarts it.
            if (this.networkReceiver.getNetworkType() != 3)
                return;
            DownloadManager.getInstance().cancel(this.currentCallback);
        }
    }

    private synchronized void onDownloadFinished(int paramInt) {
        this.currentCallback = null;
        // Codes 1 and 2 both arrive here as 1, so a file that already existed also advances the
        // queue.
        if (paramInt == 1) {
            if (!this.taskQueue.isEmpty())
                this.taskQueue.poll();
        } else {
            // The head is not removed on failure, so the same item is tried again; one item
            // failing six times in a row clears the queue and stops the scheduler.
            this.failureCount = (1 + this.failureCount);
            if (this.failureCount >= 6)
                this.taskQueue.clear();
        }
        if (this.taskQueue.isEmpty()) {
            stop();
        } else {
            startDownload(this.taskQueue.peek());
        }
    }

    // Downloads only over wifi and with more than 100 MB of free space.
    private void startDownload(ResourceItem paramResourceItem) {
        // If either condition fails nothing is started and currentCallback stays null, so the
        // queue waits for the next connectivity broadcast.
        if ((this.networkReceiver.getNetworkType() == 2) && (FileUtil.getFreeSpace(this.context) > 104857600L)) {
            ActionRequest request = new DefaultActionRequest();
            request.setUrl(paramResourceItem.url);
            String path = FileUtils2.getIcecreamDir(this.context) + File.separator + paramResourceItem.name;
            this.currentCallback = new DownloadCallback(paramResourceItem.name);
            DownloadManager.getInstance().download(request, path, this.currentCallback);
        }
    }

    @Override
    public void handleMessage(Message paramMessage) {
        if (paramMessage == null)
            return;
        switch (paramMessage.what) {
            case 1:
                onDownloadFinished(paramMessage.arg1);
                break;
            case 2:
                onNetworkChanged();
                break;
            default:
        }
    }

    public synchronized void setTasks(List<ResourceItem> paramList) {
        // Lists that are null, empty or longer than 20 items are ignored outright, leaving any
        // current queue, download and stopped flag untouched.
        if ((paramList != null) && (paramList.size() > 0) && (paramList.size() <= 20)) {
            this.stopped = false;
            this.taskQueue.clear();
            this.networkReceiver.register();
            Iterator localIterator = paramList.iterator();
            while (localIterator.hasNext()) {
                ResourceItem localResourceItem = (ResourceItem) localIterator.next();
                // Null items and names that resolve outside the directory are dropped; for example
                // "../x" or "." resolve to paths not under base plus separator.
                if ((localResourceItem == null) || !isInsideIcecreamDir(localResourceItem.name))
                    continue;
                this.taskQueue.offer(localResourceItem);
            }
            this.failureCount = 0;
            if ((!this.taskQueue.isEmpty()) && (this.currentCallback == null))
                startDownload(this.taskQueue.peek());
        }
    }

    private boolean isInsideIcecreamDir(String name) {
        if (name == null)
            return false;
        try {
            File base = new File(FileUtils2.getIcecreamDir(this.context)).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            // Appending the separator stops a sibling such as base + "2" from passing the prefix
            // test, and it also rejects the base directory itself.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clearing the queue before cancelling leaves the cancelled result nothing to retry; onResult
     * then only clears currentCallback because stopped is already set.
     */
    public synchronized void stop() {
        this.stopped = true;
        this.taskQueue.clear();
        this.networkReceiver.unregister();
        if (this.currentCallback != null)
            DownloadManager.getInstance().cancel(this.currentCallback);
    }

    public class DownloadCallback extends DownloadManager.ResultCallback {
        public String fileName = "unknow";

        private DownloadCallback(String str) {
            if (str != null)
                this.fileName = str;
        }

        @Override
        public void onResult(int res, int code, Throwable paramThrowable) {
            synchronized (DownloadScheduler.this) {
                if (DownloadScheduler.this.stopped)
                    DownloadScheduler.this.currentCallback = null;
                else {
                    // Results 1 and 2 are sent as success 1, and every other code, a cancel
                    // included, as 0.
                    int j = ((res == 1) || (res == 2)) ? 1 : 0;
                    DownloadScheduler.this.obtainMessage(1, j, 0).sendToTarget();
                }
            }
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {
        public boolean registered = false;
        public ConnectivityManager ctmanager;

        public NetworkReceiver() {
            this.ctmanager = (ConnectivityManager) DownloadScheduler.this.context.getSystemService("connectivity");
        }

        // 1: no connection or other type, 2: wifi, 3: mobile
        public int getNetworkType() {
            int i = 1;
            NetworkInfo localNetworkInfo = this.ctmanager.getActiveNetworkInfo();
            if ((localNetworkInfo != null) && (localNetworkInfo.isConnected())) {
                if (localNetworkInfo.getType() == 1) {
                    i = 2;
                } else if (localNetworkInfo.getType() == 0) {
                    i = 3;
                }
            }
            return i;
        }

        public synchronized void register() {
            // The flag keeps repeated setTasks calls from registering the same receiver twice; a
            // failed register leaves it false, so the next call tries again.
            if (this.registered)
                return;
            try {
                IntentFilter localIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                DownloadScheduler.this.context.registerReceiver(this, localIntentFilter);
                this.registered = true;
            } catch (Exception localException) {
                Logger.logException(localException);
            }
        }

        public synchronized void unregister() {
            if (!this.registered)
                return;
            try {
                DownloadScheduler.this.context.unregisterReceiver(this);
                this.registered = false;
            } catch (Exception localException) {
                Logger.logException(localException);
            }
        }

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            if (paramIntent != null)
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(paramIntent.getAction()))
                    synchronized (DownloadScheduler.this) {
                        // Broadcasts arriving after stop are dropped rather than queued.
                        if (!DownloadScheduler.this.stopped) {
                            DownloadScheduler.this.obtainMessage(2).sendToTarget();
                        }
                    }
        }
    }
}
