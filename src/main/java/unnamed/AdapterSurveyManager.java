/*
 * Decides whether to offer a device-adaptation survey popup through a native callback interface,
 * builds its questions and records how the user answered. init collects module items from function
 * groups and adapter names, loads a decrypted, gunzipped line-based config, restores per-item
 * appearance counts from the recorder and registers surveyCallback; nothing is registered when
 * there are no items or the config is disabled. The callback then drives the flow:
 * requestPopupInfo decides and builds questions once per manager lifetime, requestSurvey hands
 * back those same questions, and onSurveyResult and onPopupOperationResult report outcomes.
 * Request counters, the last popup time and the serialized appearance records live in the shared
 * recorder, whose save() is posted through ThreadUtil at the end of most callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.deviceadapter.DevAdapterAnswer;
import com.autonavi.amapauto.jni.deviceadapter.DevAdapterPopupInfo;
import com.autonavi.amapauto.jni.deviceadapter.DevAdapterQuestion;
import com.autonavi.amapauto.jni.deviceadapter.DevAdapterSurvey;
import com.autonavi.amapauto.jni.deviceadapter.DevAdapterSurveyResult;
import com.autonavi.amapauto.jni.deviceadapter.DeviceAdapterNative;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterSurveyManager {
    private static final String TAG = "AdapterSurveyManager";

    /**
     * Holder class so the single instance is created on the first getInstance call, following the
     * JVM's lazy class initialization.
     */
    private static class InstanceHolder {
        private static final AdapterSurveyManager INSTANCE = new AdapterSurveyManager();

        public static AdapterSurveyManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdapterSurveyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private AdapterSurveyManager() {
    }

    // 1000 selects the adapter names; the other values are looked up as function groups
    private final int[] moduleTypes = new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            1000};

    /**
     * Stays null until init gets past the empty-item check; the callback is registered only after
     * it is loaded, so callback code can read it.
     */
    private SurveyConfig surveyConfig;
    /**
     * Rebuilt on every init; order follows moduleTypes and then the ascending key order of each
     * SparseArray, and this order fixes the order of the survey questions.
     */
    private List<ModuleItem> moduleItems;
    private AdapterItemStore itemStore;
    /**
     * Assigned only when init reaches the enabled-config stage; the callbacks and checkNeedPopup
     * dereference it.
     */
    private AdapterHistoryRecorder prefs;

    /**
     * For type 1000 it takes every non-empty adapter name under its SparseArray key; for other
     * types it fetches the route module's function group, skips a missing group and null or
     * disabled functions, and uses the function index as the item value.
     */
    private void loadModuleItems() {
        moduleItems = new ArrayList<>();
        for (int moduleType : moduleTypes) {
            if (moduleType == 1000) {
                SparseArray<String> adapters = DeviceAdapterManager.getInstance().getAdapterInfo().getEntries();
                for (int i = 0; i < adapters.size(); ++i) {
                    String value = adapters.valueAt(i);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    int key = adapters.keyAt(i);
                    moduleItems.add(new ModuleItem(moduleType, key, value));
                }
            } else {
                FuncGroup funcGroup = DeviceAdapterManager.getInstance().getRouteModule(moduleType);
                if (funcGroup == null) {
                    continue;
                }
                SparseIntArray funcIndexes = funcGroup.getFuncIndexes();
                SparseArray<FuncItem> funcs = funcGroup.getFuncs();
                for (int i = 0; i < funcIndexes.size(); ++i) {
                    FuncItem func = funcs.valueAt(i);
                    if (func == null || !func.isEnabled()) {
                        continue;
                    }
                    // The item's value is its function index as text, e.g. index 4 becomes "4"; if
                    // this text differs from the stored one, syncWithModules resets the item's
                    // appearance count.
                    String value = String.valueOf(funcIndexes.valueAt(i));
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    int key = funcIndexes.keyAt(i);
                    moduleItems.add(new ModuleItem(moduleType, key, value));
                }
            }
        }
    }

    /**
     * Order matters: module items must exist before config and store are built, and the callback
     * is registered last so a registered callback finds config, store and recorder set.
     */
    public void init(AdapterHistoryRecorder recorder) {
        Logger.log(TAG, "init start");
        loadModuleItems();
        if (moduleItems.isEmpty()) {
            Logger.log(TAG, "init end，mListCrnAdapter is empty");
            return;
        }
        surveyConfig = new SurveyConfig();
        SurveyConfig.loadConfig(surveyConfig);
        if (!SurveyConfig.isEnabled(surveyConfig)) {
            Logger.log(TAG, "init end，mSurveyConfig.isEnable is false");
            return;
        }

        prefs = recorder;
        long crnDataVersion = prefs.getLong("fileVersion", 0);
        long surveyedVersion = prefs.getLong("surveyedDataVersion", 0);
        // A new non-zero data version restarts the request counter, so the popup again needs two
        // requests; e.g. fileVersion 7 with surveyedDataVersion 5 resets the counter and stores 7,
        // while a version of 0 changes nothing.
        if (crnDataVersion != 0 && crnDataVersion != surveyedVersion) {
            prefs.putInt("surveyRequestTimes", 0);
            prefs.putLong("surveyedDataVersion", crnDataVersion);
            Logger.log(TAG, "init, crnDataVersion={?}", crnDataVersion);
        }
        itemStore = new AdapterItemStore();
        // Restoring first and then syncing lets a module whose value changed since the last run
        // start again from zero appearances.
        itemStore.loadFrom(prefs);
        itemStore.syncWithModules(moduleItems);
        DeviceAdapterNative.setDeviceAdapterSurveyInterface(surveyCallback);
        Logger.log(TAG, "init end");
    }

    /**
     * Builds one question per module item that has a config question and has appeared fewer than
     * two times; items answered with a final choice carry 100 and are left out.
     */
    private List<DevAdapterQuestion> buildQuestions() {
        List<DevAdapterQuestion> questions = new ArrayList<>();
        for (ModuleItem adapter : moduleItems) {
            SurveyConfig.SurveyQuestion q = SurveyConfig.findQuestionFor(surveyConfig, adapter);
            if (q == null) {
                Logger.log(TAG, "not fount QuestionTextInfo,moduleType:{?}, keyType{?}",
                        adapter.moduleType, adapter.keyType);
                continue;
            }

            int times = itemStore.getAppearTimes(adapter);
            // Two prior appearances is the cap: an item recorded once can be asked once more, then
            // drops out.
            if (times >= 2) {
                Logger.log(TAG, "moduleType:{?}, keyType{?}, appear time is {?}",
                        adapter.moduleType, adapter.keyType, times);
                continue;
            }

            DevAdapterQuestion question = new DevAdapterQuestion();
            question.listOptions = q.options;
            question.title = q.title;
            // The types come from the config question, which equal the item's because findQuestion
            // matched on them; the packed id lets answers be traced back.
            question.id = encodeId(q.moduleType, q.keyType);
            questions.add(question);
        }
        return questions;
    }

    /**
     * Maps questions back to module items by decoding each id; an item is added once per question
     * whose decoded pair matches it, and a pair shared by several items adds all of them.
     */
    public List<ModuleItem> matchItems(List<DevAdapterQuestion> questions) {
        List<ModuleItem> adapters = new ArrayList<>();
        for (DevAdapterQuestion q : questions) {
            for (ModuleItem a : moduleItems) {
                if (extractModuleType(q.id) == a.moduleType
                        && extractKeyType(q.id) == a.keyType) {
                    adapters.add(a);
                }
            }
        }
        return adapters;
    }

    /**
     * The requested flag and the questions list live in this one callback object, so they persist
     * for the manager's lifetime and tie requestSurvey to the list built by the popup request.
     */
    private DeviceAdapterNative.SurveyInterface surveyCallback = new DeviceAdapterNative.SurveyInterface() {
        private boolean requested = false;
        private List<DevAdapterQuestion> questions;

        @Override
        public DevAdapterPopupInfo requestPopupInfo() {
            Logger.log(TAG, "onReqDevAdapterPopupInfo");
            // Any request after the first unregisters the callback and declines the popup without
            // touching the recorder.
            if (requested) {
                DeviceAdapterNative.setDeviceAdapterSurveyInterface(null);
                DevAdapterPopupInfo popupInfo = new DevAdapterPopupInfo();
                popupInfo.isNeedPopup = false;
                Logger.log(TAG, "Life cycle request only once");
                return popupInfo;
            }
            requested = true;
            // The counter is raised before checkNeedPopup reads it, so the first request after a
            // reset sees 1 and is declined, and a popup becomes possible from the second request
            // on.
            int times = prefs.getInt("surveyRequestTimes", 0);
            prefs.putInt("surveyRequestTimes", times + 1);
            DevAdapterPopupInfo popupInfo = new DevAdapterPopupInfo();
            if (!checkNeedPopup()) {
                popupInfo.isNeedPopup = false;
            } else {
                questions = buildQuestions();
                Logger.log(TAG, "onReqDevAdapterPopupInfo, question size={?}", questions.size());
                if (questions.isEmpty()) {
                    popupInfo.isNeedPopup = false;
                } else {
                    popupInfo.isNeedPopup = true;
                    popupInfo.title = SurveyConfig.getTitle(surveyConfig);
                    // formatContent puts the question count in place of the placeholder in the
                    // configured content.
                    popupInfo.content = surveyConfig.formatContent(questions.size());
                    Logger.log(TAG, "onReqDevAdapterPopupInfo, title={?}, content={?}", popupInfo.title, popupInfo.content);
                    for (DevAdapterQuestion q : questions) {
                        int moduleType = extractModuleType(q.id);
                        int keyType = extractKeyType(q.id);
                        Logger.log(TAG, "onReqDevAdapterPopupInfo, question, id={?}, moduleType={?}, " +
                                        "keyType={?}, title={?}, options={?}",
                                q.id, moduleType, keyType, q.title, q.listOptions);
                    }

                    long currentTime = System.currentTimeMillis();
                    // checkNeedPopup measures its three-day gap from this stored time.
                    prefs.putLong("surveyedDate", currentTime);
                    String format = "yyyyMMdd HH:mm:ss";
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                    Logger.log(TAG, "onNotifyDevAdapterPopupOperationResult, save time:{?}, date:{?}",
                            currentTime, sdf.format(currentTime));

                    // Counting the shown items now, before any answer, means an unanswered popup
                    // still uses up one of the two allowed appearances.
                    itemStore.recordAppearances(matchItems(questions));
                    itemStore.saveTo(prefs);
                }
            }
            Logger.log(TAG, "onReqDevAdapterPopupInfo, isNeedPopup={?}", popupInfo.isNeedPopup);
            // Persisting the recorder is posted through ThreadUtil after the values above have
            // been put.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    prefs.save();
                }
            };
            ThreadUtil.post(task);
            return popupInfo;
        }

        @Override
        public DevAdapterSurvey requestSurvey() {
            DevAdapterSurvey survey = new DevAdapterSurvey();
            survey.title = SurveyConfig.getTitle(surveyConfig);
            Logger.log(TAG, "onReqDevAdapterSurvey, title={?}", survey.title);
            if (questions != null) {
                survey.listQuestion = questions;
                for (DevAdapterQuestion q : questions) {
                    int moduleType = extractModuleType(q.id);
                    int keyType = extractKeyType(q.id);
                    Logger.log(TAG, "onReqDevAdapterSurvey id:{?}, module:{?}, keyType:{?}, title:{?}, " +
                                    "options:{?}",
                            q.id, moduleType, keyType, q.title, q.listOptions);
                }
            }
            return survey;
        }

        @Override
        public void onSurveyResult(DevAdapterSurveyResult result) {
            if (result == null) {
                Logger.log(TAG, "onNotifyDevAdapterSurveyResult null");
                return;
            }
            if (result.resultType == 0) {
                StatisticsReporter.reportStatus(3);
            } else {
                List<DevAdapterAnswer> listAnswers = result.listAnswers;
                if (listAnswers == null) {
                    Logger.log(TAG, "notifyDevAdapterSurveyResult, listAnswers null");
                } else {
                    for (DevAdapterAnswer answer : listAnswers) {
                        if (answer.optionsIndex == -1) {
                            continue;
                        }
                        int moduleType = extractModuleType(answer.id);
                        int keyType = extractKeyType(answer.id);
                        Logger.log(TAG, "onNotifyDevAdapterSurveyResult id:{?}, module:{?}, keyType{?}, " +
                                        "choice:{?}",
                                answer.id, moduleType, keyType, answer.optionsIndex);
                        StatisticsReporter.reportSummary(moduleType, keyType, answer.optionsIndex, result.contact, "");
                    }
                    // markSurveyed applies its own skip rules, so it receives the full answer list
                    // rather than the filtered one.
                    itemStore.markSurveyed(result.listAnswers);
                    itemStore.saveTo(prefs);
                }
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    prefs.save();
                }
            };
            ThreadUtil.post(task);
        }

        @Override
        public void onPopupOperationResult(int resultCode) {
            Logger.log(TAG, "onNotifyDevAdapterPopupOperationResult, result={?}", resultCode);
            StatisticsReporter.reportStatus(resultCode);
            if (resultCode == 0) {
                return;
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    prefs.save();
                }
            };
            ThreadUtil.post(task);
        }
    };

    /**
     * Requires an enabled config, a request counter above 1 and at least three whole days since
     * the stored popup time.
     */
    private boolean checkNeedPopup() {
        if (!SurveyConfig.isEnabled(surveyConfig)) {
            return false;
        }

        int times = prefs.getInt("surveyRequestTimes", 0);
        Logger.log(TAG, "checkNeedPopup, surveyRequestTimes:{?}", times);
        if (times <= 1) {
            return false;
        }
        long preview = prefs.getLong("surveyedDate", 0);
        long current = System.currentTimeMillis();
        // Integer division by the milliseconds in a day truncates: 2 days 23 hours gives 2 and
        // blocks the popup, exactly 3 days gives 3; with no stored time the default 0 makes the
        // gap the days since the epoch, which passes.
        long deltaTime = (current - preview) / 86400000 ;
        String format = "yyyyMMdd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Logger.log(TAG, "checkNeedPopup, preview time:{?}, current time:{?}, days:{?}",
                sdf.format(preview), sdf.format(current), deltaTime);
        return deltaTime >= 3;
    }

    // module type in the high bits, key type in the lowest byte
    private static int encodeId(int moduleType, int keyType) {
        // E.g. module 1000 and key 5 give (1000 << 16) | 5 = 65536005; key types above 255 keep
        // only their low byte, so 300 is encoded as 44.
        return (moduleType << 16) | (keyType & 0x0ff);
    }

    private static int extractModuleType(int value) {
        // Arithmetic shift recovers the module type, e.g. 65536005 >> 16 = 1000.
        return value >> 16;
    }

    private static int extractKeyType(int value) {
        // Takes the low byte back out, e.g. 65536005 & 0xff = 5.
        return value & 0x0ff;
    }

    /**
     * Holds the parsed survey text: an enabled flag that starts true, popup title and content, and
     * questions keyed by module type, key type and an optional value; the static helpers forward
     * to instance methods.
     */
    private static class SurveyConfig {
        private boolean enabled = true;
        private String title;
        private String content;
        private List<SurveyQuestion> questions = new ArrayList<>();

        public static String getTitle(SurveyConfig config) {
            return config.title;
        }

        public static void loadConfig(SurveyConfig surveyConfig) {
            surveyConfig.load();
        }

        public static boolean isEnabled(SurveyConfig config) {
            return config.enabled;
        }

        public static SurveyQuestion findQuestionFor(SurveyConfig surveyConfig, ModuleItem adapter) {
            return surveyConfig.findQuestion(adapter);
        }

        /**
         * Each line is key=value; split with limit -1 keeps empty trailing fields, so exactly one
         * '=' is required, e.g. "title=" gives an empty title and "a=b=c" is rejected.
         */
        private void parseLine(String line) {
            if (TextUtils.isEmpty(line)) {
                return;
            }
            final String commentHead = "#";
            if (line.startsWith(commentHead)) {
                return;
            }

            final String dash = "=";
            final int expectFields = 2;
            String[] fields = line.split(dash, -1);
            if (fields.length != expectFields) {
                Logger.log(TAG, "addQuestionTextItem,invalid line:{?}", line);
                return;
            }

            Logger.log(TAG, "parseSurveyTextItem,line:{?}", line);
            String key = fields[0];
            switch (key) {
                case "enable":
                    String value1 = fields[1];
                    // Only "true" in any letter case or "1" enables; any other value disables, and
                    // load then stops reading further lines.
                    enabled = ("true".equalsIgnoreCase(value1) || "1".equals(value1));
                    break;
                case "title":
                    title = fields[1];
                    break;
                case "content":
                    content = fields[1];
                    break;
                case "question":
                    // A question is pipe-separated as module|key|value|title|option|option|option;
                    // fields past the seventh are ignored, and unparsable numbers become -1, which
                    // none of the module types in moduleTypes matches.
                    String[] fields1 = fields[1].split("\\|", -1);
                    final int expectFields1 = 7;
                    if (fields1.length < expectFields1) {
                        Logger.log(TAG, "addQuestionTextItem, invalid question:{?}", line);
                        return;
                    }
                    SurveyQuestion question = new SurveyQuestion();
                    question.moduleType = AppUtils.parseIntOrDefault(fields1[0], -1);
                    question.keyType = AppUtils.parseIntOrDefault(fields1[1], -1);
                    question.value = fields1[2];
                    question.title = fields1[3];
                    question.options.add(fields1[4]);
                    question.options.add(fields1[5]);
                    question.options.add(fields1[6]);
                    questions.add(question);
                    break;
                default:
                    Logger.log(TAG, "addQuestionTextItem, not support:{?}", line);
                    break;
            }
        }

        /**
         * Reads DeviceAdapterSurvey.dat from the app identifier directory if that file exists,
         * otherwise the bundled asset of that name, then decrypts natively, gunzips, decodes UTF-8
         * and parses line by line; a null at any stage skips the later ones, and an exception is
         * logged with the fields keeping what was parsed before it.
         */
        private void load() {
            Logger.log(TAG, "AdapterSurveyConfig init start");
            Context context = JniContext.getInstance().getContext();
            InputStream is = null;
            BufferedReader reader = null;
            try {
                String dataPath = JniContext.getInstance().getAppIdentifier() + File.separator + "DeviceAdapterSurvey.dat";
                File f = new File(dataPath);
                Logger.log(TAG, "AdapterSurveyConfig, updatePath:{?}, isFile:{?}", dataPath, f.isFile());
                if (f.isFile()) {
                    is = new FileInputStream(f);
                } else {
                    is = context.getResources().getAssets().open("DeviceAdapterSurvey.dat");
                }
                byte[] buffer = AppUtils.readAll(is);
                Logger.log(TAG, "AdapterSurveyConfig nativeConfigDecrypt");
                if (buffer != null) {
                    buffer = AndroidAdapterConfiger.nativeConfigDecrypt(buffer, buffer.length, null);
                } else {
                    Logger.log(TAG, "AdapterSurveyConfig buffer == null");
                }

                if (buffer != null) {
                    Logger.log(TAG, "AdapterSurveyConfig uncompress");
                    buffer = AppUtils.gunzip(buffer);
                }
                if (buffer != null) {
                    Logger.log(TAG, "AdapterSurveyConfig parse");
                    String content = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        content = new String(buffer, StandardCharsets.UTF_8);
                    } else {
                        content = new String(buffer, "utf-8");
                    }
                    reader = new BufferedReader(new StringReader(content));
                    for (String line; (line = reader.readLine()) != null; ) {
                        parseLine(line);
                        // Once a line disables the survey, later lines are not parsed.
                        if (!enabled) {
                            break;
                        }
                    }
                } else {
                    Logger.log(TAG, "AdapterSurveyConfig buffer == null");
                }
            } catch (Exception e) {
                Logger.log(TAG, "AdapterSurveyConfig:", e);
            } finally {
                // Closing in finally releases reader and stream on every path, including
                // exceptions.
                CloseUtil.close(reader);
                CloseUtil.close(is);
            }
            Logger.log(TAG, "AdapterSurveyConfig init end");
        }

        /**
         * Among questions with the item's module and key type, the last one whose value equals the
         * item's value wins; otherwise the first with an empty value serves as fallback, e.g. with
         * (1,5,"") and (1,5,"abc"), an item valued "abc" gets the second and "xyz" the first.
         */
        private SurveyQuestion findQuestion(ModuleItem adapter) {
            SurveyQuestion target = null;
            for (SurveyQuestion q : questions) {
                if (q.moduleType != adapter.moduleType || q.keyType != adapter.keyType) {
                    continue;
                }
                if (TextUtils.isEmpty(q.value)) {
                    if (target == null) {
                        target = q;
                    }
                } else if (q.value.equals(adapter.value)) {
                    target = q;
                }
            }
            return target;
        }

        public String formatContent(int size) {
            // Replaces every occurrence of "xxx", e.g. with 3 questions "xxx items" becomes "3
            // items".
            return content.replace("xxx", String.valueOf(size));
        }

        private static class SurveyQuestion {
            public int moduleType;
            public int keyType;
            public String value;
            public String title;
            public List<String> options = new ArrayList<>();
        }
    }

    /**
     * Identifies one survey subject by module type and key type; value is the adapter name or
     * function index text, and a change in it resets the appearance count.
     */
    public static class ModuleItem {
        public int moduleType;
        public int keyType;
        public String value = "";

        public ModuleItem(int moduleType, int keyType, String name) {
            this.moduleType = moduleType;
            this.keyType = keyType;
            this.value = name;
        }
    }

    /**
     * Keeps one appearance record per module and key type, persisted in the recorder as records
     * joined by '#', each "module|key|value|times"; counts below 2 let a question show again and
     * 100 marks a finally answered item.
     */
    public static class AdapterItemStore {
        private List<AppearRecord> items = new ArrayList<>();

        public void loadFrom(AdapterHistoryRecorder prefs) {
            String surveyedContent = prefs.getString("surveyedContent", "");
            Logger.log(TAG, "initAdapterItemList, surveyContent={?}", surveyedContent);
            // An empty stored string splits to one empty item, which parse rejects, leaving the
            // list empty.
            String[] items = surveyedContent.split("#");
            for (String item : items) {
                AppearRecord adapter = AppearRecord.parse(item);
                if (adapter != null) {
                    this.items.add(adapter);
                }
            }
        }

        public void saveTo(AdapterHistoryRecorder prefs) {
            // With no records nothing is written, so any earlier stored string is kept.
            if (items.isEmpty()) {
                return;
            }
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < items.size(); ++i) {
                String item = items.get(i).serialize();
                content.append(item);
                if (i < items.size() - 1) {
                    content.append("#");
                }
            }
            Logger.log(TAG, "saveTo content={?}", content.toString());
            prefs.putString("surveyedContent", content.toString());
        }

        /**
         * Answers with optionsIndex -1 or 2 leave the count alone, so option 2 lets the question
         * return until it has appeared twice; any other choice sets 100, far above the cap of 2.
         * Only existing records change, and recordAppearances created them when the popup showed.
         */
        public void markSurveyed(List<DevAdapterAnswer> result) {
            for (DevAdapterAnswer answer : result) {
                if (answer.optionsIndex == -1) {
                    continue;
                }
                if (answer.optionsIndex == 2) {
                    continue;
                }
                int moduleType = AdapterSurveyManager.extractModuleType(answer.id);
                int keyType = AdapterSurveyManager.extractKeyType(answer.id);
                AppearRecord record = findItem(moduleType, keyType);
                if (record != null) {
                    record.appearTimes = 100;
                }
            }
        }

        /**
         * Adds one per shown item and creates a record at 1 on a first appearance; e.g. a record
         * at 1 goes to 2 and the item is no longer asked.
         */
        public void recordAppearances(List<ModuleItem> items) {
            for (ModuleItem ModuleItem : items) {
                AppearRecord target = findItem(ModuleItem.moduleType, ModuleItem.keyType);
                if (target != null) {
                    ++target.appearTimes;
                } else {
                    target = new AppearRecord();
                    target.key = ModuleItem;
                    target.appearTimes = 1;
                    this.items.add(target);
                }
            }
        }

        /**
         * Where a current module's value differs from the stored one, the count drops to 0 and the
         * record takes the new item; records of modules no longer present are kept untouched.
         */
        public void syncWithModules(List<ModuleItem> modules) {
            for (ModuleItem adapter : modules) {
                AppearRecord record = findItemByKey(adapter);
                if (record == null || adapter.value.equals(record.key.value)) {
                    continue;
                }
                Logger.log(TAG, "resetAppearTimesByAdapter, moduleType={?},keyType={?}, newValue={?}, oldValue={?}",
                        adapter.moduleType, adapter.keyType,
                        adapter.value,
                        record.key.value);
                record.appearTimes = 0;
                record.key = adapter;
            }
        }

        public int getAppearTimes(ModuleItem adapter) {
            AppearRecord record = findItemByKey(adapter);
            return record != null ? record.appearTimes : 0;
        }

        /**
         * Linear search returning the first record with the given pair, or null.
         */
        public AppearRecord findItem(int moduleType, int keyType) {
            for (AppearRecord record : items) {
                if (moduleType == record.key.moduleType && keyType == record.key.keyType) {
                    return record;
                }
            }
            return null;
        }

        public AppearRecord findItemByKey(ModuleItem adapter) {
            return findItem(adapter.moduleType, adapter.keyType);
        }

        public static class AppearRecord {
            public ModuleItem key;
            public int appearTimes;

            /**
             * Requires exactly four pipe-separated fields, otherwise returns null; unparsable
             * numbers become -1 for the types and 0 for the count.
             */
            public static AppearRecord parse(String value) {
                String[] fields = value.split("\\|", -1);
                final int expectedFields = 4;
                if (fields.length != expectedFields) {
                    return null;
                }
                AppearRecord item = new AppearRecord();
                item.key = new ModuleItem(AppUtils.parseIntOrDefault(fields[0], -1),
                        AppUtils.parseIntOrDefault(fields[1], -1), fields[2]);
                item.appearTimes = AppUtils.parseIntOrDefault(fields[3], 0);
                return item;
            }

            /**
             * E.g. module 1000, key 5, value "abc", count 1 gives "1000|5|abc|1", the form parse
             * reads back.
             */
            public String serialize() {
                return String.format(Locale.getDefault(), "%d|%d|%s|%d",
                        key.moduleType, key.keyType, key.value, appearTimes);
            }
        }
    }
}
