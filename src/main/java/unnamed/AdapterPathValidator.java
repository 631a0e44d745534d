/*
 * Validates each configured adapter storage path and records the outcome with the statistics
 * reporter. scheduleCheck hands the work to ThreadUtil, waits three seconds, and goes on only when
 * DeviceAdapterManager reports that adaptation is needed. checkPaths then turns each key in
 * pathKeys into its integer config id, reads that config's path from the adapter info, and passes
 * each non-empty path to checkPath. checkPath may prefix the storage base directory, tests the
 * path, logs the result and reports it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

/**
 * 检测配置的路径是否有效
 */
public class AdapterPathValidator {
    public static final String[] pathKeys = new String[]{
            "AutoNaviRoot",
            "MapDataPath",
            "AudioPath",
            "UserDataPath",
            "activateSpecifiedPath",
    };

    /**
     * 延迟发出校验请求
     */
    public void scheduleCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the stack trace is printed and the adaptation
                    // check still runs.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    runCheck(AdapterPathValidator.this);
                }
            }

        });
    }

    public static void runCheck(AdapterPathValidator obj){
        obj.checkPaths();
    }

    public final void checkPaths() {
        boolean isDynamicPath = FuncConfig.getInstance().getBoolean("isDynamicStoragePath", false);

        for (String key : pathKeys) {
            // Reverse lookup: the position whose value matches the key, or a negative index when
            // the key is absent; keyAt then gives the integer config id at that position.
            int index = AdapterConfigs.configMap.indexOfValue(key);
            if (index >= 0) {
                int adapterConfig = AdapterConfigs.configMap.keyAt(index);
                String path = DeviceAdapterManager.getInstance().getAdapterInfo().getValue(adapterConfig, "");

                // Configs with an empty path are skipped silently, so nothing is logged or
                // reported for them.
                if (!TextUtils.isEmpty(path)) {
                    Logger.log("AdapterValidationChecker", "checkPath, key:{?},adapterConfig:{?}, path:{?}",
                            new Object[]{key, adapterConfig, path});

                    // 配置项46不拼接动态存储路径
                    if (adapterConfig == 46) {
                        checkPath(adapterConfig, key, path, false);
                    } else {
                        checkPath(adapterConfig, key, path, isDynamicPath);
                    }
                }
            } else {
                Logger.log("AdapterValidationChecker", "checkPath error, not found config[{?}] in the AdapterConfigMap",
                        new Object[]{key});
            }
        }
    }

    public final void checkPath(int adapterConfig, String key, String path, boolean isDynamicPath) {
        if (isDynamicPath) {
            // The relative path is joined onto the absolute storage base directory, so a base
            // "/sd" and a path "amap" become "/sd/amap".
            path = PathUtil.getStorageBaseDir().getAbsolutePath() + File.separator + path;
        }
        boolean isValidate = AdapterStorageUtil.isValidPath(path);
        Logger.log("AdapterValidationChecker", "checkPathIsValid, isValidate={?}, isDynamicPath={?}, adapterKey={?}, funcKey={?}, path={?}",
                new Object[]{isValidate, isDynamicPath, adapterConfig, key, path});

        // The result is recorded as 1 for a valid path and 0 otherwise, along with the adapter's
        // last update time and a detail string "key=<key>,path=<path>" that shows the final,
        // possibly prefixed, path.
        StatisticsReporter.recordResult(1000, adapterConfig, 2, isValidate ? 1 : 0, DeviceAdapterManager.getInstance().getLastUpdateTime(), "key=" + key + ",path=" + path);
    }

}
