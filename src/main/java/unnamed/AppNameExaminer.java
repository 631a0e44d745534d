/*
 * Reports the app's package name and version to StatisticsReporter at most once, gated by a flag
 * in PrefsStore. load2 fills appName and appVersion from JniContext and skips the report for the
 * two base package names or a null version. Otherwise it calls collectResult unless the flag is
 * already set. One shared instance is reached through getInstance.
 */
package unnamed;

public class AppNameExaminer {
    public AppNameExaminer() {
    }

    public void load2() {
        Logger.log("ApkNameExaminer", "load()", new Object[0]);
        appName = JniContext.getInstance().getPackageName2();
        appVersion = JniContext.getInstance().getAppVersion();
        if ("com.autonavi.amapauto".equals(appName) || "com.autonavi.amapautolite".equals(appName)) {
            Logger.log("ApkNameExaminer", "It's base channel pkg name", new Object[0]);
        } else if (appVersion == null) {
            Logger.log("ApkNameExaminer", "Can't get apk version!", new Object[0]);
        } else {
            PrefsStore prefsStore = new PrefsStore("ApkNameExaminer");
            if (!prefsStore.getBoolean("key_is_upload_apk_name", false)) {
                collectResult();
                // The flag is written only after collectResult returns, so if reporting throws,
                // the next load2 tries again.
                prefsStore.putBoolean("key_is_upload_apk_name", true);
            } else {
                Logger.log("ApkNameExaminer", "Don't upload", new Object[0]);
            }
        }
    }


    public static AppNameExaminer getInstance() {
        return AppNameExaminer.SingletonHolder.get();
    }

    public void collectResult() {
        // With version 2.1 and name a.b the remark is
        // ApkNameExaminer=1,app_version=2.1,app_name=a.b.
        StringBuilder sb = new StringBuilder();
        sb.append("ApkNameExaminer=1");
        sb.append(",app_version=");
        sb.append(appVersion);
        sb.append(",app_name=");
        sb.append(appName);
        Logger.log("ApkNameExaminer", "collectionResult, remark:{?}", new Object[]{sb});
        StatisticsReporter.collectResult(sb.toString());
    }

    public static class SingletonHolder {
        public static final AppNameExaminer instance = new AppNameExaminer();

        public static AppNameExaminer get() {
            return SingletonHolder.instance;
        }
    }

    /**
     * Both fields stay empty until load2 runs, so an earlier collectResult reports empty values.
     */
    public String appVersion = "";
    public String appName = "";
}
