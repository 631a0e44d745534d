/*
 * Measures whether a turn-by-turn voice prompt starts playing after the vehicle has already passed
 * the distance that the prompt announces, and uploads a record when it has. onReceiveTbtSoundInfo
 * parses the distance out of the prompt text and arms needCheckDelay. onCompoundStart,
 * onWriteEmptyDataFinish and onStartPlaying then copy the guide info's remaining segment distance
 * and speed into the shared delayData, one sample per playback stage. onStartPlaying clears the
 * flag and calls reportOnceDelayInfo, which compares the announced distance with the distance left
 * when playback began. Samples are taken only while guideInfo, set through setGuideInfo, is
 * non-null, and snapshotAndReset hands out the counters and starts a new report period.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;

import java.util.Locale;
import java.util.Stack;
import java.util.regex.Pattern;

public class AudioDelayObserver {
    /**
     * Single mutable record shared by every callback. Because the field is final, resets clear its
     * fields in place rather than replacing the object.
     */
    public final AudioDistDelayData delayData = new AudioDistDelayData();
    /**
     * Latest guide snapshot from setGuideInfo. Every stage callback reads remaining segment
     * distance and speed from it and skips sampling while it is null.
     */
    public GuideInfoProtocolData guideInfo = null;
    private static final String TAG = "AudioDelayObserver";
    /**
     * Set by onReceiveTbtSoundInfo only when a distance was parsed and guideInfo was present, and
     * cleared by the first onStartPlaying, so each parsed prompt is reported at most once.
     */
    public boolean needCheckDelay = false;
    //隧道关键字
    public static final String[] tunnelKeywords = {"出隧道后"};
    // 匹配任一模式的播报文本不参与距离提取
    public static final Pattern[] ignorePatterns = {
            Pattern.compile(".*开始为您续航.*"),
            Pattern.compile(".*进入.*隧道.*全长.*"),
            Pattern.compile(".*有多个违法拍照.*"),
            Pattern.compile(".*出隧道后.*调头.*"),
            Pattern.compile("前方.*内,有多个闯红灯拍照"),
            Pattern.compile(".*向.*行驶,随后.*行驶.*"),
            Pattern.compile("出隧道后.*,进入.*"),
            Pattern.compile(".*全程.*,大约需要.*"),
            Pattern.compile(".*随后.*后到达目的地附近"),
    };
    /**
     * Measurements for one prompt. Distances and speeds stay at -1 until the matching stage
     * samples them, while the counters and reportId survive resetDistances and change only through
     * reset and reportOnceDelayInfo.
     */
    public static class AudioDistDelayData implements Cloneable {
        public String text = "";
        public int naviType = -1;
        public int soundType = -1;
        public int txtInnerDistance = -1;
        public int distanceWhenCompoundStart = -1;
        public int distanceWhenWriteEmptyFinish = -1;
        public int distanceWhenReceivedTbt = -1;
        public int distanceWhenStartPlaying = -1;

        public int speedWhenReceivedTbt = -1;
        public int speedWhenCompoundStart = -1;
        public int speedWhenWriteEmptyFinish = -1;
        public int speedWhenStartPlaying = -1;
        /**
         * Value passed into onStartPlaying; it is only carried into the uploaded record.
         */
        public int ttsShakeDelay = 0;
        /**
         * Advanced on every reset, so each snapshot period carries its own id in uploads, starting
         * from 0.
         */
        public int reportId = 0;
        public int playCount = 0;
        public int delayCount = 0;
        /**
         * Starts a new reporting period by clearing the per-prompt samples and the counters and
         * advancing reportId; snapshotAndReset calls it after cloning.
         */
        public void reset() {
            resetDistances();
            playCount = 0;
            delayCount = 0;
            naviType = -1;
            ttsShakeDelay = 0;
            reportId ++;
        }

        /**
         * Clears only the per-prompt fields so the next prompt cannot inherit samples from an
         * earlier one, while playCount, delayCount, naviType and reportId keep their values.
         */
        public void resetDistances() {
            text = "";
            soundType = -1;
            txtInnerDistance = -1;

            distanceWhenReceivedTbt = -1;
            distanceWhenStartPlaying = -1;
            distanceWhenCompoundStart = -1;
            distanceWhenWriteEmptyFinish = -1;
            speedWhenReceivedTbt = -1;
            speedWhenCompoundStart = -1;
            speedWhenWriteEmptyFinish = -1;
            speedWhenStartPlaying = -1;
        }

        @Override
        public String toString() {
            return "AudioDistDelayData{" +
                    "text='" + text + '\'' +
                    ", naviType=" + naviType +
                    ", soundType=" + soundType +
                    ", txtInnerDistance=" + txtInnerDistance +
                    ", distanceWhenCompoundStart=" + distanceWhenCompoundStart +
                    ", distanceWhenWriteEmptyFinish=" + distanceWhenWriteEmptyFinish +
                    ", distanceWhenReceivedTbt=" + distanceWhenReceivedTbt +
                    ", distanceWhenStartPlaying=" + distanceWhenStartPlaying +
                    ", speedWhenReceivedTbt=" + speedWhenReceivedTbt +
                    ", speedWhenCompoundStart=" + speedWhenCompoundStart +
                    ", speedWhenWriteEmptyFinish=" + speedWhenWriteEmptyFinish +
                    ", speedWhenStartPlaying=" + speedWhenStartPlaying +
                    ", ttsShakeDelay=" + ttsShakeDelay +
                    ", reportId=" + reportId +
                    ", playCount=" + playCount +
                    ", delayCount=" + delayCount +
                    '}';
        }

        @Override
        public AudioDistDelayData clone() {
            AudioDistDelayData delayData = null;
            try {
                delayData = (AudioDistDelayData)super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                Logger.log(TAG, "AudioDistDelayData clone exception:", e);
            }
            return delayData;
        }

    }
    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialised, so getInstance
     * creates the observer lazily, exactly once, under the JVM's class-init locking.
     */
    public static class SingletonHolder {
        public static final AudioDelayObserver INSTANCE = new AudioDelayObserver();
        public static AudioDelayObserver get() {
            return INSTANCE;
        }
    }
    public static AudioDelayObserver getInstance() {
        return AudioDelayObserver.SingletonHolder.get();
    }
    /**
     * Drops empty input, strings starting with ";playCount=", anything TbtSoundInfo.fromJson
     * cannot parse, and any soundType other than 1.
     */
    public void onReceiveTbtSoundInfo(String tbtSoundInfo) {
        if (!TextUtils.isEmpty(tbtSoundInfo) && !tbtSoundInfo.startsWith(";playCount=")) {
            TbtSoundInfo info = TbtSoundInfo.fromJson(tbtSoundInfo);
            if (info == null) {
                Logger.log(TAG, "onReceiveTbtSoundInfo, ignore: {?}", tbtSoundInfo);
                return ;
            }
            if (info.soundType != 1) {
                return ;
            }

            int distance = -1;
            // A parsing exception is logged and the prompt skipped instead of propagating into the
            // caller.
            try{
                distance = extractDistance(info.text);
            } catch (Exception e) {
                Logger.log(TAG, "extractDistFromText exception:", e);
                return ;
            }
            // Negative values are extractDistance's rejection codes or a failed numeral
            // conversion, so only text with a usable distance goes on to be measured.
            if (distance < 0) {
                return ;
            }
            // Old samples are cleared before recording, so stage values from an earlier prompt
            // that never played cannot mix into this one.
            delayData.resetDistances();
            delayData.text = info.text;
            delayData.txtInnerDistance = distance;
            delayData.soundType = info.soundType;
            Logger.log(TAG, "onReceiveTbtSoundInfo, text={?}, tbtDistance={?}", delayData.text, distance);
            // Without guide data there is no baseline sample, so the check stays unarmed and the
            // later stage callbacks do nothing.
            if (null != guideInfo) {
                delayData.naviType = guideInfo.getType();
                if (delayData.soundType == 1) {
                    delayData.distanceWhenReceivedTbt = guideInfo.getSegRemainDis();
                    delayData.speedWhenReceivedTbt = guideInfo.getCurSpeed();
                }
                Logger.log(TAG, "onReceiveTbtSoundInfo, guideInfo:{?}", guideInfo);
                needCheckDelay = true;
            }
        }
    }
    /**
     * Samples remaining distance and speed at the compound-start stage, only while a prompt is
     * armed.
     */
    public void onCompoundStart() {
        if (needCheckDelay) {
            if (null != guideInfo) {
                if (delayData.soundType == 1) {
                    delayData.distanceWhenCompoundStart = guideInfo.getSegRemainDis();
                    delayData.speedWhenCompoundStart = guideInfo.getCurSpeed();
                }
            }
        } else {
            Logger.log(TAG, "onCompoundStart, mNeedCheckDelay is false");
        }
    }
    /**
     * Samples remaining distance and speed at the write-empty-finish stage, only while a prompt is
     * armed.
     */
    public void onWriteEmptyDataFinish() {
        if (needCheckDelay) {
            if (null != guideInfo) {
                if (delayData.soundType == 1) {
                    delayData.distanceWhenWriteEmptyFinish = guideInfo.getSegRemainDis();
                    delayData.speedWhenWriteEmptyFinish = guideInfo.getCurSpeed();
                }
            }
        } else {
            Logger.log(TAG, "onWriteEmptyDataFinish, mNeedCheckDelay is false");
        }
    }
    /**
     * Called from onStartPlaying after the start sample is taken. Example: the text says 五百米 (500)
     * and 480 remain at playback start, so 500 > 480 counts as a delay and is uploaded; with 520
     * remaining only playCount rises.
     */
    public final void reportOnceDelayInfo() {
        delayData.playCount++;
        // 文本中的距离大于开始播报时的剩余距离，视为播报延迟
        boolean isDelay = delayData.txtInnerDistance > delayData.distanceWhenStartPlaying;
        if (isDelay) {
            delayData.delayCount++;
            // Stage samples and counters are packed as comma-separated key=value pairs into one
            // bracketed field of the record.
            String dataEx = "playCount=" + delayData.playCount + ","
                    + "delayCount="+ delayData.delayCount + ","
                    + "naviType=" + delayData.naviType + "," + "ttsShakeDelay="+ delayData.ttsShakeDelay +","
                    + "compoundDistance=" + delayData.distanceWhenCompoundStart + ","
                    + "writeEmptyDistance=" + delayData.distanceWhenWriteEmptyFinish + ","
                    + "receivedTbtSpeed=" + delayData.speedWhenReceivedTbt + ","
                    + "compoundStartSpeed=" + delayData.speedWhenCompoundStart + ","
                    + "writeEmptySpeed=" + delayData.speedWhenWriteEmptyFinish + ","
                    + "startPlayingSpeed=" + delayData.speedWhenStartPlaying;
            // Locale.US keeps the %d fields in ASCII digits whatever the device locale is; the
            // last field is always empty.
            String behaviorLogStr = String.format(Locale.US,
                            "[100000194][7][%s][%d][%d][%d][%d][%s][%s]",
                            delayData.text,                                     //text
                            delayData.txtInnerDistance,
                            delayData.distanceWhenReceivedTbt,
                            delayData.distanceWhenStartPlaying,                 //distanceWhenStartPlaying
                            delayData.reportId,
                            dataEx,
                            "");

            Analytics.upload("AUTO_AL", 100000194, behaviorLogStr, 100);
            Logger.log(TAG, "collectDataEx:{?}", behaviorLogStr);
        }
        Logger.log(TAG, "reportOnceDelayInfo, isDelay={?}, {?}",isDelay, delayData);
        // Samples are cleared after every play, delayed or not, so the next prompt starts from -1
        // values; the counters are kept.
        delayData.resetDistances();
    }
    /**
     * Returns the distance in metres, or a negative code: -1 for empty text, -2 for no unit, -3
     * for an ignored phrase, -4 when the unit index is missing, -5 when no number start is found.
     * A bad numeral also yields a negative result through chineseToNumber's -1.
     */
    public static int extractDistance(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        //截取自于文字
        for (String key : tunnelKeywords) {
            // For tunnel prompts only the text from the keyword onward is parsed, so a distance
            // mentioned before the keyword is skipped.
            int index = text.indexOf(key);
            if (index > -1) {
                text = text.substring(index);
                Logger.log(TAG, "extractDistance, extractDistance from:", text);
                break;
            }
        }
        // 是否存在单位"公里|米"
        if (!(text.contains("公里") || text.contains("米"))) {
            Logger.log(TAG, "extractDistance, no included units，ignore:", text);
            return -2;
        }

        // matches() needs the whole text, trimmed or not, to fit the pattern, not just a part of
        // it.
        for (Pattern pattern : ignorePatterns) {
            if (pattern.matcher(text).matches()) {
                Logger.log(TAG, "extractDistance, match pattern:{?}，ignore:{?}", pattern, text);
                return -3;
            }
        }
        //获取距离结束索引
        int dfIndex = 0;
        // 米 is searched first with factor 1, then 公里 with factor 1000. 公里 does not contain 米, so a
        // kilometre prompt falls through to the second branch; if both appear, the first 米 wins.
        int endIndex = text.indexOf("米");

        if (endIndex >= 0) {
            dfIndex = 1;
        } else {
            endIndex = text.indexOf("公里");
            if (endIndex >= 0) {
                dfIndex = 1000;
            }
        }
        if (dfIndex == 0 || endIndex < 0) {
            Logger.log(TAG, "extractDistance, parse unit & endIndex error:{?}", text);
            return -4;
        }
        //获取距离开始索引
        int BeginIndex = -1;
        // Walks left from the unit while characters are Chinese numerals or 点 and stops at the
        // first other character. That character's index becomes BeginIndex and is kept in the
        // slice, which is how a leading 两 still reaches chineseToNumber. Example: for 前方三百米右转, 米
        // is at 4, the walk stops at 方 (1), and 方三百 gives 300. A unit at index 0 skips the loop
        // and returns -5.
        for (int i=endIndex-1; i>=0; i--) {
            String str = String.valueOf(text.charAt(i));
            if (!"一二三四五六七八九十百千万点".contains(str)) {
                BeginIndex = i;
                break;
            }
            if (i == 0) {
                BeginIndex = 0;
            }
        }

        if (BeginIndex < 0) {
            Logger.log(TAG, "extractDistance, parse beginIndex error:{?}", text);
            return -5;
        }
        // Arabic digits are not in the numeral set, so 500米 slices "0", which converts to -1, and
        // the result is -1 times the factor.
        float distance =  chineseToNumber(text.substring(BeginIndex, endIndex));
        distance *= dfIndex;
        return (int) distance;
    }
    /**
     * Digits push their value; a unit multiplies the top entry, or pushes its own power of ten
     * when the stack is empty; other characters are skipped; then the stack is summed. Example:
     * 三千五百 gives 3→3000 and 5→500, so 3500; 一点五 gives 1 + 5/10 = 1.5.
     */
    public static float chineseToNumber(String chinese) {
        String integer = null;
        String decimal = null;
        // split drops trailing empty strings, so 一点 gives one part and a lone 点 gives none, which
        // returns -1. Two or more 点 also return -1.
        String[] parts = chinese.split("点");
        if (parts.length == 2) {
            integer = parts[0];
            decimal = parts[1];
        } else if (parts.length == 1){
            integer = parts[0];
        } else {
            return -1;
        }
        // 两 is counted as 二, so 两百 gives 200.
        integer = integer.replace("两", "二");
        Stack<Float> stack = new Stack<>();
        for (int i = 0; i < integer.length(); i ++) {
            int num = "一二三四五六七八九".indexOf(integer.charAt(i));
            int unit = "十百千万".indexOf(integer.charAt(i));
            if (num != -1) {
                stack.push((num + 1) * 1.0f);
            } else if (unit != -1) {
                float multiply = (float) Math.pow(10, unit + 1);
                if (stack.isEmpty()) {
                    stack.push(multiply);
                }else {
                    stack.push(stack.pop() * multiply);
                }
            }
        }
        if (decimal != null) {
            for (int i = 0; i < decimal.length(); i++) {
                // Each fraction digit is weighted by its position, the first by 1/10 and the
                // second by 1/100. A character that is not a digit adds 0.
                int num = "一二三四五六七八九".indexOf(decimal.charAt(i)) + 1;
                float deno = (float) Math.pow(10, i + 1);
                stack.push(num / deno);
            }
        }
        // Reached when the text holds no numeral or unit, such as the lone character left over
        // from Arabic digits.
        if (stack.isEmpty()) {
            Logger.log(TAG, "zh2number stack.isEmpty:{?}", chinese);
            return  -1;
        }
        float sum = 0;
        for (float p : stack) {
            sum += p;
        }
        return sum;
    }

    /**
     * Copies the record, then starts a new period, so counters restart at zero and reportId
     * advances. The returned copy is not changed by later callbacks.
     */
    public AudioDistDelayData snapshotAndReset() {
        AudioDistDelayData data = delayData.clone();
        delayData.reset();
        return data;
    }

    /**
     * Final stage for an armed prompt. The flag is cleared first so that repeated start events for
     * the same prompt are ignored; then the start distance and speed are sampled and the result is
     * reported.
     */
    public void onStartPlaying(String txt, int ttsDelay) {
        if (needCheckDelay) {
            needCheckDelay = false;
            Logger.log(TAG, "onStartPlaying, text:{?}, ttsShakeDelay:{?}", txt, ttsDelay);
            delayData.ttsShakeDelay = ttsDelay;
            if (null != guideInfo) {
                if (delayData.soundType == 1) {
                    delayData.distanceWhenStartPlaying = guideInfo.getSegRemainDis();
                    delayData.speedWhenStartPlaying = guideInfo.getCurSpeed();
                }
                Logger.log(TAG, "onStartPlaying, guideInfo:{?}", guideInfo);
            }
            reportOnceDelayInfo();
        }
        else {
            Logger.log(TAG, "onStartPlaying, mNeedCheckDelay is false, text:{?}", txt);
        }
    }
    public void setGuideInfo(GuideInfoProtocolData info) {
        guideInfo = info;
    }
}
