/*
 * Static bridge between the native audio engine and Java playback, called from native code to
 * query play state, stream type and system volume, to play PCM through an AudioTrack-based player,
 * files through the file or warning player, or text through the TTS player, and to request or
 * abandon audio focus. Java reports back through the native methods declared here. init hands a
 * direct buffer to native code through nativeCacheDirectBufferAddress, and playByAudioTrack later
 * asks the player to write audioLen of PCM. Two static flags are shared:
 * sMuteStatusSetForPhoneCalling, and AutoAudioManager.focusLossPaused, which getPlayState reads
 * and requestFocusSystem clears. Volume getters ask the standard protocol first and fall back to
 * the channel delegate.
 */
package com.autonavi.amapauto.jni;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AudioConfigData;
import com.autonavi.amapauto.jni.config.TextPlayTrackingData;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqVolumeInfoQueryModel;

import java.nio.ByteBuffer;

import unnamed.AudioRecordPlayManager;
import unnamed.AndroidTtsPlayer;
import unnamed.AutoAudioManager;
import unnamed.AutoTtsPlayer;
import unnamed.AutoVersion;
import unnamed.ChannelManager;
import unnamed.Logger;
import unnamed.NewProtocolManager;
import unnamed.SystemVolumeModel;
import unnamed.TextPlayTracker;
import unnamed.ThreadUtil;
import unnamed.VoiceLogger;

public class AndroidAudioControl {
    public static final String TAG = "AndroidAudioControl";

    /**
     * Sentinel for an unknown volume; the volume getters below use the same value, as a literal
     * -1, for "no answer".
     */
    public static final byte UNKNOWN_VOLUME = -1;

    /**
     * Written by native code through jniMuteStatusSetForPhoneCalling and read through
     * isMuteStatusSetForPhoneCalling; it starts as true until native code sets it.
     */
    public static boolean sMuteStatusSetForPhoneCalling = true;

    public static boolean isMuteStatusSetForPhoneCalling() {
        return sMuteStatusSetForPhoneCalling;
    }

    public static native void nativeCacheDirectBufferAddress(ByteBuffer byteBuffer);

    public static native void nativeChangeVolume(int i);

    public static native int nativeGetTtsCacheBufferSize();

    public static native void nativeNotifyVoiceBlockDynamic();

    public static native void nativeTextPlayAbnormal(TextPlayTrackingData textPlayTrackingData);

    public static native void notifyPlayStateChange(int i);

    public static native void onStreamVolumeChange(int i);

    public static native void updateAudioFocusChange(int i);

    public static void abandomFocusSystem() {
        Logger.debug(TAG, "abandomFocusSystem ", new Object[0]);
        AutoAudioManager.getInstance().abandonAudioFocus2(0);
    }

    /**
     * Falls back to 1 if fetching the player or its state throws, so the caller always gets a
     * number.
     */
    public static int getFilePlayState() {
        int playState = 1;
        try {
            playState = AutoAudioManager.getInstance().getPlayer().getPlayState();
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG, "getFilePlayState Exception:{?}", e.getMessage());
        }
        Logger.debug(TAG, "getFilePlayState filePlayState:{?}", Integer.valueOf(playState));
        return playState;
    }

    /**
     * The checks are ordered: an active call wins over a focus-loss pause. During a call that also
     * lost focus the result is 5, not 4. Only when neither applies is the AudioTrack player's own
     * state returned.
     */
    public static int getPlayState() {
        if (AutoAudioManager.getInstance().isInCall()) {
            int playState = 5;
            VoiceLogger.logTtsPlay(TAG, "getPlayState isPhoneCalling");
            return playState;
        } else if (AutoAudioManager.focusLossPaused) {
            int playState2 = 4;
            VoiceLogger.logTtsPlay(TAG, "getPlayState is PLAYSTATE_LOSS_TRANS");
            return playState2;
        } else {
            return AutoAudioManager.getInstance().getAudioState().getPlayState();
        }
    }

    public static int getStreamType() {
        int streamType = AutoAudioManager.getInstance().getStreamType();
        Logger.debug(TAG, "getStreamType streamType:{?}", Integer.valueOf(streamType));
        return streamType;
    }

    /**
     * A -1 from the protocol query triggers the delegate fallback. If either step throws, maxVol
     * is still -1 at that point, so an exception always yields -1.
     */
    public static int getSystemMaxVolume() {
        int maxVol = -1;
        try {
            maxVol = getSystemMaxVolumeFromStandardProtocol();
            if (maxVol == -1) {
                maxVol = ChannelManager.getSharedInstance().getDelegate().getSystemMaxVolume();
            }
        } catch (Exception e) {
            Logger.error(TAG, "getSystemMaxVolume:", e, new Object[0]);
        }
        Logger.debug(TAG, "getSystemMaxVolume maxVol:{?}", Integer.valueOf(maxVol));
        VoiceLogger.logAutoToSys(TAG, "get System Volume maxVol:{?}", Integer.valueOf(maxVol));
        return maxVol;
    }

    /**
     * Returns -1 when the protocol gives no model, which is the signal getSystemMaxVolume uses to
     * try the delegate.
     */
    public static int getSystemMaxVolumeFromStandardProtocol() {
        ReqVolumeInfoQueryModel volumeModel = new ReqVolumeInfoQueryModel();
        volumeModel = (ReqVolumeInfoQueryModel) NewProtocolManager.getInstance().getSystemData(volumeModel, ReqVolumeInfoQueryModel.class);
        if (volumeModel == null) {
            return -1;
        }
        int value = volumeModel.getVolumeMax();
        Logger.debug(TAG, "get volume max {?} from standard protocol ", Integer.valueOf(value));
        return value;
    }

    /**
     * Same fallback chain as getSystemMaxVolume: protocol first, delegate on -1. Any exception
     * leaves the result at -1.
     */
    public static int getSystemVolume() {
        int volume = -1;
        try {
            volume = getSystemVolumeFromStandardProtocol();
            if (volume == -1) {
                volume = ChannelManager.getSharedInstance().getDelegate().getSystemVolume();
            }
        } catch (Exception e) {
            Logger.error(TAG, "getSystemVolume:", e, new Object[0]);
        }
        VoiceLogger.logAutoToSys(TAG, "get System Volume value:{?}", Integer.valueOf(volume));
        return volume;
    }

    /**
     * Returns -1 when the protocol gives no model, so getSystemVolume falls back to the delegate.
     */
    public static int getSystemVolumeFromStandardProtocol() {
        ReqVolumeInfoQueryModel volumeModel = new ReqVolumeInfoQueryModel();
        volumeModel = (ReqVolumeInfoQueryModel) NewProtocolManager.getInstance().getSystemData(volumeModel, ReqVolumeInfoQueryModel.class);
        if (volumeModel == null) {
            return -1;
        }
        Logger.debug(TAG, "get volume level start  from standard protocol ", new Object[0]);
        int value = volumeModel.getVolumeLevel();
        Logger.debug(TAG, "get volume level end {?} from standard protocol ", Integer.valueOf(value));
        return value;
    }

    public static int getTextToSpeechState() {
        return AndroidTtsPlayer.getInstance().getPlayState();
    }

    /**
     * The buffer is sized from sampleRate by the player, and its address is cached natively before
     * the capacity is returned. The returned number tells native code how many bytes the shared
     * buffer holds.
     */
    public static int init(int sampleRate) {
        Logger.debug(TAG, "init sampleRate:{?}", Integer.valueOf(sampleRate));
        ByteBuffer byteBuffer = AutoAudioManager.getInstance().getAudioState().allocateBuffer(sampleRate);
        nativeCacheDirectBufferAddress(byteBuffer);
        VoiceLogger.logTtsPlay(TAG, "init capacity:{?}", Integer.valueOf(byteBuffer.capacity()));
        return byteBuffer.capacity();
    }

    /**
     * The configured flag is only ever forced to true, never to false. Example: streamType 6 with
     * isUseAudioTrack false returns true, while streamType 3 with the high-version flag off keeps
     * the configured value.
     */
    public static boolean jniGetUseAudioTrack() {
        AudioConfigData audioConfigData = AutoAudioManager.getInstance().getAudioConfigData();
        int streamType = audioConfigData.getStreamType();
        boolean isUseAudioTrack = audioConfigData.isUseAudioTrack;
        // Stream types above 5 and the high-version audio API always need AudioTrack
        if (streamType > 5 || audioConfigData.isUserHighVersionAudioApi) {
            isUseAudioTrack = true;
        }
        Logger.debug(TAG, "jniGetUseAudioTrack streamType:{?} isNeedUseAudioTrack:{?} isUserHighVersionAudioApi:{?}", Integer.valueOf(streamType), Boolean.valueOf(isUseAudioTrack), Boolean.valueOf(audioConfigData.isUserHighVersionAudioApi));
        return isUseAudioTrack;
    }

    /**
     * Called from native code; the value is read back through isMuteStatusSetForPhoneCalling.
     */
    public static void jniMuteStatusSetForPhoneCalling(boolean isMuteStatusSet) {
        sMuteStatusSetForPhoneCalling = isMuteStatusSet;
    }

    /**
     * The native status becomes the player's stop type.
     */
    public static void notifyTTSPlayStatus(int status) {
        VoiceLogger.logTtsPlay(TAG, " notifyTTSPlayStatus status:{?}", Integer.valueOf(status));
        AutoAudioManager.getInstance().getAudioState().setStopType(status);
    }

    /**
     * PCM is always written; only the mute flag varies. It is set when navigation is muted and the
     * config asks to pause background noise at zero volume, or when mix-mode TTS is paused.
     * Example: muted but config flag false and no mix pause gives a normal, unmuted write.
     */
    public static void playByAudioTrack(int audioLen) {
        boolean isNeedPlayMute = false;
        boolean isNaviMute = GAdaAndroid.nativeIsMute();
        boolean isVolumeZeroNeedPause = AutoAudioManager.getInstance().getAudioConfigData().isVolumeZeroNeedPauseBackgroundNoises;
        boolean isVolumeZeroPause = isNaviMute && isVolumeZeroNeedPause;
        boolean isMixTtsPause = AudioRecordPlayManager.getInstance().isMixModeTtsPause();
        if (isVolumeZeroPause || isMixTtsPause) {
            isNeedPlayMute = true;
        }
        Logger.debug(TAG, "playByAudioTrack audioLen:{?}  isNativeMute:{?} isNeddZeroVolPause:{?} isNeedPlayMute:{?} imMixModeTtsPause:{?}", Integer.valueOf(audioLen), Boolean.valueOf(isNaviMute), Boolean.valueOf(isVolumeZeroNeedPause), Boolean.valueOf(isNeedPlayMute), Boolean.valueOf(isMixTtsPause));
        AutoTtsPlayer player = AutoAudioManager.getInstance().getAudioState();
        player.setNeedPlayMute(isNeedPlayMute);
        player.writePcm(audioLen);
    }

    /**
     * Playback is dispatched on a background thread, so this returns before anything plays. An
     * empty or null path is only logged.
     */
    public static void playByMediaPlayer(final String filepath, final int volumePercent) {
        Logger.debug(TAG, "playByMediaPlayer volumPercent:{?} filepath:{?} ", Integer.valueOf(volumePercent), filepath);
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(filepath)) {
                    VoiceLogger.logTtsPlay(AndroidAudioControl.TAG, "ERROR playByMediaPlayer filepath is empty");
                } else if (filepath.startsWith(AutoAudioManager.HTTP_PREFIX) || filepath.startsWith(AutoAudioManager.HTTPS_PREFIX) || filepath.endsWith(".mp3")) {
                    // URLs and mp3 files go to the warning player, everything else to the file player
                    AutoAudioManager.getInstance().getWarningPlayer().onEvent(filepath, volumePercent);
                } else {
                    // Non-URL, non-mp3 paths go to the file player, the same one
                    // releaseMediaPlayer releases for any type other than 1.
                    AutoAudioManager.getInstance().getPlayer().onEvent(filepath, volumePercent);
                }
            }
        });
    }

    public static void playByTextToSpeech(String text, int volumePercent) {
        Logger.debug(TAG, "playByTextToSpeech text:{?}, volumPercent:{?}", text, Integer.valueOf(volumePercent));
        AndroidTtsPlayer.getInstance().setVolumePercent(volumePercent);
        AndroidTtsPlayer.getInstance().playText(text);
    }

    /**
     * playerType 1 releases the warning player and every other value releases the file player,
     * matching the routing in playByMediaPlayer.
     */
    public static void releaseMediaPlayer(int playerType) {
        Logger.debug(TAG, "releaseMediaPlayer ", new Object[0]);
        if (1 == playerType) {
            AutoAudioManager.getInstance().getWarningPlayer().onFinished();
        } else {
            AutoAudioManager.getInstance().getPlayer().onFinished();
        }
    }

    /**
     * A result of 0 is reported to the tracker as a silent-audio event, with stream type and hint,
     * unless the config allows playing without focus. A result of 1 clears focusLossPaused so
     * getPlayState stops returning 4. Every result is passed back unchanged.
     */
    public static int requestFocusSystem(int durationHint) {
        int ret = AutoAudioManager.getInstance().requestAudioFocus2(durationHint, 0);
        boolean isPlayWithoutFocusSucced = AutoAudioManager.getInstance().getAudioConfigData().isPlayWithoutFocusSucced;
        Logger.debug(TAG, "requestFocusSystem durationHint:{?} obtainCode:{?} isPlayWithoutFocusSucced:{?}", Integer.valueOf(durationHint), Integer.valueOf(ret), Boolean.valueOf(isPlayWithoutFocusSucced));
        if (ret == 0 && !isPlayWithoutFocusSucced) {
            TextPlayTracker.uploadAudioSilent(2, "streamType:" + AutoAudioManager.getInstance().getStreamType() + ",audioMode:" + durationHint);
        }
        if (1 == ret) {
            AutoAudioManager.focusLossPaused = false;
        }
        return ret;
    }

    public static void setIsUseSystemTTS(boolean isUseSystemTTS) {
        AndroidTtsPlayer.getInstance().setUseSystemTts(isUseSystemTTS);
    }

    /**
     * Differs from setTempMuteState only in the second argument passed to setNaviMuteModel.
     */
    public static void setMuteState(boolean mute) {
        VoiceLogger.logSysToAuto(TAG, "setMuteState:{?}", Boolean.valueOf(mute));
        AndroidProtocolExe.setNaviMuteModel(0, 0, mute);
    }

    public static void setStreamType(int streamType) {
        Logger.debug(TAG, "setStreamType streamType:{?}", Integer.valueOf(streamType));
        AutoAudioManager.getInstance().setStreamType(streamType);
    }

    /**
     * The delegate is set first and the SystemVolumeModel protocol is sent after it. If the
     * delegate throws, no protocol message goes out and the error is only logged.
     */
    public static void setSystemVolume(int value) {
        VoiceLogger.logAutoToSys(TAG, "set System Volume value:{?}", Integer.valueOf(value));
        try {
            ChannelManager.getSharedInstance().getDelegate().setSystemVolume(value, 0);
            SystemVolumeModel volumeModel = new SystemVolumeModel(value);
            NewProtocolManager.getInstance().sendProtocol(volumeModel);
        } catch (Exception e) {
            Logger.error(TAG, "setSystemVolume:", e, new Object[0]);
        }
    }

    public static void setTempMuteState(boolean on) {
        VoiceLogger.logSysToAuto(TAG, "setTempMuteState:{?}", Boolean.valueOf(on));
        AndroidProtocolExe.setNaviMuteModel(0, 1, on);
    }

    /**
     * Equivalent to stopAudioTrack(false).
     */
    public static void stopAudioTrack() {
        stopAudioTrack(false);
    }

    public static void stopAudioTrack(boolean clearAll) {
        VoiceLogger.logTtsPlay(TAG, " stopAudioTrack [stop_TTS] stop by Native");
        AutoAudioManager.getInstance().getAudioState().stopWithFadeOut(clearAll);
    }

    public static void stopTextToSpeech() {
        AndroidTtsPlayer.getInstance().stopSpeaking();
    }

    /**
     * Classifies the event before reporting it: 201000012 is a happy end, 201000011 is neither a
     * happy nor an abnormal end, and any other code is an abnormal end. The boolean result of the
     * overload is discarded.
     */
    public static void textPlayEventTracking(int iEventType, String strMessage) {
        TextPlayTrackingData playTrackingData = new TextPlayTrackingData();
        playTrackingData.iSessionId = TextPlayTracker.getCurrentSessionId();
        playTrackingData.ePlaynode = iEventType;
        playTrackingData.strMessage = strMessage;
        if (iEventType == 201000012) {
            playTrackingData.isHappyEnd = true;
            playTrackingData.isAbEnd = false;
        } else if (iEventType == 201000011) {
            playTrackingData.isHappyEnd = false;
            playTrackingData.isAbEnd = false;
        } else {
            playTrackingData.isHappyEnd = false;
            playTrackingData.isAbEnd = true;
        }
        textPlayEventTracking(playTrackingData);
    }

    /**
     * Returns false without tracking when the version check fails or the data is null. Otherwise
     * every event goes to the tracker, but only 201000000 or codes of 201001000 and above, except
     * 201007006 and 201007007, go to nativeTextPlayAbnormal. Example: 201000011 is tracked but not
     * forwarded, while 201001000 is forwarded.
     */
    public static boolean textPlayEventTracking(TextPlayTrackingData playTrackingData) {
        boolean isAtLeast500 = AutoVersion.isAtLeast500();
        if (!isAtLeast500) {
            Logger.debug(TAG, "textPlayEventTracking: current version below 500 and return false", new Object[0]);
            return false;
        } else if (playTrackingData == null) {
            Logger.debug(TAG, "textPlayEventTracking: playTrackingData is null and return false", new Object[0]);
            return false;
        } else {
            TextPlayTracker.textPlayEventTracking(playTrackingData);
            int iEventType = playTrackingData.ePlaynode;
            if (iEventType == 201000000 || (iEventType >= 201001000 && iEventType != 201007006 && iEventType != 201007007)) {
                nativeTextPlayAbnormal(playTrackingData);
            }
            return true;
        }
    }

    /**
     * Only logs; no buffer or player is released here.
     */
    public static void uninit() {
        Logger.debug(TAG, "uninit ", new Object[0]);
    }
}
