/*
 * Decides whether a native popup about a loaded issue should appear, and records how the user
 * reacts to it. IssueClusionNative asks popupCallback for popup info and reports user events back
 * to it; both paths read and persist counters, flags and dates in the IssueClusionRecorder
 * singleton, and each event is reported through IssueCollectionUtils. start must run first,
 * because it registers the callback and loads the issue data and timestamp that the callback
 * needs. An answer popup is checked before a questionnaire popup. Each popup is suppressed once
 * the user has closed it twice, and otherwise for three days after it was last shown. An optional
 * debug properties file can override that day count.
 */
package unnamed;

import android.content.Context;

import com.autonavi.amapauto.jni.issueclusion.IssueClusionNative;
import com.autonavi.amapauto.jni.issueclusion.IssueClusionPopupInfo;
import com.autonavi.amapauto.jni.issueclusion.IssuePopupInfoDetail;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

public class IssueClusionManager {
    /**
     * Default for the debug day overrides; any value of zero or below leaves the computed day
     * count in place.
     */
    private static final int BACK_DOOR_DEFAULT_VALUE = -1;
    private static final String ISSUE_DEBUG_FILE_NAME = "IssueDebugOption.txt";
    private static final String PATH_DEVICE_ADAPTER = "AutoDeviceAdapter/";
    private static final String TAG = "IssueClusionManager";
    /**
     * Stays null when the debug file is absent or fails to load, and getDebugIntOption then
     * returns its defaults.
     */
    public Properties debugOptions;

    /**
     * Registered with the native side in start; one method builds the popup description and the
     * other records user reactions.
     */
    public IssueClusionNative.IssueClusionCallback popupCallback = new IssueClusionNative.IssueClusionCallback() {
        @Override
        public IssueClusionPopupInfo getIssueClusionPopupInfo() {
            // Returns null until start's loader callback has delivered non-null issue data.
            if (IssueClusionManager.this.issueData != null) {
                Logger.log("IssueClusionManager", "onReqIssueClusionPopupInfo", new Object[0]);
                IssueClusionPopupInfo issueClusionPopupInfo = new IssueClusionPopupInfo();
                IssuePopupInfoDetail issuePopupInfoDetail = new IssuePopupInfoDetail();

                //默认有红点
                issueClusionPopupInfo.isShowRedDot = true;
                //默认有反馈按钮
                issueClusionPopupInfo.isShowFeedbackBtn = true;

                boolean isFeedbackValid = preferences.getBoolean("isFeedbackValid", false);
                boolean isFeedbackInvalid = preferences.getBoolean("isFeedbackInvalid", false);
                // Once event 3, 6 or 7 has set either flag, no popup info is returned again for as
                // long as the stored flags remain.
                if (isFeedbackValid || isFeedbackInvalid) {
                    Logger.log("IssueClusionManager", "onReqIssueClusionPopupInfo " +
                            "isFeedbackValid={?},isFeedbackInvalid={?}", new Object[]{isFeedbackValid, isFeedbackInvalid});
                    return null;
                }


                //如果已经看过答案，则置isShowRedDot = false;
                boolean isViewedAnswer = preferences.getBoolean("isViewedAnswer", false);
                // Event 0 sets isViewedAnswer, which removes the red dot on every later request.
                if (isViewedAnswer) {
                    issueClusionPopupInfo.isShowRedDot = false;
                }

                boolean needAnswerPopup = needsAnswerPopup();
                boolean needQuestionnaire = false;
                // Skipping the questionnaire check when an answer popup is due also skips its
                // report side effect; since the two checks need opposite values of isViewedAnswer,
                // both can never be true.
                if (!needAnswerPopup) {
                    needQuestionnaire = needsQuestionnairePopup();
                }

                issueClusionPopupInfo.isNeedPopup = needAnswerPopup || needQuestionnaire;
                issueClusionPopupInfo.isViewedAnswer = preferences.getBoolean("isViewedAnswer", false);

                issuePopupInfoDetail.popupType = 1;
                issuePopupInfoDetail.title = issueData.tag;
                issuePopupInfoDetail.reason = issueData.source;
                String solution = issueData.extra;
                issuePopupInfoDetail.solution = solution;
                Logger.log(TAG, "onReqIssueClusionPopupInfo,solution={?}", new Object[]{solution});
                // The regex matches a literal backslash followed by n and not a newline character,
                // so "Restart\nRetry" written with a real backslash gives two entries, while text
                // with real line breaks stays as one entry.
                String[] split = solution.split("\\\\n");

                issueClusionPopupInfo.listSolution = new ArrayList<>();
                for (String str : split) {
                    issueClusionPopupInfo.listSolution.add(str);
                }

                Logger.log(TAG, "onReqIssueClusionPopupInfo," +
                        "issueClusionPopupInfo.listSolution={?}", new Object[]{issueClusionPopupInfo.listSolution});
                long currentTimeMillis;
                // Stamping the time at which a popup is offered is what starts the three-day gap
                // checked in needsAnswerPopup and needsQuestionnairePopup.
                if (needAnswerPopup) {
                    currentTimeMillis = System.currentTimeMillis();
                    preferences.setLong("viewedAnswerDate", currentTimeMillis);
                }

                if (needQuestionnaire) {
                    currentTimeMillis = System.currentTimeMillis();
                    preferences.setLong("viewedQuestionnaireDate", currentTimeMillis);
                }

                Logger.log(TAG, "onReqIssueClusionPopupInfo needAnswerPopup={?},checkNeedQuestionnairePopup={?}",
                        new Object[]{needAnswerPopup, needQuestionnaire});
                issueClusionPopupInfo.issuePopupInfoDetail = issuePopupInfoDetail;
                // Persists the date stamps written just above; without this they would be lost
                // when preferences are loaded again in start.
                preferences.store();
                return issueClusionPopupInfo;
            }
            return null;
        }

        @Override
        public void onUserEvent(int userEvent) {
            Logger.log(TAG, "onIssueClusionUserEventNotify, event={?}", new Object[]{userEvent});
            switch (userEvent) {
                case 0:
                    preferences.setBoolean("isViewedAnswer", true);
                    break;
                case 1:
                case 2:
                    // For example, the counter goes from 0 to 1 on the first close and to 2 on the
                    // second, and at 2 the check for more than 1 in needsAnswerPopup stops the
                    // popup.
                    int closedAnswerTimes = preferences.getInt("closedAnswerTimes", 0);
                    ++closedAnswerTimes;
                    preferences.setInt("closedAnswerTimes", closedAnswerTimes);
                    break;
                case 3:
                case 6:
                    preferences.setBoolean("isFeedbackValid", true);
                    break;
                case 4:
                case 5:
                    int closedQuestionnaireTimes = preferences.getInt("closedQuestionnaireTimes", 0);
                    ++closedQuestionnaireTimes;
                    preferences.setInt("closedQuestionnaireTimes", closedQuestionnaireTimes);
                    break;
                case 7:
                    preferences.setBoolean("isFeedbackInvalid", true);
                    break;
                default:
                    break;
            }
            preferences.store();
            // Every event is reported, unknown codes included, together with the load timestamp
            // (empty before start has loaded data).
            IssueCollectionUtils.reportIssue(-1, userEvent, -1, -1, IssueClusionManager.this.timestamp, "", "", "");
        }
    };
    /**
     * Set only by start's loader callback, and only with non-null data; while it is null the popup
     * callback answers null.
     */
    public PoiInfo3 issueData;
    public IssueClusionRecorder preferences;
    public final DeviceAdapterLoader loader = new DeviceAdapterLoader();
    /**
     * Holds the loader's time as decimal text and is passed to every reportIssue call.
     */
    public String timestamp = "";

    /**
     * Because the debug file is read only here and the instance is a singleton, changes to that
     * file take effect only in a new process.
     */
    public IssueClusionManager() {
        this.preferences = IssueClusionRecorder.getInstance();
        this.loadDebugOptions();
    }

    public final void loadDebugOptions() {
        File debugFile = new File(PathUtil.getRootPath() + PATH_DEVICE_ADAPTER + ISSUE_DEBUG_FILE_NAME);
        Logger.log(TAG, "readDebugFile:{?}, exists:{?}", new Object[]{debugFile.getAbsolutePath(), debugFile.exists()});
        if (!debugFile.exists()) {
            return;
        }
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(debugFile);
            // The Properties is created before loading, so a failure partway through is reset to
            // null in the catch rather than left half-filled.
            debugOptions = new Properties();
            debugOptions.load(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(TAG, "exception", e, new Object[0]);
            debugOptions = null;
        } finally {
            CloseUtil.closeQuietly(inputStream);
        }
    }

    /**
     * The holder idiom creates the instance when InstanceHolder is first accessed, which the JVM's
     * class initialisation makes happen once.
     */
    public static IssueClusionManager getInstance() {
        return IssueClusionManager.InstanceHolder.getInstance();
    }

    /**
     * Returns whatever syncLoad returns. A null data result from the loader is ignored and keeps
     * any earlier issueData and timestamp.
     */
    public boolean start(Context context) {
        IssueClusionNative.setIIssueClusionPopupInfoInterface(popupCallback);
        preferences.load();
        return loader.syncLoad(context, false, new DeviceAdapterLoader.LoadCallback() {
            @Override
            public void onLoaded(boolean load, boolean local, PoiInfo3 issueData, long time) {
                if (issueData == null) {
                    return;
                }
                Logger.log(TAG, "onLoaded,isAdapted={?}, data.title={?}", new Object[]{load, issueData.tag});
                IssueClusionManager.this.issueData = issueData;
                IssueClusionManager.this.timestamp = String.valueOf(time);
            }
        });
    }

    /**
     * A missing key makes getProperty return null, and Integer.parseInt(null) throws
     * NumberFormatException, so it returns defValue too; for example, "5" gives 5, while "abc" or
     * an absent key gives defValue.
     */
    public int getDebugIntOption(String key, int defValue) {
        Properties debugOptions = this.debugOptions;
        if (debugOptions != null) {
            try {
                return Integer.parseInt(debugOptions.getProperty(key));
            } catch (NumberFormatException e) {
                Logger.log(TAG, "getDebugIntOption exception,key:{?}", new Object[]{key});
                return defValue;
            }
        } else {
            return defValue;
        }
    }

    public static class InstanceHolder {
        public static final IssueClusionManager INSTANCE = new IssueClusionManager();

        public static IssueClusionManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The checks run in order: answer already viewed gives false; more than one close reports and
     * gives false; no stored date gives true; otherwise fewer than three whole days since the
     * stored date gives false.
     */
    public final boolean needsAnswerPopup() {
        boolean isViewedAnswer = preferences.getBoolean("isViewedAnswer", false);
        if (isViewedAnswer) {
            Logger.log("IssueClusionManager", "checkNeedAnswerPopup isViewedAnswer={?}", new Object[]{isViewedAnswer});
            return false;
        }

        int closedAnswerTimes = preferences.getInt("closedAnswerTimes", 0);
        if (closedAnswerTimes > 1) { //如果已经关闭两次首页答案弹框，则认为后续不需要再发出答案弹框了
            Logger.log("IssueClusionManager", "checkNeedAnswerPopup closedAnswerTimes > 1," +
                    "closedAnswerTimes={?}", new Object[]{closedAnswerTimes});
            // This report fires on every popup request that reaches this branch, not just once.
            IssueCollectionUtils.reportIssue(-1, -1, 1, -1, timestamp, "", "", "");
            return false;
        }

        //从未观看过答案，则应该弹框
        if (!preferences.hasKey("viewedAnswerDate")) {
            Logger.log("IssueClusionManager", "checkNeedAnswerPopup not hasKey KEY_VIEWED_ANSWER_DATE", new Object[0]);
            return true;
        }

        long value = preferences.getLong("viewedAnswerDate", 0L);
        long time = System.currentTimeMillis();
        // The divisor is 86,400,000 ms, and integer division truncates; for example, a stamp 2.9
        // days old gives 2, so the popup stays suppressed. A clock set back gives a negative
        // count, which also suppresses it.
        long time_delta = (time - value) / (1000 * 60 * 60 * 24);
        int backDoorViewedAnswerDate = this.getDebugIntOption("viewedAnswerDate", BACK_DOOR_DEFAULT_VALUE);
        // A positive override replaces the real count; for example, 5 forces the popup and 1 or 2
        // forces suppression whatever the stored date is.
        if (backDoorViewedAnswerDate > 0) {
            Logger.log("IssueClusionManager", "checkNeedAnswerPopup backDoorViewedAnswerDate={?}", new Object[]{backDoorViewedAnswerDate});
            time_delta = backDoorViewedAnswerDate;
        }

        // The formatter only shapes the log line; the decision uses the raw day count.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
        Logger.log("IssueClusionManager", "checkNeedAnswerPopup, preview time:{?}, " +
                        "current time:{?}, days:{?}",
                new Object[]{sdf.format(value),
                sdf.format(time),
                time_delta});

        //检查是否满足弹框时间间隔的要求
        if (time_delta < 3L) {
            Logger.log("IssueClusionManager", "checkNeedAnswerPopup " +
                    "days < DONT_REPEAT_POPUP_DAYS,days={?}", new Object[]{time_delta});
            return false;
        }

        return true;
    }

    /**
     * Mirrors needsAnswerPopup, except that it first requires the answer to have been viewed and
     * it uses the questionnaire counter, date and debug key.
     */
    public final boolean needsQuestionnairePopup() {
        boolean isViewedAnswer = preferences.getBoolean("isViewedAnswer", false);
        if (!isViewedAnswer) {
            Logger.log("IssueClusionManager", "checkNeedQuestionnairePopup " +
                    "isViewedAnswer={?}", new Object[]{isViewedAnswer});
            return false;
        }

        int closedQuestionnaireTimes = preferences.getInt("closedQuestionnaireTimes", 0);
        if (closedQuestionnaireTimes > 1) { //如果已经关闭两次问卷弹框，则认为后续不需要再发出问卷弹框了
            Logger.log("IssueClusionManager", "checkNeedQuestionnairePopup " +
                    "closedQuestionnaireTimes > 1,closedQuestionnaireTimes={?}", new Object[]{closedQuestionnaireTimes});
            IssueCollectionUtils.reportIssue(-1, -1, 1, -1, timestamp, "", "", "");
            return false;
        }

        //从未看过问卷，则应该弹框
        if (!preferences.hasKey("viewedQuestionnaireDate")) {
            Logger.log("IssueClusionManager", "checkNeedQuestionnairePopup not hasKey KEY_VIEWED_QUESTIONNAIRE_DATE", new Object[0]);
            return true;
        }

        long value = preferences.getLong("viewedQuestionnaireDate", 0L);
        long time = System.currentTimeMillis();
        // The same truncating day count applies; for example, a stamp exactly 3 days old gives 3,
        // which passes the check below.
        long time_delta = (time - value) / (1000 * 60 * 60 * 24);
        int backDoorViewedQuestionnaireDate = this.getDebugIntOption("viewedQuestionnaireDate", BACK_DOOR_DEFAULT_VALUE);
        if (backDoorViewedQuestionnaireDate > 0) {
            Logger.log("IssueClusionManager", "checkNeedQuestionnairePopup backDoorViewedQuestionnaireDate={?}", new Object[]{backDoorViewedQuestionnaireDate});
            time_delta = backDoorViewedQuestionnaireDate;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
        Logger.log("IssueClusionManager", "checkNeedQuestionnairePopup, preview time:{?}, " +
                        "current time:{?}, days:{?}",
                new Object[]{sdf.format(value),
                sdf.format(time),
                time_delta});

        //检查是否满足弹框时间间隔的要求
        if (time_delta < 3L) {
            Logger.log("IssueClusionManager", "checkNeedQuestionnairePopup " +
                    "days < DONT_REPEAT_POPUP_DAYS,days={?}", new Object[]{time_delta});
            return false;
        }

        return true;
    }

}
