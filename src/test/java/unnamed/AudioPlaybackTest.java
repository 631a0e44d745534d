package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.agroup.AIMGroupMediaNative;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.config.AudioConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The engine's three ways of sounding: its own speech PCM, wav files and warning sounds. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackTest {
    private final AtomicInteger written = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener counter = (track, data, format) -> written.addAndGet(data.length);

    @Before
    public void setUp() {
        AndroidAdapterConfiger.jniNotifyAudioConfiger(new AudioConfigData());
        ShadowAudioTrack.addAudioDataListener(counter);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(counter);
    }

    /** The engine hands over half a buffer of speech PCM; returns its length. */
    private static int playHalfABuffer() {
        int capacity = AndroidAudioControl.init(16000);
        ByteBuffer shared = AutoAudioManager.getInstance().getAudioState().byteBuffer;
        assertEquals(capacity, shared.capacity());
        int length = capacity / 2;
        shared.put(new byte[length]).rewind();

        AndroidAudioControl.playByAudioTrack(length);
        return length;
    }

    @Test
    public void enginePcmIsPlayedThroughAudioTrack() {
        int length = playHalfABuffer();
        int capacity = length * 2;
        assertEquals(3, AndroidAudioControl.getPlayState());
        AndroidAudioControl.playByAudioTrack(0);
        // The utterance's data, then a buffer of silence after it.
        assertEquals(length + capacity, written.get());
        assertEquals(1, AndroidAudioControl.getPlayState());
    }

    /** Speech written as soon as the engine hands it over is not counted as a blocked play. */
    @Test
    public void speechWrittenWithoutAWaitIsNotCountedAsBlocked() {
        playHalfABuffer();
        AndroidAudioControl.playByAudioTrack(0);
        assertFalse(TextPlayTracker.chunkBlocked);
    }

    @Test
    public void wavFileIsPlayedToTheEndOfItsData() throws Exception {
        File wav = File.createTempFile("turn", ".wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            byte[] header = new byte[44];
            System.arraycopy("data".getBytes("US-ASCII"), 0, header, 36, 4);
            header[22] = 1;
            header[40] = (byte) 0x40;
            header[41] = (byte) 0x1f; // 8000 bytes of samples
            out.write(header);
            out.write(new byte[8000]);
            out.write(new byte[100]); // a trailing chunk that is not audio
        }
        CountDownLatch done = new CountDownLatch(1);
        ShadowAudioTrack.OnAudioDataWrittenListener end = (track, data, format) -> {
            if (written.get() >= 8000) {
                done.countDown();
            }
        };
        ShadowAudioTrack.addAudioDataListener(end);
        AndroidAudioControl.playByMediaPlayer(wav.getPath(), 80);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowAudioTrack.removeAudioDataListener(end);
        assertEquals(8000, written.get());
    }

    /** Warning sounds queue on one player, each starting when the last ends; then it is let go. */
    /** Plays two warning sounds through the engine's call; returns the warning player once the first plays and the second waits. */
    private static WavMediaPlayer playInTurn(String first, String second) throws InterruptedException {
        WavMediaPlayer warning = (WavMediaPlayer) AutoAudioManager.getInstance().getWarningPlayer();
        AndroidAudioControl.playByMediaPlayer(first, 50);
        for (int i = 0; i < 50 && warning.mediaPlayer == null; i++) {
            Thread.sleep(20);
        }
        AndroidAudioControl.playByMediaPlayer(second, 50);
        // The second waits in the queue once the first has been handed to the player.
        for (int i = 0; i < 50 && !warning.playQueue.equals(Collections.singletonList(second)); i++) {
            Thread.sleep(20);
        }
        return warning;
    }

    @Test
    public void warningSoundsPlayInTurnThenThePlayerIsReleased() throws Exception {
        for (String path : new String[]{"/sdcard/warn1.mp3", "/sdcard/warn2.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        WavMediaPlayer warning = playInTurn("/sdcard/warn1.mp3", "/sdcard/warn2.mp3");
        ShadowMediaPlayer player = Shadow.extract(warning.mediaPlayer);
        assertEquals(0.5f, player.getLeftVolume(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(DataSource.toDataSource("/sdcard/warn2.mp3"), player.getDataSource());
        assertEquals(3, warning.getPlayState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(warning.mediaPlayer);
        assertEquals(1, warning.getPlayState());
    }

    /** A warning sound that fails mid-play hands over to the next queued one, which plays on. */
    @Test
    public void aFailingWarningSoundLetsTheNextQueuedOnePlay() throws Exception {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(1000, 0);
        broken.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/broken.mp3"), broken);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/next.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        WavMediaPlayer warning = playInTurn("/sdcard/broken.mp3", "/sdcard/next.mp3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3, warning.getPlayState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(warning.mediaPlayer);
    }

    /** A group voice message that the engine starts reads as playing (0) to the engine until it stops (1). */
    @Test
    public void groupVoiceMessageReadsAsPlayingUntilItStops() {
        AudioConfigData config = new AudioConfigData();
        config.audioMode = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        AndroidAdapterConfiger.jniNotifyAudioConfiger(config);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/voice.amr"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        AIMGroupMediaNative.onAudioStateChanged(0, "/sdcard/voice.amr");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AIMGroupMediaNative.getPlayStatus());
        AIMGroupMediaNative.onAudioStateChanged(1, "/sdcard/voice.amr");
        assertEquals(1, AIMGroupMediaNative.getPlayStatus());
    }
}
