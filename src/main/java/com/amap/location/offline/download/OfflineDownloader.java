/*
 * Runs offline-data upkeep on one background HandlerThread: cell saving, downloading, retrying,
 * cache cleaning and cache updating are each triggered by an integer message code that
 * MessageHandler dispatches. start() launches the thread and blocks until onLooperPrepared
 * publishes mHandler, registers the connectivity receiver and schedules the first jobs with
 * delays. The scheduler's retry callback and the connectivity receiver post only while holding the
 * read lock. stop() detaches mHandler under the write lock, so messages cannot arrive through
 * those paths afterwards. stop() then posts code 4 so that the worker thread unregisters the
 * receiver and ends its own looper.
 */
package com.amap.location.offline.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.amap.location.common.log.Logger;
import com.amap.location.common.utils.NetworkTypeUtils;
import com.amap.location.offline.OfflineConfig;
import com.amap.location.offline.OfflineListener;
import com.amap.location.offline.cell.CellSaver;
import com.amap.location.offline.stats.StatsLogger;
import com.amap.location.offline.database.CacheStore;
import com.amap.location.offline.utils.NetworkUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class OfflineDownloader {
    //工作线程的Handler
    public MessageHandler mHandler;
    //用于接收系统网络状态变化广播的接收器
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // mLastNetworkTime is set when the looper starts, so broadcasts in the first 10
                // seconds, such as one Android may deliver right at registration, are ignored; the
                // delayed code 1 posted at startup covers that window.
                if (SystemClock.elapsedRealtime() - mLastNetworkTime < 10000) {
                    //10秒内，不重复响应系统的网络状态变化
                    return;
                }

                //发消息给工作线程可能会导致handler已经被清空
                //那么消息就会丢失，因此需要使用锁
                ReentrantReadWriteLock.ReadLock readLock = mRWLock.readLock();
                readLock.lock();
                try {
                    if (mHandler != null) {
                        // Removing any queued code 1 first keeps at most one start request
                        // pending.
                        mHandler.removeMessages(1);
                        mHandler.sendEmptyMessage(1);
                    }
                } finally {
                    readLock.unlock();
                }
            }
        }
    };
    public Context mContext;
    public OfflineConfig mConfig;
    public OfflineListener mOfflineManager;
    public DownloadScheduler mTaskScheduler;
    /**
     * Elapsed-realtime milliseconds at which the worker looper became ready; the receiver's
     * 10-second guard measures from here.
     */
    public long mLastNetworkTime;

    //操作工作线程Handler时，使用的并发锁
    public ReentrantReadWriteLock mRWLock = new ReentrantReadWriteLock();

    public OfflineDownloader(Context context, OfflineConfig config, OfflineListener manager) {
        mContext = context;
        mConfig = config;
        mOfflineManager = manager;
        // requestRetry may be called from a scheduler thread; like the receiver, it replaces any
        // queued code 2 instead of stacking a duplicate.
        mTaskScheduler = new DownloadScheduler(context, config, manager, new DownloadScheduler.Callback() {
            @Override
            public void requestRetry() {
                //发消息给工作线程可能会导致handler已经被清空
                //那么消息就会丢失，因此需要使用锁
                ReentrantReadWriteLock.ReadLock readLock = mRWLock.readLock();
                readLock.lock();
                try {
                    //通知工作线程重试下载
                    if (mHandler != null) {
                        mHandler.removeMessages(2);
                        Message message = mHandler.obtainMessage(2);
                        mHandler.sendMessage(message);
                    }
                } finally {
                    readLock.unlock();
                }
            }
        });
    }

    /**
     * 离线资源的下载请求有多个入口，比如定时任务，比如系统网络变化
     * 如果有当前没有下载任务，并且满足开关条件，那么就启动一个下载任务
     */
    private void startDownloadIfNeeded() {
        // Only one task runs at a time; a request made while one is running is dropped, not
        // queued.
        if (mTaskScheduler.isRunning()) {
            return;
        }

        //是否开启下载的判断
        if (!isDownloadEnabled()) {
            return;
        }

        //确定下载任务的网络类型
        int networkType = NetworkTypeUtils.getNetworkType(mContext);
        // Type 1 with mobile download enabled and under the mobile limit starts a mode-0 task;
        // otherwise a mode-1 task starts if the permission checks pass. For example, type 1 after
        // the mobile limit is reached falls through to hasPermissions(1), which needs only network
        // permission, and starts mode 1. Any type other than 0 or 1 starts nothing.
        if (isCellularAllowed(networkType)) {
            mTaskScheduler.startTask((byte) 0, networkType);
        } else if (hasPermissions(networkType)) {
            mTaskScheduler.startTask((byte) 1, networkType);
        }
    }

    /**
     * 离线资源下载的重试机制
     */
    private void retryDownloadIfNeeded() {
        int netType = NetworkTypeUtils.getNetworkType(mContext);
        // Unlike startDownloadIfNeeded, a retry always starts mode 1 and never takes the mode-0
        // branch.
        if (!mTaskScheduler.isRunning() && isDownloadEnabled() && hasPermissions(netType)) {
            mTaskScheduler.startTask((byte) 1, netType);
        }
    }

    private boolean isDownloadEnabled() {
        // A null config or listener counts as disabled instead of failing; the config switch and
        // the listener must both allow downloading.
        return mConfig != null && mConfig.downloadEnabled &&
                mOfflineManager != null && mOfflineManager.isDownloadAllowed();
    }

    /**
     * 是否允许移动网络请求，看区域策略和网络状态的判断
     *
     * @param networkType 联网类型，Wifi或者移动
     * @return 该类型，是否允许联网请求
     */
    private boolean isCellularAllowed(int networkType) {
        // Reached only after isDownloadEnabled has returned true, so mOfflineManager is non-null
        // here.
        return mOfflineManager.isMobileDownloadEnabled() &&
                networkType == 1
                && !NetworkUtils.isMobileLimitReached(mContext);
    }

    /**
     * 是否允许联网访问的所有权限的判断
     *
     * @param networkType 联网类型，Wifi或者移动
     * @return 该类型，是否允许联网请求
     */
    private boolean hasPermissions(int networkType) {
        if (networkType == 1) {
            return NetworkUtils.hasNetworkPermission(mContext, mOfflineManager.getNetworkPermissionOption());
        } else if (networkType == 0) {
            // Type 0 also needs storage permission, and stats event 100052 is recorded each time
            // both checks pass.
            boolean hasPermissions = NetworkUtils.hasNetworkPermission(mContext, mOfflineManager.getNetworkPermissionOption()) &&
                    NetworkUtils.hasStoragePermission(mContext, mOfflineManager.getStoragePermissionOption());
            if (hasPermissions) {
                StatsLogger.record(100052);
            }
            return hasPermissions;
        }
        // Any other network type is refused.
        return false;
    }

    private void registerReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Must run after mHandler is assigned, because the handler decides which thread
            // delivers broadcasts; onLooperPrepared keeps that order.
            mContext.registerReceiver(mReceiver, filter, null, mHandler);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void unregisterReceiver() {
        try {
            // An unregister for a receiver that never registered throws; it is logged and
            // swallowed like other failures.
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void stop() {
        Handler temp;
        ReentrantReadWriteLock.WriteLock writeLock = mRWLock.writeLock();
        // Taking the write lock waits for any sender still holding the read lock, so once mHandler
        // is null no locked path can post to the old handler.
        writeLock.lock();
        try {
            temp = mHandler;
            mHandler = null;
        } finally {
            writeLock.unlock();
        }

        if (temp != null) {
            // Pending jobs are discarded, then code 4 runs on the worker thread to unregister the
            // receiver and quit the looper; temp keeps the handler usable for that last message. A
            // second stop() finds null and does nothing.
            temp.removeCallbacksAndMessages(null);
            temp.sendEmptyMessage(4);
        }
    }

    public void start() {
        HandlerThread thread = new WorkerThread("OfflineDownloader", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // Waits on the same thread object that onLooperPrepared notifies. The loop covers a notify
        // that happens before wait and spurious wakeups; an interrupt is logged and waiting
        // continues.
        synchronized (thread) {
            while (mHandler == null) {
                try {
                    thread.wait();
                } catch (InterruptedException e) {
                    Logger.error(e);
                }
            }
        }
    }

    public void setConfig(OfflineConfig config) {
        // The scheduler gets the same config so later tasks use it; the worker thread reads
        // mConfig without locking.
        mConfig = config;
        mTaskScheduler.setConfig(config);
    }

    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Throwable is caught so that a failing job is logged and the looper keeps serving
            // later messages.
            try {
                switch (msg.what) {
                    case 0:
                        if (isDownloadEnabled()) {
                            CellSaver.getInstance().save(mContext);
                        }
                        break;

                    case 1:
                        startDownloadIfNeeded();
                        break;

                    case 2:
                        retryDownloadIfNeeded();
                        break;

                    case 3:
                        // A full clear happens only when cleaning is enabled and the policy allows
                        // it; location and cell cleaning run either way.
                        if (mOfflineManager.isCacheCleanEnabled() &&
                                NetworkUtils.shouldCleanCache(mContext, mOfflineManager.getCacheCleanPolicy())) {
                            CacheStore.getInstance(mContext).clear();
                        }
                        CacheStore.getInstance(mContext).cleanLocations();
                        CacheStore.getInstance(mContext).cleanCells();
                        break;

                    case 4:
                        //取消注册网络状态变化的广播接收器
                        unregisterReceiver();
                        //退出当前下载任务线程
                        getLooper().quit();
                        break;

                    case 5:
                        if (NetworkUtils.isCacheUpdateDue(mContext)) {
                            CacheStore.getInstance(mContext).update();
                        }
                        break;

                    default:
                        break;
                }
            } catch (Throwable e) {
                Logger.error(e);
            }
        }
    }

    /**
     * 启动单独一个的工作线程，用于离线资源的下载和数据删除
     */
    public class WorkerThread extends HandlerThread {

        public WorkerThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        public void onLooperPrepared() {
            //注册消息的响应者
            mHandler = new MessageHandler(Looper.myLooper());
            synchronized (this) {
                notify();
            }
            mLastNetworkTime = SystemClock.elapsedRealtime();
            //注册网络状态变化响应的广播接收器
            registerReceiver();

            // stop() may already have detached the handler, so each send is checked again under
            // the read lock. The first schedule is cell saving (0) and download (1) after 10 s,
            // cache cleaning (3) after 15 s and the cache update (5) after 60 s.
            ReentrantReadWriteLock.ReadLock readLock = mRWLock.readLock();
            readLock.lock();
            try {
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 10000);
                }

                if (mHandler != null) {
                    mHandler.removeMessages(5);
                    mHandler.sendEmptyMessageDelayed(5, 60000);
                }

                //启动系统离线资源的下载任务
                if (mHandler != null) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 10000);
                }
                if (mHandler != null) {
                    mHandler.removeMessages(3);
                    mHandler.sendEmptyMessageDelayed(3, 15000);
                }
            } finally {
                readLock.unlock();
            }
        }
    }
}
