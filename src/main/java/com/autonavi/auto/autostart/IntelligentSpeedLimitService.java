/*
 * Starts a native navigation operation, nativeNaviOpera(0, 4), when created: at once if background
 * loading has finished, otherwise through an observer once it does. On destroy it calls
 * nativeNaviOpera(0, 5) if loading had finished. A static reference to the live instance lets
 * other code call the report methods. Those methods build small JSON payloads, queue them on a
 * thread pool for AmapAutoService.sendEvent, and also pass the same values to ChannelManager. On
 * Android O and later, onStartCommand enters the foreground briefly with a silent notification.
 */
package com.autonavi.auto.autostart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.autonavi.amapauto.adapter.internal.AmapAutoService;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JniContext;
import unnamed.AutoBackgroundWorker;
import unnamed.ChannelManager;
import unnamed.Logger;

public class IntelligentSpeedLimitService extends Service {
    /**
     * This is set in onCreate and cleared in onDestroy, so getInstance returns null outside that
     * window and callers must check for it.
     */
    public static IntelligentSpeedLimitService instance;
    /**
     * The pool is created in onCreate. sendToAmapService does nothing while this is still null.
     */
    public ThreadPoolExecutor executor;

    public static IntelligentSpeedLimitService getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.log("IntelligentSpeedLimitService", "onCreate", new Object[0]);
        // Because the LinkedBlockingQueue is unbounded, tasks that arrive while the 10 core
        // threads are busy wait in the queue.
        executor = new ThreadPoolExecutor(10, 20, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            // The counter starts at 1, so threads are named "IntelligentSpeedLimitThread
            // Executor#1", then "#2", and so on.
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                return new Thread(r, "IntelligentSpeedLimitThread Executor#" + threadNumber.getAndIncrement());
            }
        });

        if (AutoBackgroundWorker.getInstance().isWorkFinished()) {
            Logger.log("IntelligentSpeedLimitService", "onCreate nativeNaviOpera", new Object[0]);
            AndroidProtocolExe.nativeNaviOpera(0, 4);
        } else {
            Logger.log("IntelligentSpeedLimitService", "onCreate WaitForBackgroundLoaded", new Object[0]);
            // The observer is added before the work starts, so it is already registered whenever
            // completion is reported. Loading runs with the application context from JniContext,
            // whereas startBackgroundService passes this service.
            AutoBackgroundWorker.getInstance().addWorkObserver(backgroundObserver);
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
        }
    }

    // Starts the native speed limit operation once background loading has finished
    public final AutoBackgroundWorker.WorkObserver backgroundObserver = new AutoBackgroundWorker.WorkObserver() {
        public String getName() {
            return "SpeedLimit";
        }

        public void onWorkFinished() {
            Logger.log("IntelligentSpeedLimitService", "IBackgroundWorkObserver onServiceLoadFinish", new Object[0]);
            AndroidProtocolExe.nativeNaviOpera(0, 4);
            // The observer unregisters itself after its first completion callback, so the native
            // operation runs once per registration.
            AutoBackgroundWorker.getInstance().removeWorkObserver(backgroundObserver);
        }

        public void onWorkStart() {}
    };

    public void onDestroy() {
        super.onDestroy();
        Logger.log("IntelligentSpeedLimitService", "onDestroy", new Object[0]);
        // The 5 operation is sent only when loading has finished, which is the only state in which
        // the 4 operation could have run.
        if (AutoBackgroundWorker.getInstance().isWorkFinished()) {
            AndroidProtocolExe.nativeNaviOpera(0, 5);
        }
        instance = null;
        if (executor != null) {
            executor.shutdown();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A notification channel is required from Android O on. It uses IMPORTANCE_NONE with
        // lights, vibration and badge off. startForeground followed at once by
        // stopForeground(true) removes the notification straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.log("IntelligentSpeedLimitService", "onStartCommand startForeground", new Object[0]);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel("IntelligentSpeedLimitService", "IntelligentSpeedLimitService", NotificationManager.IMPORTANCE_NONE);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            Notification notification = new Notification.Builder(this, "IntelligentSpeedLimitService").build();
            startForeground(10000, notification);
            stopForeground(true);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * This only starts loading when it is unfinished. Unlike onCreate it adds no observer, so
     * nothing here reacts to completion.
     */
    public void startBackgroundService() {
        Logger.log("IntelligentSpeedLimitService", "start AutoBackgroundService", new Object[0]);
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(this);
        }
    }

    /**
     * Binding is not supported; the service is only started.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The running AmapAutoService is looked up again on the pool thread, because it may stop
     * between queuing and execution. In that case the event is dropped silently. The tag is used
     * only in the log line.
     */
    public final void sendToAmapService(final int eventType, final String json, final String tag) {
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {
                    AmapAutoService mAmapAutoService = AmapAutoService.getRunningInstance();
                    if (mAmapAutoService != null) {
                        Logger.log("IntelligentSpeedLimitService", "{?}, thread = {?} , json = {?} ", new Object[]{tag, Thread.currentThread().getName(), json});
                        mAmapAutoService.sendEvent(eventType, json);
                    }
                }
            });
        }
    }

    /**
     * Sends keys long, lat, dist and speed; for example (116.4, 39.9, 300, 60) yields long 116.4,
     * lat 39.9, dist 300, speed 60. The JSON goes out only if AmapAutoService is running at call
     * time, but ChannelManager receives the values in every case, including after a JSONException.
     */
    public void reportElecEyeInfo(double longitude, double latitude, int dis, int limitSpeed) {
        AmapAutoService mAmapAutoService = AmapAutoService.getRunningInstance();
        if (mAmapAutoService != null) {
            try {
                JSONObject cameraObj = new JSONObject();
                cameraObj.put("long", longitude);
                cameraObj.put("lat", latitude);
                cameraObj.put("dist", dis);
                cameraObj.put("speed", limitSpeed);
                sendToAmapService(1073741826, cameraObj.toString(), "sendISLElecEyeInfo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ChannelManager.getSharedInstance().onCoordinateRange(longitude, latitude, dis, limitSpeed);
    }

    /**
     * Sends roadName and roadClass when AmapAutoService is running. ChannelManager.onText receives
     * the same pair regardless.
     */
    public void reportRoadClassInfo(String roadName, int roadCategory) {
        AmapAutoService mAmapAutoService = AmapAutoService.getRunningInstance();
        if (mAmapAutoService != null) {
            try {
                JSONObject roadClassObj = new JSONObject();
                roadClassObj.put("roadName", roadName);
                roadClassObj.put("roadClass", roadCategory);
                sendToAmapService(1073741827, roadClassObj.toString(), "sendISLRoadClassInfo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ChannelManager.getSharedInstance().onText(roadName, roadCategory);
    }

    /**
     * Sends lat, long and dist, with no speed. ChannelManager.onCoordinate always receives the
     * three values, whether or not the JSON was sent.
     */
    public void reportJunctionWayInfo(double longitude, double latitude, int dis) {
        AmapAutoService mAmapAutoService = AmapAutoService.getRunningInstance();
        if (mAmapAutoService != null) {
            try {
                JSONObject jctLineObj = new JSONObject();
                jctLineObj.put("lat", latitude);
                jctLineObj.put("long", longitude);
                jctLineObj.put("dist", dis);
                sendToAmapService(1073741835, jctLineObj.toString(), "sendISLJctWayInfo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ChannelManager.getSharedInstance().onCoordinate(longitude, latitude, dis);
    }
}
