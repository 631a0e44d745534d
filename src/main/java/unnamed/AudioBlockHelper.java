/*
 * Detects stalled audio playback and reports it. onPlayStart clears the per-play state and records
 * the start time. checkDelayTime measures how far playback lags behind the audio written so far.
 * onPlayEnd folds the static blockDetected flag into a rolling history of plays and tells the
 * native layer when at least three of the last ten were blocked. startBlockCheck and
 * stopBlockCheck arm and cancel one delayed task, which uploads a silence report if it is not
 * cancelled in time.
 */
package unnamed;

import android.os.SystemClock;

import com.autonavi.amapauto.jni.AndroidAudioControl;

public class AudioBlockHelper {
    /**
     * Static, so every instance shares one flag; setBlockDetected raises it, and both onPlayStart
     * and onPlayEnd clear it.
     */
    public static boolean blockDetected = false;
    public int bufferSize;
    public Runnable scheduledCheck;
    /**
     * Holds one bit per finished play, with the newest in bit 0; getBlockCount counts only the low
     * ten bits.
     */
    public int blockHistory;
    public Runnable checkTask;
    public long playStartTime;
    public long totalDelay;
    public long markerTime;
    public long markerPosition;
    public boolean firstCheck;

    public AudioBlockHelper(int size) {
        this.scheduledCheck = null;
        this.blockHistory = 0;
        // Built once per instance and reused. startBlockCheck posts this same object, and
        // stopBlockCheck passes it to removeCallbacks.
        this.checkTask = new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                sb.append("streamType:");
                AutoAudioManager audioManager = AutoAudioManager.getInstance();
                sb.append(audioManager.getStreamType());
                sb.append(",buffersize:");
                sb.append(bufferSize);
                Logger.log("AudioBlockHelper", "AudioBlockCheckRunnable uploadAudioSilent SILENT_TYPE_AUDIO_BLOCK ,message:{?}", new Object[]{sb.toString()});
                TextPlayTracker.uploadAudioSilent(3, sb.toString());
            }
        };
        this.playStartTime = 0L;
        this.totalDelay = 0L;
        this.markerTime = 0L;
        this.markerPosition = 0L;
        this.firstCheck = true;
        this.bufferSize = size;
    }

    public static void setBlockDetected() {
        AudioBlockHelper.blockDetected = true;
    }

    public void stopBlockCheck() {
        if (this.scheduledCheck == null) {
            return;
        }
        Logger.log("AudioBlockHelper", "logRemoveAudioBlockCheck", new Object[0]);
        ThreadUtil.removeCallbacks(this.scheduledCheck);
        this.scheduledCheck = null;
    }

    public void onPlayEnd() {
        // The shift happens before the OR so the current play lands in bit 0; history 0b101
        // followed by a blocked play becomes 0b1011.
        this.blockHistory <<= 1;
        if (AudioBlockHelper.blockDetected) {
            this.blockHistory |= 0x1;
        }
        if (shouldNotifyBlockState2()) {
            AndroidAudioControl.nativeNotifyVoiceBlockDynamic();
            // Clearing the history after a notification means three more blocked plays are needed
            // before the next notification.
            this.blockHistory = 0;
        }
        AudioBlockHelper.blockDetected = false;
        this.playStartTime = 0L;
        this.totalDelay = 0L;
        this.markerTime = 0L;
        this.markerPosition = 0L;
        try {
            // Every tenth play (10, 20, ...) uploads the count; the first test excludes index 0.
            // Exceptions are logged so a failed upload cannot escape onPlayEnd.
            if (TextPlayTracker.playIndex > 0 && TextPlayTracker.playIndex % 10 == 0) {
                TextPlayTracker.uploadTtsEngineTtsCountTracking(TextPlayTracker.shakeUploadThreshold, TextPlayTracker.playIndex);
                Logger.log("AudioBlockHelper", "[onPlayEnd]decuple,uploadTtsEngineTtsCountTracking", new Object[0]);
            }
        } catch (Exception e) {
            Logger.logException("AudioBlockHelper", "[onPlayEnd]Exception", e, new Object[0]);
        }
    }

    public void onPlayStart() {
        AudioBlockHelper.blockDetected = false;
        TextPlayTracker.chunkBlocked = false;
        this.totalDelay = 0L;
        this.markerTime = 0L;
        this.markerPosition = 0L;
        this.playStartTime = SystemClock.elapsedRealtime();
    }

    public final boolean shouldNotifyBlockState2() {
        int blockCount = this.getBlockCount();
        Logger.log("AudioBlockHelper", "shouldNotifyBlockState(). blockCount = {?}", new Object[]{blockCount});
        // count * 100 / 10 is the percentage of the last ten plays; 3 blocked plays give 30.0, the
        // lowest value that notifies.
        float ratio = blockCount * 100.0f / 10.0f;
        return ratio >= 30.0;
    }

    public void startBlockCheck(final int bufSize) {
        this.stopBlockCheck();
        this.scheduledCheck = this.checkTask;
        // The interval is three times bufSize/32, with a floor of 10000. bufSize 320000 gives
        // 10000 and an interval of 30000. bufSize 64000 gives 6000, which is raised to 10000.
        int bufSizePlayTime = (int) (bufSize / 32.0);
        long blockInterval = bufSizePlayTime * 3L;
        if (blockInterval < 10000L) {
            blockInterval = 10000L;
        }
        Logger.log("AudioBlockHelper", "logStartAudioBlockCheck bufSize:{?} bufSizePlayTime:{?} blockInterval:{?}", new Object[]{bufSize, bufSizePlayTime, blockInterval});
        ThreadUtil.postDelayed(this.scheduledCheck, blockInterval);
    }

    public void onMarkerReached(int position) {
        this.markerTime = SystemClock.elapsedRealtime();
        this.markerPosition = position;
        Logger.log("AudioBlockHelper", "onMarkerReached:{?}", new Object[]{this.markerPosition});
    }

    // Counts the blocked plays among the last ten.
    public final int getBlockCount() {
        int count = 0;
        int bitfield = this.blockHistory & 0x3FF;
        while (bitfield != 0) {
            bitfield &= bitfield - 1;
            ++count;
        }
        return count;
    }

    public void addDelay(long delay) {
        this.totalDelay += delay;
    }

    public long checkDelayTime(int currentPosition, int lengthInBytes, int delayCheckFrequency) {
        // Only the first call on an instance returns here, because nothing in this class sets
        // firstCheck back to true.
        if (this.firstCheck) {
            this.firstCheck = false;
            return 0L;
        }
        int lengthInFrames = lengthInBytes / 2;
        long currentTime = SystemClock.elapsedRealtime();
        Logger.log("AudioBlockHelper", "checkDelayTime. currentPosition:{?}, lengthInFrames:{?}", new Object[]{currentPosition, lengthInFrames});
        // Playback has not passed the end of the written data yet (two bytes per frame), so no
        // delay is reported.
        if (currentPosition < lengthInFrames) {
            return 0L;
        }
        // currentTime becomes the delay of this check
        if (this.markerPosition >= lengthInFrames) {
            Logger.log("AudioBlockHelper", "checkDelayTime. makertime:{?}, currentTime:{?}", new Object[]{this.markerTime, currentTime});
            currentTime -= this.markerTime;
        } else {
            currentTime = currentTime - this.playStartTime - (long) (lengthInBytes / delayCheckFrequency);
            currentTime -= this.totalDelay;
        }
        // A negative result means playback is ahead; it is counted as zero so totalDelay never
        // shrinks.
        if (currentTime < 0L) {
            currentTime = 0L;
        }
        // The else branch subtracts this running total on the next call, so each stretch of lag is
        // counted once.
        this.totalDelay += currentTime;
        Logger.log("AudioBlockHelper", "checkDelayTime. currentDelayTime:{?},totalDelayedTime:{?}", new Object[]{currentTime, this.totalDelay});
        return currentTime;
    }
}
