/*
 * Runs resource loading and downloading on a dedicated HandlerThread. start creates the thread
 * once, and its onLooperPrepared installs a handler and does the first reload. Later start calls
 * post message 1 to reload with the new config, while stop posts message 2 to stop the checker and
 * scheduler. As a result, reloads and stops run in posting order on the worker thread.
 */
package com.amap.location.icecream;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IcecreamManager {
    public List<ResourceItem> localItems = new ArrayList();
    public List<ResourceItem> downloadItems = new ArrayList();
    public ResourceChecker checker = null;
    public DownloadScheduler scheduler = null;
    public WorkerThread workerThread = null;
    public Context context = null;
    public JSONObject config = null;
    public volatile boolean stopped = false;
    /**
     * Assigned on the worker thread once its Looper is ready, and volatile so start and stop on
     * other threads see it; until then those calls post nothing.
     */
    public volatile Handler handler = null;

    /**
     * Splits the parsed config into files already verified locally, which go to the checker, and
     * items still to fetch, which go to the scheduler; building the scheduler here ties its
     * Handler to the worker Looper.
     */
    private void reload() {
        this.checker = new ResourceChecker(this.context, this.config);
        this.scheduler = new DownloadScheduler(this.context);
        this.localItems.clear();
        this.downloadItems.clear();
        ResourceParser.load(this.context, this.config, this.localItems, this.downloadItems);
        this.checker.check(this.localItems);
        this.scheduler.setTasks(this.downloadItems);
    }

    public void forwardLocation(Location paramLocation) {
        IcecreamBaseLibFactory.getIcecreamBaseLib().getAmapLocationInstance().onLocationChanged(paramLocation);
    }

    public void forwardParam(String paramString) {
        IcecreamBaseLibFactory.getIcecreamBaseLib().getAmapParamInstance().onParamChanged(paramString);
    }

    public synchronized void start(Context paramContext, JSONObject config) {
        this.context = paramContext;
        this.config = config;
        this.stopped = false;
        if (this.workerThread == null) {
            // Calling start again before the Looper is ready posts nothing, but onLooperPrepared
            // then reloads with the latest context and config.
            this.workerThread = new WorkerThread("IcecreamFreezer", 10);
            this.workerThread.start();
        } else if (this.handler != null) {
            this.handler.obtainMessage(1).sendToTarget();
        }
    }

    public synchronized void stop() {
        this.stopped = true;
        if (this.handler != null) {
            this.handler.obtainMessage(2).sendToTarget();
        }
    }

    public class MessageHandler extends Handler {
        public MessageHandler(Looper paramLooper) {
            super(paramLooper);
        }

        @Override
        public void handleMessage(Message paramMessage) {
            switch (paramMessage.what) {
                case 1:
                    reload();
                    break;
                case 2:
                    if (IcecreamManager.this.checker != null)
                        IcecreamManager.this.checker.stop();
                    if (IcecreamManager.this.scheduler != null) {
                        IcecreamManager.this.scheduler.stop();
                    }
                    break;
                default:
            }
        }
    }

    public final class WorkerThread extends HandlerThread {
        public WorkerThread(String paramString, int paramInt) {
            super(paramString, paramInt);
        }

        @Override
        public void onLooperPrepared() {
            // The handler is set before the stopped check, so a stop arriving later can still post
            // message 2 to it.
            IcecreamManager.this.handler = new MessageHandler(Looper.myLooper());
            synchronized (IcecreamManager.this) {
                if (stopped)
                    return;
            }
            reload();
        }
    }
}
