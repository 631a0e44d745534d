package unnamed;

import android.os.RemoteException;

import com.autonavi.amapauto.jni.AndroidAudioControl;

/**
 * Speaks the engine's texts when the channel has the app speak by TTS (FuncConfig.isSpeakByTts)
 * rather than through the engine's own voice: through the voice assistant's TTS service
 * (TtsServiceAgent) on the channel's voice line, telling the engine when speech starts and stops.
 */
public class VoiceSpeaker implements ScreenEventListener {
    private static final String TAG = "VoiceSpeaker";
    public static final VoiceSpeaker INSTANCE = new VoiceSpeaker();

    public static VoiceSpeaker getInstance() {
        return INSTANCE;
    }

    public void init() {
        TtsServiceAgent.getInstance().initService(this, JniContext.getInstance().getContext(), FuncConfig.getInstance().getXunfeiVoiceLine());
    }

    public void speak(String text) {
        try {
            TtsServiceAgent.getInstance().startSpeak(text);
        } catch (RemoteException e) {
            Logger.log(TAG, "speak:", e);
        }
    }

    public void cancel() {
        try {
            TtsServiceAgent.getInstance().stopSpeak();
        } catch (RemoteException e) {
            Logger.log(TAG, "cancel:", e);
        }
    }

    @Override
    public void onStateChanged(boolean inited, int type) {
        Logger.log(TAG, "tts service inited:{?} type:{?}", inited, type);
    }

    @Override
    public void onSizeChanged(int startPos, int endPos) {
        Logger.log(TAG, "tts progress:{?}-{?}", startPos, endPos);
    }

    // Speech started.
    @Override
    public void onRelease() {
        AndroidAudioControl.notifyPlayStateChange(3);
    }

    // Speech finished.
    @Override
    public void onShow() {
        AndroidAudioControl.notifyPlayStateChange(1);
    }

    // Speech paused, or the service went away.
    @Override
    public void onHide() {
        AndroidAudioControl.notifyPlayStateChange(1);
    }
}
