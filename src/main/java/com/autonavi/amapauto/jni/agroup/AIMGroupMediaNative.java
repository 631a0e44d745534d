/*
 * Passes group-voice audio events between native code and the AudioRecordPlayManager singleton.
 * Most methods log their arguments and hand them straight to the manager. notifyPlayeStatus runs
 * the other way: it gives a play status to native code and, for a few statuses, also sends a
 * status protocol through NewProtocolManager.
 */
package com.autonavi.amapauto.jni.agroup;

import com.autonavi.amapauto.jni.AndroidAudioControl;

import unnamed.AudioRecordPlayManager;
import unnamed.AutoStatusDisAction;
import unnamed.Logger;
import unnamed.NewProtocolManager;

public class AIMGroupMediaNative {
    public static final String TAG = "AIMGroupMediaPlayer";
    public static final int AIM_PARAM_AUDIO_INCREASE = 2;

    /**
     * Passes a null file and, unlike the two-argument overload, never sends the status protocol,
     * whatever the status is.
     */
    public static void notifyPlayeStatus(int status) {
        nativePlayeStatus(status, null);
    }

    public static void notifyPlayeStatus(int status, String file) {
        nativePlayeStatus(status, file);
        // Native code is notified first, and only statuses 3, 8, 10 and 11 then also send an
        // AutoStatusDisAction built with code 3008.
        if (status == 3 || status == 8 || status == 10 || status == 11) {
            AutoStatusDisAction statusDisAction = new AutoStatusDisAction(3008);
            NewProtocolManager.getInstance().sendProtocol(statusDisAction);
        }
    }

    /**
     * The manager's status: 0 while a message plays, 1 otherwise.
     */
    public static int getPlayStatus() {
        int status = AudioRecordPlayManager.getInstance().getStatus(1);
        Logger.log("AIMGroupMediaPlayer", "getPlayStatus state:{?}", status);
        return status;
    }

    public static void onAudioStateChanged(int state, String path) {
        Logger.log("AIMGroupMediaPlayer", "onAudioStateChanged state:{?} filename:{?}", Integer.valueOf(state), path);
        try {
            // States 0 and 1 start and end playback of path, and 2 and 3 start and end recording;
            // any other value is ignored.
            switch (state) {
                case 0:
                    AudioRecordPlayManager.getInstance().onPlay(true, path);
                    return;
                case 1:
                    AudioRecordPlayManager.getInstance().onPlay(false, path);
                    return;
                case 2:
                    // AudioTrack output is stopped before the manager is told that recording has
                    // begun.
                    AndroidAudioControl.stopAudioTrack(false);
                    AudioRecordPlayManager.getInstance().onRecord(true);
                    return;
                case 3:
                    AudioRecordPlayManager.getInstance().onRecord(false);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Any exception from the manager is logged and swallowed, so the caller gets no error.
            Logger.logError("AIMGroupMediaPlayer", "onAudioStateChanged: ", e);
        }
    }

    public static boolean setAIMAudioParam(int paramID, int paramValue) {
        Logger.log("AIMGroupMediaPlayer", "setAIMAudioParam paramID:{?} paramValue:{?}", Integer.valueOf(paramID), Integer.valueOf(paramValue));
        return AudioRecordPlayManager.getInstance().applyAudioFocus(paramID, paramValue);
    }

    public static void setMixMode(int mode) {
        Logger.log("AIMGroupMediaPlayer", "setMixMode durationHint:{?}", Integer.valueOf(mode));
        AudioRecordPlayManager.getInstance().setMixMode(mode);
    }

    public static void init(String path) {
        Logger.log("AIMGroupMediaPlayer", "init fileDirPath:{?}", path);
        AudioRecordPlayManager.getInstance().setRecordDir(path);
    }

    public static native void nativePlayeStatus(int i, String str);
}
