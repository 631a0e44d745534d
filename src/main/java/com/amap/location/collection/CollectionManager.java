/*
 * Runs data collection on a dedicated HandlerThread. start creates the thread; its
 * onLooperPrepared opens the LocationCache, starts the NetworkCollector and creates the handler,
 * then requests passive location updates unless screen pausing is on and the screen is off. Each
 * passive fix enters onLocation, which lazily creates the LocationReporter (fps enabled) and the
 * TrackTask (upload enabled) and feeds the fix to them. requestStop queues MSG_STOP on the
 * handler, or sets a flag under lock if the handler does not exist yet so the thread stops itself
 * once ready. collectData and upload form a pull mode: they read an encoded batch from the
 * NetworkCollector and later record or remove it based on the caller's outcome.
 */
package com.amap.location.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.location.collection.cache.LocationCache;
import com.amap.location.positioning.LocationReporter;
import com.amap.location.positioning.TrackTask;
import com.amap.location.cache.DeviceInfoEncoder;
import com.amap.location.collection.helper.ScreenUtils;
import com.amap.location.collection.locator.PassiveLocationCallback;
import com.amap.location.collection.locator.PassiveLocator;
import com.amap.location.collection.stats.CollectionStats;
import com.amap.location.collection.upload.CollectionBatch;
import com.amap.location.collection.upload.CollectionResult;
import com.amap.location.collection.upload.NetworkCollector;
import com.amap.location.common.log.Logger;
import com.amap.location.common.monitor.DeviceMonitor;
import com.amap.location.common.monitor.ModeListener;
import com.amap.location.common.network.IHttpClient;
import com.amap.location.common.util.LocationUtils;
import com.amap.location.common.util.NetworkUtils;

import java.util.List;

/**
 * 数据采集管理类
 *
 */
public class CollectionManager {
    public Context context;
    public CollectionConfig config;
    public HandlerThread collectionThread;
    public ScreenReceiver screenReceiver;
    /**
     * Volatile because it is written on the collection thread and read by collectData and upload
     * on other threads; null means the thread has not finished setup.
     */
    public volatile CollectionHandler handler;
    public NetworkCollector networkCollector;
    public LocationCache locationCache;
    public IHttpClient httpClient;

    public PassiveLocationCallback passiveCallback;
    public LocationReporter wifiScanTask;
    public TrackTask trackTask;
    public PassiveLocator passiveLocator;

    public DeviceInfoEncoder dataEncoder;
    public Looper looper;

    /**
     * Set when requestStop arrives before the handler exists; onLooperPrepared then queues
     * MSG_STOP as soon as it creates the handler. Read and written only under lock.
     */
    public boolean pendingStart = false;
    public final Object lock = new Object();

    /**
     * Stays -1 until ModeNotifier reports a mode; while the value is 1, onLocation drops every
     * fix.
     */
    public int scanMode = -1;

    public CollectionManager(Context context, CollectionConfig config, IHttpClient httpClient) {
        this.context = context;
        this.config = config;
        this.httpClient = httpClient;
    }

    /**
     * Only records the latest mode; onLocation reads the value on each fix.
     */
    public ModeListener screenListener = new ModeListener() {
        @Override
        public void onModeChanged(int scanMode) {
            CollectionManager.this.scanMode = scanMode;
        }
    };

    private boolean isCollectionEnabled() {
        Logger.debug("CollectionManager", "fps open:" + config.getSensorConfig().isFpsEnabled() + " track open:" + config.getUploadConfig().isEnabled());
        // Collection runs if either fps or upload is enabled; with both off, start returns without
        // creating the thread.
        return config.getSensorConfig().isFpsEnabled() || config.getUploadConfig().isEnabled();
    }

    private void startPassiveLocation() {
        // A non-null callback means updates are already requested, so repeated SCREEN_ON
        // broadcasts do not register twice.
        if (passiveCallback != null) {
            return;
        }

        final boolean fpsEnabled = config.getSensorConfig().isFpsEnabled();
        final boolean isUseTrack = config.getUploadConfig().isEnabled();

        long locationInterval = 0L;
        int locationCount = 0;

        // fps alone gives a 1000 ms interval and a count of 10; upload alone gives 2000 ms and 5.
        if (fpsEnabled) {
            locationInterval = 1000L;
            locationCount = 10;
        }
        if (isUseTrack) {
            // With both enabled, the smaller of each is taken: min(1000, 2000) = 1000 ms and
            // min(10, 5) = 5.
            locationInterval = fpsEnabled  ? Math.min(locationInterval, 2000L) : 2000L;
            locationCount = fpsEnabled ? Math.min(locationCount, 5) : 5;
        }

        try {
            passiveCallback = new PassiveLocationCallback() {
                @Override
                public void onLocationChanged(Location location, List<ScanResult> scanResults, long locationTime,
                                  long locationElapsedRealTime) {
                    onLocation(location, scanResults, locationTime, locationElapsedRealTime);
                }
            };
            // The locator survives pause and resume and is reused; only the callback is recreated.
            if (passiveLocator == null) {
                passiveLocator = new PassiveLocator(context, config.getSensorConfig(), passiveCallback, looper);
            }
            passiveLocator.requestUpdates(LocationManager.PASSIVE_PROVIDER, locationInterval, locationCount);
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    private void stopPassiveLocation() {
        try {
            // Does nothing if updates were never requested. Otherwise it also stops both tasks and
            // resets the stats, so the next resume recreates the tasks on the first valid fix.
            if (passiveCallback != null && passiveLocator != null) {
                passiveLocator.removeUpdates();
                passiveLocator.release();
                passiveCallback = null;

                stopWifiAndTrackTasks();

                CollectionStats.reset();
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    private void startWifiAndTrackTasks() {
        // Each task is created once, on the first valid fix; the null checks stop a new task being
        // started on every later fix.
        if (config.getSensorConfig().isFpsEnabled() && wifiScanTask == null) {
            wifiScanTask = new LocationReporter(context, locationCache,
                    config.getSensorConfig(), looper);
            wifiScanTask.start();
        }
        if (config.getUploadConfig().isEnabled() && trackTask == null) {
            trackTask = new TrackTask(context, locationCache, config.getUploadConfig(), looper);
            trackTask.start();
        }
    }

    private void stopWifiAndTrackTasks() {
        if (wifiScanTask != null) {
            wifiScanTask.stop();
            wifiScanTask = null;
        }
        if (trackTask != null) {
            trackTask.stop();
            trackTask = null;
        }
    }

    public void start() {
        if (!isCollectionEnabled()) {
            return;
        }

        // All setup and MSG_STOP handling run on this thread; onLooperPrepared runs on it before
        // its message loop begins.
        collectionThread = new HandlerThread("collection") {
            @Override
            public void onLooperPrepared() {
                try {
                    looper = getLooper();
                    locationCache = new LocationCache(context, looper);
                    locationCache.open();
                    networkCollector = new NetworkCollector(context, looper, locationCache, httpClient, config);
                    networkCollector.start();

                    // Shares lock with requestStop, so a stop that arrives just before the handler
                    // exists is not lost between setting pendingStart and reading it.
                    synchronized (lock) {
                        handler = new CollectionHandler(looper);
                        if (pendingStart) {
                            pendingStart = false;
                            // The message runs only after onLooperPrepared returns, so the rest of
                            // setup (receiver and resume) still happens and is then torn down.
                            handler.obtainMessage(CollectionHandler.MSG_STOP).sendToTarget();
                        }
                    }

                    if (config.isStarted()) {
                        screenReceiver = new ScreenReceiver();
                        IntentFilter screenFilter = new IntentFilter();
                        screenFilter.addAction("android.intent.action.SCREEN_ON");
                        screenFilter.addAction("android.intent.action.SCREEN_OFF");
                        try {
                            // Passing the handler makes onReceive run on the collection thread,
                            // the same thread that handles MSG_STOP.
                            context.registerReceiver(screenReceiver, screenFilter, null, handler);
                        } catch (Throwable e) {
                            Logger.error(e);
                        }
                        // 熄屏时不启动采集
                        if (!ScreenUtils.isScreenOn(context)) {
                            // With the screen off at start, the mode listener is added and
                            // collection waits for SCREEN_ON.
                            DeviceMonitor.getInstance().getModeNotifier().addListener(screenListener);
                            return;
                        }
                    }

                    // Reached when screen pausing is off or the screen is on: the mode listener is
                    // added and location updates begin at once.
                    DeviceMonitor.getInstance().getModeNotifier().addListener(screenListener);
                    resumeCollection();
                } catch (Throwable e) {
                }
            }
        };

        collectionThread.start();
    }

    /**
     * Safe to call from any thread; the actual teardown runs later on the collection thread.
     */
    public void requestStop() {
        synchronized (lock) {
            if (handler != null) {
                handler.obtainMessage(CollectionHandler.MSG_STOP).sendToTarget();
            } else {
                // 采集线程尚未就绪，待其就绪后再停止
                pendingStart = true;
            }
        }
    }

    private void onLocation(Location location, List<ScanResult> scanResults, long
            locationTime, long locationElapsedRealTime) {
        try {
            // Invalid fixes and fixes received while scanMode is 1 are dropped before any task is
            // created.
            if (LocationUtils.isInvalid(location)) {
                return;
            }
            if (scanMode == 1) {
                return;
            }

            // 开启轨迹跟踪和wifi指纹的定位任务
            startWifiAndTrackTasks();
            // 触发接口定位数据处理
            if (config.getSensorConfig().isFpsEnabled()) {
                wifiScanTask.reportLocation(location, scanResults, locationTime, locationElapsedRealTime);
            }
            // 触发轨迹跟踪数据处理
            if (config.getUploadConfig().isEnabled()) {
                trackTask.addLocation(location);
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    private void resumeCollection() {
        startPassiveLocation();
    }

    private void pauseCollection() {
        stopPassiveLocation();
    }

    public class CollectionHandler extends Handler {
        /**
         * The only message this handler acts on; any other what value is ignored.
         */
        private static final int MSG_STOP = 1;

        public CollectionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STOP) {
                // The receiver is removed first so that a late SCREEN_ON cannot resume collection
                // after teardown.
                if (screenReceiver != null) {
                    try {
                        context.unregisterReceiver(screenReceiver);
                        screenReceiver = null;
                    } catch (Throwable e) {
                        Logger.error(e);
                    }
                }

                DeviceMonitor.getInstance().getModeNotifier().removeListener(screenListener);
                // Releases the locator and both tasks before the collector and cache they write to
                // are stopped and closed.
                pauseCollection();
                // Discards everything still queued, including a second MSG_STOP if one was sent.
                removeCallbacksAndMessages(null);
                networkCollector.stop();
                locationCache.close();

                // Quitting is posted so the looper stops only after this message has finished.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            collectionThread.quit();
                        } catch (Throwable e) {
                            Logger.error(e);
                        }
                    }
                });
            }
        }
    }

    public class ScreenReceiver extends BroadcastReceiver {
        private ScreenReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                switch (action) {
                    case Intent.ACTION_SCREEN_ON:
                        // Screen events have an effect only when config.isStarted(); resume
                        // re-requests location updates and pause releases the locator and tasks.
                        if (config.isStarted()) {
                            // 恢复采集
                            resumeCollection();
                        }
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        if (config.isStarted()) {
                            // 暂停采集
                            pauseCollection();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Throwable th) {
                // do nothing
            }
        }
    }

    // 主动调用模式

    public CollectionResult collectData() {
        // Reads the volatile field once into a local; null means the thread is not ready, and the
        // method returns null.
        CollectionHandler tmpHandler = handler;
        if (tmpHandler == null) {
            return null;
        }

        try {
            if (dataEncoder == null) {
                dataEncoder = new DeviceInfoEncoder();
            }
            // Reads only when the collector reports pending data for the current network type; one
            // batch is read per call.
            if (networkCollector.getPendingSize(NetworkUtils.getNetworkType(context)) > 0L) {
                CollectionBatch batch = networkCollector.readBatch(true, 1, 1024L);
                // A null or empty batch, or a null encoding, leads to a null result.
                if (batch != null && batch.items.size() > 0) {
                    byte[] data = dataEncoder.buildPayload(context, config, batch);
                    if (data != null) {
                        CollectionResult result = new CollectionResult();
                        result.data = data;
                        result.batch = batch;
                        return result;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(e);
        }

        return null;
    }

    /**
     * A null result, or a handler that does not exist yet, is ignored.
     */
    public void upload(boolean ok, CollectionResult result) {
        if (result == null) {
            return;
        }

        CollectionHandler tmpHandler = handler;
        if (tmpHandler == null) {
            return;
        }

        try {
            // The cast expects a result produced by collectData; a different batch type throws,
            // and the error is logged.
            CollectionBatch batch = (CollectionBatch) result.batch;
            // The upload is recorded for the current network type whether or not it succeeded.
            networkCollector.recordUpload(NetworkUtils.getNetworkType(context), batch);
            if (ok) {
                // Only a successful upload removes the batch; after a failure it stays in the
                // collector.
                networkCollector.removeBatch(batch);
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

}
