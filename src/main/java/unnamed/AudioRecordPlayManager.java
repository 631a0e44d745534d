/*
 * Coordinates voice-clip playback and recording for a native group-media layer. onPlay and
 * onRecord/onRecordEvent take requests and acquire audio focus through AutoAudioManager, then
 * drive a MediaPlayer or VoiceRecorder. Each outcome goes back to
 * AIMGroupMediaNative.notifyPlayeStatus as a numeric status code, usually with the file path. The
 * single shared instance holds the current player, playback path, record directory, record file
 * name and recording flag, and the listener callbacks read them. Playback is asynchronous:
 * startPlaying only prepares, and the listeners start the player, release focus or tear down,
 * while recording work runs on a background thread.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.agroup.AIMGroupMediaNative;
import com.autonavi.amapauto.jni.config.AudioConfigData;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioRecordPlayManager {
    /**
     * Built eagerly at class load, so the debug options file is read once, when this instance is
     * constructed.
     */
    public static final AudioRecordPlayManager INSTANCE = new AudioRecordPlayManager();
    /**
     * Nothing in this class assigns it, so INSTANCE, built during class initialization, copies the
     * default 0 into mixMode.
     */
    public static int defaultMixMode;
    /**
     * Stays null when the debug file is absent or fails to load, and getDebugIntOption then always
     * returns the caller's default.
     */
    public Properties debugOptions;
    /**
     * Set only after startRecording has a directory; cleared by stopRecording and when starting
     * fails, and reported by isMixModeTtsPause.
     */
    public boolean recording;
    public String recordDir = null;
    /**
     * Read by every listener to tag its status report; onPlay sets it before startPlaying and sets
     * it to null when playback is refused or stopped.
     */
    public String playFilePath = null;
    public String recordFileName = null;
    public MediaPlayer mediaPlayer = null;
    /**
     * Holds the last argument to requestFocus (true for recording, false for playback); the
     * background record task resets it to false when it throws.
     */
    public AtomicBoolean focusRequested = new AtomicBoolean(false);
    public int mixMode = defaultMixMode;
    /**
     * On completion it reports status 9 and gives up playback focus (type 2); the player itself is
     * not released until the next startPlaying or stopPlaying.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() { 
        public void onCompletion(MediaPlayer mediaPlayer) { 
            Logger.log("AIMMediaManager", "onCompletion ", new Object[0]);
            AIMGroupMediaNative.notifyPlayeStatus(9, playFilePath);
            AutoAudioManager.getInstance().abandonAudioFocus2(2);
        }
    };
    /**
     * Reports status 0 first, then starts playback, because startPlaying only calls prepareAsync
     * and never start.
     */
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() { 
        public void onPrepared(MediaPlayer mediaPlayer) {
            Logger.log("AIMMediaManager", "onPreparedListener ", new Object[0]);
            AIMGroupMediaNative.notifyPlayeStatus(0, playFilePath);
            mediaPlayer.start();
        }
    };

    /**
     * stopPlaying releases the player, abandons focus and reports status 1, so the error code 5
     * arrives after that 1.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() { 
        public boolean onError(MediaPlayer mediaPlayer, int what, int arg2) {
            Logger.log("AIMMediaManager", "onPlayerErrorListener onError what:{?}", new Object[]{Integer.valueOf(what)});
            stopPlaying();
            AIMGroupMediaNative.notifyPlayeStatus(5, AudioRecordPlayManager.this.playFilePath);
            return false;
        }
    };

    public AudioRecordPlayManager() {
        loadDebugOptions();
    }

    public static AudioRecordPlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * The file is named RecordDebugOption.txt and sits under PathUtil's root path. A load failure
     * sets debugOptions back to null instead of keeping a half-filled set, and the stream is
     * closed quietly in every case, including when opening it threw and the stream is still null.
     */
    public final void loadDebugOptions() {
        File readDebugFile = new File(PathUtil.getRootPath() + "RecordDebugOption.txt");
        Logger.log("AIMMediaManager", "readDebugFile:{?}, exists:{?}", new Object[]{readDebugFile.getAbsolutePath(), Boolean.valueOf(readDebugFile.exists())});
        if (readDebugFile.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(readDebugFile);
                this.debugOptions = new Properties();
                this.debugOptions.load(inputStream);
            } catch (Exception e2) {
                e2.printStackTrace();
                Logger.logError("AIMMediaManager", "exception", e2, new Object[0]);
                this.debugOptions = null;
            } finally {
                CloseUtil.closeQuietly(inputStream);
            }
        }
    }

    public final void startPlaying() {
        try {
            Logger.log("AIMMediaManager", "startPlaying init", new Object[0]);
            // A new player is created on every call after releasing the previous one; callers
            // reach here only through onPlay, which sets playFilePath first.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnErrorListener(errorListener);
            this.mediaPlayer.setOnCompletionListener(completionListener);
            this.mediaPlayer.setOnPreparedListener(preparedListener);
            this.mediaPlayer.setDataSource(this.playFilePath);
            // On API 26 and later, and only when the config asks for the newer API, usage type 2
            // attributes are applied; otherwise the legacy stream type from AutoAudioManager is
            // used.
            if (isOreoOrLater() && AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi) {
                this.mediaPlayer.setAudioAttributes(AutoAudioManager.getInstance().buildAudioAttributes(2));
                Logger.log("AIMMediaManager", "startPlaying  setAudioAttributes", new Object[0]);
            } else {
                this.mediaPlayer.setAudioStreamType(AutoAudioManager.getInstance().getStreamType());
            }
            Logger.log("AIMMediaManager", "startPlaying start prepareAsync", new Object[0]);
            // Returns at once; preparedListener starts the player when preparation finishes, or
            // errorListener handles a failure.
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.logError("AIMMediaManager", "startPlaying prepare() failed", e, new Object[0]);
            AIMGroupMediaNative.notifyPlayeStatus(5, this.playFilePath);
            stopPlaying();
        } finally {
            Logger.log("AIMMediaManager", "startPlaying end", new Object[0]);
        }
    }

    /**
     * The output file is named recordDir + "/" + current epoch milliseconds + ".amr", for example
     * "/rec/12345.amr" when recordDir is "/rec" and the clock reads 12345.
     */
    public final void startRecording() {
        Logger.log("AIMMediaManager", "start startRecording ", new Object[0]);
        try {
            // A null or empty directory reports status 8 without touching the recording flag or
            // VoiceRecorder.
            if (!TextUtils.isEmpty(this.recordDir)) {
                // The flag is raised before the recorder starts, so the catch below can lower it
                // if the start throws.
                this.recording = true;
                this.recordFileName = this.recordDir + "/" + String.valueOf(System.currentTimeMillis()) + ".amr";
                VoiceRecorder.getInstance().startRecording(this.recordFileName);
                Logger.log("AIMMediaManager", "startRecording outFileName:{?}", new Object[]{this.recordFileName});
                return;
            }
            Logger.log("AIMMediaManager", "start startRecording has not set ditpath", new Object[0]);
            AIMGroupMediaNative.notifyPlayeStatus(8);
        } catch (Exception e) {
            this.recording = false;
            Logger.logError("AIMMediaManager", "startRecording prepare() failed", e, new Object[0]);
            AIMGroupMediaNative.notifyPlayeStatus(8);
        } finally {
            Logger.log("AIMMediaManager", "end startRecording ", new Object[0]);
        }
    }

    /**
     * The finally block runs even when there is no player or release throws, so focus type 2 is
     * always abandoned and status 1 is always sent with the current playFilePath.
     */
    public final void stopPlaying() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            Logger.logError("AIMMediaManager", "stopPlaying release() failed", e, new Object[0]);
        } finally {
            AutoAudioManager.getInstance().abandonAudioFocus2(2);
            AIMGroupMediaNative.notifyPlayeStatus(1, this.playFilePath);
        }
    }

    /**
     * z carries the focus-loss flag from onRecordEvent: true reports status 10, false reports
     * status 3. The report is sent with the file name even if the recorder's stop throws, and the
     * name is then cleared to null.
     */
    public final void stopRecording(boolean z) {
        Logger.log("AIMMediaManager", "stopRecording mRecordFileName:{?}", new Object[]{this.recordFileName});
        try {
            this.recording = false;
            VoiceRecorder.getInstance().stopRecording();
        } catch (Exception e) {
            Logger.logError("AIMMediaManager", "stopRecording failed", e, new Object[0]);
        } finally {
            Logger.log("AIMMediaManager", "stopRecording notifyPlayeStatus ", new Object[0]);
            if (z) {
                AIMGroupMediaNative.notifyPlayeStatus(10, this.recordFileName);
            } else {
                AIMGroupMediaNative.notifyPlayeStatus(3, this.recordFileName);
            }
            this.recordFileName = null;
            Logger.log("AIMMediaManager", "end stopRecording ", new Object[0]);
        }
    }

    /**
     * MediaPlayer.isPlaying can throw IllegalStateException in some player states; that case is
     * reported as not playing.
     */
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("AIMMediaManager", "isPlaying Exception ={?}", new Object[]{e.getMessage()});
            return false;
        }
    }

    public void setRecordDir(String str) {
        recordDir = str;
    }

    /**
     * Requests focus type 3 for recording or 2 for playback under the configured audio mode, and a
     * grant is the return value 1. A missing config counts as granted without any request being
     * made.
     */
    public final boolean requestFocus(final boolean z) {
        Logger.log("AIMMediaManager", "requestFocus", new Object[0]);
        focusRequested.set(z);
        AudioConfigData audioConfigData = AutoAudioManager.getInstance().getAudioConfigData();
        if (audioConfigData == null || AutoAudioManager.getInstance().requestAudioFocus2(audioConfigData.audioMode, z ? 3 : 2) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Playback starts only when z is true and focus is granted. Otherwise stopPlaying reports
     * status 1 with the old path before the path is cleared.
     */
    public void onPlay(final boolean z, final String str) {
        Logger.log("AIMMediaManager", "onPlay start:{?} fileName:{?}", new Object[]{Boolean.valueOf(z), str});
        if (!z || !requestFocus(false)) {
            stopPlaying();
            playFilePath = null;
        } else {
            playFilePath = str;
            startPlaying();
        }
        Logger.log("AIMMediaManager", "End onPlay start:{?} fileName:{?}", new Object[]{Boolean.valueOf(z), str});
    }

    public void setMixMode(int i2) {
        mixMode = i2;
    }

    public boolean isFocusRequested() {
        return focusRequested.get();
    }

    public void onRecord(boolean z) {
        onRecordEvent(z, false);
    }

    /**
     * The lock covers only the scheduling below, not the background task.
     */
    public synchronized void onRecordEvent(final boolean z, final boolean z2) {
        Logger.log("AIMMediaManager", "onRecord start:{?} lossFocus:{?}", new Object[]{Boolean.valueOf(z), Boolean.valueOf(z2)});
        // If focus is lost while playback is active, only playback stops and the method returns;
        // recording is left as it is.
        if (z2 && isPlaying()) {
            stopPlaying();
            Logger.log("AIMMediaManager", "onRecord stopPlaying", new Object[0]);
            return;
        }
        // The start branch sends protocol action 3007, requests recording focus, and reports
        // status 11 when focus is denied.
        ThreadUtil.runInBackground(new Runnable() {
            public void run() {
                try {
                    Logger.log("AIMMediaManager", "onRecord isStart:{?} lossFocus:{?}", new Object[]{Boolean.valueOf(z), Boolean.valueOf(z2)});
                    if (z) {
                        NewProtocolManager.getInstance().sendProtocol(new AutoStatusDisAction(3007));
                        if (AudioRecordPlayManager.this.requestFocus(true)) {
                            AudioRecordPlayManager.this.startRecording();
                        } else {
                            AIMGroupMediaNative.notifyPlayeStatus(11);
                        }
                    } else {
                        AudioRecordPlayManager.this.stopRecording(z2);
                    }
                } catch (Exception e) {
                    // Any exception in the task clears focusRequested and reports status 8.
                    AudioRecordPlayManager.this.focusRequested.set(false);
                    AIMGroupMediaNative.notifyPlayeStatus(8);
                    Logger.logError("AIMMediaManager", "onRecord: ", e, new Object[0]);
                }
            }
        });
        // Focus type 3 is abandoned on the calling thread right after scheduling, so it can happen
        // before the background stopRecording runs.
        if (!z) {
            AutoAudioManager.getInstance().abandonAudioFocus2(3);
        }
    }

    /**
     * Returns 0 only when a player exists and reports playing; it returns 1 when there is no
     * player, when it is not playing, or when isPlaying throws.
     */
    public int getStatus(int i2) {
        boolean z = false;
        try {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                z = true;
            }
        } catch (Exception e) {
            z = true;
            e.printStackTrace();
            Logger.log("AIMMediaManager", "getStatus Exception ={?}", new Object[]{e.getMessage()});
        }
        return z ? 1 : 0;
    }

    public final boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * The result is the recording flag alone; mixMode only appears in the log line.
     */
    public boolean isMixModeTtsPause() {
        Logger.log("AIMMediaManager", "getMixModeTtsPause isRecording:{?} mMixMode:{?}", new Object[]{Boolean.valueOf(recording), Integer.valueOf(mixMode)});
        if (recording) {
            return true;
        }
        return false;
    }

    /**
     * Only audio group 2 is forwarded to VoiceRecorder; every other group returns true.
     */
    public boolean applyAudioFocus(int audioGroup, int focus) {
        boolean z = true;
        if (2 == audioGroup) {
            z = VoiceRecorder.getInstance().onAudioFocusChange(focus);
        }
        return z;
    }

    /**
     * For example, type 1, rc 0, direction 2, size 30 and desc2 "x" format to
     * "[100000196][5][1][0][2][30][x]", and that string is sent to Analytics under the same
     * numeric id.
     */
    public void collectRecordData(int type, int rc, int direction, int size, String desc2) {
        String format = String.format("[%d][5][%d][%d][%d][%d][%s]", Integer.valueOf(100000196), Integer.valueOf(type), Integer.valueOf(rc), Integer.valueOf(direction), Integer.valueOf(size), desc2);
        Logger.log("AIMMediaManager", "collectRecordData format={?}", new Object[]{format});
        Analytics.collect("AUTO_AL", 100000196, format, 50);
    }

    /**
     * A missing key makes getProperty return null, parseInt(null) throws NumberFormatException,
     * and defaultValue is returned; non-numeric text ends the same way.
     */
    public int getDebugIntOption(String key, int defaultValue) {
        if (this.debugOptions != null) {
            try {
                return Integer.parseInt(this.debugOptions.getProperty(key));
            } catch (NumberFormatException e2) {
                Logger.log("AIMMediaManager", "getDebugIntOption exception,key:{?}", new Object[]{key});
            }
        }
        return defaultValue;
    }
}
