package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.config.AudioConfigData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AutoAudioManagerTest {
    private AudioManager system;
    private ShadowAudioManager audio;

    /** The engine's audio config: focus around speech and warnings, on the music stream. */
    @Before
    public void setUp() {
        AudioConfigData config = new AudioConfigData();
        config.isNeedAudioRequestFocus = true;
        config.isPlayWarningSoundNeedRequestFocus = true;
        config.isUseAudioTrack = true;
        config.isUserHighVersionAudioApi = true;
        config.audioChannel = AudioManager.STREAM_MUSIC;
        AndroidAdapterConfiger.jniNotifyAudioConfiger(config);
        // The manager keeps the first AudioManager it asks for; each test has a new application.
        ReflectionHelpers.setStaticField(AutoAudioManager.class, "audioManager", null);
        system = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        audio = shadowOf(system);
    }

    @Test
    public void sharedFocusGoesBackOnlyWhenTheLastPlayerLetsGo() {
        AutoAudioManager manager = AutoAudioManager.getInstance();
        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, AndroidAudioControl.requestFocusSystem(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT));
        AudioFocusRequest taken = audio.getLastAudioFocusRequest().audioFocusRequest;
        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, manager.requestAudioFocus2(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, 1));
        assertSame(taken, audio.getLastAudioFocusRequest().audioFocusRequest);

        assertFalse(manager.abandonAudioFocus2(0));
        assertNull(audio.getLastAbandonedAudioFocusRequest());
        assertTrue(manager.abandonAudioFocus2(1));
        assertSame(taken, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void transientLossPausesSpeechUntilFocusComesBack() {
        AndroidAudioControl.requestFocusSystem(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        AudioManager.OnAudioFocusChangeListener listener = audio.getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(4, AndroidAudioControl.getPlayState());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1, AndroidAudioControl.getPlayState());
        AutoAudioManager.getInstance().abandonAudioFocus2(0);
    }

    @Test
    public void noFocusIsAskedWhileRecording() {
        AudioRecordPlayManager.getInstance().recording = true;
        try {
            AutoAudioManager manager = AutoAudioManager.getInstance();
            assertEquals(AudioManager.AUDIOFOCUS_REQUEST_FAILED, manager.requestFocusDefaultImpl(3, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, 0, manager.getFocusListener(0)));
            assertNull(audio.getLastAudioFocusRequest());
        } finally {
            AudioRecordPlayManager.getInstance().recording = false;
        }
    }

    /** Speech that asks for focus before anything has loaded the engine's audio config still gets it. */
    @Test
    public void speechFocusAskedBeforeTheConfigIsLoadedIsGranted() {
        ReflectionHelpers.setField(AutoAudioManager.getInstance(), "audioConfigData", null);
        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, AndroidAudioControl.requestFocusSystem(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT));
        AutoAudioManager.getInstance().abandonAudioFocus2(0);
    }

    /** The engine reads and sets the volume of the stream its config names. */
    @Test
    public void engineVolumeIsTheConfiguredStreamsVolume() {
        system.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        assertEquals(system.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AndroidAudioControl.getSystemMaxVolume());
        assertEquals(4, AndroidAudioControl.getSystemVolume());
        AndroidAudioControl.setSystemVolume(9);
        assertEquals(9, system.getStreamVolume(AudioManager.STREAM_MUSIC));

        AndroidAudioControl.setStreamType(AudioManager.STREAM_ALARM);
        assertEquals(system.getStreamVolume(AudioManager.STREAM_ALARM), AndroidAudioControl.getSystemVolume());
    }
}
