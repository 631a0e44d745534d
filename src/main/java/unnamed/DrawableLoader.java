/*
 * Turns names from a surface configuration into Android drawables and dimensions, either by
 * looking them up as app resources or by parsing a layer-list XML file. For XML, XmlLoader maps
 * each tag to one of the nested builder classes, which receive attributes through setAttribute and
 * child builders through addChild; each item ends up with one drawable and four pixel insets.
 * LayerListTag gathers the items and builds one LayerDrawable on first request. Resource lookups
 * use the application context from Adapter.JNIContext(), and failures are logged and become null
 * or zero instead of exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.XmlLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DrawableLoader {
    private static final String TAG = "SurfaceViewManagerDrwLd";

    public static void logDebug(String str) {
        logMessage(str);
    }

    public static void logMessage(String str) {
        Config.debugLog(TAG, str);
    }

    public static Drawable getBackgroundDrawable(final String str) {
        // Any name containing ".xml" is treated as a layer-list file, every other name as a
        // drawable resource; a null name throws NullPointerException at contains().
        logMessage("getBackgroundDrawable " + str);
        if (str.contains(".xml")) {
            LayerListTag loadLayerDrawableByName = loadLayerDrawableByName(str);
            if (loadLayerDrawableByName == null) {
                return null;
            }
            return loadLayerDrawableByName.getLayerDrawable();
        }
        return getResDrawable(str);
    }

    public static float getResDimension(String str) {
        try {
            // Resolves the name under resource type "value" and returns Resources.getDimension,
            // already scaled to pixels. An unknown name gives id 0, getDimension then throws, and
            // 0.0f is returned.
            int resourceId = getResourceId(str, "value");
            logMessage("getResDimension " + str + "=" + getAppResources().getDimension(resourceId));
            return getAppResources().getDimension(resourceId);
        } catch (Exception e) {
            logMessage(e.toString());
            return 0.0f;
        }
    }

    public static Drawable getResDrawable(String str) {
        try {
            // An unknown name resolves to id 0, whose lookup throws; the exception is logged and
            // null returned.
            return getAppResources().getDrawable(getResourceId(str, "drawable"));
        } catch (Exception e) {
            logMessage(e.toString());
            return null;
        }
    }

    public static LayerListTag loadLayerDrawableByName(String str) {
        return parseLayerDrawableFile(XmlLoader.getBackDoorFullPath(str));
    }

    public static LayerListTag parseLayerDrawableFile(String str) {
        // A null or empty path returns null without parsing. Each tag name is bound to its builder
        // class before parsing; a root that is not built as a LayerListTag makes the cast throw
        // ClassCastException.
        logMessage("initFromFile begin: " + str);
        if (str != null && str.length() != 0) {
            XmlLoader xmlLoader = new XmlLoader();
            xmlLoader.addBuilder("layer-list", LayerListTag.class);
            xmlLoader.addBuilder("item", ItemTag.class);
            xmlLoader.addBuilder("shape", ShapeTag.class);
            xmlLoader.addBuilder("solid", SolidTag.class);
            xmlLoader.addBuilder("bitmap", BitmapTag.class);
            LayerListTag layerListTag = (LayerListTag) xmlLoader.initFromFile(str);
            logMessage("initFromFile end: " + layerListTag);
            return layerListTag;
        }
        return null;
    }

    public static int getResourceId(String str, String str2) {
        // getIdentifier searches the application's own package and returns 0 when nothing matches.
        Context applicationContext = Adapter.JNIContext().getApplication().getApplicationContext();
        return getAppResources().getIdentifier(str, str2, applicationContext.getPackageName());
    }

    public static Resources getAppResources() {
        return Adapter.JNIContext().getApplication().getApplicationContext().getResources();
    }

    /**
     * Keeps children that are ItemTag instances, which includes ShapeTag and SolidTag, in the
     * order added, and that order becomes the layer order; BitmapTag children are ignored.
     */
    public static class LayerListTag implements XmlLoader.Builder {
        public final List<ItemTag> items = new ArrayList<>();
        /**
         * Built lazily by getLayerDrawable and reused afterwards.
         */
        public LayerDrawable layerDrawable;

        @Override
        public void setAttribute(String str, String str2) {
            XmlValues.setAttribute(this, str, str2);
        }

        @Override
        public void addChild(XmlLoader.Builder bVar) {
            if (bVar instanceof ItemTag) {
                this.items.add((ItemTag) bVar);
            }
        }

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }

        public LayerDrawable getLayerDrawable() {
            // Built only once; items added after the first call are not reflected.
            if (this.layerDrawable == null) {
                Drawable[] drawableArr = new Drawable[this.items.size()];
                for (int i = 0; i < this.items.size(); i++) {
                    Drawable itemDrawable = this.items.get(i).drawable;
                    // An item with no drawable becomes a transparent layer, so layer i still
                    // matches item i when its inset is set below.
                    drawableArr[i] = itemDrawable != null ? itemDrawable : new ColorDrawable(Color.TRANSPARENT);
                }
                this.layerDrawable = new LayerDrawable(drawableArr);
                for (int i2 = 0; i2 < this.items.size(); i2++) {
                    ItemTag itemTag = this.items.get(i2);
                    DrawableLoader.logDebug("setLayerInset " + i2 + ", l=" + itemTag.left + ",t=" + itemTag.top + ",r=" + itemTag.right + ",b=" + itemTag.bottom);
                    this.layerDrawable.setLayerInset(i2, itemTag.left, itemTag.top, itemTag.right, itemTag.bottom);
                }
            }
            return this.layerDrawable;
        }
    }

    public static class BitmapTag implements XmlLoader.Builder {
        public BitmapDrawable bitmap;
        /**
         * The values match the android.view.Gravity constants for each name, so several names can
         * be OR-ed together.
         */
        public static final Map<String, Integer> gravityMap = new HashMap<>();

        static {
            gravityMap.put("top", 48);
            gravityMap.put("bottom", 80);
            gravityMap.put("left", 3);
            gravityMap.put("right", 5);
            gravityMap.put("center", 17);
            gravityMap.put("center_vertical", 16);
            gravityMap.put("center_horizontal", 1);
            gravityMap.put("fill", 119);
            gravityMap.put("fill_vertical", 112);
            gravityMap.put("fill_horizontal", 7);
        }

        @Override
        public void setAttribute(String str, String str2) {
            DrawableLoader.logDebug("setTag " + str + "=" + str2);
            // 65535 marks an unrecognised attribute; the hash test only narrows the match before
            // equals() confirms it, giving 0 for android:src and 1 for android:gravity.
            char c = 65535;
            int hashCode = str.hashCode();
            if (hashCode != -142937021) {
                if (hashCode == 936739417 && str.equals("android:src")) {
                    c = 0;
                }
            } else if (str.equals("android:gravity")) {
                c = 1;
            }
            if (c == 0) {
                // The cast throws ClassCastException if the named resource is not a bitmap
                // drawable; a failed lookup leaves bitmap null.
                this.bitmap = (BitmapDrawable) DrawableLoader.getResDrawable(str2);
            } else if (c == 1) {
                int i = 0;
                // Example: "top|center_horizontal" gives 48 | 1 = 49; unknown parts are logged and
                // add nothing.
                for (String str3 : str2.split("\\|")) {
                    if (gravityMap.get(str3) != null) {
                        i |= gravityMap.get(str3).intValue();
                    } else {
                        DrawableLoader.logDebug("gravityMap not find " + str3);
                    }
                }
                // android:src must come before android:gravity in the file, otherwise the gravity is
                // ignored because bitmap is null until src is set.
                if (this.bitmap != null) {
                    this.bitmap.setGravity(i);
                }
            }
        }

        @Override
        public void addChild(XmlLoader.Builder bVar) {
            XmlValues.addChild(this, bVar);
        }

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }
    }

    /**
     * Holds one layer: a drawable and its insets in pixels, all zero or null until set.
     */
    public static class ItemTag implements XmlLoader.Builder {
        public int bottom;
        public Drawable drawable;
        public int left;
        public int right;
        public int top;

        @Override
        public void setAttribute(String str, String str2) {
            DrawableLoader.logDebug("setTag " + str + "=" + str2);
            // 65535 means no case matched and the attribute is then ignored; a null name throws
            // NullPointerException at the switch.
            char c = 65535;
            switch (str) {
                case "android:right":
                    c = 1;
                    break;
                case "android:drawable":
                    c = 4;
                    break;
                case "android:left":
                    c = 0;
                    break;
                case "android:top":
                    c = 2;
                    break;
                case "android:bottom":
                    c = 3;
                    break;
            }
            if (c != 0) {
                if (c != 1) {
                    if (c != 2) {
                        if (c != 3) {
                            if (c == 4) {
                                this.drawable = DrawableLoader.getResDrawable(str2);
                                return;
                            }
                            return;
                        }
                        this.bottom = parseDimension(str2);
                        return;
                    }
                    this.top = parseDimension(str2);
                    return;
                }
                this.right = parseDimension(str2);
                return;
            }
            this.left = parseDimension(str2);
        }

        @Override
        public void addChild(XmlLoader.Builder bVar) {
            // A shape or bitmap child overwrites drawable, so with several such children the last
            // one added wins; a bitmap child whose src lookup failed sets it to null.
            if (bVar instanceof ShapeTag) {
                this.drawable = ((ShapeTag) bVar).drawable;
            } else if (bVar instanceof BitmapTag) {
                this.drawable = ((BitmapTag) bVar).bitmap;
            }
        }

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }

        /**
         * Example: "12dp" at density 1.5 gives 12 × 1.5 + 0.5 = 18.5, truncated to 18. A bare
         * number is also read as dp, and any other unit, such as "10px", makes parseFloat throw
         * NumberFormatException.
         */
        public final int parseDimension(String str) {
            if (str.contains("@dimen")) {
                // The resource value is already in px.
                return (int) (DrawableLoader.getResDimension(str) + 0.5f);
            }
            // Everything from the first "dp" onward is cut off before parsing.
            if (str.contains("dp")) {
                str = str.substring(0, str.indexOf("dp"));
            }
            return dpToPx(Float.parseFloat(str));
        }

        public final int dpToPx(float f) {
            // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel.
            return (int) ((f * Adapter.getApplication().getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
        }
    }

    public static class ShapeTag extends ItemTag {
        /**
         * Starts as a rectangle and inherits ItemTag's attribute handling, so insets set on it are
         * used only where the shape itself is a child of the layer list.
         */
        public ShapeTag() {
            ShapeDrawable shapeDrawable = new ShapeDrawable();
            shapeDrawable.setShape(new RectShape());
            this.drawable = shapeDrawable;
        }

        @Override
        public void setAttribute(String str, String str2) {
            DrawableLoader.logDebug("setTag " + str + "=" + str2);
            // ItemTag.setAttribute logs again, so each attribute appears twice in the debug log.
            super.setAttribute(str, str2);
        }

        @Override
        public void addChild(XmlLoader.Builder bVar) {
            // Only a SolidTag child changes the shape: its style and colour go to the drawable's
            // Paint, and any other child is ignored.
            if (bVar instanceof SolidTag) {
                SolidTag solidTag = (SolidTag) bVar;
                ((ShapeDrawable) this.drawable).getPaint().setStyle(solidTag.paintStyle);
                ((ShapeDrawable) this.drawable).getPaint().setColor(solidTag.color);
            }
        }
    }

    /**
     * Extends ItemTag to reuse its attribute handling; color and paintStyle stay 0 and null until
     * android:color is seen.
     */
    public static class SolidTag extends ItemTag {
        public int color;
        public Paint.Style paintStyle;

        @Override
        public void setAttribute(String str, String str2) {
            DrawableLoader.logDebug("setTag " + str + "=" + str2);
            super.setAttribute(str, str2);
            // The attribute has already gone through ItemTag, which ignores android:color; any
            // other name stops here.
            if (((str.hashCode() == -1751405928 && str.equals("android:color")) ? (char) 0 : (char) 65535) != 0) {
                return;
            }
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException on anything it does not recognise.
            this.color = Color.parseColor(str2);
            this.paintStyle = Paint.Style.FILL;
        }
    }
}
