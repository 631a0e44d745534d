/*
 * Applies device-adapter settings to FuncConfig once the native layer says they are ready.
 * registerNotify installs a one-shot native callback. Its first notification runs applyConfig
 * through triggerApply and then clears the callback, so later notifications do nothing until
 * registerNotify is called again. applyConfig copies either raw key=value entries or values looked
 * up through AdapterConfigs.configMap, depending on the business type.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.autonavi.amapauto.jni.deviceadapter.DeviceAdapterNative;

public class AdapterConfigUpdater {
    public static String TAG = "AdapterConfigUpdater";

    public void registerNotify() {
        Logger.debug(TAG, "init", new Object[0]);
        DeviceAdapterNative.setApplyDeviceAdapterNotifyInterface(new DeviceAdapterNative.ApplyNotifyInterface() {
            @Override
            public void onApplyDeviceAdapterNotify(int i) {
                Logger.debug(TAG, "onApplyDeviceAdapterNotify,type={?}", new Object[]{Integer.valueOf(i)});
                triggerApply(AdapterConfigUpdater.this);
                DeviceAdapterNative.setApplyDeviceAdapterNotifyInterface(null);
            }
        });
    }
    
    public static void triggerApply(AdapterConfigUpdater adapterConfigUpdater) {
        adapterConfigUpdater.applyConfig();
    }

    public final void applyConfig() {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            int businessType = DeviceAdapterManager.getInstance().getBusinessType();
            Logger.debug(TAG, "onApplyDeviceAdapterNotify,isHasAdapted, businessType={?}", new Object[]{Integer.valueOf(businessType)});
            // Type 1 uses only the raw entries and returns early; every other type takes the
            // configMap path below.
            if (businessType == 1) {
                // Entries are "key=value" pairs
                SparseArray<String> entries = DeviceAdapterManager.getInstance().getAdapterInfo().getEntries();
                for (int i = 0; i < entries.size(); i++) {
                    String str = entries.valueAt(i);
                    String[] split = str.split("=");
                    // Entries that do not split into exactly two parts are logged and skipped.
                    // "a=b=c" gives three parts, and "a=" gives one because split drops trailing
                    // empty strings.
                    if (split.length != 2) {
                        Logger.debug(TAG, "applyFuncConfig, error: {?}", new Object[]{str});
                    } else {
                        FuncConfig.getInstance().setString(split[0], split[1]);
                    }
                }
                return;
            }
            SparseArray<String> sparseArray = AdapterConfigs.configMap;
            for (int i = 0; i < sparseArray.size(); i++) {
                int keyAt = sparseArray.keyAt(i);
                // With the empty default and the isEmpty check below, a key with no adapter value
                // leaves the existing FuncConfig setting unchanged.
                String value = DeviceAdapterManager.getInstance().getAdapterInfo().getValue(keyAt, "");
                if (!TextUtils.isEmpty(value)) {
                    FuncConfig.getInstance().setString(sparseArray.get(keyAt), value);
                }
            }
        }
    }
}
