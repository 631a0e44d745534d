/*
 * Loads channel configuration into the declared Config items at startup, from the first source
 * that succeeds: a backdoor file, then a raw resource named sm_channels, then string resources
 * looked up per item. Config.preLoad runs before any source and Config.finishLoad runs after,
 * whichever source succeeded. Both XML sources go through XmlLoader, where ResourcesBuilder copies
 * the value of each string element to the declared item with the same name.
 */
package com.autonavi.eaglet.surfacemng.cfg;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.Keep;

import java.io.FileInputStream;
import java.io.InputStream;

import unnamed.XmlValues;

@Keep
public class ConfigLoader {

    public static final boolean DEBUG = true;

    public static final String TAG = "SurfaceViewManagerLoad";

    public static void debugLog(String msg) {
        if (DEBUG) {
            Config.debugLog(TAG, msg);
        }
    }

    /**
     * initFromValues returns true whenever it finishes, so init returns true whenever it returns
     * normally.
     */
    public static boolean init(Application app) {

        Config.preLoad();

        boolean initOk = false;

        String backdoor = XmlLoader.getBackDoorFullPath("sm_channels.xml");

        if (!initOk) {
            initOk = initFromBackdoor(backdoor);
        }

        if (!initOk) {
            initOk = initFromRaw(app);
        }

        if (!initOk) {
            initOk = initFromValues(app);
        }

        Config.finishLoad();

        return initOk;
    }

    public static boolean initFromBackdoor(String backdoor) {
        // A null or empty path means there is no backdoor file to read, and init moves on to the
        // raw resource.
        if (backdoor == null || backdoor.length() == 0) {
            return false;
        }

        boolean ret = false;

        debugLog("initFromBackdoor begin " + backdoor);

        InputStream it = null;
        try {
            it = new FileInputStream(backdoor);
            // Any exception, such as a missing file, is logged and counts as not loaded; the
            // stream is closed in finally either way.
            ret = initFromStream(it);
        } catch (Exception exp) {
            debugLog(exp.toString());
        } finally {
            try {
                if (it != null) {
                    it.close();
                }
            } catch (Exception exp) {
                debugLog(exp.toString());
            }
        }

        debugLog("initFromBackdoor end");

        return ret;
    }

    public static boolean initFromRaw(Application app) {

        int resId = app.getResources().getIdentifier("sm_channels",
                "raw", app.getPackageName());

        debugLog("initFromRaw resId=" + resId);

        // getIdentifier gives 0 when the package has no raw resource with that name.
        if (resId == 0) {
            return false;
        }

        boolean ret = false;

        InputStream it = null;
        try {
            it = app.getResources().openRawResource(resId);
            ret = initFromStream(it);
        } catch (Exception exp) {
            debugLog(exp.toString());
        } finally {
            try {
                if (it != null) {
                    it.close();
                }
            } catch (Exception exp) {
                debugLog(exp.toString());
            }
        }

        debugLog("initFromRaw end");

        return ret;
    }

    public static boolean initFromStream(InputStream in) {

        XmlLoader ret = new XmlLoader();
        ret.addBuilder("resources",
                ConfigLoader.ResourcesBuilder.class);
        ret.addBuilder("string", XmlLoader.Item.class);

        // Success is judged only by XmlLoader returning a non-null result.
        return ret.initFromStream(in) != null;
    }

    public static class ResourcesBuilder implements XmlLoader.Builder {

        @Override
        public void addChild(XmlLoader.Builder item) {
            // Children that are not XmlLoader.Item are ignored.
            if (item instanceof XmlLoader.Item) {
                applyEntry((XmlLoader.Item) item);
            }
        }

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }

        @Override
        public void setAttribute(String key, String val) {
            XmlValues.setAttribute(this, key, val);
        }

        public final void applyEntry(XmlLoader.Item entry) {
            // A linear search over the declared items; an entry whose name matches no item is
            // dropped without any log.
            for (Config.DeclaredItem item :
                    Config.getConfigList()) {
                if (item.name.equals(entry.name)) {
                    item.setValue(entry.value);
                    // 同一条配置只赋值一次
                    return;
                }
            }
        }
    }

    public static final String TAG_NEW_CONFIG = "string";

    public static boolean initFromValues(Application app) {
        debugLog("initFromRes begin");

        Resources rs = app.getResources();
        String packageName = app.getPackageName();

        for (Config.DeclaredItem item : Config.getConfigList()) {
            // The item's own name is used as the resource name, so an item named sm_def_fn_config
            // would take the string resource sm_def_fn_config.
            int strId = rs.getIdentifier(item.name,
                    // 魔术字符串
                    TAG_NEW_CONFIG, packageName);
            if (strId != 0) {
                // 有期望的值，设置新值，否则保留原来的缺省值
                item.setValue(rs.getString(strId));
            }
        }

        debugLog("initFromRes end");

        return true;
    }

    public static final String BACK_DOOR_FILE = "sm_channels";
}
