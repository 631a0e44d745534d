package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.config.AudioConfigData;
import com.autonavi.amapauto.jni.config.TextPlayTrackingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidTtsPlayerTest.TtsReportShadow.class)
public class AndroidTtsPlayerTest {

    /** The engine's record of speech that ended badly. */
    @Implements(AndroidAudioControl.class)
    public static class TtsReportShadow {
        static final List<Integer> abnormal = new ArrayList<>();

        @Implementation
        protected static void nativeTextPlayAbnormal(TextPlayTrackingData data) {
            abnormal.add(data.ePlaynode);
        }
    }

    private ShadowAudioManager audio;
    private ShadowTextToSpeech tts;

    /** The engine's audio config asks for focus around system speech. */
    @Before
    public void setUp() {
        TtsReportShadow.abnormal.clear();
        AudioConfigData config = new AudioConfigData();
        config.isNeedSystemTTSFocus = true;
        config.isUserHighVersionAudioApi = true;
        config.audioMode = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
        AndroidAdapterConfiger.jniNotifyAudioConfiger(config);
        AndroidAudioControl.setIsUseSystemTTS(true);
        // The player reads that setting, and takes its system services, once: from the run that made it.
        ReflectionHelpers.setField(AndroidTtsPlayer.getInstance(), "needSystemTtsFocus", true);
        audio = shadowOf((AudioManager) ReflectionHelpers.getField(AndroidTtsPlayer.getInstance(), "audioManager"));
        tts = shadowOf((TextToSpeech) ReflectionHelpers.getField(AndroidTtsPlayer.getInstance(), "tts"));
    }

    @Test
    public void textIsSpokenWithAudioFocusTakenAndGivenBack() {
        AndroidAudioControl.playByTextToSpeech("前方300米右转", 100);
        assertEquals("前方300米右转", tts.getLastSpokenText());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, audio.getLastAudioFocusRequest().durationHint);
        // The engine reports the utterance done, and the focus goes back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, audio.getLastAbandonedAudioFocusRequest().getFocusGain());
        assertEquals(1, AndroidAudioControl.getTextToSpeechState());
        assertEquals(0, TtsReportShadow.abnormal.size());
    }

    @Test
    public void refusedFocusLeavesTheTextUnspokenAndTellsTheEngine() {
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        AndroidAudioControl.playByTextToSpeech("前方拥堵", 100);
        assertNotEquals("前方拥堵", tts.getLastSpokenText());
        assertEquals("[201006003]", TtsReportShadow.abnormal.toString());
    }
}
