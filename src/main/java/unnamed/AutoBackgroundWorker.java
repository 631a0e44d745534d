/*
 * Coordinates one process-wide background job, which is either run directly through the registered
 * worker or handed to a service, and tells registered observers when it starts and finishes. The
 * workStarting and workFinished flags and the observer list are guarded by the instance's own
 * lock. startAutoBackgroundService sets workStarting under that lock, so later start requests are
 * ignored until notifyWorkFinished or a failed service launch clears it. Both doWork and
 * notifyWorkFinished copy the observer list under the lock and call the observers outside it, so
 * an observer callback can add or remove observers without blocking on the lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要重写synchronized(this)内容时，注意 死锁！！！
 *		否则可能死锁的情况：	1. 某个线程 先 synchronized(this) 再 开子线程以及 join; 	2. 其它线程 等待 synchronized(this);
 */
public class AutoBackgroundWorker {
    final static String TAG = "AutoBackgroundWorker";
    /**
     * Observers that get the start and finish callbacks. Only the synchronized methods and the
     * copy steps touch this list.
     */
    public final List<WorkObserver> workObservers = new ArrayList<>();
    /**
     * Set to true by notifyWorkFinished and read under the lock through isWorkFinished.
     */
    public boolean workFinished = false;
    /**
     * True from an accepted start request until notifyWorkFinished runs or a service launch
     * throws. While it is true, further start requests return early.
     */
    public boolean workStarting = false;
    /**
     * Assigned without the lock and read by doWork, which may run on another thread.
     */
    public BackgroundWorker worker;

    /**
     * The JVM creates INSTANCE once, on first access to this holder class, so getInstance always
     * returns the same object.
     */
    public static class InstanceHolder {
        public static final AutoBackgroundWorker INSTANCE = new AutoBackgroundWorker();

        public static AutoBackgroundWorker getInstance() {
            return INSTANCE;
        }
    }

    public static AutoBackgroundWorker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setWorker(BackgroundWorker iBackgroundWorker) {
        Logger.log(TAG, "setWorker, iBackgroundWorker:{?}", iBackgroundWorker);
        worker = iBackgroundWorker;
    }

    public synchronized boolean isWorkFinished() {
        return workFinished; //注意 避免死锁！！！
    }

    /**
     * Marks the job done and clears workStarting in one locked step, then calls onWorkFinished on
     * a snapshot of the observers. Observers added during the loop are not told.
     */
    public void notifyWorkFinished() {
        Logger.log(TAG, "onBackgroundWorkFinish");
        ArrayList<WorkObserver> workObservers_bak;
        synchronized (this) {
            workFinished = true;
            workStarting = false;
            workObservers_bak = new ArrayList<>(workObservers);//使用一个备份的worker列表，避免后续处理过程doWork中再次加锁
        }
        // This runs outside the lock, so an observer that calls addWorkObserver or
        // removeWorkObserver here changes the live list, not the snapshot being iterated.
        for (WorkObserver workObserver : workObservers_bak) {
            Logger.log(TAG, "onBackgroundWorkFinish, notify onWorkFinished to: {?}", workObserver.getName());
            workObserver.onWorkFinished();
        }
    }

    /**
     * Removing an observer that was never added leaves the list unchanged.
     */
    public synchronized void removeWorkObserver(WorkObserver workObserver) {
        if (null == workObserver) return;
        Logger.log(TAG, "removeWorkObserver, name:{?}", workObserver.getName());
        workObservers.remove(workObserver);
    }

    /**
     * 尽量避免在它的synchronized中做业务，免得后续可能出现死锁
     */
    public void doWork() {
        Logger.log(TAG, "doWork");
        ArrayList<WorkObserver> workObservers_bak;
        synchronized (this) {
            workObservers_bak = new ArrayList<>(workObservers);//使用一个备份的worker列表，避免后续处理过程notifyWorkFinished中再次加锁
        }
        // Every observer gets onWorkStart before the worker runs, on the caller's thread.
        for (WorkObserver workObserver : workObservers_bak) {
            Logger.log(TAG, "doWork, notify onWorkStart to: {?}", workObserver.getName());
            workObserver.onWorkStart();
        }
        if (worker != null) {
            // Runs synchronously on the caller's thread. Whatever it does must eventually call
            // notifyWorkFinished, or workStarting stays true and later start requests are dropped.
            worker.runBackgroundWork();
        } else {
            Logger.log(TAG, "doWork, mBackgroundWorker is null");
        }
    }

    public synchronized void addWorkObserver(WorkObserver workObserver) {
        if (null == workObserver) return;
        Logger.log(TAG, "addWorkObserver, name:{?}", workObserver.getName());
        workObservers.add(workObserver);
    }

    public interface BackgroundWorker {
        void runBackgroundWork();
    }

    public interface WorkObserver {
        void onWorkStart();
        void onWorkFinished();
        String getName();//用于排查问题
    }

    /**
     * Never asks for the service path, so on apps targeting SDK 31 or higher the worker runs in
     * place.
     */
    public void startAutoBackgroundWork(Context context) {
        startAutoBackgroundService(context, false);
    }

    public void startAutoBackgroundService(Context context, boolean isStartService) {
        if (null == context) {
            Logger.log(TAG, "startAutoBackgroundWork context == null");
            return;
        }
        // The check and the set happen in one locked step, so if two threads call this at once,
        // only one gets past it.
        synchronized (this) {
            if (workStarting) {
                Log.i(TAG, "startAutoBackgroundService, mIsWorkStarting");
                Logger.log(TAG, "startAutoBackgroundService, mIsWorkStarting");
                return;
            }
            workStarting = true;
        }
        Logger.log(TAG, "startAutoBackgroundService, isStartService:{?},targetSdkVersion:{?}", isStartService, context.getApplicationInfo().targetSdkVersion);
        Log.i(TAG, "startAutoBackgroundService, isStartService:" + isStartService + ",targetSdkVersion:" + context.getApplicationInfo().targetSdkVersion);
        //targetSdkVersion>=31 且不要求启动Service时，直接使用Worker工作
        if (context.getApplicationInfo().targetSdkVersion >= 31 && !isStartService) {
            // With targetSdkVersion 31 or more and isStartService false, no service is started,
            // and doWork runs on this thread before returning.
            doWork();
            return;
        }
        Intent intentService = new Intent();
        // 显式指定关联Service的包名、类名
        intentService.setComponent(new ComponentName(context.getPackageName(), "com.autonavi.amapauto.background.AutoBackgroundService"));
        try {
            // The config flag defaults to true. With it on and Android 8.0 (API 26) or later, the
            // service is started as a foreground service; otherwise a plain startService is used.
            if (FuncConfig.getInstance().getBoolean("isNeedForegroundNotification", true) && Build.VERSION.SDK_INT >= 26) {
                Logger.log(TAG, "startAutoBackgroundService startForegroundService");
                context.startForegroundService(intentService);
            } else {
                Logger.log(TAG, "startAutoBackgroundService startService");
                context.startService(intentService);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "startAutoBackgroundService exception:", e);
            // Clearing the flag after a failed launch lets a later call try again. A launch that
            // succeeds leaves it set for the started service to finish.
            synchronized (this) {
                workStarting = false;
            }
        }
    }
}
