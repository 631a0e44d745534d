/*
 * Adapts a head-unit delegate to one product line. Request code 10001 opens a settings screen.
 * Satellite numbers are sorted into constellations. The class also supplies a fixed mount angle
 * and answers two string requests, one with a fixed identifier and one with a device id read from
 * a system property. The product name read in the constructor decides whether satellite sorting is
 * handed to the base class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.autonavi.amapauto.location.model.LocMountAngle;

import java.lang.reflect.Method;

public class C32Interaction extends BasePreassembleDelegateImpl implements ServiceInterface {
    public Context mContext = JniContext.getInstance().getApplication().getApplicationContext();
    /**
     * The constructor overwrites this with Build.PRODUCT, so the product-name checks below compare
     * against the device's real product name.
     */
    public String mCarType = "sabresd_c32";
    private static final String TAG = "Harbor_C32B_F05InteractionImpl";

    public C32Interaction() {
        mCarType = Build.PRODUCT;
    }

    @Override
    public boolean startup() {
        return super.startup();
    }

    @Override
    public boolean hasValue(int i) {
        if (10001 == i) {
            return openSettings();
        }
        return super.hasValue(i);
    }

    public final boolean openSettings() {
        try {
            // When no launch intent exists for that package, getLaunchIntentForPackage returns
            // null and putExtra throws a NullPointerException. The catch then opens the system
            // Wi-Fi settings instead.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.iflytek.autofly.setting");
            intent.putExtra("isFromNavi", true);
            mContext.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // NEW_TASK is required because the activity is started from an application context,
            // not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        return true;
    }

    @Override
    public int getCorrectedValue(int param) {
        // 获取 prn 的范围
        Logger.log(TAG, "getSatelliteType prn = {?}, mCarType = {?}", new Object[]{param, mCarType});
        // These two products use the base class's ranges. On any other product a prn of 40 falls
        // in 33..64 and maps to BEIDOU.
        if (isC40d() || isC51em08()) {
            return super.getCorrectedValue(param);
        }
        if (param >= 1 && param <= 32) {
            return AudioType.GPS;
        }
        if (param >= 211 && param <= 246) {
            return AudioType.GALILEO;
        }
        if ((param >= 33 && param <= 64) || (param >= 159 && param <= 163)) {
            return AudioType.BEIDOU;
        }
        // Any number outside the three listed ranges, such as 0, a negative value or 65..158, is
        // reported as GLONASS.
        return AudioType.GLONASS;
    }

    public final boolean isC51em08() {
        return "sabresd_c51em08".equals(mCarType);
    }

    public final boolean isC40d() {
        return "sabresd_c40d".equals(mCarType);
    }

    public final String getUuid() {
        String uuid;
        // Build.SERIAL is kept only if the reflective lookup throws. If the property is just
        // unset, the call returns its default "unknow" instead.
        uuid = Build.SERIAL;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. invoke
            // passes the Class object as receiver, which a static method ignores.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            String prop = (String) method.invoke(cls, "persist.sys.navi.uuid", "unknow");
            uuid = prop;
        } catch (Exception e) {
            Logger.log(TAG, "getUuid Exception:" + e.toString(), new Object[0]);
        }
        Logger.log(TAG, "getUuid :" + uuid, new Object[0]);
        return uuid;
    }

    @Override
    public LocMountAngle getMountAngle() {
        Logger.log(TAG, "getMountAngleInfo", new Object[0]);
        LocMountAngle locMountAngle = new LocMountAngle();
        locMountAngle.isValid = true;
        locMountAngle.yaw   = 0;
        // Only pitch is non-zero. The log below prints a literal 0.0 for yaw rather than reading
        // the field.
        locMountAngle.pitch = -69.5;
        locMountAngle.roll  = 0;

        Logger.log(TAG, "getMountAngleInfo locMountAngle : yaw:{?}, pitch:{?}, roll:{?}",
                new Object[]{0.0, locMountAngle.pitch, locMountAngle.roll});
        return locMountAngle;
    }

    @Override
    public String getStringValue(int i) {
        // Code 15111 returns a fixed identifier and 40003 returns the device id from getUuid.
        // Every other code goes to the base class.
        if (15111 == i) {
            return "C04010226020";
        }

        if (40003 == i) {
            return getUuid();
        }

        return super.getStringValue(i);
    }
}
