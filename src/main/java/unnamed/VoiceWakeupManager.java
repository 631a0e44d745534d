/*
 * Drives offline voice wakeup through a CustomMvwSession. registerReceiver stores the context,
 * gives the one-shot init callback to WakeupCallback and connects the session. The session then
 * reports through WakeupCallback, which sets isInited and passes accepted wake indexes to
 * WakeUp.wakeUpResult. startWakeup listens for a keyword list only once isInited is true,
 * stopWakeup stops a started session, and releaseWakeup clears isInited and releases the session.
 * The callback and the public methods share isInited, isStarted and currentKeywords.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.autonavi.amapauto.vr.WakeUp;

import java.util.ArrayList;
import java.util.List;

public class VoiceWakeupManager {

    /**
     * Last list given to startWakeup, kept even when starting fails; onSizeChanged accepts only
     * indexes below its size.
     */
    public List<String> currentKeywords;
    public int m_voiceOperationType = 0;
    private static final String TAG = "CallIfly";
    public CustomMvwSession mvwSession;
    public static VoiceWakeupManager instance;
    public WakeupCallback callback = new WakeupCallback();
    public Context context = null;
    /**
     * 是否已初始化.
     */
    public boolean isInited = false;
    /**
     * 是否已开始监听.
     */
    public boolean isStarted = false;

    public VoiceWakeupManager() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public static VoiceWakeupManager getInstance() {
        if (null == instance) {
            instance = new VoiceWakeupManager();
        }

        return instance;
    }

    /**
     * 注册广播
     *
     * @param context
     */
    public void registerReceiver(Context context, NaviOperaListener initFinishCallback) {

        Logger.log(TAG, " registReceiver initFinishCallback = " + (initFinishCallback != null ? initFinishCallback.toString() : "null"));
        this.context = context;
        callback.setInitFinishCallback(initFinishCallback);
        // The session is obtained with callback, so its init and wake reports land in
        // WakeupCallback.
        mvwSession = CustomMvwSession.getInstance(this.context, callback);
        mvwSession.connect();

    }

    /**
     * Non-static inner class: its handlers write the outer manager's isInited and read isStarted
     * and currentKeywords.
     */
    public class WakeupCallback implements StateListener {
        /**
         * 初始化完成的回调.
         */
        public NaviOperaListener initFinishCallback = null;

        /**
         * 设置初始化完成的回调.
         */
        public void setInitFinishCallback(NaviOperaListener callback) {
            Logger.log(TAG, " callback setmIInitFinishCallback mIInitFinishCallback = " + (callback != null ? callback.toString() : "null"));
            initFinishCallback = callback;
        }

        @Override
        public void onFlagChanged(boolean flag, int what) {
            Logger.log(TAG, " initCallback state" + flag + ",errId =" + what);
            if (flag) {
                isInited = true;
                if (initFinishCallback != null) {
                    Logger.log(TAG, " initCallback initFinishCallback != null");
                    initFinishCallback.onNaviOpera();
                } else {
                    Logger.log(TAG, " mIInitFinishCallback == null");
                }
            } else {
                Logger.log(TAG, " initCallback ! state");
                isInited = false;
            }

            // Cleared after every report, success or failure, so the init callback fires at most
            // once per registerReceiver.
            initFinishCallback = null;
        }

        @Override
        public void onStateChanged(boolean flag, int what) {
            Logger.log(TAG, " initMvwCallback state = " + flag + ",errId =" + what);
            // Unlike onFlagChanged, this only tracks isInited and leaves the pending init callback
            // in place.
            if (flag) {
                isInited = true;
            } else {
                isInited = false;
            }
        }

        /**
         * 唤醒结果回调.
         */
        @Override
        public void onSizeChanged(int nMvwId, int errId) {
            Logger.log(TAG, " onWakeupResult nMvwId==={?}", nMvwId + "isStarted ==" + isStarted);
            if (!isStarted) {
                Logger.log(TAG, " onWakeupResult !isStarted");
                return;
            }

            // Example with keywords ["a","b"]: index 1 passes and reaches wakeUpResult, index 2
            // fails this check, and -1 passes here but is rejected by the next check.
            if (currentKeywords != null && currentKeywords.size() > nMvwId) {
                Logger.log(TAG, " onWakeupResult currentKeywords != null && currentKeywords.size() > nMvwId currentKeywords = {?}", currentKeywords.toString());
            } else {
                Logger.log(TAG, " onWakeupResult ! ( currentKeywords != null && currentKeywords.size() > nMvwId");
                return;
            }

            if (nMvwId == -1 || currentKeywords == null || currentKeywords.isEmpty()) {
                Logger.log(TAG, " onWakeupResult nMvwId == -1 || currentKeywords ==null || currentKeywords.isEmpty()");

                return;
            }
            WakeUp.wakeUpResult(nMvwId);
        }
    }

    /**
     * 开启离线唤醒
     *
     * @param wakeupWords 唤醒的关键字
     */
    public int startWakeup(List<String> wakeupWords) {

        if (mvwSession == null) {
            Logger.log(TAG, " 调用ifly监听关键字 mvwSession==null");
            return 0;
        }
        // Without init nothing is started and 0 is returned; isStarted is cleared so wake results
        // are ignored.
        if (!isInited) {
            Logger.log(TAG, " 调用ifly监听关键字 !isInited");
            isStarted = false;
            return 0;
        }

        // Stored before starting so onSizeChanged can check indexes against it.
        currentKeywords = wakeupWords;
        Logger.log(TAG, " 调用ifly监听关键字", wakeupWords.toString());
        int ret = mvwSession.startForegroundMvw(wakeupWords, false);
        // 0 means listening; 1 also triggers a reconnect; any other value just leaves isStarted
        // false.
        if (ret == 0) {
            isStarted = true;
        } else {
            isStarted = false;
        }
        if (ret == 1) {
            mvwSession.connect();
        }
        return ret;
    }

    /**
     * 关闭离线唤醒
     */
    public void stopWakeup() {
        Logger.log(TAG, "stopWakeup,mVoiceOperiationType=" + m_voiceOperationType + " isInited=" + isInited);
        Logger.log(TAG,  "stopWakeup " + Log.getStackTraceString(new Throwable()));

        // Returns early only when neither init nor session exists; otherwise the session is
        // stopped only if startWakeup had succeeded.
        if (!isInited && mvwSession == null) {
            return;
        }

        if (isStarted) {
            mvwSession.stop();
            isStarted = false;
        }
    }


    /**
     * 释放引擎资源
     */
    public void releaseWakeup() {
        Logger.log(TAG, " releaseWakeup");
        // Cleared first so startWakeup refuses until an init report sets it again; the session
        // reference itself is kept.
        isInited = false;
        if (mvwSession != null) {
            mvwSession.release();
        }
    }
}
