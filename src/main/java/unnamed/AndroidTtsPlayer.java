/*
 * Speaks text through Android's TextToSpeech as a process-wide singleton, and can wrap each
 * utterance in an audio-focus request. playText stamps a fresh utteranceId and then does one of
 * three things: it speaks directly when no focus is needed, requests focus under lock and speaks
 * only if that is granted (API 26+ with the high-version audio API configured), or reports
 * failure. The engine's onDone and onError callbacks release focus only when their id matches the
 * current utteranceId. focusListener stops speech on focus loss. focusState is shared by the focus
 * request, the listener and abandonAudioFocus, and abandonAudioFocus treats -1 as nothing left to
 * release.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.utils.LanguageUtils;

import java.util.HashMap;
import java.util.Locale;

public class AndroidTtsPlayer extends UtteranceProgressListener implements TtsPlayer, TextToSpeech.OnInitListener {
    /**
     * Seeded at construction so the callbacks have an id to compare against before the first
     * playText.
     */
    private String utteranceId = "T2SPId_" + SystemClock.elapsedRealtime();
    private int volumePercent = -1;
    private TextToSpeech tts;
    private AudioAttributes audioAttributes = null;
    private AudioManager audioManager = null;
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Recorded before the needSystemTtsFocus check, so focusState follows focus changes
            // even when this player does no focus handling of its own.
            AndroidTtsPlayer.this.focusState = focusChange;
            Logger.log("AndroidTTSPlayer", "onAudioFocusChange :{?}", Integer.valueOf(focusChange));
            if (!AndroidTtsPlayer.this.needSystemTtsFocus) {
                return;
            }
            // -1 and -2 are AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT. Gains and ducking
            // changes fall through and leave speech running.
            if (focusChange == -1 || focusChange == -2) {
                boolean continueTts = AutoAudioManager.getInstance().getAudioConfigData().isNeedContinueTtsAfterFocusLoss;
                Logger.log("AndroidTTSPlayer", "do onAudioFocusChange isNeedContinueTtsAfterFocusLoss:{?}", Boolean.valueOf(continueTts));
                if (!continueTts) {
                    // A permanent loss (-1) gives stopWithFocus(false), which stops speech but
                    // abandons nothing. A transient loss (-2) gives stopWithFocus(true), which
                    // also abandons the request.
                    AndroidTtsPlayer.this.stopWithFocus(true ^ (focusChange == -1));
                }
            }
        }
    };
    private boolean useSystemTts = false;
    private int focusState;
    /**
     * Read once from the channel at construction; it is only reported by getSystemTtsEnabled and
     * in logs.
     */
    private final boolean systemTtsEnabled = ChannelManager.getSharedInstance().hasValue(10014);
    /**
     * Fixed in the constructor. It gates every focus path: the request in playText, the release in
     * onDone, onError and stopWithFocus, and the reaction in focusListener.
     */
    private final boolean needSystemTtsFocus;
    /**
     * Serializes the focus request in playText against focus release from the engine callbacks and
     * stopWithFocus. Those callbacks arrive on the engine's thread, not the caller's.
     */
    private Object lock = new Object();

    /**
     * The holder class is loaded only on the first getInstance call, so the JVM's class
     * initialization builds the single instance lazily and exactly once.
     */
    private static class InstanceHolder {
        private static final AndroidTtsPlayer INSTANCE = new AndroidTtsPlayer();

        public static AndroidTtsPlayer getInstance() {
            return INSTANCE;
        }
    }

    public static AndroidTtsPlayer getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * needSystemTtsFocus is taken from the audio config on 470+ builds, and from channel value
     * 10036 otherwise. The engine is created here only when both the play-by-system-TTS and
     * show-option settings are true; otherwise it waits for setUseSystemTts or speakText.
     */
    private AndroidTtsPlayer() {
        if (AutoVersion.isAtLeast470()) {
            this.needSystemTtsFocus = AutoAudioManager.getInstance().getAudioConfigData().isNeedSystemTTSFocus;
        } else {
            this.needSystemTtsFocus = ChannelManager.getSharedInstance().hasValue(10036);
        }
        Logger.log("AndroidTTSPlayer", "AndroidTTSPlayer() mIsNeedSystemTTS:{?} isNeedSystemTTSFocus:{?}", Boolean.valueOf(this.systemTtsEnabled), Boolean.valueOf(this.needSystemTtsFocus));
        this.useSystemTts = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_PLAY_BY_SYSTEM_TTS, false);
        boolean needShowSysTTSoption = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_NEED_SHOW_SYS_TTS_OPTION, false);
        if (this.useSystemTts && needShowSysTTSoption) {
            init();
        }
        this.audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        // Below API 21 audioAttributes stays null. Only the focus requests use it, and they are
        // built on API 26+ only.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes.Builder audioAttrBuilder = createAudioAttributesBuilder();
            if (audioAttrBuilder != null) {
                this.audioAttributes = audioAttrBuilder.build();
            }
        }
    }

    /**
     * Creates the engine only when switching on and none exists yet. Switching off keeps any
     * existing engine.
     */
    public void setUseSystemTts(boolean useSystemTTS) {
        Logger.log("AndroidTTSPlayer", "setIsUseSystemTTS() isUseSystemTTS:{?}", Boolean.valueOf(useSystemTTS));
        this.useSystemTts = useSystemTTS;
        if (this.useSystemTts && this.tts == null) {
            init();
        }
    }

    public boolean getUseSystemTts() {
        return this.useSystemTts;
    }

    /**
     * Returns without creating an engine when ChannelManager.isPlaying() is true, so tts keeps
     * whatever value it had before.
     */
    public void init() {
        Logger.log("AndroidTTSPlayer", "init() start", new Object[0]);
        if (ChannelManager.getSharedInstance().isPlaying()) {
            return;
        }
        // Passing this as the OnInitListener means onInit runs once the engine is ready, and that
        // is where language, rate and attributes are applied.
        this.tts = new TextToSpeech(JniContext.getInstance().getContext(), this);
        if (Build.VERSION.SDK_INT >= 15) {
            // Registering this player is what routes onStart, onDone and onError back here for
            // utteranceId matching.
            this.tts.setOnUtteranceProgressListener(this);
        }
        Logger.log("AndroidTTSPlayer", "init() end", new Object[0]);
    }

    public boolean getSystemTtsEnabled() {
        return this.systemTtsEnabled;
    }

    /**
     * Each attribute is resolved in turn: the channel value (30015 for content type, 30012 for
     * usage), then the audio config on 470+ if that is still -1, then a fixed default. If both
     * come back -1 on an older build, the result is content type 1 (CONTENT_TYPE_SPEECH) with
     * usage 12 (USAGE_ASSISTANCE_NAVIGATION_GUIDANCE). Returns null below API 21.
     */
    private AudioAttributes.Builder createAudioAttributesBuilder() {
        AudioAttributes.Builder audioAttrBuilder = null;
        if (Build.VERSION.SDK_INT >= 21) {
            audioAttrBuilder = new AudioAttributes.Builder();
            int contentType = ChannelManager.getSharedInstance().getIntValue(30015);
            int audioUsage = ChannelManager.getSharedInstance().getIntValue(30012);
            Logger.log("AndroidTTSPlayer", "channel audioContentType:{?}, audioAttrUsage:{?}", Integer.valueOf(contentType), Integer.valueOf(audioUsage));
            if (AutoVersion.isAtLeast470()) {
                if (contentType == -1) {
                    contentType = AutoAudioManager.getInstance().getAudioConfigData().audioContentType;
                }
                if (audioUsage == -1) {
                    audioUsage = AutoAudioManager.getInstance().getAudioConfigData().audioAttrUsage;
                }
            }
            if (contentType == -1) {
                contentType = 1;
            }
            if (audioUsage == -1) {
                audioUsage = 12;
            }
            audioAttrBuilder.setContentType(contentType);
            audioAttrBuilder.setUsage(audioUsage);
            Logger.log("AndroidTTSPlayer", "attr audioContentType:{?}, audioAttrUsage:{?}", Integer.valueOf(contentType), Integer.valueOf(audioUsage));
        }
        return audioAttrBuilder;
    }

    /**
     * AudioFocusRequest and abandonAudioFocusRequest exist from API 26, which is why both focus
     * paths check this first.
     */
    private static boolean isOreoOrAbove() {
        Logger.log("AndroidTTSPlayer", "VERSION.SDK_INT:", Integer.valueOf(Build.VERSION.SDK_INT));
        return Build.VERSION.SDK_INT >= 26;
    }

    private final void showToast(String content) {
        ToastHelper.showToast(content, 0, false, false, 4, 0, 0);
    }

    @Override
    public void onInit(int status) {
        if (ChannelManager.getSharedInstance().isStreamActive(status)) {
            return;
        }
        Logger.log("AndroidTTSPlayer", "onInit() status:{?}", Integer.valueOf(status));
        // Status 0 is TextToSpeech.SUCCESS. Any other status shows a toast and leaves the engine
        // unconfigured.
        if (status != 0) {
            showToast("TextToSpeech Engine init fail!");
            return;
        }
        if (this.tts == null) {
            init();
        }
        if (AutoVersion.isAtLeastVersion(620)) {
            String lang = LanguageUtils.getCurLanguage();
            Logger.log("AndroidTTSPlayer", "getCurLanguage lang:{?}", lang);
            int languageIndex = -1;
            // zh-CN, zh-HK and zh-MO map to Locale.CHINA and zh-TW to Locale.TAIWAN; anything else
            // gets English. For example, "zh-MO" gives index 2 and then Locale.CHINA.
            switch (lang) {
                case "zh-CN":
                    languageIndex = 0;
                    break;
                case "zh-HK":
                    languageIndex = 1;
                    break;
                case "zh-MO":
                    languageIndex = 2;
                    break;
                case "zh-TW":
                    languageIndex = 3;
                    break;
                default:
                    break;
            }
            if (languageIndex == 0 || languageIndex == 1 || languageIndex == 2) {
                this.tts.setLanguage(Locale.CHINA);
            } else if (languageIndex != 3) {
                this.tts.setLanguage(Locale.ENGLISH);
            } else {
                this.tts.setLanguage(Locale.TAIWAN);
            }
            this.tts.setSpeechRate(1.0f);
        } else {
            // Before version 620 the language is always English and the rate is 200.0f rather than
            // the normal 1.0f.
            this.tts.setLanguage(Locale.ENGLISH);
            this.tts.setSpeechRate(200.0f);
        }
        Logger.log("AndroidTTSPlayer", "createAttrBuilder, create contoso LOLLIPOP  AudioTrack", new Object[0]);
        // The engine gets attributes built the same way as those in the focus requests, so its
        // output carries the same usage and content type.
        AudioAttributes.Builder audioAttrBuilder = createAudioAttributesBuilder();
        if (audioAttrBuilder != null) {
            this.tts.setAudioAttributes(audioAttrBuilder.build());
        }
    }

    @Override
    public void onDone(String s) {
        Logger.log("AndroidTTSPlayer", "enter onDone autoUtteranceId:{?}", s);
        // The tracking event fires for every finished utterance, including stale ones and
        // including when focus handling is off.
        AndroidAudioControl.textPlayEventTracking(201000012, "");
        if (!this.needSystemTtsFocus) {
            return;
        }
        synchronized (this.lock) {
            // Focus is released only for the current utterance, so a stale callback from an
            // earlier playText cannot drop focus held by a newer one.
            if (this.utteranceId.equals(s)) {
                Logger.log("AndroidTTSPlayer", "onDone autoUtteranceId:{?}", this.utteranceId);
                abandonAudioFocus();
            }
        }
    }

    @Override
    public void onError(String s) {
        Logger.log("AndroidTTSPlayer", "enter onError autoUtteranceId:{?}", s);
        if (!this.needSystemTtsFocus) {
            return;
        }
        synchronized (this.lock) {
            if (this.utteranceId.equals(s)) {
                Logger.log("AndroidTTSPlayer", "onError autoUtteranceId:{?}", this.utteranceId);
                abandonAudioFocus();
            }
        }
    }

    @Override
    public void onStart(String s) {
        Logger.log("AndroidTTSPlayer", "enter onStart autoUtteranceId:{?}", s);
        if (!this.utteranceId.equals(s)) {
            return;
        }
        Logger.log("AndroidTTSPlayer", "onStart autoUtteranceId:{?}", this.utteranceId);
    }

    public void abandonAudioFocus() {
        Logger.log("AndroidTTSPlayer", "abandomAudioFocus  mGain:{?}", Integer.valueOf(this.focusState));
        // focusState is -1 after a permanent loss or after an earlier abandon, so a second call,
        // such as onDone after stopSpeaking, issues no request. A refused request stores 0 rather
        // than -1, so a later call still abandons.
        if (this.focusState == -1) {
            return;
        }
        if (isOreoOrAbove() && AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi) {
            // A request built the same way as in playText, with the same listener and attributes,
            // is passed to abandonAudioFocusRequest.
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AutoAudioManager.getInstance().getAudioConfigData().audioMode).setOnAudioFocusChangeListener(this.focusListener).setAudioAttributes(this.audioAttributes).setAcceptsDelayedFocusGain(false).build();
            if (focusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(focusRequest);
            }
            // Set only on the API 26+ path; on other paths focusState is left as it was. The
            // callers in this class call this method while holding lock.
            this.focusState = -1;
        }
    }

    public void playText(String text) {
        Logger.log("AndroidTTSPlayer", "playText() text:{?} isNeedSystemTTSFocus:{?}", text, Boolean.valueOf(this.needSystemTtsFocus));
        // A new id per call is what makes callbacks from an earlier, still-queued utterance fail
        // the match in onDone and onError.
        this.utteranceId = "T2SPId_" + SystemClock.elapsedRealtime();
        if (this.audioManager == null) {
            AndroidAudioControl.textPlayEventTracking(201006000, "AudioManager instance is null");
            showToast("TextToSpeech Fail Unable AudioManager");
        } else if (!this.needSystemTtsFocus) {
            // With focus handling off, speech starts without any focus request, and the callbacks
            // will not release anything.
            speakText(text, this.volumePercent);
        } else if (isOreoOrAbove() && AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi) {
            synchronized (this.lock) {
                AudioFocusRequest.Builder focusRequestBuilder = new AudioFocusRequest.Builder(AutoAudioManager.getInstance().getAudioConfigData().audioMode).setOnAudioFocusChangeListener(this.focusListener).setAudioAttributes(this.audioAttributes).setAcceptsDelayedFocusGain(false);
                ChannelManager.getSharedInstance().bindValue(60014, new ServiceInterface.ValueHolder(focusRequestBuilder));
                int res = this.audioManager.requestAudioFocus(focusRequestBuilder.build());
                this.focusState = res;
                // 1 is AUDIOFOCUS_REQUEST_GRANTED. Because delayed gain is disabled, any other
                // result means the text is dropped, not deferred.
                if (res == 1) {
                    Logger.log("AndroidTTSPlayer", "equals AUDIOFOCUS_REQUEST_GRANTED playText!!", new Object[0]);
                    speakText(text, this.volumePercent);
                } else {
                    Logger.log("AndroidTTSPlayer", "responseCode:{?} abort to playTTs", Integer.valueOf(res));
                    AndroidAudioControl.textPlayEventTracking(201006003, "isUserHighVersionAudioApi:true|responseCode:" + res);
                }
            }
        } else {
            // Focus is required but the API 26+ high-version path is unavailable, so nothing is
            // spoken; the call is only tracked and a toast is shown.
            AndroidAudioControl.textPlayEventTracking(201006002, "isUserHighVersionAudioApi:" + AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi + "|osVersion:" + Build.VERSION.SDK_INT);
            showToast("TextToSpeech Fail Unspport Version Tag");
        }
    }

    private void speakText(String text, int volumePer) {
        Logger.log("AndroidTTSPlayer", "playText() text:{?}, volumPercent:{?} autoUtteranceId:{?} input mIsUseSystemTTS:{?} mIsNeedSystemTTS:{?} isNeedSystemTTSFocus:{?} ", text, Integer.valueOf(volumePer), this.utteranceId, Boolean.valueOf(this.useSystemTts), Boolean.valueOf(this.systemTtsEnabled), Boolean.valueOf(this.needSystemTtsFocus));
        // Returns without speaking when ChannelManager.isSupported(text) is true.
        if (ChannelManager.getSharedInstance().isSupported(text)) {
            return;
        }
        // Creates the engine on demand, so the first playText after enabling system TTS can build
        // it.
        if (this.useSystemTts && this.tts == null) {
            init();
        }
        Logger.log("AndroidTTSPlayer", "playText mTextToSpeech:{?}", this.tts);
        if (Build.VERSION.SDK_INT >= 21) {
            if (this.needSystemTtsFocus) {
                HashMap<String, String> textToSpeechParams = new HashMap<>(4);
                textToSpeechParams.put("utteranceId", this.utteranceId);
                Logger.log("AndroidTTSPlayer", "TextToSpeech.speak() textToSpeechParams", new Object[0]);
                // Queue mode 1 is QUEUE_ADD, so new text waits behind earlier utterances. The id
                // goes in under the "utteranceId" params key so the engine reports it back to the
                // callbacks.
                this.tts.speak(text, 1, textToSpeechParams);
                return;
            }
            Logger.log("AndroidTTSPlayer", "TextToSpeech.speak() autoUtteranceId", new Object[0]);
            // Without focus handling, the API 21 overload passes the id directly. Both branches
            // hand the engine the same utteranceId.
            this.tts.speak(text, 1, null, this.utteranceId);
            return;
        }
        // Below API 21 neither speak path is taken; the call is tracked and a toast is shown.
        AndroidAudioControl.textPlayEventTracking(201006001, "isNeedSystemTTSFocus:" + this.needSystemTtsFocus + "|osVersion:" + Build.VERSION.SDK_INT);
        showToast("TextToSpeech Fail Unspport OS Version");
    }

    public void stopSpeaking() {
        stopWithFocus(true);
    }

    /**
     * When ChannelManager.setMuted(useFocus) returns true, the method returns before touching the
     * engine. useFocus false stops speech but keeps focus, which is the permanent-loss case from
     * focusListener.
     */
    public void stopWithFocus(boolean useFocus) {
        Logger.log("AndroidTTSPlayer", "stop() focusChange:{?}", Boolean.valueOf(useFocus));
        if (ChannelManager.getSharedInstance().setMuted(useFocus)) {
            return;
        }
        this.tts.stop();
        if (this.needSystemTtsFocus && useFocus) {
            synchronized (this.lock) {
                abandonAudioFocus();
            }
        }
    }

    public void setVolumePercent(int volumePercent) {
        this.volumePercent = volumePercent;
    }

    @Override
    public int getPlayState() {
        // A positive mode from ChannelManager takes priority over the engine. Otherwise the result
        // is 3 while speaking and 1 when idle; for example, mode 0 with an idle engine gives 1.
        if (ChannelManager.getSharedInstance().getCurrentMode() > 0) {
            return ChannelManager.getSharedInstance().getCurrentMode();
        }
        if (this.tts.isSpeaking()) {
            Logger.log("AndroidTTSPlayer", "getPlayState() PLAYSTATE_PLAYING", new Object[0]);
            return 3;
        }
        Logger.log("AndroidTTSPlayer", "getPlayState() PLAYSTATE_STOPPED", new Object[0]);
        return 1;
    }
}
