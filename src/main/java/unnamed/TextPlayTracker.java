/*
 * Collects timing and state of text-to-speech playback and reports it as formatted analytics
 * records. textPlayEventTracking is the entry point for playback node events: it keeps a
 * per-session node list in sessionPlayDataMap and a per-session delay record in delayTrackingMap.
 * A session's list is created by node 101001001 and uploaded and dropped on an abnormal or happy
 * end, while its delay record is filled by updateDelayTrackingData and consumed by
 * handleDelayTrackingData. Audio-write helpers feed shared static counters that the delay and
 * cache-size logic reads later, and compareCompoudSpeed tunes ttsStandardCacheSize from reported
 * synthesis speeds and block flags. All state is static, so every caller shares one set of
 * counters.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.AndroidDriveNavigation;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.config.AudioConfigData;
import com.autonavi.amapauto.jni.config.TextPlayTrackingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 播放节点相关统计和上报
 */
public class TextPlayTracker {
    private static final String TAG = "AudioLogSpy";
    /**
     * countShakeEvent reports only when shakeCount equals this value exactly, so each run of
     * counted shakes reports once, on its fifth shake.
     */
    private static final int SHAKE_COUNT_LIMIT = 5;
    /**
     * compareCompoudSpeed needs this many consecutive calls with chunkBlocked set before it can
     * raise ttsStandardCacheSize to ttsRegularCacheSize.
     */
    private static final int CONTINUOUS_BLOCK_LIMIT = 3;

    /**
     * Holds one playback's timing, which finishAudioLog uploads as log 100000049 with its fields
     * in the declared order, apart from startTime.
     */
    public static class AudioLogData {
        /**
         * Milliseconds of audio implied by the bytes handed to accumulateAudioTime, truncated to
         * whole milliseconds on each call.
         */
        public long rawAudioTime;
        public long startTime;
        /**
         * Wall time in uptime milliseconds between recordStartTime and finishAudioLog.
         */
        public long realPlayTime;
        /**
         * finishAudioLog copies startDelay, afterDelay and the two isWriteEmpty flags from
         * AudioConfigData just before the upload, with each flag stored as 1 or 0.
         */
        public int startDelay;
        public int afterDelay;
        public int isWriteEmptyStart;
        public int isWriteEmptyAfter;
        /**
         * Formatted with %s, so a null value is written as the text "null".
         */
        public String contentData;

        @Override
        public String toString() {
            // startTime is left out because only the derived realPlayTime is reported.
            return "AudioLogData[" + "rawAudioTime=" + rawAudioTime + ", realPlayTime=" + realPlayTime + ", startDelay=" + startDelay + ", afterDelay=" + afterDelay + ", isWriteEmptyStart=" + isWriteEmptyStart + ", isWriteEmptyAfter=" + isWriteEmptyAfter + ", contentData=" + contentData + "]";
        }
    }

    /**
     * Describes one audio write that may be reported as a block; checkAndUploadPlayEventRecord
     * compares startTime, endTime and duration, and info is built just before upload.
     */
    public static class PlayEventRecord {
        public int index;
        public long startTime;
        public long endTime;
        public long duration;
        public String info;
    }

    /**
     * Created lazily by getAudioLog and set back to null by finishAudioLog, so each playback
     * starts with zeroed fields.
     */
    public static AudioLogData audioLog; // 日志数据
    /**
     * Session id of the last 101001999 node; the next 101001999 drops this session's node list
     * before replacing it.
     */
    public static int currentSessionId;
    /**
     * Uptime of the last tip sound whose path contains navi_warning, or 0 after a delay record is
     * finished; startDelayTracking compares text start against it.
     */
    public static long naviWarningTime;
    /**
     * Sum of milliseconds from accumulateAudioTime since the last delay record was handled or
     * dropped; copied into rawTime by handleDelayTrackingData.
     */
    public static long accumulatedPlayTime;
    public static long lastPlayStartTime = 0;
    /**
     * allTurnCount counts handled turn-scene plays while navigating, and delayTurnCount counts the
     * subset judged late; both go into the count tracking JSON.
     */
    public static int allTurnCount = 0;
    public static int delayTurnCount = 0;
    /**
     * Play counter parsed from node 201000015 messages and appended to every other node's message
     * as ";playCount=N".
     */
    public static int playIndex = 0;
    public static int reservedCounter = 0;
    public static int sceneTurnCode = 0x00000001;
    public static int sceneCameraCode = 0x00000002;
    public static int sceneTypeThree = 0x00000003;
    public static int sceneTypeFour = 0x0004;
    public static int shakeUploadThreshold = 5;
    /**
     * Set to true by node 201000016 and back to false by the first-PCM node 201000011.
     */
    public static boolean compoundEnded = false;
    /**
     * Set by either block-reporting method; compareCompoudSpeed reads it to grow or clear
     * continuousBlockCount.
     */
    public static boolean chunkBlocked = false;
    public static int playShakeIndex = 0;
    /**
     * True only between a first-PCM node for a turn text shorter than six characters and the next
     * first-PCM node.
     */
    public static boolean turnSceneActive = false;
    /**
     * Reference speed for compareCompoudSpeed; it moves only when a new speed differs from it by
     * more than 10, or while it is zero or negative.
     */
    public static int compoudSpeedOld = 0;
    /**
     * Cache size that compareCompoudSpeed raises or lowers by ttsShakeVolatilityValue and clamps
     * at 0; each block report includes it in its info string.
     */
    public static int ttsStandardCacheSize = 0;
    /**
     * Upper target used when repeated blocks occur: compareCompoudSpeed jumps the standard size to
     * this value.
     */
    public static int ttsRegularCacheSize = 0;
    public static int ttsEventCount = 0;
    /**
     * uploadTtsEngineTtsCountTracking joins each of these lists with "|" and clears it;
     * compareCompoudSpeed appends one cache size and one speed per call.
     */
    public static ArrayList<Long> compoudTimeList = new ArrayList<>();
    public static ArrayList<Integer> ttsStandardCacheSizeList = new ArrayList<>();
    public static ArrayList<Integer> compoudSpeedList = new ArrayList<>();
    /**
     * Loaded from FuncConfig on every session start node; a value of 0 for the state or the
     * volatility turns off cache-size adjustment in compareCompoudSpeed.
     */
    public static int ttsShakeVolatilityValue = 0;
    public static int ttsShakeState = 0;
    public static int ttsShakeDelay = 0;
    /**
     * Timing totals that handleDelayTrackingData copies into a delayed turn record; F minus E
     * gives writePcmIntervalSumTime.
     */
    public static long sceneTimerA = 0;
    public static long sceneTimerB = 0;
    public static long sceneTimerC = 0;
    public static long sceneTimerD = 0;
    public static long sceneTimerE = 0;
    public static long sceneTimerF = 0;
    public static long sceneTimerG = 0;
    public static long sceneTimerH = 0;
    public static long sceneTimerI = 0;
    public static long sceneTimerJ = 0;
    /**
     * Number of shakes counted in consecutive tracking windows that each had at least one hit;
     * resetPlayState zeroes it after a window with none.
     */
    public static int shakeCount = 0;
    /**
     * shakeTrackingActive opens a counting window in startShakeTracking, and shakeTrackingHit
     * records whether that window counted any shake.
     */
    public static boolean shakeTrackingActive = false;
    public static boolean shakeTrackingHit = false;
    /**
     * Maps a session id to the nodes collected so far; the start node 101001001 replaces any
     * existing list for the same id.
     */
    public static Map<Integer, List<TextPlayTrackingData>> sessionPlayDataMap = new HashMap<>();
    /**
     * Maps a session id to its delay record from startDelayTracking; the record is removed on play
     * end node 201000012 or on any abnormal end.
     */
    public static Map<Integer, TextPlayTracking> delayTrackingMap = new HashMap<>();
    /**
     * Number of consecutive compareCompoudSpeed calls that saw chunkBlocked set; it goes back to 0
     * on an unblocked call or after a reset to the regular size.
     */
    public static int continuousBlockCount = 0;
    public static int continuousBlockResetCount = 0;

    /**
     * Per-reason number of uploads made by uploadAudioSilent, which caps reason 99 at one upload
     * and every other reason at five.
     */
    public static final SparseArray<Integer> silentUploadCounts = new SparseArray<>();


    /**
     * Converts a chunk of PCM bytes into milliseconds, assuming two bytes per sample, and adds it
     * both to the current audio log and to the session total.
     */
    public static void accumulateAudioTime(int dataSize, int sampleRate) {
        if (sampleRate > 0) {
            // Bytes per millisecond is sampleRate*2/1000 in integer arithmetic; for example, 3200
            // bytes at 16000 Hz gives 3200/32 = 100 ms.
            float takeTime = (float) dataSize / (sampleRate * 2 / 1000);
            AudioLogData audioLog = getAudioLog();
            // The cast truncates the new sum, so a 10.6 ms chunk adds 10 ms and the fraction is
            // lost on every call.
            audioLog.rawAudioTime = (long) (audioLog.rawAudioTime + takeTime);
            accumulatedPlayTime = (long) (accumulatedPlayTime + takeTime);
        }
    }

    /**
     * Closes a shake-counting window that startShakeTracking opened.
     */
    public static void resetPlayState() {
        // A window that counted no shake breaks the run, so shakeCount starts over; a window with
        // a hit keeps its count for the next window.
        if (!shakeTrackingHit) {
            shakeCount = 0;
        }
        shakeTrackingActive = false;
        shakeTrackingHit = false;
        lastPlayStartTime = 0;
    }

    /**
     * Lazily creates the shared log record so callers never see null.
     */
    public static AudioLogData getAudioLog() {
        if (audioLog == null) {
            audioLog = new AudioLogData();
        }
        return audioLog;
    }

    /**
     * Builds and sends log 100000163 for one late turn-scene play, using the delay record of the
     * node's session and the current audio configuration.
     */
    public static void uploadDelayPlayData(final TextPlayTrackingData playTrackingData) {
        if (playTrackingData == null) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: uploadDelayPlayData playTrackingData is null and return");
            return;
        }
        // Records exist only for sessions whose start node carried non-empty text, so any other
        // session returns here.
        TextPlayTracking delayTrackingData = delayTrackingMap.get(playTrackingData.iSessionId);
        if (delayTrackingData == null) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: uploadDelayPlayData delayTrackingData is null and return");
            return;
        }

        // get audio config data
        AudioConfigData audioConfigData = AutoAudioManager.getInstance().getAudioConfigData();
        String allDiffTime = delayTrackingData.getAllDiffTime();
        String nodeList = allDiffTime;
        String startTTSInfo = delayTrackingData.startTTSInfo;
        String endPlayTTSInfo = delayTrackingData.endPlayTTSInfo;
        try {
            // Base64编码
            nodeList = Base64.encodeToString(nodeList.getBytes("UTF-8"), Base64.NO_WRAP);
            Logger.log(TAG,
                    "textPlayEventTracking-delay: diffTime before={?} base64content={?}",
                    allDiffTime, nodeList);
            startTTSInfo = Base64.encodeToString(startTTSInfo.getBytes("UTF-8"), Base64.NO_WRAP);
            Logger.log(TAG,
                    "textPlayEventTracking-delay: startTTSInfo before={?} after={?}",
                    delayTrackingData.startTTSInfo, startTTSInfo);
            endPlayTTSInfo = Base64.encodeToString(endPlayTTSInfo.getBytes("UTF-8"), Base64.NO_WRAP);
            Logger.log(TAG,
                    "textPlayEventTracking-delay: endTTSInfo before={?} after={?}",
                    delayTrackingData.endPlayTTSInfo, endPlayTTSInfo);
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: Base64 exception={?}", e.toString());
        }

        String ftLogData = null;
        try {
            // The second bracket is the field count, 29. The %d and %f specifiers must match the
            // argument types, which is why SDK_INT is passed as a Double; a mismatch throws and is
            // caught below, and then nothing is sent.
            ftLogData = String.format(Locale.US, "[100000163][29][%d][%s][%d][%d][%d][%d][%d][%f][%d][%d][%d][%d][%f][%f][%f][%f][%d][%d][%d][%d][%d][%d][%d][%d][%d][%f][%s][%s][%s]",
                    delayTrackingData.sessionId,
                    delayTrackingData.playText,
                    naviWarningTime,
                    delayTrackingData.startElapsedTime,
                    Math.abs(delayTrackingData.createTime - naviWarningTime),
                    delayTrackingData.alEndPlayTime - delayTrackingData.createTime,
                    delayTrackingData.trackingEndTime - delayTrackingData.alStartTextPlayTime,
                    delayTrackingData.tbtCallbackSpeed,
                    delayTrackingData.tbtCallBackSegRemainDis,
                    delayTrackingData.tbtCallbackSegIndex,
                    delayTrackingData.endPlaySegRemainDis,
                    delayTrackingData.endPlaySegIndex,
                    delayTrackingData.tbtCallbackLon,
                    delayTrackingData.tbtCallBackLat,
                    delayTrackingData.endTextPlayLon,
                    delayTrackingData.endTextPlayLat,
                    audioConfigData.ttsDelayAfterPlay,
                    audioConfigData.ttsDelayBeforePlay,
                    audioConfigData.isNeedWriteEmptyAudioDataAfterTts ? 1 : 0,
                    audioConfigData.isNeedWriteEmptyAudioDataBeforeTts ? 1 : 0,
                    audioConfigData.isPlayWarningSoundNeedRequestFocus ? 1 : 0,
                    audioConfigData.audioTrackBuffersize,
                    audioConfigData.isUserHighVersionAudioApi ? 1 : 0,
                    audioConfigData.isUseAudioTrack ? 1 : 0,
                    FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_PLAY_BY_SYSTEM_TTS, false) ? 1 : 0,
                    Double.valueOf(Build.VERSION.SDK_INT),
                    nodeList,
                    startTTSInfo,
                    endPlayTTSInfo);
            // In protocol test mode the record is only logged, never uploaded.
            if (ProtocolTestConfig.protocolEnabled) {
                Logger.log(TAG,
                        "uploadPlayEventTracking-delay: uploadDelayPlayData test model not need upload ftLogData:{?}",
                        ftLogData);
            } else {
                Analytics.upload("AUTO_AL", 100000163, ftLogData, 100);
                VoiceLogger.logTtsPlay(TAG,
                        "textPlayEventTracking-delay: uploadDelayPlayData logID={?}, LogData={?}",
                        100000163, ftLogData);
            }
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: uploadDelayPlayData exception={?}", e.toString());
        }
    }


    public static int getCurrentSessionId() {
        return currentSessionId;
    }


    public static boolean isTurnSceneActive() {
        return turnSceneActive;
    }


    /**
     * Must run before finishAudioLog, which subtracts this start time; without it startTime stays
     * 0 and realPlayTime becomes the whole uptime.
     */
    public static void recordStartTime() {
        AudioLogData audioLog = getAudioLog();
        audioLog.startTime = SystemClock.uptimeMillis();
    }

    /**
     * 处理音频log埋点，发送日志。
     */
    public static void finishAudioLog() {
        // Completes the current audio log from the clock and configuration, uploads it, and
        // discards it.
        AudioLogData audioLog = getAudioLog();
        audioLog.realPlayTime = SystemClock.uptimeMillis() - audioLog.startTime;
        AudioConfigData audioConfigData = AutoAudioManager.getInstance().getAudioConfigData();
        audioLog.afterDelay = audioConfigData.ttsDelayAfterPlay;
        audioLog.startDelay = audioConfigData.ttsDelayBeforePlay;
        audioLog.isWriteEmptyAfter = audioConfigData.isNeedWriteEmptyAudioDataAfterTts ? 1 : 0;
        audioLog.isWriteEmptyStart = audioConfigData.isNeedWriteEmptyAudioDataBeforeTts ? 1 : 0;
        uploadTtsPlayTimesLog(audioLog);
        // Dropping the record makes the next getAudioLog call start with rawAudioTime 0 for the
        // next playback.
        TextPlayTracker.audioLog = null;
    }


    /**
     * Counts a shake only while a window opened by startShakeTracking is active, and marks the
     * window as hit so that resetPlayState keeps the count.
     */
    public static void countShakeEvent() {
        if (shakeTrackingActive) {
            shakeTrackingHit = true;
            shakeCount = shakeCount + 1;
            // Comparing with == rather than >= means the silent report fires once per run; counts
            // above 5 send nothing until resetPlayState zeroes shakeCount.
            if (shakeCount == SHAKE_COUNT_LIMIT) {
                uploadAudioSilent(5, Build.FINGERPRINT);
            }
        }
    }


    /**
     * Opens a counting window for countShakeEvent; it stays open until resetPlayState.
     */
    public static void startShakeTracking() {
        shakeTrackingActive = true;
        lastPlayStartTime = 0;
    }

    /**
     * Sends log 100000049 with seven fields; unlike the other senders, it uploads even in protocol
     * test mode.
     */
    public static void uploadTtsPlayTimesLog(AudioLogData data) {
        String ftLogData = String.format(Locale.US, "[100000049][7][%d][%d][%d][%d][%d][%d][%s]", data.rawAudioTime, data.realPlayTime, data.startDelay, data.afterDelay, data.isWriteEmptyStart, data.isWriteEmptyAfter, data.contentData);
        Logger.log(TAG, "uploadTTSPlayTimesLog logID:{?} LogData:{?}", 100000049, ftLogData);
        Analytics.upload("AUTO_BASE", 100000049, ftLogData, 10);
    }


    /**
     * Sends log 100000144 with the record's five fields, or only logs it in protocol test mode.
     */
    public static void uploadPlayEventRecord(PlayEventRecord data) {
        String ftLogData = String.format(Locale.US, "[100000144][5][%d][%d][%d][%d][%s]",
                data.index, data.startTime, data.endTime, data.duration, data.info);
        Logger.log(TAG, "logID:{?}, LogData:{?}", 100000144, ftLogData);
        if (ProtocolTestConfig.protocolEnabled) {
            Logger.log(TAG,
                    "uploadPlayEventTracking test model not need upload ftLogData:{?}", ftLogData);
        } else {
            Analytics.upload("AUTO_AL", 100000144, ftLogData, 60);
        }
    }


    /**
     * Reports a block without any timing test, marking it with 1 in the info string where
     * checkAndUploadPlayEventRecord uses 0.
     */
    public static void uploadTurnEventRecord(PlayEventRecord data) {
        if (data == null) {
            return;
        }
        // With playIndex 7, ttsEventCount 3 and ttsStandardCacheSize 250, info becomes
        // "7,1,3,250".
        data.info = String.valueOf(playIndex);
        data.info += ",1";
        data.info += ",";
        data.info += String.valueOf(ttsEventCount);
        data.info += ",";
        data.info += String.valueOf(ttsStandardCacheSize);
        uploadPlayEventRecord(data);
        // Setting chunkBlocked lets the next compareCompoudSpeed call count this block toward
        // CONTINUOUS_BLOCK_LIMIT.
        AudioBlockHelper.setBlockDetected();
        chunkBlocked = true;
    }


    /**
     * Sends log 100000051 for one silence reason, limited per reason by silentUploadCounts.
     */
    public static void uploadAudioSilent(int reason, String info) {
        Integer count = silentUploadCounts.get(reason);
        if (count != null) {
            // Reason 99 is sent at most once per process, because any stored count above 0 stops
            // it.
            if (99 == reason && count > 0) {
                return;
            }
            // Other reasons stop after five uploads: the first call stores 1, and the later calls
            // raise the count to 5 and then return.
            if (count >= 5) {
                return;
            }
            count += 1;
        } else {
            count = 1;
        }
        // For reason 99 the caller's info is replaced by the stream type and the two audio API
        // flags.
        if (99 == reason) {
            info = String.format(Locale.US,
                    "streamType:%d isUserHighVersionAudioApi:%b isUseAudioTrack:%b",
                    AndroidAudioControl.getStreamType(),
                    AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi,
                    AutoAudioManager.getInstance().getAudioConfigData().isUseAudioTrack);
        }
        String ftLogData = String.format(Locale.US, "[%s][2][%d][%s]",
                100000051, reason, info);
        Logger.log(TAG, "uploadAudioSilent logID:{?} LogData:{?}", 100000051, ftLogData);
        // The count is stored before the test-mode check, so test-mode calls also use up the
        // per-reason limit.
        silentUploadCounts.put(reason, count);
        if (ProtocolTestConfig.protocolEnabled) {
            Logger.log(TAG, "uploadAudioSilent test model not need upload");
        } else {
            Logger.log(TAG, "uploadAudioSilent GLogSpy.collectDataEx upload");
            Analytics.upload("AUTO_BASE", 100000051, ftLogData, 50);
        }
    }

    /**
     * Stamps the uptime of one playback node into the session's delay record, or stores the sound
     * info JSON for node 201000013.
     */
    public static void updateDelayTrackingData(final TextPlayTrackingData playTrackingData) {
        if (playTrackingData == null) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: updateDelayTrackingData textPlayTrackingData is null and return");
            return;
        }
        TextPlayTracking delayTrackingData = delayTrackingMap.get(playTrackingData.iSessionId);
        if (delayTrackingData == null) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: updateDelayTrackingData delayTrackingData is null and return");
            return;
        }

        // Node codes outside these cases leave the record unchanged; a repeated node overwrites
        // the earlier timestamp.
        switch (playTrackingData.ePlaynode) {
            case 101001999:
                delayTrackingData.alEndPlayTime = SystemClock.uptimeMillis();
                break;
            case 201000003:
                delayTrackingData.alStartTextPlayTime = SystemClock.uptimeMillis();
                break;
            case 201000004:
                delayTrackingData.alStartTextPushTime = SystemClock.uptimeMillis();
                break;
            case 201000005:
                delayTrackingData.alEndTextPushTime = SystemClock.uptimeMillis();
                break;
            case 201000006:
                delayTrackingData.alHandleQueueInfoTime = SystemClock.uptimeMillis();
                break;
            case 201000007:
                delayTrackingData.alStartTTSTime = SystemClock.uptimeMillis();
                break;
            case 201000008:
                delayTrackingData.alStartISSStartTime = SystemClock.uptimeMillis();
                break;
            case 201000009:
                delayTrackingData.alEndISSStartTime = SystemClock.uptimeMillis();
                break;
            case 201000010:
                delayTrackingData.alStartISSGetTime = SystemClock.uptimeMillis();
                break;
            case 201000011:
                delayTrackingData.alStartFirstPcmTime = SystemClock.uptimeMillis();
                break;
            case 201000013:
                delayTrackingData.soundInfo = playTrackingData.strMessage;
                Logger.log(TAG, "textPlayEventTracking-delay: soundInfo={?}", playTrackingData.strMessage);
                break;
            default:
                break;
        }
    }


    /**
     * Finishes a session's delay record when play end node 201000012 arrives, decides whether it
     * was a late turn-scene play, and uploads it if so.
     */
    public static void handleDelayTrackingData(final TextPlayTrackingData playTrackingData) {
        // Even on an early return the accumulated audio time is cleared, so it never carries over
        // into the next session.
        if (playTrackingData == null) {
            accumulatedPlayTime = 0;
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: handleDelayTrackingData playTrackingData is null and return");
            return;
        }
        TextPlayTracking delayTrackingData = delayTrackingMap.get(playTrackingData.iSessionId);
        if (delayTrackingData == null) {
            accumulatedPlayTime = 0;
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: handleDelayTrackingData delayTrackingData is null and return");
            return;
        }


        // Audio milliseconds gathered since the last reset and the end uptime become part of the
        // record, and uploadDelayPlayData reports the end uptime.
        delayTrackingData.rawTime = accumulatedPlayTime;
        delayTrackingData.trackingEndTime = SystemClock.uptimeMillis();//结束


        int playScene = 0;
        // Outside navigation playScene stays 0, so nothing is compared or uploaded.
        if (AndroidDriveNavigation.isInNavi()) {
            if (delayTrackingData.isTurnPlayText) {
                playScene = 1;
                allTurnCount = allTurnCount + 1;
            } else {
                // In this branch the sound info is only parsed, and a missing ringType or
                // sceneType int is logged; playScene remains 0.
                String soundInfo = delayTrackingData.soundInfo;
                if (!TextUtils.isEmpty(soundInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(soundInfo);
                        jsonObject.getInt("ringType");
                        jsonObject.getInt("sceneType");
                    } catch (Exception e) {
                        VoiceLogger.logTtsPlay(TAG,
                                "textPlayEventTracking-delay: parse soundInfo exception is {?}",
                                e.toString());
                    }
                } else {
                    VoiceLogger.logTtsPlay(TAG,
                            "textPlayEventTracking-delay: soundInfo is invalid");
                }
            }
        }

        // The comparison runs only for scene 1 or 2, and only the turn branch above sets a scene.
        if (playScene == 1 || playScene == 2/*为转弯场景或测速场景*/) {
            // The end-of-play navigation snapshot is read from native key 5008, to pair with the
            // start snapshot that startDelayTracking read from key 5007.
            delayTrackingData.endPlayTTSInfo = AndroidAdapterConfiger.nativeGetStringValue(5008);
            if (!TextUtils.isEmpty(delayTrackingData.startTTSInfo) && !TextUtils.isEmpty(delayTrackingData.endPlayTTSInfo)) {
                try {
                    JSONObject jsonObjectStart = new JSONObject(delayTrackingData.startTTSInfo);
                    JSONObject jsonObjectEnd = new JSONObject(delayTrackingData.endPlayTTSInfo);
                    int startCurSegIdx = jsonObjectStart.getInt("curSegIdx");
                    int startCurSegRemainDist = jsonObjectStart.getInt("curSegRemainDist");
                    int endCurSegIdx = jsonObjectEnd.getInt("curSegIdx");
                    int endCurSegRemainDist = jsonObjectEnd.getInt("curSegRemainDist");
                    delayTrackingData.tbtCallbackSpeed = jsonObjectStart.getDouble("speed");
                    delayTrackingData.tbtCallBackSegRemainDis = jsonObjectStart.getInt("curSegRemainDist");
                    delayTrackingData.tbtCallbackSegIndex = jsonObjectStart.getInt("curSegIdx");
                    delayTrackingData.tbtCallbackLon = jsonObjectStart.getDouble("lon");
                    delayTrackingData.tbtCallBackLat = jsonObjectStart.getDouble("lat");
                    //endPlay
                    delayTrackingData.endPlaySegRemainDis = jsonObjectEnd.getInt("curSegRemainDist");
                    delayTrackingData.endPlaySegIndex = jsonObjectEnd.getInt("curSegIdx");
                    delayTrackingData.endTextPlayLon = jsonObjectEnd.getDouble("lon");
                    delayTrackingData.endTextPlayLat = jsonObjectEnd.getDouble("lat");
                    VoiceLogger.logTtsPlay(TAG,
                            "textPlayEventTracking-delay: {?}", delayTrackingData.toString());
                    VoiceLogger.logTtsPlay(TAG, "textPlayEventTracking-delay: {?}", delayTrackingData.getTtsInfoString());
                    // A turn play is judged late when the route segment changed during playback or
                    // the remaining distance grew. For example, start at segment 4 with 120
                    // remaining and end at segment 4 with 130 is late, and so is any end at
                    // segment 5.
                    if (playScene == 1 && (startCurSegIdx != endCurSegIdx || endCurSegRemainDist > startCurSegRemainDist)) {
                        VoiceLogger.logTtsPlay(TAG,
                                "textPlayEventTracking-delay: current playScene is turn scene and delay");
                        delayTurnCount = delayTurnCount + 1;
                        delayTrackingData.playIndex = playIndex;
                        delayTrackingData.delayTurnCount = delayTurnCount;
                        delayTrackingData.allTurnCount = allTurnCount;
                        delayTrackingData.playEndWriteEmptyTime = sceneTimerD;
                        delayTrackingData.playStartWriteEmptyTime = sceneTimerA;
                        delayTrackingData.shakeElapsedTime = sceneTimerB;
                        delayTrackingData.writeBytesSumTime = sceneTimerC;
                        delayTrackingData.writePcmSumTime = sceneTimerE;
                        // The interval total is the gap between the two timers, for example F of
                        // 900 and E of 600 gives 300.
                        delayTrackingData.writePcmIntervalSumTime = sceneTimerF - sceneTimerE;
                        delayTrackingData.audioInitTime = sceneTimerG;
                        delayTrackingData.audioPlayTime = sceneTimerH;
                        delayTrackingData.audioStopTime = sceneTimerI;
                        delayTrackingData.audioReleaseTime = sceneTimerJ;
                        // The upload reads the record back from delayTrackingMap, so it must run
                        // before the removal below.
                        uploadDelayPlayData(playTrackingData);
                    }
                } catch (Exception e) {
                    VoiceLogger.logTtsPlay(TAG,
                            "textPlayEventTracking-delay: parse ttsInfo exception is {?}" + e.toString());
                }
            } else {
                VoiceLogger.logTtsPlay(TAG,
                        "textPlayEventTracking-delay: current playScene is {?} and ttsInfo is invalid",
                        playScene);
            }

        } else {
            Logger.log(TAG, "textPlayEventTracking-delay: current playScene is not turn scene or camera scene");
        }
        // The record and both shared counters are cleared whatever the outcome, so every session
        // is handled at most once.
        delayTrackingMap.remove(playTrackingData.iSessionId);

        naviWarningTime = 0;
        accumulatedPlayTime = 0;

    }


    /**
     * Reports a write that met the block test and marks the block for later cache-size tuning.
     */
    public static void checkAndUploadPlayEventRecord(PlayEventRecord data) {
        if (data == null) {
            return;
        }
        long endTime = data.endTime;
        long startTime = data.startTime;
        // The record is uploaded when the wait since the previous write (start) is longer than
        // this write took (end) and more than half the written audio's duration; it then marks a
        // block for AudioBlockHelper and sets chunkBlocked, which compareCompoudSpeed counts.
        if (endTime < startTime && data.duration < startTime * 2L) {
            // The 0 marks a block found by timing; for example, with start 120, end 40 and
            // duration 200, the test passes because 40 < 120 and 200 < 240, giving info such as
            // "7,0,3,250".
            data.info = String.valueOf(playIndex);
            data.info += ",0";
            data.info += ",";
            data.info += String.valueOf(ttsEventCount);
            data.info += ",";
            data.info += String.valueOf(ttsStandardCacheSize);
            uploadPlayEventRecord(data);
            AudioBlockHelper.setBlockDetected();
            chunkBlocked = true;
        }
    }


    /**
     * Dispatches one playback node event: it updates shared state and session lists, and triggers
     * uploads on start, end and engine nodes. It returns false only for null input or when a
     * default-branch node has no session list.
     */
    public static boolean textPlayEventTracking(TextPlayTrackingData playTrackingData) {
        boolean hasEngineStartNode = false;
        if (playTrackingData == null) {
            VoiceLogger.logTtsPlay(TAG, "textPlayEventTracking: playTrackingData is null and return false");
            return false;
        }
        // Node 201000015 only updates playIndex, from text such as "x;playCount=12", and is
        // neither stored nor tagged; a missing or malformed number is logged and the old index
        // kept.
        if (playTrackingData.ePlaynode == 201000015) {
            if (!TextUtils.isEmpty(playTrackingData.strMessage) && playTrackingData.strMessage.contains("playCount")) {
                try {
                    int indexOf = playTrackingData.strMessage.indexOf("playCount=");
                    String playMessage = playTrackingData.strMessage.substring(indexOf);
                    String[] splits = playMessage.split("=");
                    if (splits.length == 2) {
                        playIndex = Integer.parseInt(splits[1]);
                    }
                    Logger.log(TAG, "textPlayEventTracking:playMessage={?};mPlayIndex={?}", playMessage, playIndex);
                } catch (Exception e) {
                    Logger.log(TAG, "textPlayEventTracking:playMessage.Exception=", e, new Object[0]);
                }
            }
            return true;
        }
        // Every other node carries the current play index from here on; a null message becomes
        // "null;playCount=N", because StringBuffer appends null as text.
        playTrackingData.strMessage = new StringBuffer().append(playTrackingData.strMessage).append(";playCount=").append(playIndex).toString();
        if (playTrackingData.isAbEnd) {
            VoiceLogger.logTtsPlay(TAG, "textPlayEventTracking playTrackingData:{?}", playTrackingData.toString());
        } else {
            Logger.log(TAG, "textPlayEventTracking playTrackingData:{?}", playTrackingData.toString());
        }
        int ePlaynode = playTrackingData.ePlaynode;
        switch (ePlaynode) {
            // A session start: it reloads the shake config, gives the session a fresh node list,
            // and parses the "::" separated text, volume increase, load type and role path.
            case 101001001: {
                loadTtsShakeConfig();
                AudioConfigData audioConfigData = AutoAudioManager.getInstance().getAudioConfigData();
                List<TextPlayTrackingData> dataList = new ArrayList<>();
                sessionPlayDataMap.put(playTrackingData.iSessionId, dataList);
                if (!TextUtils.isEmpty(playTrackingData.strMessage)) {
                    // Because the play-count suffix was already appended, it ends up on the last
                    // field, so "hi::3::1::path" becomes a role path of "path;playCount=7".
                    String[] splits = playTrackingData.strMessage.split("::");
                    dataList.add(playTrackingData);
                    if (splits != null && splits.length > 0) {
                        for (int i = 0; i < splits.length; i++) {
                            String str = splits[i];
                            if (i == 0) {
                                audioConfigData.textplay = str;
                                startDelayTracking(str, playTrackingData);
                            } else if (i == 1) {
                                audioConfigData.ttsVolumeIncrease = ByteUtils3.parseIntOrDefault(str, 0);
                            } else if (i == 2) {
                                audioConfigData.resLoadType = ByteUtils3.parseIntOrDefault(str, 0);
                            } else if (i == 3) {
                                audioConfigData.rolepath = str;
                            }
                            Logger.log(TAG, "textPlayEventTracking: index={?} content={?}", i, str);
                        }
                    }
                }
                break;
            }
            case 101001999: {
                // The list of the session being replaced is discarded without upload, then the new
                // session becomes current and receives its end-play timestamp.
                List<TextPlayTrackingData> dataList = sessionPlayDataMap.remove(currentSessionId);
                Logger.log(TAG, "textPlayEventTracking: before sessionId={?}, data={?}", currentSessionId, dataList);
                currentSessionId = playTrackingData.iSessionId;
                updateDelayTrackingData(playTrackingData);
                break;
            }
            case 201000000:
            case 201000002:
            case 201003005: {
                PlayStateNotifier.getInstance().notifyPlayState(true);
                break;
            }
            case 201000001: {
                String tipSoundPath = playTrackingData.strMessage;
                Logger.log(TAG, "textPlayEventTracking: tipSoundPath={?}", tipSoundPath);
                // A tip sound is treated as a navigation warning when its path contains
                // navi_warning; startDelayTracking uses this time to mark turn texts.
                if (!TextUtils.isEmpty(tipSoundPath) && tipSoundPath.contains("navi_warning")) {
                    naviWarningTime = SystemClock.uptimeMillis();
                    Logger.log(TAG, "textPlayEventTracking: current tip is navi_warning, mNaviWarningTime={?}",
                            naviWarningTime);
                }
                break;
            }
            case 201000013:
                updateDelayTrackingData(playTrackingData);
                AudioDelayObserver.getInstance().onReceiveTbtSoundInfo(playTrackingData.strMessage);
                break;
            case 201000014: {
                PlayStateNotifier.getInstance().notifyEngineState(true);
                break;
            }
            case 201000016:
                // Only the first ";" piece that contains compoundSpeed is used, for example
                // "a=1;compoundSpeed=42;playCount=3" passes 42; a piece without exactly one "=" is
                // skipped.
                if (!TextUtils.isEmpty(playTrackingData.strMessage) && playTrackingData.strMessage.contains("compoundSpeed")) {
                    try {
                        Logger.log(TAG, "textPlayEventTracking:compoundSpeed.playMessage={?}", playTrackingData.strMessage);
                        String[] splits = playTrackingData.strMessage.split(";");
                        if (splits != null) {
                            for (int i = 0; i < splits.length; i++) {
                                if (splits[i].contains("compoundSpeed")) {
                                    String[] pair = splits[i].split("=");
                                    if (pair.length == 2) {
                                        compareCompoudSpeed(Integer.parseInt(pair[1]));
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.log(TAG, "textPlayEventTracking:playMessage.Exception=", e, new Object[0]);
                    }
                }
                compoundEnded = true;
                VoiceLogger.logTtsPlay(TAG, "PLAY_TEXT_SPY_AL_NOTIFY_MIT_COMPOUND_END mIsCompoudEnd:{?}", true);
                break;
            case 201007000: {
                // Sends this node at once as a one-item list, without touching any session list.
                List<TextPlayTrackingData> dataList = new ArrayList<>();
                dataList.add(playTrackingData);
                uploadPlayNodeList(dataList, false);
                PlayStateNotifier.getInstance().notifyEngineState(false);
                break;
            }
            case 201007006: {
                uploadTtsEngineEventTracking(false, playTrackingData.strMessage);
                break;
            }
            case 201007007: {
                uploadTtsEngineEventTracking(true, playTrackingData.strMessage);
                break;
            }
            default: {
                // Codes from 201000003 to 201000011 are timing nodes for the delay record, and
                // they are also appended to the session list further down.
                if (ePlaynode >= 201000003 && ePlaynode <= 201000011) {
                    updateDelayTrackingData(playTrackingData);
                    TextPlayTracking delayTrackingData = delayTrackingMap.get(playTrackingData.iSessionId);
                    // The first-PCM node starts a new turn-scene window: both flags are cleared,
                    // and turnSceneActive is set only for a turn text under six characters.
                    if (playTrackingData.ePlaynode == 201000011) {
                        turnSceneActive = false;
                        compoundEnded = false;
                        if (delayTrackingData != null && delayTrackingData.isTurnPlayText) {
                            String playText = delayTrackingData.playText;
                            if (playText != null && playText.length() < 6) {
                                turnSceneActive = true;
                            }
                        }
                        VoiceLogger.logTtsPlay(TAG, "PLAY_TEXT_SPY_AL_START_FIRST_PCM mIsTurnScene:{?};mPlayText:{?}",
                                turnSceneActive, delayTrackingData != null ? delayTrackingData.playText : "");
                    }
                }
                if (playTrackingData.ePlaynode == 201000012) {
                    PlayStateNotifier.getInstance().notifyPlayState(false);
                    handleDelayTrackingData(playTrackingData);
                }
                // Any abnormal end drops the delay record and clears both shared timers, so no
                // delay report is made for this session.
                if (playTrackingData.isAbEnd) {
                    delayTrackingMap.remove(playTrackingData.iSessionId);
                    naviWarningTime = 0;
                    accumulatedPlayTime = 0;
                }
                // The session list exists only after a start node, so nodes of an unknown session
                // are not stored and the method returns false.
                List<TextPlayTrackingData> dataList = sessionPlayDataMap.get(playTrackingData.iSessionId);
                if (dataList == null) {
                    VoiceLogger.logTtsPlay(TAG, "textPlayEventTracking: iSessionId {?} has null datalist",
                            playTrackingData.iSessionId);
                    return false;
                }
                // An abnormal end is stamped with wall-clock time, appended, uploaded as
                // unfinished, and its list dropped.
                if (playTrackingData.isAbEnd) {
                    playTrackingData.durtaion = System.currentTimeMillis();
                    dataList.add(playTrackingData);
                    uploadPlayNodeList(dataList, false);
                    sessionPlayDataMap.remove(playTrackingData.iSessionId);
                    int endPlaynode = playTrackingData.ePlaynode;
                    // For end codes 201007001 to 201007005 the engine state is reported as true;
                    // any other abnormal end reports that play has stopped.
                    if (endPlaynode != 201007001 && endPlaynode != 201007002 && endPlaynode != 201007003
                            && endPlaynode != 201007004 && endPlaynode != 201007005) {
                        PlayStateNotifier.getInstance().notifyPlayState(false);
                        break;
                    }
                    PlayStateNotifier.getInstance().notifyEngineState(true);
                    break;
                }
                // On a happy end the list is uploaded as finished only if it holds a node with
                // code 201003005; the list is dropped either way, and the ending node is not
                // added.
                if (playTrackingData.isHappyEnd) {
                    Logger.log(TAG, "textPlayEventTracking: current status is isHappyEnd and remove data");
                    for (TextPlayTrackingData nodeData : sessionPlayDataMap.get(playTrackingData.iSessionId)) {
                        if (201003005 == nodeData.ePlaynode) {
                            hasEngineStartNode = true;
                            break;
                        }
                    }
                    if (hasEngineStartNode) {
                        uploadPlayNodeList(dataList, true);
                    }
                    sessionPlayDataMap.remove(playTrackingData.iSessionId);
                    break;
                }
                // Nodes that do not end the session are appended with the current wall-clock time
                // in durtaion, which uploadPlayNodeList sends as duration.
                playTrackingData.durtaion = System.currentTimeMillis();
                dataList.add(playTrackingData);
                break;
            }
        }
        return true;
    }


    /**
     * Reads the three shake settings with a default of 0; this runs on each session start node.
     */
    public static void loadTtsShakeConfig() {
        ttsShakeVolatilityValue = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_VOLATILITY_VALUE, 0);
        ttsShakeState = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_STATE, 0);
        ttsShakeDelay = FuncConfig.getInstance().getInt(FuncConfig.KEY_TTS_SHAKE_DELAY_BEFORE_PLAY, 0);
    }


    /**
     * Sends log 100000179 with the given status and count and a Base64 JSON summary of the shared
     * counters, and always returns true.
     */
    public static boolean uploadTtsEngineTtsCountTracking(int autoStatus, int ttsCount) {
        Logger.log(TAG, "uploadTtsEngineTtsCountTracking: auto_status={?};tts_count={?}", autoStatus, ttsCount);
        String delayInfo = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("delayTurnCount", delayTurnCount);
            jsonObject.put("allTurnCount", allTurnCount);
            jsonObject.put("playShakeIndex", playShakeIndex);
            // Taking the snapshot also resets the observer's distance-delay counters, so each call
            // reports only what happened since the previous one.
            AudioDelayObserver.AudioDistDelayData distDelayInfo = AudioDelayObserver.getInstance().snapshotAndReset();
            jsonObject.put("distDelayCount", distDelayInfo.delayCount);
            jsonObject.put("distPlayCount", distDelayInfo.playCount);
            jsonObject.put("distDelayReportId", distDelayInfo.reportId);
            jsonObject.put("ttsShakeDelay", ttsShakeDelay);
            jsonObject.put("ttsShakeState", ttsShakeState);
            jsonObject.put("ttsShakeVolatilityValue", ttsShakeVolatilityValue);
            jsonObject.put("ttsRegularCacheSize", ttsRegularCacheSize);
            jsonObject.put("continuousBlockResetCount", continuousBlockResetCount);
            // Each drained list becomes a string such as "12|15|", keeping the trailing separator;
            // an empty list gives an empty string.
            StringBuilder compoudTimeBuilder = new StringBuilder();
            if (compoudTimeList.size() > 0) {
                for (Long compoudTime : compoudTimeList) {
                    compoudTimeBuilder.append(compoudTime.longValue());
                    compoudTimeBuilder.append("|");
                }
                compoudTimeList.clear();
            }
            jsonObject.put("compoudTimeStr", compoudTimeBuilder.toString());
            StringBuilder compoudSpeedBuilder = new StringBuilder();
            if (compoudSpeedList.size() > 0) {
                for (Integer compoudSpeed : compoudSpeedList) {
                    compoudSpeedBuilder.append((long) compoudSpeed.intValue());
                    compoudSpeedBuilder.append("|");
                }
                compoudSpeedList.clear();
            }
            jsonObject.put("compoudSpeedStr", compoudSpeedBuilder.toString());
            StringBuilder cacheSizeBuilder = new StringBuilder();
            if (ttsStandardCacheSizeList.size() > 0) {
                for (Integer cacheSize : ttsStandardCacheSizeList) {
                    cacheSizeBuilder.append((long) cacheSize.intValue());
                    cacheSizeBuilder.append("|");
                }
                ttsStandardCacheSizeList.clear();
            }
            jsonObject.put("ttsStandardCacheSizeStr", cacheSizeBuilder.toString());
            String delayJson = jsonObject.toString();
            // If encoding fails, the raw JSON is sent instead; if building the JSON fails,
            // delayInfo stays an empty string and the record is still sent.
            try {
                delayInfo = Base64.encodeToString(delayJson.getBytes("UTF-8"), Base64.NO_WRAP);
                Logger.log(TAG, "uploadTtsEngineTtsCountTracking: delay before={?},base64content={?}",
                        delayJson, delayInfo);
            } catch (Exception e) {
                delayInfo = delayJson;
                VoiceLogger.logTtsPlay(TAG, "uploadTtsEngineTtsCountTracking getDelayInfo exception is {?}", e.toString());
            }
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG, "uploadTtsEngineTtsCountTracking getDelayInfo exception is {?}", e.toString());
        }
        try {
            String ftLogData = String.format(Locale.US, "[100000179][4][%d][%d][%s][%s]", autoStatus,
                    ttsCount, delayInfo, "");
            if (ProtocolTestConfig.protocolEnabled) {
                Logger.log(TAG, "uploadTtsEngineTtsCountTracking test ftLogData:{?}", ftLogData);
            } else {
                Analytics.upload("AUTO_AL", 100000179, ftLogData, 100);
                Logger.log(TAG, "uploadTtsEngineTtsCountTracking: logID={?}, LogData={?}",
                        100000179, ftLogData);
            }
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG, "uploadTtsEngineTtsCountTracking: exception={?}", e.toString());
        }
        return true;
    }


    /**
     * Uploads a session's nodes as log 100000162 together with the audio configuration; it returns
     * true when the record was sent or logged, and false for an empty list or any exception.
     */
    public static boolean uploadPlayNodeList(List<TextPlayTrackingData> nodeList, boolean isPlayfinish) {
        Logger.log(TAG, "textPlayEventTracking: nodeList={?}", nodeList);
        if (nodeList == null || nodeList.size() <= 0) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking: uploadPlayEventTracking nodeList is null or length is 0");
            return false;
        }

        // get audio config data
        AudioConfigData audioConfigData = AutoAudioManager.getInstance().getAudioConfigData();
        try {
            JSONArray jsonArray = new JSONArray();
            String endPlayMsg = "";
            int endPlayNodeType = 0;
            int ttsVolumeIncrease = -1;
            String ttsText = "none";
            int resLoadType = -1;
            String rolePath = "default";
            // The defaults none, -1, -1 and default are kept when the list has no start node with
            // a message.
            for (int i = 0; i < nodeList.size(); i++) {
                TextPlayTrackingData playData = nodeList.get(i);
                // The start node's "::" fields are parsed in the same order as in
                // textPlayEventTracking.
                if (playData.ePlaynode == 101001001 && !TextUtils.isEmpty(playData.strMessage)) {
                    String msg = playData.strMessage;
                    String[] splits = msg.split("::");
                    if (splits != null && splits.length > 0) {
                        for (int j = 0; j < splits.length; j++) {
                            String str = splits[j];
                            if (j == 0) {
                                ttsText = str;
                            } else if (j == 1) {
                                ttsVolumeIncrease = ByteUtils3.parseIntOrDefault(str, 0);
                            } else if (j == 2) {
                                resLoadType = ByteUtils3.parseIntOrDefault(str, 0);
                            } else if (j == 3) {
                                rolePath = str;
                            }
                        }
                        Logger.log(TAG,
                                "textPlayEventTracking: uploadPlayEventTracking playText={?} ttsVolumeIncrease={?}, resLoadType={?}, rolePath={?}",
                                ttsText, ttsVolumeIncrease, resLoadType, rolePath);
                    }
                }
                // When several nodes are abnormal ends, the last one sets the reported end code
                // and message.
                if (playData.isAbEnd) {
                    endPlayNodeType = playData.ePlaynode;
                    endPlayMsg = playData.strMessage;
                }
                JSONObject object = new JSONObject();
                object.put("index", playData.ePlaynode);
                // duration carries whatever durtaion holds, which textPlayEventTracking sets to
                // System.currentTimeMillis for the nodes it appends.
                object.put("duration", playData.durtaion);
                object.put("sessionId", playData.iSessionId);
                object.put("message", playData.strMessage);
                jsonArray.put(object);
            }

            String nodeInfo = jsonArray.toString();
            String nodeList1 = nodeInfo;
            try {
                // Base64编码
                nodeList1 = Base64.encodeToString(nodeList1.getBytes("UTF-8"), Base64.NO_WRAP);
                Logger.log(TAG,
                        "textPlayEventTracking:Base64 before:{?} base64content:{?}", nodeInfo,
                        nodeList1);
            } catch (Exception e) {
                VoiceLogger.logTtsPlay(TAG,
                        "textPlayEventTracking:Base64 exception={?}", e.toString());
            }

            // The bracket after the ID is the field count, 35. Screen width and height are sent
            // divided by 1E06, so 1920 pixels becomes 0.001920; a specifier whose type does not
            // match its argument throws and makes the method return false.
            String ftLogData = String.format(Locale.US, "[100000162][35][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%d][%f][%f][%f][%f][%s][%s][%d][%d][%d][%d][%d][%s][%s][%s][%s][%f][%s][%s][%s]",
                    audioConfigData.ttsDelayAfterPlay,
                    audioConfigData.ttsDelayBeforePlay,
                    audioConfigData.isNeedWriteEmptyAudioDataAfterTts ? 1 : 0,
                    audioConfigData.isNeedWriteEmptyAudioDataBeforeTts ? 1 : 0,
                    audioConfigData.isVolumeZeroNeedPauseBackgroundNoises ? 1 : 0,
                    audioConfigData.getStreamType(),
                    audioConfigData.isNeedContinueTtsAfterFocusLoss ? 1 : 0,
                    audioConfigData.isAudioStreamCustomSync ? 1 : 0,
                    audioConfigData.isNeedAudioRequestFocus ? 1 : 0,
                    audioConfigData.audioMode,
                    audioConfigData.isPlayWarningSoundNeedRequestFocus ? 1 : 0,
                    audioConfigData.audioTrackBuffersize,
                    audioConfigData.isUserHighVersionAudioApi ? 1 : 0,
                    audioConfigData.isUseAudioTrack ? 1 : 0,
                    audioConfigData.isPlayWithoutFocusSucced ? 1 : 0,
                    FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_PLAY_BY_SYSTEM_TTS, false) ? 1 : 0,
                    (float) DensityUtil.getDensityInfo(JniContext.getInstance().getContext()).getWidthPx() / 1E06,
                    (float) DensityUtil.getDensityInfo(JniContext.getInstance().getContext()).getHeightPx() / 1E06,
                    0f,
                    0f,
                    ttsText,
                    rolePath,
                    ttsVolumeIncrease,
                    resLoadType,
                    audioConfigData.isAudioDataSameWithAmap ? 1 : 0,
                    audioConfigData.isNeedStopAudioTrack ? 1 : 0,
                    nodeList.size(),
                    nodeList1,
                    isPlayfinish ? 1 : 0,
                    endPlayNodeType,
                    endPlayMsg,
                    (float) Build.VERSION.SDK_INT,
                    "arg1",
                    "arg2",
                    "arg3"
            );

            if (ProtocolTestConfig.protocolEnabled) {
                Logger.log(TAG,
                        "uploadPlayEventTracking test model not need upload ftLogData:{?}", ftLogData);
            } else {
                Analytics.upload("AUTO_AL", 100000162, ftLogData, 100);
                VoiceLogger.logTtsPlay(TAG,
                        "upload LOG_ID_SILENT_ALL textPlayEventTracking: logID={?}, LogData={?}",
                        100000162, ftLogData);
            }

            return true;
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking: exception={?}", e.toString());
        }
        return false;
    }

    /**
     * Creates the delay record of a session from its play text; empty text or a null node creates
     * nothing, so later delay updates for that session are ignored.
     */
    public static void startDelayTracking(String text, final TextPlayTrackingData playTrackingData) {
        if (!TextUtils.isEmpty(text) && playTrackingData != null) {
            long currentTime = SystemClock.uptimeMillis();
            TextPlayTracking delayTrackingData = new TextPlayTracking();
            delayTrackingData.sessionId = playTrackingData.iSessionId;
            delayTrackingData.createTime = currentTime;
            delayTrackingData.startElapsedTime = SystemClock.elapsedRealtime();
            // A text counts as a turn text when it starts within 50 ms of the last navi_warning
            // tip; with naviWarningTime at 0 the gap is the whole uptime, so this is normally
            // false.
            delayTrackingData.isTurnPlayText = Math.abs(currentTime - naviWarningTime) <= 50;
            delayTrackingData.playText = text;
            delayTrackingData.startTTSInfo = AndroidAdapterConfiger.nativeGetStringValue(5007);
            // put replaces any earlier record kept under the same session id.
            delayTrackingMap.put(playTrackingData.iSessionId, delayTrackingData);
        } else {
            VoiceLogger.logTtsPlay(TAG,
                    "textPlayEventTracking-delay: text is null or textPlayTrackingData is null and return");
        }
    }


    /**
     * Sends log 100000172 flagging whether the engine event was node 201007007 (1) or 201007006
     * (0); the node message, including its play-count suffix, fills the rolePath field.
     */
    public static boolean uploadTtsEngineEventTracking(boolean isMit, String rolePath) {
        Logger.log(TAG, "uploadTtsEngineEventTracking: isMit={?};rolePath={?}", isMit, rolePath);
        try {
            String ftLogData = String.format(Locale.US, "[100000172][5][%d][%s][%s][%s][%s]",
                    isMit ? 1 : 0,
                    rolePath,
                    "arg1",
                    "arg2",
                    "arg3"
            );
            if (ProtocolTestConfig.protocolEnabled) {
                Logger.log(TAG, "uploadTtsEngineEventTracking test ftLogData:{?}", ftLogData);
            } else {
                Analytics.upload("AUTO_AL", 100000172, ftLogData, 100);
                VoiceLogger.logTtsPlay(TAG,
                        "uploadTtsEngineEventTracking: logID={?}, LogData={?}",
                        100000172, ftLogData);
            }
        } catch (Exception e) {
            VoiceLogger.logTtsPlay(TAG, "uploadTtsEngineEventTracking: exception={?}", e.toString());
        }
        return true;
    }


    /**
     * Called elsewhere; the value is only reported in the count tracking JSON.
     */
    public static void increasePlayShakeIndex() {
        playShakeIndex = playShakeIndex + 1;
    }


    /**
     * Adjusts ttsStandardCacheSize from a newly reported synthesis speed, and records the
     * resulting size and the speed for the next count upload.
     */
    public static void compareCompoudSpeed(int curSpeed) {
        // Tuning is skipped until the shake state and volatility are positive and a first positive
        // reference speed has been stored below.
        if (ttsShakeState > 0 && compoudSpeedOld > 0 && ttsShakeVolatilityValue > 0) {
            Logger.log(TAG, "compareCompoudSpeed isChunkBlock:{?}", chunkBlocked);
            // Each call made while chunkBlocked is set extends the run; an unblocked call ends it.
            if (chunkBlocked) {
                continuousBlockCount += 1;
            } else {
                continuousBlockCount = 0;
            }
            Logger.log(TAG,
                    "compareCompoudSpeed mContinuousBlockCount:{?};mTtsStandardCacheSize:{?};mTtsShakeVolatilityValue:{?};mTtsRegularCacheSize:{?};mCompoudSpeedOld:{?};speed:{?};",
                    continuousBlockCount,
                    ttsStandardCacheSize,
                    ttsShakeVolatilityValue,
                    ttsRegularCacheSize,
                    compoudSpeedOld,
                    curSpeed
            );
            // With volatility 100, standard 400, regular 600 and three blocked calls in a row,
            // 400+100 < 600 holds, so the size jumps to 600 and the run restarts.
            if (continuousBlockCount >= CONTINUOUS_BLOCK_LIMIT && ttsStandardCacheSize + ttsShakeVolatilityValue < ttsRegularCacheSize) {
                ttsStandardCacheSize = ttsRegularCacheSize;
                continuousBlockCount = 0;
                continuousBlockResetCount += 1;
            } else if (curSpeed > compoudSpeedOld + 10) {
                ttsStandardCacheSize = ttsStandardCacheSize - ttsShakeVolatilityValue;
                compoudSpeedOld = curSpeed;
            } else if (curSpeed < compoudSpeedOld - 10) {
                ttsStandardCacheSize = ttsStandardCacheSize + ttsShakeVolatilityValue;
                compoudSpeedOld = curSpeed;
            }
            // Repeated decreases cannot make the size negative.
            if (ttsStandardCacheSize < 0) {
                ttsStandardCacheSize = 0;
            }
        }
        // The first positive speed only sets the reference, and a call that was skipped above does
        // the same when the reference is zero or negative.
        if (compoudSpeedOld <= 0) {
            compoudSpeedOld = curSpeed;
        }
        Logger.log(TAG,
                "compareCompoudSpeed end mCompoudSpeedOld:{?};mTtsStandardCacheSize:{?}",
                compoudSpeedOld,
                ttsStandardCacheSize
        );
        // Both values are recorded on every call, even while tuning is turned off.
        ttsStandardCacheSizeList.add(ttsStandardCacheSize);
        compoudSpeedList.add(curSpeed);
    }

}
