/*
 * Schedules the upload of collected location data. start records the context, reads the collect
 * switch from ServiceConfig and, 15 seconds later on the given looper, tries startReport;
 * configure, fed by the cloud settings, can change the switch and tries startReport at once.
 * startReport builds one ReportTask, which drives a CollectionController and registers an upload
 * callback with ConfigManager; report, pause and stop forward to that task once it exists.
 */
package com.amap.location.sdk.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.service.ServiceConfig;
import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.CollectionController;
import com.amap.location.collection.upload.CollectionResult;
import com.amap.location.common.CommonUtils;
import com.amap.location.common.KeyUtils;
import com.amap.location.common.log.Logger;
import com.amap.location.common.network.IHttpClient;
import com.amap.location.config.ConfigManager;
import com.amap.location.netloc.config.UploadCallback;
import com.amap.location.sdk.runtime.report.ErrorReporter;

import org.json.JSONObject;

/**
 * 基础数据采集上报的调度
 */
public class Scheduler {

    public boolean enabled = true;
    public Context context;
    /**
     * Once true, startReport refuses to create a task; start resets it.
     */
    public volatile boolean stopped = false;

    public volatile static Scheduler instance;
    public static Object lock = new Object();

    public static String getVersion() {
        return CollectionController.getVersion();
    }

    public static Scheduler getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new Scheduler();
                }
            }
        }
        return instance;
    }

    /**
     * 传入上报相关的数据
     *
     * @param journal 上报的数据
     */
    public void report(JSONObject journal) {
        // Before startReport has created a task, journals passed here are dropped.
        if (listener != null) {
            listener.onReport(journal);
        }
    }

    /**
     * 启动调度器，15秒后尝试开启采集上报
     */
    public void start(Context context, Looper looper) {
        stopped = false;
        this.context = context;
        enabled = ServiceConfig.isCollectEnabled();
        // After a stop the existing task is restarted here; on the first call listener is still
        // null and this does nothing.
        if (enabled && listener != null) {
            listener.onStart();
        }
        // A new Handler is made on every start call, and the delayed attempt still runs after
        // stop, where the stopped check in startReport makes it a no-op.
        handler = new Handler(looper);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startReport();
            }
        }, 15 * 1000);
    }

    /**
     * 停止调度器
     */
    public void stop() {
        stopped = true;
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * 设置云端下发开关
     *
     * @param config 下发的json配置
     */
    public void configure(Context context, JSONObject config) {
        if (config != null) {
            try {
                // "cs" defaults to 1, so the switch stays on unless another value is sent: "cs":0
                // or "cs":2 both disable it. A null config leaves the flag as it was.
                int status = config.optInt("cs", 1);
                if (status == 1) {
                    enabled = true;
                } else {
                    enabled = false;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        this.context = context;
        // Disabling here only blocks a later start; a task already created is not stopped by this
        // method.
        startReport();
    }

    public Handler handler;
    public SchedulerListener listener;

    /**
     * 开启基础数据采集
     */
    private synchronized void startReport() {
        // Synchronized so the delayed call from start and a direct call from configure cannot both
        // create a task; since listener is never reset, the task is created at most once per
        // Scheduler.
        if (!enabled) {
            return;
        }
        if (listener != null) {
            return;
        }
        if (stopped) {
            return;
        }
        // ReportTask reads the context field while building its request, so start or configure
        // must have set it first, as both do before calling here.
        listener = new ReportTask();
        listener.onStart();
        listener.onResume();
        ErrorReporter.report(100230);
    }

    public void pause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    public interface SchedulerListener {

        void onStart();

        void onReport(JSONObject journal);

        void onResume();

        void onStop();

        void onPause();
    }

    /**
     * 数据上报任务
     */
    public class ReportTask implements SchedulerListener {

        /**
         * Holds the batch from the last getBody call so onResult can pass it to upload; onResult
         * relies on getBody having run first.
         */
        public CollectionResult result;

        public IHttpClient client = HttpClientAdapter.getInstance();
        public CollectionController requestSender;
        public CollectionConfig request;

        public ReportTask() {
            requestSender = new CollectionController();
            request = createRequest();
        }

        private CollectionConfig createRequest() {
            CollectionConfig request = new CollectionConfig();
            request.setProduct(CommonUtils.getProduct());
            request.setVersion("8.9.08.24");
            request.setDeviceId(CommonUtils.getDeviceId());
            request.setKey(KeyUtils.getKey(context));
            request.getUploadConfig().setEnabled(true);
            request.getCacheConfig().setEnabled(true);
            request.getUploadConfig().setOffline(false);
            request.setStarted(false);
            return request;
        }

        @Override
        public void onStart() {
            if (request != null && requestSender != null) {
                requestSender.start(context, request, client);
            }
        }

        @Override
        public void onReport(JSONObject journal) {
            try {
                String tid = journal.optString("tid");
                String scene = journal.optString("loc_scene", "0");
                // The tid is used as the key only when the key from KeyUtils was empty; a later
                // tid never overwrites it.
                if (TextUtils.isEmpty(request.getKey()) && !TextUtils.isEmpty(tid)) {
                    request.setKey(tid);
                }
                request.getUploadConfig().setMode(scene);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public void onResume() {
            ConfigManager.setCallback(new ReportCallback());
        }

        @Override
        public void onStop() {
            if (requestSender != null) {
                requestSender.stop();
            }
        }

        @Override
        public void onPause() {

        }

        public class ReportCallback implements UploadCallback {

            @Override
            public String getSessionId() {
                return CollectionController.getVersion();
            }

            @Override
            public byte[] getBody() {
                if (requestSender != null) {
                    result = requestSender.collectData();
                    if (result != null) {
                        return result.data;
                    }
                }
                return null;
            }

            @Override
            public void onResult(JSONObject json) {
                if (json == null) {
                    return;
                }
                try {
                    // A missing or zero "suc" counts as failure and any other number as success;
                    // that flag and the stored batch go to upload.
                    int suc = json.optInt("suc");
                    requestSender.upload(suc != 0, result);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }
}
