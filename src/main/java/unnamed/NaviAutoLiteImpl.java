/*
 * Configures a delegate that answers a handful of keys itself: key 10001 launches a settings app,
 * 30007 gives 1, 40003 gives a system-property UUID, 40004 and 40005 give "/sdcard", and every
 * other key goes to BasePreassembleDelegateImpl. startup() returns true without calling the
 * parent's startup.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class NaviAutoLiteImpl extends BasePreassembleDelegateImpl implements ServiceInterface {
    public final String getNaviUuid() {
        try {
            // Reads the hidden SystemProperties.get(key, default) by reflection, so an unset
            // property yields the default "unknow" and any reflection failure yields null.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, "persist.sys.navi.uuid", "unknow");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<String> getUsbUpdataPath() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("/udisk");
        return arrayList;
    }

    @Override
    public boolean hasValue(int i) {
        if (i != 10001) {
            return super.hasValue(i);
        }
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the resulting NullPointerException is caught and gives false.
            Intent launchIntentForPackage = JniContext.getInstance().getApplication().getBaseContext().getPackageManager().getLaunchIntentForPackage("com.iflytek.autofly.setting");
            launchIntentForPackage.putExtra("isFromNavi", true);
            JniContext.getInstance().getApplication().getBaseContext().startActivity(launchIntentForPackage);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getIntValue(int i) {
        if (i == 30007) {
            return 1;
        }
        return super.getIntValue(i);
    }

    @Override
    public String getStringValue(int i) {
        if (i != 40003) {
            if (i != 40004 && i != 40005) {
                return super.getStringValue(i);
            }
            return "/sdcard";
        }
        return getNaviUuid();
    }

    @Override
    public boolean startup() {
        return true;
    }
}
