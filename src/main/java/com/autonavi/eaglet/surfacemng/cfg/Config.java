package com.autonavi.eaglet.surfacemng.cfg;

import androidx.annotation.Keep;

import com.autonavi.eaglet.surfacemng.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches and values of the surface manager. Each declared item has a name and a default;
 * ConfigLoader replaces the default with the value of the same name from sm_channels.xml (back
 * door file or raw resource) or from a string resource.
 */
@Keep
public class Config {
    public static final String TAG = "SurfaceViewManager";

    private static final List<DeclaredItem> configList = new ArrayList<>();

    /**
     * A named string value, read as text, number or switch.
     */
    public static class Item {
        public final String name;
        private String value;

        public Item(String name, String defValue) {
            this.name = name;
            this.value = defValue;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * "true" and "1" switch on; anything else, null included, is off.
         */
        public boolean getBoolean() {
            return "true".equalsIgnoreCase(value) || "1".equals(value);
        }

        public int getInt() {
            return getInt(0);
        }

        /**
         * A value that is missing or not a number gives defValue.
         */
        public int getInt(int defValue) {
            if (value == null) {
                return defValue;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    /**
     * An item that ConfigLoader looks up by name; creating one registers it.
     */
    public static class DeclaredItem extends Item {
        public DeclaredItem(String name) {
            this(name, null);
        }

        public DeclaredItem(String name, String defValue) {
            super(name, defValue);
            configList.add(this);
        }
    }

    // Start-up cover and surface handling.
    public static final DeclaredItem firstStartup = new DeclaredItem("sm_firstStartup", "false");
    public static final DeclaredItem cover = new DeclaredItem("sm_cover", "false");
    public static final DeclaredItem coverDelay = new DeclaredItem("sm_coverDelay", "0");
    public static final DeclaredItem coverDelayOnCreate = new DeclaredItem("sm_coverDelayOnCreate", "0");
    public static final DeclaredItem coverCopyProxy = new DeclaredItem("sm_coverCopyProxy", "");
    public static final DeclaredItem exitAnimate = new DeclaredItem("sm_exitAnimate", "false");
    public static final DeclaredItem wndReuse = new DeclaredItem("sm_wndReuse", "false");
    public static final DeclaredItem sync = new DeclaredItem("sm_sync", "false");
    public static final DeclaredItem fence = new DeclaredItem("sm_fence", "false");
    public static final DeclaredItem mapInitMaxWait = new DeclaredItem("sm_mapInitMaxWait", "3000");
    public static final DeclaredItem mapCallback2 = new DeclaredItem("sm_mapCallback2", "false");
    public static final DeclaredItem mapCb2Delay = new DeclaredItem("sm_mapCb2Delay", "0");
    public static final DeclaredItem mapCb2MaxWait = new DeclaredItem("sm_mapCb2MaxWait", "0");
    public static final DeclaredItem mapResumeOnViewCreate = new DeclaredItem("sm_mapResumeOnViewCreate", "false");
    public static final DeclaredItem fitMapSize = new DeclaredItem("sm_fitMapSize", "false");
    public static final DeclaredItem uiOffset = new DeclaredItem("sm_uiOffset", "false");
    public static final DeclaredItem mapRebindMultiWnd = new DeclaredItem("sm_mapRebindMultiWnd", "false");
    public static final DeclaredItem mapRebindChangedSize = new DeclaredItem("sm_mapRebindChangedSize", "false");
    public static final DeclaredItem mapRebindDelay = new DeclaredItem("sm_mapRebindDelay", "0");
    public static final DeclaredItem performanceCheck = new DeclaredItem("sm_performanceCheck", "false");

    // Widget cover.
    public static final DeclaredItem widgetCover = new DeclaredItem("sm_widgetCover", "false");
    public static final DeclaredItem widgetWndId = new DeclaredItem("sm_widgetWndId", "");
    public static final DeclaredItem widgetCoverMaxFrame = new DeclaredItem("sm_widgetCoverMaxFrame", "0");

    // Status and navigation bar resources.
    public static final DeclaredItem adapterRes = new DeclaredItem("sm_adapterRes", "false");
    public static final DeclaredItem adapterLogo = new DeclaredItem("sm_adapterLogo", "false");
    public static final DeclaredItem resBackDoor = new DeclaredItem("sm_resBackDoor", "false");
    public static final DeclaredItem cleanStartupBg = new DeclaredItem("sm_cleanStartupBg", "false");
    public static final DeclaredItem fillStatusBar = new DeclaredItem("sm_fillStatusBar", "false");
    public static final DeclaredItem fillNaviBar = new DeclaredItem("sm_fillNaviBar", "false");
    public static final DeclaredItem colorStatusBar = new DeclaredItem("sm_colorStatusBar", "");
    public static final DeclaredItem colorNaviBar = new DeclaredItem("sm_colorNaviBar", "");

    /**
     * Master switch: with it off the surface manager leaves the map activity alone.
     */
    public static final DeclaredItem support = new DeclaredItem("sm_support", "true");

    public static List<DeclaredItem> getConfigList() {
        return configList;
    }

    public static boolean isSupport() {
        return support.getBoolean();
    }

    public static void preLoad() {
        ConfigHmi.preLoad();
    }

    /**
     * Runs once every source has been read, so the HMI settings see the loaded values.
     */
    public static void finishLoad() {
        ConfigHmi.finishLoad();
    }

    public static void debugLog(String msg) {
        debugLog(TAG, msg);
    }

    public static void debugLog(String tag, String msg) {
        Adapter.log(tag, msg);
    }
}
