/*
 * Arbitrates audio focus for four kinds of playback, picked by an int audioType: 0, 1 and 2 use
 * the observers named "TTS", "Wav" and "GroupPlayer", and 3 is recording. requestAudioFocus2 and
 * abandonAudioFocus2 run under one shared lock. They keep named observers in a static map and
 * cache in two AtomicBooleans whether focus is held (one flag for types 0–2 together, one for
 * recording). The real request goes to the channel manager. Types 0–2 share one system request
 * whose listener fans each change out to every registered observer, so that focus is only dropped
 * once the last observer is removed. requestFocusDefaultImpl, requestByOrigin and abandonByOrigin
 * call AudioManager directly, using AudioFocusRequest on Android 8+ when configured and the
 * listener API otherwise. Stream volume, phone-call state and the volume-change broadcast are
 * handled alongside.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.session.PlaybackState;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.autonavi.amapauto.audio.TTSOpenslPlayer;
import com.autonavi.amapauto.audio.VolumeChangeReceiver;
import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.config.AudioConfigData;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

/*
        管音频焦点的
 */
public class AutoAudioManager {
    /**
     * Keyed by each observer's getName(), so at most one observer per name is registered. It is
     * static and shared by every caller of the singleton, and GroupFocusDispatcher reads it on
     * each focus change.
     */
    private static  ConcurrentMap<String,AudioFocusCallback> focusObservers= new ConcurrentHashMap<>();
    private static  AudioManager audioManager;
    /**
     * Set only by requestAudioFocus2 and cleared only by abandonAudioFocus2, for audio types 0, 1
     * and 2 together. While true, a request from any of those types returns GRANTED without asking
     * the system again.
     */
    private static  AtomicBoolean focusGot = new AtomicBoolean(false);//全局音频焦点缓存
    private static  AtomicBoolean recordFocusGot = new AtomicBoolean(false);//录音音频焦点缓存
    /**
     * Serializes the request and abandon paths, so the observer map and the two cached flags
     * change together.
     */
    private static Object focusLock = new Object();
    private static final String TAG = "[Audio] AutoAudioManager";
    /**
     * Set true on a transient focus loss and false on a focus gain, by the TTS and Wav observers.
     */
    public static volatile boolean focusLossPaused;
    /**
     * Kept from the last requestByOrigin call on the AudioFocusRequest path, so abandonByOrigin
     * can abandon the very same request object. One is kept for recording and one for all other
     * types.
     */
    private AudioFocusRequest recordFocusRequest, mainFocusRequest;
    /**
     * Built once, from the audioType of the first buildFocusRequest call, and reused for every
     * later request.
     */
    private static AudioAttributes audioAttributes;


    public static String HTTPS_PREFIX = "https:";
    public static String HTTP_PREFIX = "http:";


    /**
     * Holder idiom: the instance is created when InstanceHolder is first used, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    public static AutoAudioManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private AudioConfigData audioConfigData;


    /**
     * The containsValue check stops the same observer from being re-put. put still replaces any
     * different observer already stored under the same name. A null observer is only logged.
     */
    public void addFocusObserver(AudioFocusCallback focusObserver) {
        if (focusObserver != null) {
            Logger.log(TAG, "addFocusObserver,focusObserver.getName()={?};focusObservers:{?}", focusObserver.getName(), focusObservers.toString());
            if (!focusObservers.containsValue(focusObserver)) {
                focusObservers.put(focusObserver.getName(), focusObserver);
            }
        } else {
            Logger.log(TAG, "addFocusObserver,focusObserver == null");
        }

    }

    public StatusListener3 getWarningPlayer() {
        return warningPlayer;
    }

    /**
     * Maps audioType to its fixed observer and checks whether it is currently in the map.
     * abandonAudioFocus2 uses this to decide whether this type actually took part in the shared
     * focus.
     */
    public boolean isContainFocusObserver(int audioType) {
        boolean isContainObserver = false;
        if (focusObservers != null) {
            AudioFocusCallback focusObserver = getFocusObserver(audioType);
            isContainObserver = focusObservers.containsValue(focusObserver);
        }
        Logger.log(TAG, "isContainIFocusObserver type:{?}; isContain:{?}", audioType, isContainObserver);
        return isContainObserver;

    }

    /**
     * remove(key, value) deletes the entry only if the name still maps to this exact observer, so
     * a different observer that later took the same name is left alone.
     */
    public void removeFocusObserver(AudioFocusCallback focusObserver) {
        if (focusObserver != null) {
            Logger.log(TAG, "removeFocusObserver,focusObserver.getName()={?};focusObservers:{?}", focusObserver.getName(), focusObservers.toString());
            if (focusObservers.containsValue(focusObserver)) {
                focusObservers.remove(focusObserver.getName(), focusObserver);
            }
        } else {
            Logger.log(TAG, "removeFocusObserver,focusObserver == null");
        }
    }

    private AudioFocusCallback ttsObserver = new TtsFocusObserver();

    /**
     * Observer for type 2. Any of the three loss kinds ends the recording with
     * onRecordEvent(false, true). NONE and gains are ignored.
     */
    private AudioFocusCallback groupObserver = new AudioFocusCallback() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.log(TAG, "mGroupFocusObserver onAudioFocusChange focusChange:{?}", focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_NONE:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    AudioRecordPlayManager.getInstance().onRecordEvent(false, true);
                default:
                    break;
            }
        }

        @Override
        public String getName() {
            return "GroupPlayer";
        }
    };
    /**
     * Behaves exactly like the TTS observer, but its distinct name "Wav" gives it its own map key.
     * TTS and Wav can therefore be registered at the same time and both receive focus changes.
     */
    private AudioFocusCallback wavObserver = new TtsFocusObserver() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            super.onAudioFocusChange(focusChange);
        }

        @Override
        public String getName() {
            return "Wav";
        }
    };

    /**
     * Returns null for any audioType other than 0, 1 or 2, including the recording type 3, which
     * has no observer.
     */
    private AudioFocusCallback getFocusObserver(int audioType) {
        AudioFocusCallback focusObserver = null;
        switch (audioType) {
            case 0:
                focusObserver = ttsObserver;
                break;
            case 1:
                focusObserver = wavObserver;
                break;
            case 2:
                focusObserver = groupObserver;
                break;
        }
        return focusObserver;
    }


    private StatusListener3 player;
    /**
     * Separate from player, which the constructor takes from the channel manager's volume
     * controller. abandonAudioFocus2 checks player, not this one.
     */
    private StatusListener3 warningPlayer = new WavMediaPlayer(1);
    private AutoTtsPlayer audioState = new AutoTtsPlayer();
    /**
     * Used only by requestBackgroundPause and resumeBackgroundNoisesForTTS. The same listener
     * instance must be passed to both so the abandon matches the request.
     */
    private static AudioManager.OnAudioFocusChangeListener globalFocusListener = new DefaultFocusListener();
    /**
     * Listener for every non-recording request; it forwards each focus change to all registered
     * observers.
     */
    private AudioManager.OnAudioFocusChangeListener defaultFocusListener = new GroupFocusDispatcher();
    private AudioManager.OnAudioFocusChangeListener recordFocusListener = new RecordFocusListener();
    /**
     * Written each time abandonAudioFocus2 reaches its abandon branch, and read by
     * requestAudioFocus2 to space out requests that follow an abandon.
     */
    private long lastRequestTime = 0;
    private boolean volumeReceiverRegistered = false;

    private PhoneCallListener phoneCallListener;
    private VolumeChangeReceiver volumeChangeReceiver;
    /**
     * Read once at construction, defaulting to true. It decides whether a DELAYED focus result
     * still counts as usable.
     */
    private boolean isRequestDelayedNeedPlay;

    /**
     * Runs once, through InstanceHolder. The channel manager and FuncConfig must therefore be
     * ready before the first getInstance() call.
     */
    private AutoAudioManager() {
        player = ChannelManager.getSharedInstance().getVolumeController();
        isRequestDelayedNeedPlay = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_REQUEST_DELAYED_NEED_PLAY, true);
    }

    private static final class InstanceHolder {
        private static final AutoAudioManager INSTANCE = new AutoAudioManager();

        private static AutoAudioManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * When the phone rings or goes off-hook, stops TTS at once, but only if the native side
     * reports that mute is set for phone calling. The IDLE state is ignored.
     */
    private static final class PhoneCallListener extends PhoneStateListener {
        private PhoneCallListener() {
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Logger.log(TAG, "onCallStateChanged:{?}", state);
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (AndroidAudioControl.isMuteStatusSetForPhoneCalling()) {
                        AutoAudioManager.getInstance().stopTtsPlayback(false);
                    }
            }
        }
    }

    /**
     * Observer for type 0 and base class of the Wav observer. It first reports each change to the
     * native layer, then stops or keeps TTS depending on the kind of loss.
     */
    private static class TtsFocusObserver implements AudioFocusCallback {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.log(TAG, "TTSFocusObserver.onAudioFocusChange: focusChange={?}", focusChange);
            VoiceLogger.logTtsPlay(TAG, "【SystemToAuto】onAudioFocusChange: focusChange={?} ", focusChange);

            AutoAudioManager.getInstance().updateAudioFocusChange(focusChange);
            // Reads the config field directly instead of calling getAudioConfigData(), so the
            // config must already be loaded. requestAudioFocus2 loads it before it registers any
            // observer.
            boolean isNeedContinueTtsAfterFocusLoss = audioConfigOf(getInstance()).isNeedContinueTtsAfterFocusLoss;
            Logger.log(TAG, "do onAudioFocusChange isNeedContinueTtsAfterFocusLoss:{?}", isNeedContinueTtsAfterFocusLoss);

            switch (focusChange) {

                // On a permanent loss or a duck, TTS stops unless the config asks for it to
                // continue. For example, with isNeedContinueTtsAfterFocusLoss true,
                // stopTtsPlayback(true) does nothing.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS:

                    getInstance().stopTtsPlayback(isNeedContinueTtsAfterFocusLoss);
                    break;
                // A transient loss always stops TTS and marks focusLossPaused, whatever the
                // continue flag says.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    focusLossPaused = true;
                    getInstance().stopTtsPlayback(false);
                    break;
                case AudioManager.AUDIOFOCUS_NONE:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    focusLossPaused = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public String getName() {
            return "TTS";
        }
    }

    /**
     * Registered as the single system listener for types 0–2. ConcurrentHashMap's values view is
     * weakly consistent, so observers may be added or removed during a dispatch without an
     * exception.
     */
    public static class GroupFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.log(TAG, "onAudioFocusChange: focusChange={?}", focusChange);

            Collection<AudioFocusCallback> observers = getFocusObservers().values();
            for (AudioFocusCallback observer : observers) {
                observer.onAudioFocusChange(focusChange);
            }
        }
    }

    /**
     * Listens on the focus that requestBackgroundPause takes to quiet other apps during TTS.
     */
    public static class DefaultFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.log(TAG, "globalFocusListener onAudioFocusChange: focusChange={?}", focusChange);
        }
    }

    /**
     * Any loss of the recording focus ends the group recording as stopped by focus loss.
     */
    public static class RecordFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.log(TAG, "recordFocusListener onAudioFocusChange: focusChange={?}", focusChange);
            // The loss constants are negative (LOSS is -1, LOSS_TRANSIENT is -2,
            // LOSS_TRANSIENT_CAN_DUCK is -3), so this one test covers all of them. Gains are
            // positive.
            if (focusChange < 0) {
                AudioRecordPlayManager.getInstance().onRecordEvent(false, true);
            }
        }
    }

    /**
     * With true this is a no-op. With false the stop runs on a background thread, so the caller,
     * often a focus or phone callback, is not blocked.
     */
    public void stopTtsPlayback(boolean isNeedContinueTtsAfterFocusLoss) {
        if (!isNeedContinueTtsAfterFocusLoss) {
            ThreadUtil.runAsync(new Runnable() {
                @Override
                public void run() {
                    boolean isUseAudioTrack = AndroidAudioControl.jniGetUseAudioTrack();
                    // The native flag picks the stop path: the Java AutoTtsPlayer when TTS plays
                    // through AudioTrack, otherwise the OpenSL player.
                    if (isUseAudioTrack) {
                        VoiceLogger.logTtsPlay(TAG, "【SystemToAuto】[stop_TTS] stop by AudioFocusChange");
                        audioStateOf(getInstance()).stop();
                        Logger.log(TAG, "stopAudioTrack notifyPlayStateChange AudioTrack.PLAYSTATE_STOPPED)");
                    } else {
                        TTSOpenslPlayer.stopTTS();
                    }
                }
            });

        }
    }

    public void updateAudioFocusChange(int focusChange) {
        Logger.log(TAG, "updateAudioFocusChange focusChange={?}", focusChange);

        AndroidAudioControl.updateAudioFocusChange(focusChange);
    }


    /**
     * Loaded lazily from the native configurator on first use, then cached until
     * updateAudioConfigData replaces it. Every getter below reads through here.
     */
    public AudioConfigData getAudioConfigData() {
        if (audioConfigData == null) {
            audioConfigData = AndroidAdapterConfiger.nativeVoiceConfiger();
            Logger.log(TAG, "getAudioConfigData nativeVoiceConfiger AudioConfigData:{?}", audioConfigData.toString());
        }
        return audioConfigData;
    }

    public void updateAudioConfigData(AudioConfigData data) {
        this.audioConfigData = data;
        Logger.log(TAG, "updateAudioConfigData AudioConfigData:{?}", data.toString());
    }

    /**
     * Changes only the cached config object, so it takes effect on later getStreamType calls. A
     * later updateAudioConfigData or a fresh native load discards it.
     */
    public void setStreamType(int streamType) {
        getAudioConfigData().setStreamType(streamType);

    }

    public int getStreamType() {
        int streamType = getAudioConfigData().getStreamType();
        Logger.log(TAG, "getStreamType streamType:{?}", streamType);
        return streamType;
    }

    /**
     * Fetches AudioManager on each call and queries it with the config's current stream type, so a
     * setStreamType change is seen immediately.
     */
    public int getStreamMaxVolume() {
        AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        int streamType = getStreamType();
        int streamMaxVolume = audioManager.getStreamMaxVolume(streamType);
        VoiceLogger.logAutoToSys(TAG, "android.media.AudioManager.getStreamMaxVolume(streamType:{?}) = {?}", streamType, streamMaxVolume);
        return streamMaxVolume;
    }

    public int getStreamVolume() {
        AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        int streamType = getStreamType();
        int streamVolume = audioManager.getStreamVolume(streamType);
        VoiceLogger.logAutoToSys(TAG, "android.media.AudioManager.getStreamVolume(streamType:{?}) = {?}", streamType, streamVolume);
        return streamVolume;
    }

    public void setStreamVolume(int index, int flags) {
        int streamType = getStreamType();
        AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(streamType, index, flags);

        VoiceLogger.logAutoToSys(TAG, "android.media.AudioManager.setStreamVolume(streamType:{?},index:{?},flags:{?})", streamType, index, flags);
    }

    public void notifyVolumeChange(int volume) {
        VoiceLogger.logSysToAuto(TAG, " set Auto Volume change to:{?}", volume);
        AndroidAudioControl.onStreamVolumeChange(volume);

    }

    /**
     * Takes a separate focus with globalFocusListener, apart from the per-type focus in
     * requestAudioFocus2. It must be paired with resumeBackgroundNoisesForTTS.
     */
    public boolean requestBackgroundPause() {
        boolean pauseRet = false;
        int durationHint = FuncConfig.getInstance().getXunfeiVoiceLine();
        try {
            AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            // The legacy signature is (listener, streamType, durationHint). Here the FuncConfig
            // value is passed as the stream type, and the config's audioMode as the focus
            // duration.
            int codes = audioManager.requestAudioFocus(globalFocusListener, durationHint, getAudioConfigData().audioMode);
            // Any result other than FAILED counts as success. An exception, such as a missing
            // context, also yields false.
            if (codes != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                pauseRet = true;
            }
        } catch (Exception e) {
            Logger.log(TAG, "pauseBackgroundNoisesForTTS:", e);
        }
        return pauseRet;
    }

    public void resumeBackgroundNoisesForTTS() {
        Logger.log(TAG, "resumeBackgroundNoisesForTTS");
        try {
            AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(globalFocusListener);
        } catch (Exception e) {
            Logger.log(TAG, "resumeBackgroundNoisesForTTS:", e);
        }
    }

    /**
     * Reuses one listener across repeated calls, so listening twice does not register a second
     * listener instance.
     */
    public void listenPhoneState() {
        try {
            TelephonyManager tm = (TelephonyManager) JniContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneCallListener == null) {
                phoneCallListener = new PhoneCallListener();
            }
            tm.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), e);
        }
    }

    public void unlistenPhoneState() {
        try {
            TelephonyManager tm = (TelephonyManager) JniContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneCallListener != null) {
                tm.listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
                // Cleared after unregistering, so the next listenPhoneState builds a fresh
                // listener.
                phoneCallListener = null;
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), e);
        }
    }

    public boolean isInCall() {
        int codes = 0;
        try {
            TelephonyManager tm = (TelephonyManager) JniContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            //调用getCallState方法获取状态。 IDLE无状态。OFFHOOK通话状态。 RINGING 响铃状态。
            codes = tm.getCallState();
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), e);
        }

        // If getCallState throws, codes stays 0, which is CALL_STATE_IDLE, so the method reports
        // not in a call.
        return codes != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * Skipped when already registered or when the config says to ignore the system volume
     * broadcast.
     */
    public void registerVolumeChangeReceiver() {
        boolean isIgnoreSystemVolume = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_IGNORE_ANDROID_VOLUME_BROADCAST, false);
        if (!volumeReceiverRegistered && !isIgnoreSystemVolume) {
            volumeChangeReceiver = new VolumeChangeReceiver();
            IntentFilter i = new IntentFilter();
            i.addAction("android.media.VOLUME_CHANGED_ACTION");

            try {
                JniContext.getInstance().getApplication().registerReceiver(volumeChangeReceiver, i);
                VoiceLogger.logAutoToSys(TAG, "registerVolumeChangeReceiver");
                // Set only after registerReceiver succeeds, so a failed registration can be
                // retried on the next call.
                volumeReceiverRegistered = true;
            } catch (Exception e) {
                Logger.log(TAG, "registerVolumeChangeReceiver ocuur an Exception error", e);
            }
        }
    }

    /**
     * Does nothing at all unless the channel manager has value 10016. In that case the receiver
     * stays registered and the flag stays set.
     */
    public void unregisterVolumeChangeReceiver() {
        if (ChannelManager.getSharedInstance().hasValue(10016)) {
            if (volumeReceiverRegistered) {
                try {
                    JniContext.getInstance().getApplication().unregisterReceiver(volumeChangeReceiver);
                } catch (Exception e) {
                    Logger.log(TAG, "unregisterVolumeChangeReceiver ocuur an Exception error", e);
                }
            }
            // Cleared even if unregisterReceiver threw, so a later register call will create and
            // register a new receiver.
            volumeReceiverRegistered = false;
        }
    }

    /**
     * Always false, so in abandonAudioFocus2 the playing check depends only on
     * isPlayWarningSoundNeedRequestFocus.
     */
    public boolean isFocusCheckNeeded() {
        return false;
    }

    public StatusListener3 getPlayer() {
        return player;
    }

    public AutoTtsPlayer getAudioState() {
        return audioState;
    }

    /**
     * Returns the live static map itself, not a copy.
     */
    protected static ConcurrentMap getFocusObservers() {
        return focusObservers;
    }

    /**
     * Static accessors that let the static nested observers reach the singleton's instance fields.
     * No lazy load happens here.
     */
    private static AudioConfigData audioConfigOf(AutoAudioManager audioManager) {
        return audioManager.audioConfigData;
    }

    private static AutoTtsPlayer audioStateOf(AutoAudioManager audioManager) {
        return audioManager.audioState;
    }

    /**
     * Main entry for taking focus. It returns GRANTED, FAILED or the channel manager's own result
     * code. A non-positive durationHint fails at once without touching any state.
     */
    public int requestAudioFocus2(int durationHint, int audioType) {
        Logger.log(TAG, "requestAudioFocus durationHint:{?};audioType:{?}",
                 durationHint,audioType);

        if (durationHint <= 0) {
            VoiceLogger.logTtsPlay(TAG, "requestAudioFocus by invalid code:{?}", durationHint);
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        // Stores the caller's hint as audioMode before any override below. buildFocusRequest later
        // reads audioMode, not the overridden local durationHint.
        getAudioConfigData().audioMode = durationHint;
        int r = 0;

        boolean isUseAudioTrack = getAudioConfigData().isUseAudioTrack;
        int streamType = getStreamType();
        boolean isNeedAudioRequestFocus = getAudioConfigData().isNeedAudioRequestFocus;
        boolean isPlayWarningSoundNeedRequestFocus = getAudioConfigData().isPlayWarningSoundNeedRequestFocus;


        synchronized (focusLock) {

            // Non-recording types register their observer even when they return early. This way a
            // later abandon for this type knows it took part.
            if (!isRecordFocusType(audioType)) {
                addFocusObserver(getFocusObserver(audioType));
                // Returns early if this type is set to play without focus, or if another type 0–2
                // already holds the shared focus. For example, Wav requesting while TTS holds
                // focus gets GRANTED with no second system request.
                if ((audioType == 0 && !isNeedAudioRequestFocus) ||
                        (audioType == 1 && !isPlayWarningSoundNeedRequestFocus)
                        || focusGot.get()) {

                    VoiceLogger.logTtsPlay(TAG, "requestAudioFocus mFocusGot or no NeedAudioRequestFocus. isNeedAudioRequestFocus:{?};isPlayWarningSoundNeedRequestFocus:{?};mFocusGot:{?}",
                            isNeedAudioRequestFocus, isPlayWarningSoundNeedRequestFocus, focusGot.get());

                    return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                }
            } else if (recordFocusGot.get()) {
                VoiceLogger.logTtsPlay(TAG, "requestAudioFocus record mRecordFocusGot");
                return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
            // The channel value overrides the hint only for type 2, and only when it is not -1.
            // Recording always asks for GAIN_TRANSIENT.
            int customAgroupAudioMode = ChannelManager.getSharedInstance().getIntValue(-30032);
            VoiceLogger.logTtsPlay(TAG, "requestAudioFocus customAgroupAudioMode:{?}",customAgroupAudioMode);

            if (isRecordFocusType(audioType)) {
                durationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            } else if (audioType == 2) {
                if (customAgroupAudioMode != -1) {
                    durationHint = customAgroupAudioMode;
                }
            }

            // Logs audioMode, which is the caller's original hint, not the overridden
            // durationHint.
            VoiceLogger.logTtsPlay(TAG, "requestAudioFocus 【Start】 streamType：{?}  durationHint:{?} isUseAudioTrack:{?}", streamType, audioConfigData.audioMode, isUseAudioTrack);
            // Outside the AudioTrack path, a request arriving under 300 ms after the last abandon
            // waits a full 300 ms. For example, 120 ms after an abandon, it sleeps 300 ms, not
            // 180. The sleep happens while holding focusLock.
            if (!isUseAudioTrack) {
                try {
                    long currentTime = System.currentTimeMillis();
                    long duration = currentTime - lastRequestTime;
                    Logger.log(TAG, " requestAudioFocus requestTimes interval:{?}", duration);
                    if (duration < 300) {

                        Thread.sleep(300);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // True means the result is kept as focus held. It is set for GRANTED, for DELAYED when
            // isRequestDelayedNeedPlay is on, and in the exception branch.
            boolean requestDelayedWithNoNeedPlay = false;
            try {
                VoiceLogger.logTtsPlay(TAG, "requestAudioFocus [start] requestFocus");
                r = ChannelManager.getSharedInstance().requestAudioFocus(streamType, durationHint, audioType, getFocusListener(audioType));
                if (r != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    if (r != AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                        requestDelayedWithNoNeedPlay = true;
                    } else if (isRequestDelayedNeedPlay) {
                        requestDelayedWithNoNeedPlay = true;
                    } else {
                        VoiceLogger.logTtsPlay(TAG, "requestAudioFocus requestFocus AUDIOFOCUS_REQUEST_DELAYED no need play");
                        // A DELAYED grant with isRequestDelayedNeedPlay off is reported to the
                        // caller as FAILED.
                        r = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
                    }
                }
            } catch (Exception e) {
                // An exception returns FAILED but still marks the focus flag as held, and it skips
                // the abandon posted below.
                requestDelayedWithNoNeedPlay = true;
                r = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
                VoiceLogger.logTtsPlay(TAG, "requestAudioFocus exception:", e);
            }
            Logger.log(TAG, "requestAudioFocus pauseRet:{?};isRequestDelayedNeedPlay:{?}", requestDelayedWithNoNeedPlay, isRequestDelayedNeedPlay);


            // When the result is not kept, an abandon is posted to the main thread. It runs only
            // after this block releases focusLock, and it removes the observer that was registered
            // above.
            if (!requestDelayedWithNoNeedPlay) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().abandonAudioFocus2(audioType);
                    }
                });
            }

            // The cached flag records the outcome. Later requests of the same kind short-circuit
            // on it until abandonAudioFocus2 clears it.
            if (isRecordFocusType(audioType)) {
                recordFocusGot.set(requestDelayedWithNoNeedPlay);
            } else {
                focusGot.set(requestDelayedWithNoNeedPlay);
            }

            VoiceLogger.logTtsPlay(TAG, "【End】requestAudioFocus:{?};mRecordFocusGot:{?};mFocusGot:{?}", r, recordFocusGot.get(), focusGot.get());
            return r;
        }
    }

    // audioType 3 is the recording focus
    private boolean isRecordFocusType(int audioType) {
        return audioType == 3;
    }


    /**
     * Talks to the system directly. Any hint other than the three gain kinds below returns GRANTED
     * without a system request.
     */
    public int requestFocusDefaultImpl(int streamType, int durationHint, int audioType, OnAudioFocusChangeListener listener) {
        Logger.log(TAG, "requestFocusDefalutImpl streamType:{?};durationHint:{?};audioType:{?};listener:{?}",
                streamType, durationHint, audioType, listener);

        // A null listener or an active recording fails before any system call is made.
        if (listener == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }

        if (AudioRecordPlayManager.getInstance().isRecording()) {
            Logger.log(TAG, "requestFocusDefalutImpl isRecording");
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        Logger.log(TAG, "requestFocusDefalutImpl  isUserHighVersionAudioApi:{?}", getAudioConfigData().isUserHighVersionAudioApi);

        int r = AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        // Plain GAIN reaches the system only when the mix-type config flag is on. Otherwise it is
        // reported as GRANTED without being requested.
        switch (durationHint) {
            case AudioManager.AUDIOFOCUS_GAIN:
                boolean isMixTypeTogetherNeedRequestFocus = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_MIX_TYPE_TOGETHER_NEED_REQUEST_FOCUS, false);

                Logger.log(TAG, "requestFocusDefalutImpl isMixTypeTogetherNeedRequestFocus:{?}", isMixTypeTogetherNeedRequestFocus);

                if (isMixTypeTogetherNeedRequestFocus) {
                    r = requestByOrigin(streamType, durationHint, audioType, listener);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                r = requestByOrigin(streamType, durationHint, audioType, listener);
                break;
            default:
                break;
        }
        return r;
    }

    /**
     * Recording type 3 gets its own listener. Every other type gets the dispatcher that fans out
     * to the observer map.
     */
    public OnAudioFocusChangeListener getFocusListener(int audioType) {
        OnAudioFocusChangeListener listener = defaultFocusListener;
        if (isRecordFocusType(audioType)) {
            listener = recordFocusListener;
        }
        return listener;
    }

    private boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Caches AudioManager in the static field on first use. It fails only if the context gives
     * none back.
     */
    private int requestByOrigin(int streamType, int durationHint, int audioType, OnAudioFocusChangeListener listener) {
        boolean isUserHighVersionAudioApi = getAudioConfigData().isUserHighVersionAudioApi;
        if (audioManager == null) {
            AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            this.audioManager = audioManager;
        }
        if (audioManager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }

        int obtainCode;
        // The AudioFocusRequest path requires both Android 8+ and the config flag. Otherwise the
        // legacy listener call is used with the given stream and hint.
        if (isOreoOrLater() && isUserHighVersionAudioApi) {

            AudioFocusRequest audioFocusRequest = buildFocusRequest(listener, audioType);
            // The built request is saved per kind. abandonByOrigin must pass the identical object
            // to abandonAudioFocusRequest.
            if (audioType == 3) {
                recordFocusRequest = audioFocusRequest;
            } else {
                mainFocusRequest = audioFocusRequest;
            }
            Logger.log(TAG, "requestByOrigin audioFocusRequest.getFocusGain()={?}",
                    audioFocusRequest.getFocusGain());
            obtainCode = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            obtainCode = audioManager.requestAudioFocus(listener, streamType, durationHint);
        }

        Logger.log(TAG, "requestByOrigin obtainCode:{?} hasOreo:{?} isUserHighVersionAudioApi:{?} streamtype:{?} audiomode:{?}",
                obtainCode, isOreoOrLater(), isUserHighVersionAudioApi, streamType, durationHint);
        return obtainCode;
    }

    /**
     * Content type and usage come from channel values first. If a value is -1, later steps fall
     * back to other sources. The channel manager may then adjust the built attributes through
     * configureAttributes.
     */
    @TargetApi(21)
    public AudioAttributes buildAudioAttributes(int audioType) {

        AudioAttributes.Builder builder = new AudioAttributes.Builder();

        int audioContentType = ChannelManager.getSharedInstance().getIntValue(30015);
        int audioAttrUsage = ChannelManager.getSharedInstance().getIntValue(30012);
        Logger.log(TAG, "channel audioContentType:{?}, audioAttrUsage:{?}", audioContentType, audioAttrUsage);

        // The per-config values are consulted only under the version check. Without it, -1 goes
        // straight to the defaults below.
        if (AutoVersion.isAtLeast470()) {
            if (audioContentType == -1) {
                audioContentType = getInstance().getAudioConfigData().audioContentType;
            }

            if (audioAttrUsage == -1) {
                audioAttrUsage = getInstance().getAudioConfigData().audioAttrUsage;
            }
        }

        // Final defaults. For example, if every source gives -1, the result is CONTENT_TYPE_SPEECH
        // with USAGE_ASSISTANCE_NAVIGATION_GUIDANCE.
        if (audioContentType == -1) {
            audioContentType = AudioAttributes.CONTENT_TYPE_SPEECH;
        }
        if (audioAttrUsage == -1) {
            audioAttrUsage = AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE;
        }
        builder.setContentType(audioContentType);
        builder.setUsage(audioAttrUsage);

        Logger.log(TAG, "attr audioContentType:{?}, audioAttrUsage:{?}", audioContentType, audioAttrUsage);
        AudioAttributes audioAttributes = builder.build();
        return ChannelManager.getSharedInstance().configureAttributes(audioType, audioAttributes);

    }


    /**
     * Releases the focus taken by requestByOrigin. It uses the saved AudioFocusRequest when on
     * Android 8+ and one was built, and otherwise the matching listener.
     */
    public boolean abandonByOrigin(int audioType) {

        Logger.log(TAG, "abandonByOrigin audioType:{?}", audioType);
        boolean isAbandon = false;
        try {
            AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            if (isRecordFocusType(audioType)) {
                if (isOreoOrLater() && recordFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(recordFocusRequest);
                } else if (recordFocusListener != null) {
                    audioManager.abandonAudioFocus(recordFocusListener);
                }

            } else {
                if (isOreoOrLater() && mainFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(mainFocusRequest);
                } else if (defaultFocusListener != null) {
                    audioManager.abandonAudioFocus(defaultFocusListener);
                }
            }
            // Reached when no exception was thrown, even if nothing had been requested before.
            // Only an exception yields false.
            isAbandon = true;

        } catch (Exception e) {
            Logger.log(TAG, "abandonByOrigin exception:{?}", e);
        } finally {
            Logger.log(TAG, "abandonByOrigin isAbandon:{?}", isAbandon);
            return isAbandon;
        }
    }

    /**
     * audioMode is the hint last stored by requestAudioFocus2. An active recording focus request
     * forces GAIN_TRANSIENT instead.
     */
    @TargetApi(26)
    public AudioFocusRequest buildFocusRequest(OnAudioFocusChangeListener listener, int audioType) {
        if (audioAttributes == null) {
            audioAttributes = buildAudioAttributes(audioType);
        }
        int audioMode = audioConfigData.audioMode;
        if (AudioRecordPlayManager.getInstance().isFocusRequested()) {
            audioMode = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        }
        // Delayed gain is turned off, so the system reports a direct grant or failure for this
        // request rather than a later grant.
        AudioFocusRequest.Builder audioFocusBuilder = new AudioFocusRequest
                .Builder(audioMode)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(listener);
        // The builder is bound into the channel manager before build() is called.
        ChannelManager.getSharedInstance().bindValue(60014, new ServiceInterface.ValueHolder(audioFocusBuilder));
        return audioFocusBuilder.build();
    }


    /**
     * Releases focus for one audioType. It returns false when focus is kept, either because other
     * observers remain or because audio is still playing. It returns true otherwise, including
     * when there was nothing to abandon or an exception occurred.
     */
    public boolean abandonAudioFocus2(int audioType) {
        Logger.log(TAG, "abandonAudioFocus audioType:{?}",audioType);
        try {
            boolean isNeedAudioRequestFocus = getAudioConfigData().isNeedAudioRequestFocus;
            boolean isPlayWarningSoundNeedRequestFocus = getAudioConfigData().isPlayWarningSoundNeedRequestFocus;

            synchronized (focusLock) {
                boolean isNeedabandomFocus = false;
                // Records whether this type was registered before removing it. A type that never
                // registered will not clear the shared flag.
                if (audioType != 3) {
                    isNeedabandomFocus = isContainFocusObserver(audioType);
                    removeFocusObserver(getFocusObserver(audioType));
                }
                Logger.log(TAG, "abandonAudioFocus focusObservers.size():{?};mRecordFocusGot:{?};mFocusGot:{?};isNeedabandomFocus:{?}"
                        , focusObservers.size(), recordFocusGot.get(), focusGot.get(), isNeedabandomFocus);

                // For types 0–2, the shared focus is kept while any observer remains. For example,
                // with TTS and Wav both registered, abandoning TTS leaves size 1 and returns
                // false. Abandoning Wav afterwards empties the map and continues.
                if (isRecordFocusType(audioType) || focusObservers.size() <= 0) {

                    // A type that was set to play without focus never made a system request, so it
                    // returns true here.
                    if ((audioType != 1 || isPlayWarningSoundNeedRequestFocus)
                            && (audioType != 0 || isNeedAudioRequestFocus)) {

                        // The abandon branch runs only when the relevant flag is held. For
                        // recording that is recordFocusGot; for other types, focusGot must be set
                        // and this type must have been registered.
                        if ((!isRecordFocusType(audioType) || !recordFocusGot.get()) && (isRecordFocusType(audioType) || !focusGot.get() || !isNeedabandomFocus)) {
                            //Do Nothing
                        } else {
                            boolean isNeedToCheck = isPlayWarningSoundNeedRequestFocus || isFocusCheckNeeded();
                            boolean isUseAudioTrack = getAudioConfigData().isUseAudioTrack;
                            Logger.log(TAG, "abandonAudioFocus do isNeedToCheck AbandonFocus:{?} isUseAudioTrack:{?}", isNeedToCheck, isUseAudioTrack);
                            if (isNeedToCheck) {

                                // If the player or TTS is still playing, focus is kept and false
                                // is returned. The flag stays set, so a later abandon can retry.
                                boolean warningPlaying = player.getPlayState() == PlaybackState.STATE_PLAYING;
                                boolean ttsPlaying = isUseAudioTrack ? audioState.getPlayState() == PlaybackState.STATE_PLAYING : TTSOpenslPlayer.getTTSPlayState() == PlaybackState.STATE_PLAYING;
                                Logger.log(TAG, "abandonAudioFocus(). warningPlaying={?}, ttsPlaying={?}", warningPlaying, ttsPlaying);

                                if (warningPlaying || ttsPlaying) {
                                    VoiceLogger.logTtsPlay(TAG, "abandonAudioFocus【End】by has audio playing ");
                                    return false;
                                }
                            }
                            VoiceLogger.logTtsPlay(TAG, "abandonAudioFocus start channel abandomFocus");

                            // The release itself is delegated to the channel manager, which
                            // receives the audioType.
                            ChannelManager.getSharedInstance().setStreamType(audioType);
                            if (isRecordFocusType(audioType)) {
                                recordFocusGot.set(false);
                            } else {
                                focusGot.set(false);
                            }
                            Logger.log(TAG, "abandonAudioFocus end audioType:{?};mRecordFocusGot:{?};mFocusGot:{?}",
                                    audioType, recordFocusGot.get(), focusGot.get());
                        }
                        // Marks the time of this abandon attempt, even when the inner branch did
                        // nothing. The 300 ms spacing in requestAudioFocus2 is measured from this
                        // point.
                        lastRequestTime = System.currentTimeMillis();


                    } else {
                        Logger.log(TAG, "abandonAudioFocus no request no abandon audiofocus,return");
                        return true;
                    }
                } else {
                    Logger.log(TAG, "abandonAudioFocus no need abandon audiofocus,return");
                    // Non-recording types reach this point while other observers are still
                    // registered, and focus is kept.
                    return false;
                }


            }
        } catch (Exception e) {
            Logger.log(TAG, "abandonAudioFocus exception:{?}", e);
        }
        // Reached after a completed or skipped abandon, and also after any exception in the block
        // above.
        return true;
    }

}
