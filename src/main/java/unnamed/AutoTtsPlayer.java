/*
 * Plays synthesized speech PCM through an Android AudioTrack and reports timing and state to the
 * tracking and native layers. The caller gets a shared direct ByteBuffer from allocateBuffer,
 * fills it, and calls writePcm with the byte count, or with zero to mark the end of a phrase. The
 * first write of a phrase creates and starts the track, pads it with leading silence and may wait
 * for synthesis to get ahead. Later writes go through writeBytes, and the end call pads trailing
 * silence and tears the track down. stop() fades the volume out on a one-thread scheduler before
 * the same teardown, and once stopType equals defaultState, writePcm refuses data until
 * setStopType changes it.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.config.AudioConfigData;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the track's position listener in initAudioTrack, so onMarkerReached receives
 * the markers that writeBytes sets.
 */
public class AutoTtsPlayer implements TtsPlayer, AudioTrack.OnPlaybackPositionUpdateListener {


    /**
     * Volatile because the fade task thread and the marker callback read it while writePcm and
     * stopAudioTrack replace it. Null means no track exists, and the next writePcm creates one.
     */
    public volatile AudioTrack audioTrack = null; // 音频轨道
    /**
     * Twice bufferSize, set by allocateBuffer. writePcm only proceeds when the buffer's remaining
     * space is at least this, which needs position 0 and a full limit.
     */
    public int writeDataSize; // 写入数据大小
    /**
     * When true, writePcm overwrites the caller's samples with silenceBuffer before writing, so
     * byte counts and timing still advance but only zeros are played.
     */
    public boolean isNeedPlayMute; // 开启静音播放
    /**
     * Non-null while a fade is scheduled, and startScheduleFadeOut then refuses to start another.
     * It is set and cleared only under the scheduler's monitor.
     */
    public ScheduledFuture fadeOutFuture;
    public byte[] silenceBuffer; // 静音数据
    public ByteBuffer byteBuffer; // 音源的数据
    /**
     * Set false by the first write of a phrase and back to true by stopAudioTrack or a write
     * failure. The first-write steps in writePcm run only while it is true, and the fade task
     * stops itself when it sees true.
     */
    public boolean isIdle = true; // 用来标记播放空闲状态
    public int sampleRate; //   采样频率  ， 单位 赫兹

    public int bufferSize; // 音轨缓冲器的大小，单位:字节
    public AudioBlockHelper delayMonitor; // 用于延迟监控
    public byte[] delayAfterPcm = null; // 播放结束后写入的静音数据
    public byte[] delayBeforePcm = null; // 开始播放前写入的静音数据

    /**
     * Computed at construction while sampleRate is still 0, so it is 0 until allocateBuffer
     * recomputes it. At 16000 Hz it becomes 16000*2/1000 = 32. Every millisecond-to-byte
     * conversion and the divisions in writeBytes depend on allocateBuffer having run first.
     */
    public int bytesPerMs = sampleRate * 2 / 1000; // 每毫秒的字节数
    /**
     * Bytes handed to the current track since initAudioTrack reset it. It is compared with the
     * playback head (frames times 2) to get pending bytes, and it places the notification markers.
     */
    public int totalBytesWritten = 0; // 已写入总字节数
    /**
     * Static, so it is shared by all instances. writePcm adds the gap since the previous write to
     * sceneTimerF, and the play-end path resets it to 0.
     */
    public static long lastWriteTime = 0; // 上次写入时间
    /**
     * Static and mutable. stopAudioTrack copies it into stopType, and writePcm refuses data while
     * the two match.
     */
    public static int defaultState = 2; // 默认停止方式
    /**
     * Volatile because setStopType may be called from another thread to block or re-enable
     * writing.
     */
    public volatile int stopType; // 停止类型

    public int fadeSteps = 12;  // 声音递减的次数， 即：会将音量 分成12 等分递减
    /**
     * A final field, so it is computed once at construction from fadeSteps. Changing fadeSteps
     * later does not change the step.
     */
    public final float volumeStep = 1.0f / fadeSteps;  // 每次递减的音量的大小
    public float currentVolume = 1.0f; //  当前音量大小 默认初始1.0
    /**
     * A single thread runs fadeOutTask, and the same object serves as the lock for fadeOutFuture.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Runs every 20 ms while a fade is active and lowers currentVolume by volumeStep on each tick.
     * Full volume therefore reaches zero after about twelve ticks, roughly a quarter of a second.
     */
    public Runnable fadeOutTask = new Runnable() {
        @Override
        public void run() {
            Logger.log("[Audio] AutoTTSPlayer", "{?} timerTask run isFinish:{?} mAudioTrackVolume:{?} deltaVolume:{?}", new Object[]{Thread.currentThread(), Boolean.valueOf(isIdle), Float.valueOf(currentVolume), Float.valueOf(volumeStep)});
            // A phrase that has already ended or failed needs no fade, so the task cancels itself
            // without touching the track.
            if (isIdle) { // 是否播报结束
                cancelFadeOutTask(); // 结束定时任务
                return;
            }
            currentVolume = currentVolume - volumeStep; // 降低音量
            // At or below zero the fade is complete. The task cancels its own schedule first,
            // reports state 1, then tears down the track and gives up focus. stopAudioTrack also
            // resets currentVolume to 1.0 for the next phrase.
            if (currentVolume <= 0.0f) { // 音量降为0 则结束

                cancelFadeOutTask();
                AndroidAudioControl.notifyPlayStateChange(1);
                stopAudioTrack();
                release();
            } else {
                // Otherwise the lowered volume is applied to the track.
                fadeOutStep();
            }
        }
    };

    /**
     * Creates the track for the current sampleRate and bufferSize, so allocateBuffer must have run
     * before it. writePcm calls it lazily when audioTrack is null.
     */
    public void initAudioTrack() { // 初始化音轨
        Logger.log("[Audio] AutoTTSPlayer", "initAudioTrack", new Object[0]);
        try {
            Logger.log("[Audio] AutoTTSPlayer", "init audioTrackBuffersize:{?}", new Object[]{Integer.valueOf(bufferSize)});
            // Each track gets a new monitor, and track creation is wrapped in startBlockCheck and
            // stopBlockCheck.
            this.delayMonitor = new AudioBlockHelper(bufferSize);
            this.delayMonitor.startBlockCheck(bufferSize);
            this.audioTrack = AudioTrackFactory.createAudioTrack(0, getStreamType(), this.sampleRate, 2, bufferSize);
            this.delayMonitor.stopBlockCheck();
            // A new track's playback head starts at 0, so the byte count restarts too. Otherwise
            // getPendingBytes and the marker positions would be offset by the old total.
            this.totalBytesWritten = 0;
            this.audioTrack.setPlaybackPositionUpdateListener(this);
            GAdaAndroid.nativeTurboDumpLogd("[TTS]init AudioTrack");
        } catch (Throwable th) {
            TextPlayTracker.uploadAudioSilent(9, th.getMessage());
            Logger.logError("[Audio] AutoTTSPlayer", th.getMessage(), th, new Object[0]);
            AndroidAudioControl.notifyPlayStateChange(4);
        }
        // Runs whether or not creation succeeded.
        TextPlayTracker.startShakeTracking();
    }

    /**
     * Only gives up audio focus. The track itself is released by stopAudioTrack.
     */
    public void release() { // 释放音频焦点
        Logger.log("[Audio] AutoTTSPlayer", "release", new Object[0]);
        abandonAudioFocus();
    }

    /**
     * Starts the volume fade used by stop(). If no track exists, a fade is already running, or the
     * player is idle, it reports state 1 at once and schedules nothing.
     */
    public final void startScheduleFadeOut() {
        Logger.log("[Audio] AutoTTSPlayer", "startScheduleFadeOut startScheduleFadeOut", new Object[0]);
        // Uses the same lock as cancelFadeOutTask, so checking and assigning fadeOutFuture cannot
        // interleave with clearing it.
        synchronized (this.scheduler) { // 加锁
            Logger.log("[Audio] AutoTTSPlayer", "startScheduleFadeOut synchronized", new Object[0]);
            if (this.audioTrack == null || this.fadeOutFuture != null || this.isIdle) {
                Logger.log("[Audio] AutoTTSPlayer", "end startScheduleFadeOut scheduledFuture no null", new Object[0]);
                AndroidAudioControl.notifyPlayStateChange(1);
            } else {
                // The first tick runs immediately, then one every 20 ms on the scheduler thread.
                fadeOutFuture = scheduler.scheduleAtFixedRate(fadeOutTask, 0, 20, TimeUnit.MILLISECONDS);
                Logger.log("[Audio] AutoTTSPlayer", "end synchronized startScheduleFadeOut", new Object[0]);
            }
        }
    }

    /**
     * Reads the stream type from the current config on every call.
     */
    public int getStreamType() {
        return AutoAudioManager.getInstance().getAudioConfigData().getStreamType();
    }

    public void setNeedPlayMute(boolean z) {
        isNeedPlayMute = z;
    }

    /**
     * Writes one chunk: readLen bytes the caller already placed in byteBuffer, or zero to end the
     * phrase. It is synchronized on this, the same monitor stopAudioTrack holds while releasing
     * the track. A stop from the fade thread therefore waits until the current write returns,
     * including any shake wait or blocking write.
     */
    public synchronized void writePcm(int readLen) {
        // 用于读取配置文件
        AudioConfigData configData = AutoAudioManager.getInstance().getAudioConfigData();
        // 记录请求的大小
        TextPlayTracker.accumulateAudioTime(readLen, this.sampleRate);
        // A zero length is the end marker. It still passes through the setup steps, then takes the
        // trailing-silence and teardown paths.
        boolean isPlayEnd = readLen == 0;

        Logger.log("[Audio] AutoTTSPlayer", " [Start] writePcm isNeedPlayMute:{?} isPlayEnd:{?}", new Object[]{Boolean.valueOf(isNeedPlayMute), Boolean.valueOf(isPlayEnd)});
        // byteBuffer剩余空间小于写入数据大小时不写入，直接结束方法
        if (writeDataSize <= byteBuffer.remaining()) {
            // Every return inside this try still runs the finally below, so an end call that hits
            // the stopType return or the null-track return still stops and releases.
            try {
                // 停止类型为默认停止方式时，播放器不可用，结束写入
                if (defaultState == stopType) {
                    AndroidAudioControl.textPlayEventTracking(201005001, "ttsEngineStatus is TTS_PLAYER_UNUSABLE");
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "【stop】writePcm stop TTS_PLAYER_UNUSABLE");
                    return;
                }
                // 以下开始是默认可以播放的逻辑
                if (lastWriteTime > 0) {
                    // The gap between consecutive writes accumulates in sceneTimerF. It is skipped
                    // on the first write after a reset, when lastWriteTime is 0.
                    TextPlayTracker.sceneTimerF += SystemClock.elapsedRealtime() - lastWriteTime;
                }
                lastWriteTime = SystemClock.elapsedRealtime();
                if (this.audioTrack == null) {
                    // 音轨为空时初始化音轨
                    long sceneStartTime = SystemClock.elapsedRealtime();
                    TextPlayTracker.recordStartTime();
                    AndroidAudioControl.textPlayEventTracking(201000011, "start play first valid pcm");
                    initAudioTrack();
                    // 10 is Thread.MAX_PRIORITY. The writing thread is raised whenever a track is
                    // created on a thread below it.
                    if (Thread.currentThread().getPriority() != 10) {
                        Thread.currentThread().setPriority(10);
                    }
                    TextPlayTracker.sceneTimerG = SystemClock.elapsedRealtime() - sceneStartTime;
                }
                AndroidAudioControl.notifyPlayStateChange(3);
                // Still null here means initAudioTrack failed and has already reported state 4.
                if (this.audioTrack == null) {
                    AndroidAudioControl.textPlayEventTracking(201005002, "AudioTrack instance is null after init");
                    Logger.log("[Audio] AutoTTSPlayer", "playPcmSegmented after init Audio is null", new Object[0]);
                    return;
                }
                long start = SystemClock.elapsedRealtime();
                // Play state 3 is PLAYSTATE_PLAYING. The first write of a phrase starts the track
                // and sends status 13, and stopAudioTrack later sends 14. Later writes call play()
                // again only when isAudioDataSameWithAmap is false.
                if (this.isIdle && this.audioTrack.getPlayState() != 3) {
                    // 首次开始播放
                    AndroidProtocolExe.sendAutoStatus(13);
                    this.audioTrack.play();
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "start first audio play");
                } else if (!AutoAudioManager.getInstance().getAudioConfigData().isAudioDataSameWithAmap) {
                    this.audioTrack.play();
                    Logger.log("[Audio] AutoTTSPlayer", "playPcmSegmented call android.media.AudioTrack.play", new Object[0]);
                }
                TextPlayTracker.sceneTimerH += SystemClock.elapsedRealtime() - start;

                // clear() and put copy writeDataSize zero bytes over the whole buffer, and
                // position(0) rewinds it, so writeBytes reads silence of the requested length.
                if (isNeedPlayMute) {
                    byteBuffer.clear();
                    byteBuffer.put(silenceBuffer);
                    byteBuffer.position(0);
                }
                // Stays 0 except on the first write of a phrase, so only that chunk can take the
                // segmented paths in writeBytes.
                int ttsShakeState = 0;
                int ttsDelayBeforePlay = configData.ttsDelayBeforePlay;
                // First-write setup: leading silence, then an optional wait for synthesis to build
                // a lead, with the elapsed time recorded.
                if (this.isIdle) {
                    this.isIdle = false;
                    AudioDelayObserver.getInstance().onCompoundStart();
                    this.delayMonitor.onPlayStart();
                    long compoundStartTime = SystemClock.elapsedRealtime();
                    if (ttsDelayBeforePlay > 0) {
                        // Allocated once and reused, so its length follows the delay configured at
                        // first use. At 32 bytes/ms, a 100 ms delay gives 3200 zero bytes.
                        if (this.delayBeforePcm == null) {
                            this.delayBeforePcm = new byte[bytesPerMs * ttsDelayBeforePlay];
                        }
                        this.delayMonitor.startBlockCheck(bytesPerMs * ttsDelayBeforePlay);
                        int written = this.audioTrack.write(this.delayBeforePcm, 0, this.delayBeforePcm.length);
                        this.totalBytesWritten = this.totalBytesWritten + written;
                        this.delayMonitor.stopBlockCheck();
                        VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do ttsDelayBeforePlay delayTime:{?}ms", Integer.valueOf(ttsDelayBeforePlay));
                    }
                    AudioDelayObserver.getInstance().onWriteEmptyDataFinish();
                    TextPlayTracker.sceneTimerA = SystemClock.elapsedRealtime() - compoundStartTime;
                    ttsShakeState = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_STATE, 0);
                    int ttsShakeDelay;
                    // There is no shake wait during a turn scene, or when the state is neither 1
                    // nor 2.
                    if (TextPlayTracker.isTurnSceneActive() || ttsShakeState != 1 && ttsShakeState != 2) {
                        ttsShakeDelay = 0;
                    } else {
                        ttsShakeDelay = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_DELAY_BEFORE_PLAY, 0);
                    }
                    int ttsShakeVolatilityValue = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_VOLATILITY_VALUE, 0);
                    int ttsShakeDelayLimit = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_DELAY_LIMIT, 0);
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do ttsShakeDelayBeforePlay ttsShakeDelay:{?}ms;ttsShakeState:{?};mIsTurnScene:{?};ttsShakeVolatilityValue:{?};ttsShakeDelayLimit:{?}", Integer.valueOf(ttsShakeDelay), Integer.valueOf(ttsShakeState), Boolean.valueOf(TextPlayTracker.isTurnSceneActive()), Integer.valueOf(ttsShakeVolatilityValue), Integer.valueOf(ttsShakeDelayLimit));
                    // The delay is capped at 500 ms. When a volatility value and a learned
                    // standard cache size both exist, the limit replaces it, or 2000 if no limit
                    // is set, and this bypasses the cap. Example: a delay of 800 becomes 500; with
                    // volatility 5, a cache size set and limit 0, it becomes 2000.
                    if (ttsShakeState > 0 && ttsShakeDelay > 0) {
                        if (ttsShakeDelay > 500) {
                            ttsShakeDelay = 500;
                        }
                        if (ttsShakeVolatilityValue > 0 && TextPlayTracker.ttsStandardCacheSize > 0) {
                            if (ttsShakeDelayLimit > 0) {
                                ttsShakeDelay = ttsShakeDelayLimit;
                            } else {
                                ttsShakeDelay = 2000;
                            }
                        }
                        // ttsEventCount records why the wait ended: 2 means synthesis finished, 3
                        // means the native cache reached the standard size, and 1 (set below)
                        // means the delay expired.
                        TextPlayTracker.ttsEventCount = 0;
                        // 在延迟时间内等待合成结束或缓存达到标准大小
                        while (true) {
                            // Polls every 10 ms while holding this object's lock. It leaves on
                            // timeout, when synthesis ends, or once the native cache holds the
                            // standard size.
                            long compoudTime = SystemClock.elapsedRealtime() - compoundStartTime;
                            if (compoudTime <= ttsShakeDelay) {
                                if (TextPlayTracker.compoundEnded) {
                                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do ttsShakeDelayBeforePlay compoud end;mIsCompoudEnd:{?}", Boolean.valueOf(TextPlayTracker.compoundEnded));
                                    TextPlayTracker.ttsEventCount = 2;
                                } else if (ttsShakeVolatilityValue > 0 && TextPlayTracker.ttsStandardCacheSize > 0 && AndroidAudioControl.nativeGetTtsCacheBufferSize() >= TextPlayTracker.ttsStandardCacheSize) {
                                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do ttsShakeDelayBeforePlay over standardCache;mTtsStandardCacheSize:{?}", Integer.valueOf(TextPlayTracker.ttsStandardCacheSize));
                                    TextPlayTracker.ttsEventCount = 3;
                                } else {
                                    Thread.sleep(10);
                                    continue;
                                }
                            }
                            break;
                        }
                        TextPlayTracker.increasePlayShakeIndex();
                        // With volatility enabled and no standard size learned yet, the current
                        // native cache size becomes the standard. A negative reading is ignored,
                        // so learning is tried again on the next phrase.
                        if (ttsShakeVolatilityValue > 0 && TextPlayTracker.ttsStandardCacheSize == 0) {
                            int cacheBufferSize = AndroidAudioControl.nativeGetTtsCacheBufferSize();
                            if (cacheBufferSize >= 0) {
                                TextPlayTracker.ttsStandardCacheSize = cacheBufferSize;
                                TextPlayTracker.ttsRegularCacheSize = cacheBufferSize;
                            }
                        }
                        VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do ttsShakeDelayBeforePlay end TtsStandardCacheSize:{?}", Integer.valueOf(TextPlayTracker.ttsStandardCacheSize));
                    }
                    AudioDelayObserver.getInstance().onStartPlaying(TextPlayTracker.getAudioLog().contentData, ttsShakeDelay);
                    // Total first-write setup time, padding plus waiting. sceneTimerB is the
                    // waiting share, after subtracting the padding time held in sceneTimerA.
                    long compoudTime = SystemClock.elapsedRealtime() - compoundStartTime;
                    this.delayMonitor.addDelay(compoudTime);
                    TextPlayTracker.compoudTimeList.add(Long.valueOf(compoudTime));
                    TextPlayTracker.sceneTimerB = compoudTime - TextPlayTracker.sceneTimerA;
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do ttsShakeDelayBeforePlay end compoudTime:{?}ms;ttsShakeDelay:{?}", Long.valueOf(compoudTime), Integer.valueOf(ttsShakeDelay));
                    // If no earlier reason was recorded and setup took longer than ttsShakeDelay,
                    // the event is marked 1.
                    if (TextPlayTracker.ttsEventCount <= 0 && compoudTime > ttsShakeDelay) {
                        TextPlayTracker.ttsEventCount = 1;
                    }
                }
                if (this.audioTrack != null) {
                    // 写入音频数据到 audiotrack
                    if (!isPlayEnd) {
                        long writeStartTime = SystemClock.elapsedRealtime();
                        // readLen, not writeDataSize, bounds the write, so a partial chunk sends
                        // only the filled bytes.
                        int writeData = writeBytes(audioTrack, byteBuffer, readLen, ttsShakeState);
                        delayMonitor.stopBlockCheck();

                        if (writeData != writeDataSize && writeData < 0) {
                            Logger.log("[Audio] AutoTTSPlayer", "AudioTrack.write failed: " + writeData, new Object[0]);
                        }
                        // Rewinding sets the position back to 0, so the next call's remaining()
                        // check passes and the caller refills from the start.
                        byteBuffer.rewind(); // 重置byteBuffer
                        TextPlayTracker.sceneTimerC += SystemClock.elapsedRealtime() - writeStartTime; // 记录时间
                    }

                    // End-of-phrase padding: the configured trailing silence, then one full
                    // silenceBuffer of writeDataSize zero bytes after the last real samples.
                    if (this.audioTrack != null && isPlayEnd) {
                        long writeStartTime = SystemClock.elapsedRealtime();
                        int ttsDelayAfterPlay = configData.ttsDelayAfterPlay;
                        // 播放结束后写入静音数据
                        if (ttsDelayAfterPlay > 0) {
                            // Unlike delayBeforePcm, this buffer is allocated anew on every end
                            // call.
                            delayAfterPcm = new byte[bytesPerMs * ttsDelayAfterPlay];
                            this.audioTrack.write(delayAfterPcm, 0, delayAfterPcm.length);
                            VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do write ttsDelayAfterPlay delayTime:{?}ms", Integer.valueOf(ttsDelayAfterPlay));
                        }
                        int written = this.audioTrack.write(this.silenceBuffer, 0, this.silenceBuffer.length);
                        this.totalBytesWritten += written;
                        VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "do write EmptyDataAfter emptyBytes[{?} ]", Integer.valueOf(silenceBuffer.length));
                        TextPlayTracker.sceneTimerD = SystemClock.elapsedRealtime() - writeStartTime;
                    }
                } else {
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", " end writePcm by null == mAudio");
                }
            } catch (Throwable th2) {
                // Any failure discards the track so the next write recreates it. It also marks the
                // player idle, so that write repeats the first-write setup.
                AndroidAudioControl.textPlayEventTracking(201005003, th2.getMessage());
                Logger.logError("[Audio] AutoTTSPlayer", "playPcmSegmented:", th2, new Object[0]);
                TextPlayTracker.uploadAudioSilent(10, th2.getMessage());
                AndroidAudioControl.notifyPlayStateChange(4);
                if (this.audioTrack != null) {
                    try {
                        try {
                            this.audioTrack.release();
                            GAdaAndroid.nativeTurboDumpLogd("[TTS]exception release AudioTrack");
                        } catch (Exception e2) {
                            Logger.logError("[Audio] AutoTTSPlayer", "playPcmSegmented:", th2, new Object[0]);
                        }
                    } finally {
                        // Runs even if release throws, so the field never keeps a failed track.
                        this.audioTrack = null;
                        this.isIdle = true;
                    }
                }
            } finally {
                // Teardown for the end call: stop without a fade, drop focus, upload stats, then
                // zero the scene timers and lastWriteTime so the next phrase starts its
                // measurements fresh.
                if (isPlayEnd) {
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", " writePcm [stop_TTS] stop by play Finish");
                    long stopStartTime = SystemClock.elapsedRealtime();
                    // Goes straight to stopAudioTrack. The fade is used only by the external
                    // stop().
                    stopWithFadeOut(false); // 停止播放
                    TextPlayTracker.sceneTimerI = SystemClock.elapsedRealtime() - stopStartTime;
                    release();
                    TextPlayTracker.sceneTimerJ = SystemClock.elapsedRealtime() - 0;
                    resetStats();
                    TextPlayTracker.sceneTimerE += SystemClock.elapsedRealtime() - lastWriteTime;
                    VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", " [End] writePcm isPlayEnd");
                    AndroidAudioControl.textPlayEventTracking(201000012, "end text play");
                    this.delayMonitor.onPlayEnd();
                    TextPlayTracker.sceneTimerC = 0;
                    TextPlayTracker.sceneTimerA = 0;
                    TextPlayTracker.sceneTimerB = 0;
                    TextPlayTracker.sceneTimerD = 0;
                    TextPlayTracker.sceneTimerE = 0;
                    TextPlayTracker.sceneTimerF = 0;
                    lastWriteTime = 0;
                    TextPlayTracker.sceneTimerG = 0;
                    TextPlayTracker.sceneTimerH = 0;
                    TextPlayTracker.sceneTimerI = 0;
                    TextPlayTracker.sceneTimerJ = 0;
                } else {
                    Logger.log("[Audio] AutoTTSPlayer", " [End] writePcm by finally", new Object[0]);
                    TextPlayTracker.sceneTimerE += SystemClock.elapsedRealtime() - lastWriteTime;
                }
            }
        } else {
            // Reached when position or limit leaves less than writeDataSize remaining. Nothing is
            // written, and the buffer is not reset here.
            AndroidAudioControl.textPlayEventTracking(201005000, "mWriteDateSize is out of byteBuffer.remaining");
            VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "end writePcm by byteBuffer.remaining size");
        }
    }

    /**
     * cancel(false) does not interrupt, so when called from inside fadeOutTask the current tick
     * finishes normally. Any failure, such as a null future, is logged, and the finally clears
     * fadeOutFuture so a new fade can start.
     */
    public final void cancelFadeOutTask() {
        Logger.log("[Audio] AutoTTSPlayer", "cancelThreadPool", new Object[0]);
        synchronized (this.scheduler) {
            try {
                Logger.log("[Audio] AutoTTSPlayer", "start synchronized cancelThreadPool", new Object[0]);
                fadeOutFuture.cancel(false);
            } catch (Exception e) {
                Logger.log("[Audio] AutoTTSPlayer", "cancelThreadPool", new Object[]{e});
            } finally {
                fadeOutFuture = null;
                Logger.log("[Audio] AutoTTSPlayer", "end synchronized cancelThreadPool", new Object[0]);
            }
        }
    }

    /**
     * Applies currentVolume to both channels. If the track is already gone, the fade has nothing
     * to act on and cancels itself.
     */
    public final void fadeOutStep() {
        Logger.log("[Audio] AutoTTSPlayer", "fadeOutStep mAudio:{?} mAudioTrackVolume:{?}", new Object[]{audioTrack, Float.valueOf(currentVolume)});
        try {
            if (audioTrack != null) {
                audioTrack.setStereoVolume(currentVolume, currentVolume);
            } else {
                cancelFadeOutTask();
            }
        } catch (Exception e) {
            Logger.log("[Audio] AutoTTSPlayer", "[fadeOutStep]", new Object[]{e});
        }
    }

    /**
     * Ends the phrase: resets volume, marks the player idle, and sets stopType to defaultState,
     * which blocks writePcm until setStopType changes it. These fields are set before the lock is
     * taken.
     */
    public final void stopAudioTrack() {
        currentVolume = 1.0f;// 重置播放音量
        // 获取配置判断是否需要释放音轨
        boolean isNeedStopAudioTrack = AutoAudioManager.getInstance().getAudioConfigData().isNeedStopAudioTrack;
        Logger.log("[Audio] AutoTTSPlayer", "stopAudioTrack isNeedStopAudioTrack:{?}", new Object[]{Boolean.valueOf(isNeedStopAudioTrack)});
        isIdle = true;
        stopType = defaultState;
        TextPlayTracker.resetPlayState();
        // Shares the writePcm monitor, so the track is never released while a write holds it.
        synchronized (this) {
            try {
                // 如果需要释放音轨
                if (isNeedStopAudioTrack && audioTrack != null) {
                    GAdaAndroid.nativeTurboDumpLogd("[TTS]stop && release AudioTrack before");
                    audioTrack.pause(); // 暂停  AudioTrack 暂停音轨播放
                    audioTrack.flush(); // 刷新  AudioTrack
                    audioTrack.stop(); // 停止  AudioTrack
                    audioTrack.release(); // 释放  AudioTrack
                    Logger.log("[Audio] AutoTTSPlayer", "stopAudioTrack mAudio = null", new Object[0]);
                    GAdaAndroid.nativeTurboDumpLogd("[TTS]stop && release AudioTrack");
                } else if (audioTrack != null) {
                    audioTrack.release(); // 释放  AudioTrack
                }
            } catch (Exception e) {
                TextPlayTracker.uploadAudioSilent(10, e.getMessage());
                Logger.logError("[Audio] AutoTTSPlayer", e.getMessage(), e, new Object[0]);
            } finally {
                // Cleared even on failure, so the next writePcm builds a new track.
                audioTrack = null;
            }
        }

        AndroidProtocolExe.sendAutoStatus(14);
        TextPlayTracker.finishAudioLog();
    }

    public final void resetStats() {
        TextPlayTracker.uploadAudioSilent(99, "");
    }

    /**
     * External stop that fades out on the scheduler instead of cutting off.
     */
    public void stop() {
        stopWithFadeOut(true);
    }

    public void stopWithFadeOut(boolean isFadeOut) {
        Logger.log("[Audio] AutoTTSPlayer", "stop isNeedFaduout：{?}", new Object[]{Boolean.valueOf(isFadeOut)});
        if (isFadeOut) {
            startScheduleFadeOut();
        } else {
            stopAudioTrack();
        }
    }

    /**
     * Asks the control layer to abandon focus, then returns true without checking the outcome.
     */
    public boolean abandonAudioFocus() {
        boolean abandomFocusSystem = true;
        AndroidAudioControl.abandomFocusSystem();
        return abandomFocusSystem;
    }

    /**
     * Must run before any write. It sets sampleRate and bytesPerMs, picks bufferSize, and
     * allocates the direct buffer the caller fills for writePcm. Example: at 16000 Hz, with no
     * configured size and a platform minimum of 1280, bufferSize is 1280, writeDataSize is 2560
     * and bytesPerMs is 32.
     */
    public ByteBuffer allocateBuffer(int i) { // 初始化
        this.sampleRate = i; // SampleRate
        this.bytesPerMs = (i * 2) / 1000;
        // 获取配置文件
        int audioTrackBuffersize = AutoAudioManager.getInstance().getAudioConfigData().audioTrackBuffersize;
        // 获取最小缓冲区大小：采样率，单声道，16-bit
        int minBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, 2, 2);
        // A configured size wins. Otherwise the platform minimum is used, or 5120 bytes when the
        // minimum is an error code below 1.
        if (audioTrackBuffersize > 0) {
            this.bufferSize = audioTrackBuffersize;
        } else {
            this.bufferSize = minBufferSize < 1 ? 5120 : minBufferSize;
        }

        // Each chunk is twice the track buffer. silenceBuffer has the same length, so mute and end
        // padding cover a full chunk.
        this.writeDataSize = this.bufferSize * 2;
        this.byteBuffer = ByteBuffer.allocateDirect(this.writeDataSize); // 初始化byteBuffer
        this.silenceBuffer = new byte[this.writeDataSize];
        VoiceLogger.logTtsPlay("[Audio] AutoTTSPlayer", "getCacheBuffer:mSampleRate={?}, configBufSize={?},getMinBufSize={?},miniBufSize={?},byteBuffer.capacity={?}", Integer.valueOf(sampleRate), Integer.valueOf(audioTrackBuffersize), Integer.valueOf(minBufferSize), Integer.valueOf(bufferSize), Integer.valueOf(this.byteBuffer.capacity()));
        return this.byteBuffer;
    }

    /**
     * Bytes written but not yet played: j is a byte count and the head position is in 2-byte
     * frames. Example: 10000 written with the head at 3000 frames leaves 4000 pending. It needs a
     * non-null track.
     */
    public int getPendingBytes(long j) {
        return (int) (j - this.audioTrack.getPlaybackHeadPosition() * 2);
    }

    public void setStopType(int i) {
        this.stopType = i;
    }

    @Override
    public int getPlayState() {
        int playState = 1;
        if (this.audioTrack != null) {
            playState = this.audioTrack.getPlayState();
        }
        Logger.log("[Audio] AutoTTSPlayer", "getPlayState :{?}", new Object[]{Integer.valueOf(playState)});
        return playState;
    }

    /**
     * Estimated free room in the track buffer: with bufferSize 5120 and 4000 bytes pending, it is
     * 1120. It goes negative when pending exceeds bufferSize.
     */
    public int getAvailableBufferSize(long j) {
        return this.bufferSize - getPendingBytes(j);
    }

    /**
     * Writes sizeInBytes from buffer and records timing. It returns sizeInBytes as requested, not
     * the count the track accepted; the track's results only feed totalBytesWritten and error
     * tracking.
     */
    public final int writeBytes(AudioTrack track, ByteBuffer buffer, int sizeInBytes, int ttsShakeState) {
        Logger.log("[Audio] AutoTTSPlayer", "miniBufSize：{?}, sizeInBytes:{?} by AudioTrack.write(byte[], int, int)", new Object[]{Integer.valueOf(this.bufferSize), Integer.valueOf(sizeInBytes)});
        // 以本次写入数据末尾对应的帧位置作为通知标记
        int markerPosition = (this.totalBytesWritten + sizeInBytes) / 2 - 1;
        // The marker is the last frame of this chunk, (total + size)/2 − 1. Example: 6400 bytes
        // already written plus 3200 gives 9600/2 − 1 = 4799, and onMarkerReached fires when the
        // head reaches it.
        this.audioTrack.setNotificationMarkerPosition(markerPosition);
        Logger.log("[Audio] AutoTTSPlayer", "writeBytes setNotificationMarkerPosition:{?}", new Object[]{Integer.valueOf(markerPosition)});
        TextPlayTracker.PlayEventRecord record = new TextPlayTracker.PlayEventRecord();
        long writeStartTime = SystemClock.elapsedRealtime();
        // Time since the previous write finished, or 0 on the first write.
        long lastPlayStartTime = TextPlayTracker.lastPlayStartTime;
        if (lastPlayStartTime > 0) {
            record.startTime = writeStartTime - lastPlayStartTime;
        } else {
            record.startTime = 0;
        }
        // Delay is checked before and after the write, and either reading being positive triggers
        // the turn-event upload below.
        long delayTime = delayMonitor.checkDelayTime(this.audioTrack.getPlaybackHeadPosition(), this.totalBytesWritten, this.bytesPerMs);
        // Segmented writing is used only for shake states 2 or 3, which writePcm passes only on a
        // phrase's first chunk. Every other chunk takes the single blocking write.
        if (AutoVersion.isAtLeast550() && (ttsShakeState == 2 || ttsShakeState == 3)) {
            byte[] data = buffer.array();
            int offsetInBytes = buffer.arrayOffset();
            // Before API 23 there is no non-blocking byte[] write, so this loop writes only what
            // getAvailableBufferSize says fits.
            if (Build.VERSION.SDK_INT < 23) {
                int pcmLength = sizeInBytes;
                int continueErrorWriteCount = 0;
                writeLoop:
                {
                    do {
                        if (pcmLength <= 0) {
                            break writeLoop;
                        }
                        int availableSize = getAvailableBufferSize(this.totalBytesWritten);
                        Logger.log("[Audio] AutoTTSPlayer", "getAvailableBufferSize:{?}", new Object[]{Integer.valueOf(availableSize)});
                        if (availableSize > 0) {
                            int bytesToWrite = Math.min(availableSize, pcmLength);
                            int written = track.write(data, offsetInBytes, bytesToWrite);
                            this.totalBytesWritten += written;
                            offsetInBytes += bytesToWrite;
                            pcmLength -= bytesToWrite;
                            Logger.log("[Audio] AutoTTSPlayer", "bytesToWrite:{?}, pcmLength:{?}, offsetInBytes:{?},sleep:{?}", new Object[]{Integer.valueOf(bytesToWrite), Integer.valueOf(pcmLength), Integer.valueOf(offsetInBytes), Integer.valueOf(written / this.bytesPerMs)});
                            if (pcmLength == 0) {
                                break writeLoop;
                            }
                            if (written <= 0) {
                                continueErrorWriteCount++;
                            } else {
                                // After a successful write, the loop sleeps for half the pending
                                // playback time, at most 40 ms. Example: 4000 pending at 32
                                // bytes/ms gives 125/2 = 62, which is capped to 40.
                                long sleepTimeMs = Math.min(getPendingBytes(this.totalBytesWritten) / this.bytesPerMs / 2L, 40L);
                                if (sleepTimeMs > 0) {
                                    try {
                                        Thread.sleep(sleepTimeMs);
                                    } catch (InterruptedException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                Logger.log("[Audio] AutoTTSPlayer", "sleepTimeMs:{?}", new Object[]{Long.valueOf(sleepTimeMs)});
                                continueErrorWriteCount = 0;
                            }
                        } else {
                            continueErrorWriteCount++;
                        }
                    } while (continueErrorWriteCount < 1);
                    Logger.log("[Audio] AutoTTSPlayer", "continueErrorWriteCount:{?}", new Object[]{Integer.valueOf(continueErrorWriteCount)});
                    // Sends whatever is left after the loop stopped on an error or a full buffer.
                    int written = track.write(data, offsetInBytes, pcmLength);
                    this.totalBytesWritten += written;
                    if (written <= 0) {
                        AndroidAudioControl.textPlayEventTracking(201005004, "AudioTrack write continue error.bytes=" + written);
                    }
                }
            } else {
                int pcmLength = sizeInBytes;
                int continueErrorWriteCount = 0;
                while (pcmLength > 0) {
                    // Mode 1 is WRITE_NON_BLOCKING, so the track takes what fits and returns at
                    // once. Offset and length then advance by what it took.
                    int written = track.write(data, offsetInBytes, pcmLength, 1);
                    this.totalBytesWritten += written;
                    offsetInBytes += written;
                    pcmLength -= written;
                    Logger.log("[Audio] AutoTTSPlayer", "23 bytesWritten:{?}, pcmLength:{?}, offsetInBytes:{?}, mBytesWritten:{?}", new Object[]{Integer.valueOf(written), Integer.valueOf(pcmLength), Integer.valueOf(offsetInBytes), Integer.valueOf(this.totalBytesWritten)});
                    if (pcmLength == 0) {
                        break;
                    }
                    if (written <= 0) {
                        continueErrorWriteCount++;
                    } else {
                        continueErrorWriteCount = 0;
                    }
                    // After one write that took nothing, the remainder goes in one blocking write
                    // and the loop ends.
                    if (continueErrorWriteCount >= 1) {
                        Logger.log("[Audio] AutoTTSPlayer", "23 continueErrorWriteCount:{?}", new Object[]{Integer.valueOf(continueErrorWriteCount)});
                        int lastWritten = track.write(data, offsetInBytes, pcmLength);
                        this.totalBytesWritten += lastWritten;
                        if (lastWritten <= 0) {
                            AndroidAudioControl.textPlayEventTracking(201005004, "AudioTrack write continue error.23.bytes=" + lastWritten);
                        }
                        break;
                    }
                    // Same pacing rule as the pre-23 loop: half the pending time, capped at 40 ms.
                    long sleepTimeMs = Math.min(getPendingBytes(this.totalBytesWritten) / this.bytesPerMs / 2L, 40L);
                    if (sleepTimeMs > 0) {
                        try {
                            Thread.sleep(sleepTimeMs);
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                    }
                    Logger.log("[Audio] AutoTTSPlayer", "sleepTimeMs:{?}", new Object[]{Long.valueOf(sleepTimeMs)});
                }
            }
        } else {
            // The shared buffer is direct, and a direct buffer need not have an array behind it.
            int written = track.write(buffer, sizeInBytes, AudioTrack.WRITE_BLOCKING);
            // The result is a byte count or a negative error code. A result of 0 or less is
            // reported as event 201005004.
            this.totalBytesWritten += written;
            if (written <= 0) {
                AndroidAudioControl.textPlayEventTracking(201005004, "AudioTrack write error.bytes=" + written);
            }
        }


        // Marks when this write finished, and the next call measures record.startTime from it.
        TextPlayTracker.lastPlayStartTime = SystemClock.elapsedRealtime();
        long checkDelayTime2 = delayMonitor.checkDelayTime(this.audioTrack.getPlaybackHeadPosition(), this.totalBytesWritten, this.bytesPerMs);
        // Chunks of at least the smaller of bufferSize and 4000 bytes get a play-event record with
        // duration in ms; 3200 bytes at 32 bytes/ms is 100 ms.
        if (sizeInBytes >= Math.min(this.bufferSize, 4000)) {
            record.index = this.bufferSize;
            record.duration = sizeInBytes / this.bytesPerMs;
            record.endTime = TextPlayTracker.lastPlayStartTime - writeStartTime;
            record.info = "";
            TextPlayTracker.checkAndUploadPlayEventRecord(record);
        }
        // The same record object is reused, so startTime and endTime are overwritten with the two
        // delay readings.
        if (delayTime > 0 || checkDelayTime2 > 0) {
            record.index = this.bufferSize;
            record.startTime = delayTime;
            record.duration = sizeInBytes / this.bytesPerMs;
            record.endTime = checkDelayTime2;
            record.info = "";
            TextPlayTracker.uploadTurnEventRecord(record);
        }
        return sizeInBytes;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (this.audioTrack != null && this.delayMonitor != null) {
            try {
                if (this.audioTrack.getPlayState() == 3) {
                    this.delayMonitor.onMarkerReached(this.audioTrack.getPlaybackHeadPosition());
                }
            } catch (Exception e) {
                Logger.logError("[Audio] AutoTTSPlayer", "onMarkerReached:", e, new Object[0]);
            }
        }
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {

    }
}
