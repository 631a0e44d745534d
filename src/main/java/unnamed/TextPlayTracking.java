/*
 * Collects the timestamps, positions and counters of one text playback as it moves from the tbt
 * callback through the HMI and audio stages to the end of play, then formats them for logging.
 * getAllDiffTime turns consecutive timestamps into stage durations as JSON, toString dumps the
 * recorded fields plus that JSON, and getTtsInfoString joins the three info strings. All fields
 * are public and filled by callers; nothing here sets them.
 */
package unnamed;

import org.json.JSONObject;

public class TextPlayTracking {
    public long rawTime;
    public long tbtCallbackTime;
    public long hmiCallbackTime;
    public long alStartTextPlayTime;
    public long alStartTextPushTime;
    public long alEndTextPushTime;
    public long alHandleQueueInfoTime;
    public long createTime;
    /**
     * Neither startElapsedTime nor trackingEndTime is read by the methods here.
     */
    public long startElapsedTime;
    public long trackingEndTime;
    public long alStartTTSTime;
    public long alStartISSStartTime;
    public long alEndISSStartTime;
    public long alStartISSGetTime;
    public long alStartFirstPcmTime;
    public long alEndPlayTime;
    /**
     * These four audio timings and the write-timing sums below start at 0 and go into the JSON as
     * they are, not as differences.
     */
    public long audioInitTime = 0;
    public long audioPlayTime = 0;
    public long audioStopTime = 0;
    public long audioReleaseTime = 0;

    /**
     * playIndex and the two turn counts are reported in both getAllDiffTime and toString.
     */
    public int playIndex = 0;
    public long playStartWriteEmptyTime = 0;
    public long shakeElapsedTime = 0;
    public long writeBytesSumTime = 0;
    public long playEndWriteEmptyTime = 0;
    public long writePcmSumTime = 0;
    public long writePcmIntervalSumTime = 0;

    public int sessionId;
    public double tbtCallbackLon;
    public double tbtCallBackLat;
    public double endTextPlayLon;
    public double endTextPlayLat;
    public String playText;
    public double tbtCallbackSpeed;
    /**
     * Start empty rather than null, so getTtsInfoString prints an empty value instead of the text
     * null when they are unset.
     */
    public String soundInfo = "";
    public String startTTSInfo = "";
    public String endPlayTTSInfo = "";

    /**
     * Each value comes as a pair, one for the tbt callback and one for end of play; toString
     * prints both.
     */
    public int tbtCallBackSegRemainDis;
    public int endPlaySegRemainDis;
    public int tbtCallbackSegIndex;
    public int endPlaySegIndex;

    public boolean isTurnPlayText;
    public int allTurnCount = 0;
    public int delayTurnCount = 0;

    /**
     * Each stage is the later timestamp minus the earlier along the chain tbt callback, HMI
     * callback, start of text play, push start and end, queue handling, TTS start, ISS start begin
     * and end, ISS get, first PCM and end of play. Example: tbtCallbackTime 1000 and
     * hmiCallbackTime 1250 give tbt2HmiTime 250.
     */
    public String getAllDiffTime() {
        try {
            JSONObject object = new JSONObject();
            object.put("tbt2HmiTime", this.hmiCallbackTime - this.tbtCallbackTime);
            object.put("hmi2AlTime", this.alStartTextPlayTime - this.hmiCallbackTime);
            object.put("al2PushTime", this.alStartTextPushTime - this.alStartTextPlayTime);
            object.put("pushTime", this.alEndTextPushTime - this.alStartTextPushTime);
            object.put("push2QueueTime", this.alHandleQueueInfoTime - this.alEndTextPushTime);
            object.put("queue2TTSPlayTime", this.alStartTTSTime - this.alHandleQueueInfoTime);
            object.put("TTSPlay2ISSStartTime", this.alStartISSStartTime - this.alStartTTSTime);
            object.put("ISSStartTime", this.alEndISSStartTime - this.alStartISSStartTime);
            object.put("ISSStart2ISSGETTime", this.alStartISSGetTime - this.alEndISSStartTime);
            object.put("ISSSGet2PcmTime", this.alStartFirstPcmTime - this.alStartISSGetTime);
            object.put("pcm2EndPlayTime", this.alEndPlayTime - this.alStartFirstPcmTime);
            object.put("rawTime", this.rawTime);
            // start2endTime spans the same stages as al2PushTime through pcm2EndPlayTime, so it
            // always equals their sum. A timestamp never set stays 0, so any stage that uses it
            // can come out large or negative.
            object.put("start2endTime", this.alEndPlayTime - this.alStartTextPlayTime);
            object.put("playIndex", this.playIndex);
            object.put("delayTurnCount", this.delayTurnCount);
            object.put("allTurnCount", this.allTurnCount);
            object.put("playStartWriteEmptyTime", this.playStartWriteEmptyTime);
            object.put("shakeElapsedTime", this.shakeElapsedTime);
            object.put("writeBytesSumTime", this.writeBytesSumTime);
            object.put("playEndWriteEmptyTime", this.playEndWriteEmptyTime);
            object.put("writePcmSumTime", this.writePcmSumTime);
            object.put("writePcmIntervalSumTime", this.writePcmIntervalSumTime);
            object.put("audioInitTime", this.audioInitTime);
            object.put("audioPlayTime", this.audioPlayTime);
            object.put("audioStopTime", this.audioStopTime);
            object.put("audioReleaseTime", this.audioReleaseTime);
            return object.toString();
        } catch (Exception e) {
            VoiceLogger.logTtsPlay("TextPlayDelayTrackingData", "textPlayEventTracking getAllDiffTime exception is {?}", e.toString());
            return "getAllDiffTime failed";
        }
    }

    public String getTtsInfoString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("soundInfo=").append(this.soundInfo).append(",")
                .append("startTTSInfo=").append(this.startTTSInfo).append(",")
                .append("endPlayTTSInfo=").append(this.endPlayTTSInfo);
        return buffer.toString();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Labels carry an m prefix and capitals that differ from the field names, so logs must be
        // searched by label. allTime embeds the full getAllDiffTime JSON or its failure text.
        // rawTime appears only inside that JSON, and startElapsedTime, trackingEndTime and the
        // three info strings are left out.
        buffer.append("mIsTurnPlayText=").append(this.isTurnPlayText).append(",")
                .append("mSessionId=").append(this.sessionId).append(",")
                .append("mPlayText=").append(this.playText).append(",")
                .append("mCreateTime=").append(this.createTime).append(",")
                .append("mTbtCallbackSpeed=").append(this.tbtCallbackSpeed).append(",")
                .append("mTbtCallBackSegRemainDis=").append(this.tbtCallBackSegRemainDis).append(",")
                .append("mEndPlaySegRemainDis=").append(this.endPlaySegRemainDis).append(",")
                .append("mTbtCallBackSegIndex=").append(this.tbtCallbackSegIndex).append(",")
                .append("mEndPlaySegIndex=").append(this.endPlaySegIndex).append(",")
                .append("mTbtCallbackLon=").append(this.tbtCallbackLon).append(",")
                .append("mTbtCallBackLat=").append(this.tbtCallBackLat).append(",")
                .append("mEndTextPlayLon=").append(this.endTextPlayLon).append(",")
                .append("mEndTextPlayLat=").append(this.endTextPlayLat).append(",")
                .append("mTbtCallbackTime=").append(this.tbtCallbackTime).append(",")
                .append("mHmiCallbackTime=").append(this.hmiCallbackTime).append(",")
                .append("mALStartTextPlayTime=").append(this.alStartTextPlayTime).append(",")
                .append("mALStartTextPushTime=").append(this.alStartTextPushTime).append(",")
                .append("mALEndTextPushTime=").append(this.alEndTextPushTime).append(",")
                .append("mALHandleQueueInfoTime=").append(this.alHandleQueueInfoTime).append(",")
                .append("mALStartTTSTime=").append(this.alStartTTSTime).append(",")
                .append("mALStartISSStartTime=").append(this.alStartISSStartTime).append(",")
                .append("mALEndISSStartTime=").append(this.alEndISSStartTime).append(",")
                .append("mALStartISSGetTime=").append(this.alStartISSGetTime).append(",")
                .append("mALStartFirstPcmTime=").append(this.alStartFirstPcmTime).append(",")
                .append("mALEndPlayTime=").append(this.alEndPlayTime).append(",")
                .append("allTime=").append(this.getAllDiffTime()).append(",")
                .append("mPlayIndex=").append(this.playIndex).append(",")
                .append("mAllTurnCount=").append(this.allTurnCount).append(",")
                .append("mDelayTurnCount=").append(this.delayTurnCount).append(",")
                .append("mPlayStartWriteEmptyTime=").append(this.playStartWriteEmptyTime).append(",")
                .append("mShakeElapsedTime=").append(this.shakeElapsedTime).append(",")
                .append("mWriteBytesSumTime=").append(this.writeBytesSumTime).append(",")
                .append("mPlayEndWriteEmptyTime=").append(this.playEndWriteEmptyTime).append(",")
                .append("mWritePcmSumTime=").append(this.writePcmSumTime).append(",")
                .append("mWritePcmIntervalSumTime=").append(this.writePcmIntervalSumTime).append(",")
                .append("mAudioInitTime=").append(this.audioInitTime).append(",")
                .append("mAudioPlayTime=").append(this.audioPlayTime).append(",")
                .append("mAudioStopTime=").append(this.audioStopTime).append(",")
                .append("mAudioReleaseTime=").append(this.audioReleaseTime);
        return buffer.toString();
    }
}
