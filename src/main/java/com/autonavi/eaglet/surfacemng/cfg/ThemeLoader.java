/*
 * Loads a window theme from an XML document and applies its style items to an Activity's window.
 * XmlLoader parses the XML into builders: the resources root becomes a ThemeBuilder, each style a
 * StyleBuilder and each item an XmlLoader.Item, and the root is kept in mRootBuilder.
 * initRootBuilder reads a file at the back-door path from XmlLoader.getBackDoorFullPath first and
 * falls back to a raw resource of the same base name. applyTheme loads once per loader, then maps
 * each known item name to a window flag, color, background, animation or system UI visibility
 * call.
 */
package com.autonavi.eaglet.surfacemng.cfg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrawableLoader;
import unnamed.XmlValues;

@Keep
public final class ThemeLoader {
    public static final String TAG = "SurfaceViewManagerThm";

    /**
     * When one of these names is passed as res, the back-door file has this name and initFromRes
     * looks up the raw resource without the extension, 'styles' or 'styles_usb'.
     */
    public static final String BACK_DOOR_THEME_NAVI = "styles.xml";
    public static final String BACK_DOOR_THEME_USB = "styles_usb.xml";

    /**
     * Null until a stream parses into a ThemeBuilder; once set, initFromFile returns true without
     * reading anything.
     */
    public ThemeBuilder mRootBuilder;
    /**
     * Set after the first applyTheme call whether or not loading succeeded, so a failed load is
     * not retried on later calls.
     */
    public boolean mInitiated;

    /**
     * The JVM creates INSTANCE the first time ThemeHolder is accessed; getRootBuilder returns null
     * until that instance has loaded a theme.
     */
    public static class ThemeHolder {
        public static final ThemeLoader INSTANCE = new ThemeLoader();

        public static ThemeBuilder getRootBuilder() {
            return INSTANCE.mRootBuilder;
        }
    }

    public static void debugLog(String msg) {
        Config.debugLog(TAG, msg);
    }

    /**
     * Loading happens at most once per loader, but the parsed styles are reapplied to the given
     * activity on every call; after a failed load, calls do nothing.
     */
    private void applyTheme(Activity activity, String res) {
        if (!mInitiated) {
            initRootBuilder(activity, res);
            mInitiated = true;
        }
        if (mRootBuilder != null) {
            mRootBuilder.applyStyles(activity);
        }
    }

    /**
     * Returns false for a null or empty path and true at once if a tree is already loaded;
     * otherwise it returns the parse result. A missing or unreadable file is caught and logged,
     * giving false so initRootBuilder falls back to the raw resource.
     */
    private boolean initFromFile(Activity activity, String fullname) {
        boolean inited = false;
        if (fullname == null || fullname.length() == 0) {
            return inited;
        }
        if (mRootBuilder != null) {
            return true;
        }
        debugLog("initFromFile begin: " + fullname);
        try (FileInputStream inputStream = new FileInputStream(fullname)) {
            inited = initFromStream(inputStream);
        } catch (Exception e) {
            debugLog(e.toString());
            e.printStackTrace();
        }
        debugLog("initFromFile end: " + inited);
        return inited;
    }

    private boolean initFromRes(Activity activity, String res) {
        boolean inited = false;
        // Resource names carry no extension, so 'styles.xml' becomes 'styles' before the lookup.
        res = res.replace(".xml", "");
        int styles = activity.getResources().getIdentifier(res, "raw", activity.getPackageName());
        debugLog(res + "=" + styles);
        // getIdentifier returns 0 when the package has no raw resource with that name.
        if (styles == 0) {
            return inited;
        }
        debugLog("initFromRes begin");
        try (InputStream inputStream = activity.getResources().openRawResource(styles)) {
            inited = initFromStream(inputStream);
        } catch (Exception e) {
            debugLog(e.toString());
        }
        debugLog("initFromRes end");
        return inited;
    }

    /**
     * SYSTEM_UI_FLAG 名称与取值的映射
     */
    public static class SystemUiFlags {
        /**
         * Maps each SYSTEM_UI_FLAG name that may appear in the XML to its integer bit, so several
         * names can be ORed into one visibility mask.
         */
        public static final Map<String, Integer> flagValues = new HashMap<String, Integer>();
        static {
            flagValues.put("SYSTEM_UI_FLAG_VISIBLE", 0);
            flagValues.put("SYSTEM_UI_FLAG_LOW_PROFILE", 1);
            flagValues.put("SYSTEM_UI_FLAG_HIDE_NAVIGATION", 2);
            flagValues.put("SYSTEM_UI_FLAG_FULLSCREEN", 4);
            flagValues.put("SYSTEM_UI_FLAG_LAYOUT_STABLE", 256);
            flagValues.put("SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION", 512);
            flagValues.put("SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN", 1024);
            flagValues.put("SYSTEM_UI_FLAG_IMMERSIVE", 2048);
            flagValues.put("SYSTEM_UI_FLAG_IMMERSIVE_STICKY", 4096);
            flagValues.put("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR", 0x00002000);
            flagValues.put("SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR", 0x00000010);
        }

        /**
         * 输入：SYSTEM_UI_FLAG_LAYOUT_STABLE|SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|SYSTEM_UI_FLAG_LOW_PROFILE|SYSTEM_UI_FLAG_HIDE_NAVIGATIONS
         */
        public static int parseFlags(String flags) {
            // Each known name ORs in its bit; unknown names are logged and ignored. Spaces are not
            // trimmed, so 'A | B' matches neither name. Example:
            // 'SYSTEM_UI_FLAG_LAYOUT_STABLE|SYSTEM_UI_FLAG_HIDE_NAVIGATION' gives 256 | 2 = 258.
            int immersiveMode = 0;
            // The pipe is escaped because split takes a regular expression, and a bare | would
            // match the empty string.
            String[] flagStrings = flags.split("\\|");
            for (String flag : flagStrings) {
                if (flagValues.get(flag) != null) {
                    immersiveMode |= flagValues.get(flag);
                    debugLog(flag + " = " + flagValues.get(flag));
                } else {
                    debugLog("immersiveMode not find " + flag);
                }
            }
            debugLog("immersiveMode = " + immersiveMode);
            return immersiveMode;
        }

        /**
         * 反向检查
         */
        public static void logFlags(int parseIntMode) {
            // Logs each name whose bits overlap the mask. SYSTEM_UI_FLAG_VISIBLE (0) never
            // matches, and HashMap iteration leaves the log order unspecified.
            debugLog("parseIntMode:" + parseIntMode);
            for (Map.Entry<String, Integer> entry : flagValues.entrySet()) {
                if ((entry.getValue() & parseIntMode) != 0) {
                    debugLog(entry.getKey());
                }
            }
        }
    }

    /**
     * Root builder for the resources element. After applyStyles it also holds the results of two
     * items: systemUiFlags from the immersive mode item and coverDrawable from the cover item.
     */
    public static class ThemeBuilder implements XmlLoader.Builder {
        public StyleBuilder styleBuilder;
        /**
         * Stays -1 until an immersive mode item is applied; after that it holds the parsed mask,
         * which is 0 when no name matched.
         */
        public int systemUiFlags = -1;
        public Drawable coverDrawable;

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }

        @Override
        public void setAttribute(String attrName, String attrValue) {
            XmlValues.setAttribute(this, attrName, attrValue);
        }

        @Override
        public void addChild(XmlLoader.Builder child) {
            // A later style element replaces an earlier one, so only the last style's items are
            // applied.
            if (child instanceof StyleBuilder) {
                styleBuilder = (StyleBuilder) child;
            }
        }

        public final void checkEnabled(XmlLoader.Item item) {
            item.booleanValue();
        }

        public void applyStyles(Activity activity) {
            debugLog("applyTheme " + styleBuilder);
            if (styleBuilder == null) {
                return;
            }
            // Items are applied in document order, so when a name appears twice, the later item's
            // flag, color or background wins.
            for (XmlLoader.Item item : styleBuilder.items) {
                debugLog("applyTheme " + item.name + ", " + item.value);
                applyItem(activity, item);
            }
        }

        public final void applyItem(Activity activity, XmlLoader.Item item) {
            Window window = activity.getWindow();
            // Names not listed here have no effect. A null name throws NullPointerException, as
            // with any string switch.
            switch (item.name) {
                case "android:windowNoTitle":
                    checkEnabled(item);
                    break;
                case "android:windowFullscreen":
                    applyFlag(window, item, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case "android:windowTranslucentStatus":
                    applyFlag(window, item, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    break;
                case "android:windowTranslucentNavigation":
                    applyFlag(window, item, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    break;
                case "android:windowDrawsSystemBarBackgrounds":
                    applyFlag(window, item, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    break;
                case "android:windowBackground":
                    applyBackground(window, item);
                    break;
                case "android:statusBarColor":
                    applyStatusBarColor(window, item);
                    break;
                case "android:navigationBarColor":
                    applyNavigationBarColor(window, item);
                    break;
                case "android:windowAnimationStyle":
                    applyWindowAnimation(activity, item);
                    break;
                case "autonavi:cover":
                    // The drawable is only stored in coverDrawable; it is not set on the window
                    // here.
                    coverDrawable = DrawableLoader.getBackgroundDrawable(item.value);
                    break;
                case "autonavi:immersiveMode":
                    applyImmersiveMode(window, item);
                    break;
            }
        }

        public final void applyWindowAnimation(Activity activity, XmlLoader.Item item) {
            // When the item reads true, its value is resolved as a style resource and set only if
            // the id is non-negative; when false, animations are set to 0, meaning no style.
            if (item.booleanValue()) {
                int backgroundId = DrawableLoader.getResourceId(item.value, "style");
                if (backgroundId >= 0) {
                    activity.getWindow().setWindowAnimations(backgroundId);
                }
            } else {
                activity.getWindow().setWindowAnimations(0);
            }
        }

        public final void applyFlag(Window window, XmlLoader.Item item, int flag) {
            // An explicit false clears the flag, which undoes a flag set earlier on the same
            // window.
            if (item.booleanValue()) {
                window.addFlags(flag);
            } else {
                window.clearFlags(flag);
            }
        }

        public static void applyNavigationBarColor(Window window, XmlLoader.Item item) {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException otherwise; the exception propagates out of applyStyles. The
            // color is parsed even below API 21, where it is not applied.
            int color = Color.parseColor(item.value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setNavigationBarColor(color);
            }
            debugLog("naviBarColor=" + color);
        }

        public final void applyStatusBarColor(Window window, XmlLoader.Item item) {
            int color = Color.parseColor(item.value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(color);
            }
        }

        public final void applyBackground(Window window, XmlLoader.Item item) {
            Drawable drawable = DrawableLoader.getBackgroundDrawable(item.value);
            // A null drawable leaves the window's current background unchanged.
            if (drawable != null) {
                window.setBackgroundDrawable(drawable);
            }
        }

        public final void applyImmersiveMode(Window window, XmlLoader.Item item) {
            systemUiFlags = SystemUiFlags.parseFlags(item.value);
            // A mask of 0, from VISIBLE, an empty value or only unknown names, is stored but not
            // applied. A positive mask replaces the whole visibility value. Example:
            // 'SYSTEM_UI_FLAG_FULLSCREEN|SYSTEM_UI_FLAG_IMMERSIVE_STICKY' sets 4 | 4096 = 4100.
            if (systemUiFlags > 0) {
                window.getDecorView().setSystemUiVisibility(systemUiFlags);
            }
        }
    }

    /**
     * Collects the item children of a style element in document order; attribute handling and
     * skipping go through XmlValues.
     */
    public static class StyleBuilder implements XmlLoader.Builder {
        public final List<XmlLoader.Item> items = new ArrayList<>();

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }

        @Override
        public void setAttribute(String attrName, String attrValue) {
            XmlValues.setAttribute(this, attrName, attrValue);
        }

        @Override
        public void addChild(XmlLoader.Builder child) {
            if (child instanceof XmlLoader.Item) {
                items.add((XmlLoader.Item) child);
            }
        }
    }

    /**
     * The cast expects the document root to be resources; any other root type throws
     * ClassCastException, which both callers catch and log. mRootBuilder takes whatever the parser
     * returns, including null.
     */
    private boolean initFromStream(InputStream fis) {
        XmlLoader xmlLoader = new XmlLoader();
        xmlLoader.addBuilder("resources", ThemeBuilder.class);
        xmlLoader.addBuilder("style", StyleBuilder.class);
        xmlLoader.addBuilder("item", XmlLoader.Item.class);
        mRootBuilder = (ThemeBuilder) xmlLoader.initFromStream(fis);
        return mRootBuilder != null;
    }

    /**
     * The raw resource is read only when the back-door path is empty, the file is missing or
     * unreadable, or it parsed to nothing.
     */
    public void initRootBuilder(Activity activity, String res) {
        if (!initFromFile(activity, XmlLoader.getBackDoorFullPath(res))) {
            initFromRes(activity, res);
        }
    }
}
