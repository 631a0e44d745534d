/*
 * Picks a device identifier source from configuration and reads the identifier from it.
 * getDefaultUuid checks the major version and the getUUIDMode setting. getUuidByMethod then maps
 * the mode to one of four sources: a Settings.System entry, Build.SERIAL, a system property, or
 * the IMEI. Callers share the one instance kept in InstanceHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

public class DeviceIdMethods {

    public static class InstanceHolder {
        public static final DeviceIdMethods INSTANCE = new DeviceIdMethods();

        public static DeviceIdMethods getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceIdMethods getInstance() {
        return InstanceHolder.getInstance();
    }


    public String getDefaultUuid() {
        // Major versions below 470 return null, and so does mode 0, which is also the config
        // default; null here means no configured identifier.
        if (AutoVersion.getMajorVersion() < 470) {
            return null;
        }
        int uuidMethod = FuncConfig.getInstance().getInt("getUUIDMode", 0);
        Logger.d("DeviceIdMethods", "getDefaultUUID: uuidMethod = {?}", new Object[]{Integer.valueOf(uuidMethod)});
        if (uuidMethod == 0) {
            return null;
        }
        return getUuidByMethod(uuidMethod);
    }

    public final String getUuidByMethod(int method) {
        // For example, mode 2 returns Build.SERIAL, and any mode outside 1 to 4 returns null.
        switch (method) {
            case 1:
                return getSettingsUuid();
            case 2:
                return getSerialUuid();
            case 3:
                return getSystemPropertyUuid();
            case 4:
                return getImei();
            default:
                return null;
        }
    }

    public final String getSettingsUuid() {
        // Reads the "key_uuid" entry from Settings.System through the JNI context's content
        // resolver.
        String uuid = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "key_uuid");
        Logger.d("DeviceIdMethods", "getUUIDMethod1: uuid = {?}", new Object[]{uuid});
        return uuid;
    }

    public final String getSerialUuid() {
        Logger.d("DeviceIdMethods", "getUUIDMethod2: Build.SERIAL = {?}", new Object[]{Build.SERIAL});
        return Build.SERIAL;
    }

    public final String getSystemPropertyUuid() {
        // When the property is absent or can't be read, the result is an empty string rather than
        // null.
        String str = SystemPropertyUtils.getStringProperty("sys.special.uuid");
        Logger.d("DeviceIdMethods", "getUUIDMethod3 uuid:{?}", new Object[]{str});
        return str;
    }

    @SuppressLint("MissingPermission")
    public final String getImei() {
        String readImei = NetworkParam.readImei();
        Logger.d("DeviceIdMethods", "TelephonyManager.getDeviceId()!! imei={?}", new Object[]{readImei});
        return readImei;
    }
}
