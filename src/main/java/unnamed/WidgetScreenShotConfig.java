/*
 * Holds static screenshot settings for the widget map and drives the native widget renderer.
 * updateDisplaySize picks a screenshot size and setScreenShotSize trims it into sRealMapWidth and
 * sRealMapHeight. onMapViewStatusNotify centers a capture rectangle of that size on the map center
 * and clamps it to the map bounds. setScreenShotRect then reuses or creates a matching bitmap and
 * registers the rectangle natively. Rendering is paused or resumed by widget enablement,
 * screenshot mode and whether a widget is added, and all of this state is static and shared by
 * every caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;
import com.autonavi.amapauto.widget.jni.MapBound;
import com.autonavi.amapauto.widget.jni.MapCenter;
import com.autonavi.amapauto.widget.jni.RenderFps;

import java.util.ArrayList;

public class WidgetScreenShotConfig {
    /**
     * Default 500 by 500 until updateDisplaySize overwrites both values.
     */
    public static int sScreenShotWidth = 500;
    public static int sScreenShotHeight = 500;
    /**
     * Set only by setScreenShotSize, with the width rounded down to a multiple of 4; read by
     * onMapViewStatusNotify when building the rectangle.
     */
    public static int sRealMapWidth;
    public static int sRealMapHeight;
    /**
     * Last orientation passed to onMapViewStatusNotify, replayed by refreshScreenShotBackground.
     */
    public static boolean isNorth = false;
    public static Bitmap.Config sBitmapConfig = Bitmap.Config.RGB_565;
    /**
     * Bitmaps created by setScreenShotRect, newest at index 0; findScreenShotBitmap scans it in
     * that order.
     */
    public static ArrayList<Bitmap> mScreenShotBitmaps = new ArrayList<>();
    public static int ESCREEN_SHOT_MODE_NULL = 1;
    /**
     * Starts equal to ESCREEN_SHOT_MODE_NULL, the only mode value resumeScreenShotIfReady compares
     * against.
     */
    public static int mScreenShotMode = 1;


    /**
     * Has no body, so calling it changes no state.
     */
    public static void reset() {
    }

    public static void updateDisplaySize(Context context) {
        if (!AutoWidgetUtils.isWidgetEnabled()) {
            return;
        }
        if (context != null) {
            float displayW = DensityUtil.getInstance(context).getScreenWidth();
            float displayH = DensityUtil.getInstance(context).getScreenHeight();
            Logger.d("WidgetConfig", "getDisplay width=" + displayW + " height=" + displayH, new Object[0]);
            // Values from native keys 3002 and 3003 win when both are non-negative; otherwise the
            // size is derived from the display.
            final int realScreenShotWidth = AndroidAdapterConfiger.nativeGetIntValue(3002);
            final int realScreenShotHeight = AndroidAdapterConfiger.nativeGetIntValue(3003);
            if (realScreenShotWidth >= 0 && realScreenShotHeight >= 0) {
                sScreenShotWidth = realScreenShotWidth;
                sScreenShotHeight = realScreenShotHeight;
            } else {
                // Width scales the longer side by 500/1024 and height scales the shorter side by
                // 500/600. For example, 1920x1080 gives width 937 (937.5 truncated) and height
                // 900.
                float ratio = (displayW > displayH ? displayH : displayW) / 600.0f;
                sScreenShotWidth = (int) ((displayW > displayH ? displayW : displayH) / 1024.0f * 500.0f);
                sScreenShotHeight = (int) (ratio * 500.0f);
            }
            Logger.d("WidgetConfig", "getDisplay new sScreenShotWidth=" + sScreenShotWidth + " sScreenShotHeight=" + sScreenShotHeight, new Object[0]);
        } else {
            Logger.d("WidgetConfig", "getDisplay context==null", new Object[0]);
        }
    }

    public static boolean isScreenShotEnabled() {
        // Screenshots count as enabled only when native key 3006 returns 0.
        int nativeGetIntValue = AndroidAdapterConfiger.nativeGetIntValue(3006);
        return nativeGetIntValue == 0;
    }

    public static void postInitConfig() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (AutoWidgetUtils.isWidgetEnabled()) {
                    // Initializes only when screenshots are disabled or a widget is already added,
                    // and always runs initConfig before resumeScreenShotIfReady.
                    if (!isScreenShotEnabled() || WidgetLifeCycleManager.isWidgetAdded()) {
                        initConfig();
                        resumeScreenShotIfReady();
                    }
                }
            }
        });
    }

    public static void initConfig() {
        Logger.d("WidgetConfig", "initConfig AutoMapView glMapView", new Object[0]);
        // The size is refreshed before the mode is reset, so a resume that follows sees both.
        updateDisplaySize(JniContext.getInstance().getContext());
        setScreenShotMode(ESCREEN_SHOT_MODE_NULL);
    }

    public static void setScreenShotMode(int mode) {
        if (AutoWidgetUtils.isWidgetEnabled()) {
            mScreenShotMode = mode;
        }
    }

    /**
     * Returns true only when it resumes rendering. With the widget and screenshots enabled, every
     * other path pauses rendering; otherwise it does nothing.
     */
    public static boolean resumeScreenShotIfReady() {
        if (AutoWidgetUtils.isWidgetEnabled() && isScreenShotEnabled()) {
            if (mScreenShotMode == ESCREEN_SHOT_MODE_NULL) {
                if (WidgetLifeCycleManager.isWidgetAdded()) {
                    Logger.d("WidgetConfig", "mScreenShotMode renderResume", new Object[0]);
                    AndroidWidgetMap.renderResume();
                    return true;
                }

                Logger.d("WidgetConfig", "ESCREEN_SHOT_MODE_NULL renderPause", new Object[0]);
                if(AutoVersion.isAtLeastVersion(620)){
                    // The RuntimeException is only logged with its stack trace, never thrown, to
                    // record who triggered the pause.
                    Log.e("WidgetConfig", "closeScreenShot 1", new RuntimeException("when AndroidWidgetMap#renderPause"));
                }
                AndroidWidgetMap.renderPause();
            } else {
                if(AutoVersion.isAtLeastVersion(620)){
                    Log.e("WidgetConfig", "closeScreenShot 2", new RuntimeException("when AndroidWidgetMap#renderPause"));
                }
                Logger.d("WidgetConfig", "mScreenShotMode renderPause", new Object[0]);
                AndroidWidgetMap.renderPause();
            }
        }
        return false;
    }

    public static void setScreenShotHalf(boolean isNeedHalf) {
        if (AutoWidgetUtils.isWidgetEnabled()) {
            Logger.d("WidgetConfig", "isNeedHalf={?} sScreenShotWidth ={?}", isNeedHalf, sScreenShotWidth);
            // Only the size passed on is halved; sScreenShotWidth itself stays unchanged, so a
            // later call with false restores the full width.
            setScreenShotSize(isNeedHalf ? sScreenShotWidth / 2 : sScreenShotWidth, sScreenShotHeight);
        }
    }

    public static void setScreenShotSize(int bitmapWidth, int bitmapHeight) {
        // Trims the width down to a multiple of 4. For example, 937 becomes 936, while the height
        // is kept as given.
        sRealMapWidth = bitmapWidth - (bitmapWidth % 4);
        sRealMapHeight = bitmapHeight;
        AndroidWidgetMap.widgetMapViewStatusAcquire();
        Logger.d("WidgetConfig", "changeScreenShotRect widgetMapViewStatusAcquire bitmapWidth:{?},bitmapHeight:{?}", Integer.valueOf(sRealMapWidth), (int) bitmapHeight);
    }

    public static void cancelWidgetRender() {
        // Passes false, which pauseWidgetRenderIf ignores, so this never changes rendering.
        pauseWidgetRenderIf(false);
    }

    public static void pauseWidgetRender() {
        pauseWidgetRenderIf(true);
    }

    /**
     * Runs the pause on a ThreadUtil thread; only true has any effect, despite the parameter name.
     */
    public static void postPauseWidgetRender(final boolean pauseOrResume) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                pauseWidgetRenderIf(pauseOrResume);
            }
        });
    }

    /**
     * Pauses only when the widget is enabled and the flag is true; nothing here ever resumes
     * rendering.
     */
    public static void pauseWidgetRenderIf(boolean pauseOrResume) {
        if (AutoWidgetUtils.isWidgetEnabled() && pauseOrResume) {
            if(AutoVersion.isAtLeastVersion(620)){
                Log.e("WidgetConfig", "closeScreenShot 3", new RuntimeException("when AndroidWidgetMap#renderPausqe"));
            }
            AndroidWidgetMap.renderPause();
        }
    }

    /**
     * Widget mode lowers the frame rates; exitWidgetRenderFps restores the higher ones.
     */
    public static void enterWidgetRenderFps() {
        RenderFps renderFps = new RenderFps();
        renderFps.normalRenderFps = 6;
        renderFps.naviRenderFps = 6;
        renderFps.animationlRenderFps = 10;
        renderFps.gestureRenderFps = 10;
        Logger.d("WidgetConfig", "enterInWidgetRenderFps changeWidgetRenderFps={?}", renderFps);
        AndroidWidgetMap.changeWidgetRenderFps(renderFps);
    }

    public static void exitWidgetRenderFps() {
        RenderFps renderFps = new RenderFps();
        renderFps.normalRenderFps = 20;
        renderFps.naviRenderFps = 10;
        renderFps.animationlRenderFps = 50;
        renderFps.gestureRenderFps = 50;
        Logger.d("WidgetConfig", "enterOutWidgetRenderFps changeWidgetRenderFps={?}", renderFps);
        AndroidWidgetMap.changeWidgetRenderFps(renderFps);
    }

    public static void refreshScreenShotBackground() {
        Logger.d("WidgetConfig", "******onMapViewStatusNotify [updateWidgetScreenShotBackgroundImage] isNorth:{?} bitmapWidth:{?} bitmapHeight:{?} by inner calls!!!!!!!!!!", isNorth, sRealMapWidth, sRealMapHeight);
        // Replays the last orientation so the rectangle is rebuilt with the current sRealMapWidth
        // and sRealMapHeight.
        onMapViewStatusNotify(isNorth);
    }

    public static void onMapViewStatusNotify(boolean isNorth) {
        WidgetScreenShotConfig.isNorth = isNorth;
        Logger.d("WidgetConfig", "onMapViewStatusNotify isNorth:{?} bitmapWidth:{?} bitmapHeight:{?}", isNorth, sRealMapWidth, sRealMapHeight);
        MapCenter mapCenter = AndroidWidgetMap.getMapCenter();
        MapBound mapBound = AndroidWidgetMap.getMapBound();
        if (mapCenter != null && mapBound != null) {
            int flagBottom;
            int mapViewWidth = mapBound.width;
            int mapViewHeight = mapBound.height;
            int mapCenterX = mapCenter.x;
            int mapCenterY = mapCenter.y;
            int halfBitmapWidth = sRealMapWidth / 2;

            int halfBitmapHeight;
            // Non-north puts 7/12 of the capture height above the map center instead of half.
            double dHalfHeight = isNorth ? 0.5d : 0.5833333333333333d;//北向按50%计算，否则按58.3333333%计算
            halfBitmapHeight = (int) (dHalfHeight * sRealMapHeight);
            Logger.d("WidgetConfig", "changeScreenShotRect. " + "mapCenterX ={?} mapCenterY ={?} mapViewWidth ={?} mapViewHeight ={?} " + "halfBitmapWidth ={?} halfBitmapHeight ={?} ", mapCenterX, mapCenterY, mapViewWidth, mapViewHeight, halfBitmapWidth, halfBitmapHeight);
            // Example: width 936, height 900, not north, center (960,540), bound 1920x1080. halfW
            // is 468 and halfH is 525, giving left 492, top 15, right 1428 and bottom 915.
            int flagLeft = mapCenterX - halfBitmapWidth;
            int flagTop = mapCenterY - halfBitmapHeight;
            int flagRight = mapCenterX + halfBitmapWidth;
            int flagBottom2 = (mapCenterY + sRealMapHeight) - halfBitmapHeight;
            // A center on or left of/above the origin is treated as invalid; nothing is applied
            // and only a log is written.
            if (mapCenterX > 0 && mapCenterY > 0) {
                // A rectangle past the bottom edge is pinned to the view height and shifted up,
                // with top clamped at 0, so its height can fall short of sRealMapHeight.
                if (flagBottom2 > mapViewHeight) {
                    flagBottom = mapViewHeight;
                    flagBottom2 = mapViewHeight;
                    flagTop = flagBottom2 - sRealMapHeight;
                    if (flagTop < 0) {
                        flagTop = 0;
                    }
                } else {
                    // Equals flagBottom2 here, keeping the full capture height.
                    flagBottom = flagTop + sRealMapHeight;
                }
                // A right overflow is pinned and shifted left. A left edge that was already
                // negative is not handled here but in setScreenShotRect.
                if (flagRight > mapViewWidth) {
                    flagRight = mapViewWidth;
                    flagLeft = mapViewWidth - sRealMapWidth;
                    if (flagLeft < 0) {
                        flagLeft = 0;
                    }
                }
                Rect changeScreenShotRect = new Rect(flagLeft, flagTop, flagRight, flagBottom);
                Logger.d("WidgetConfig", "changeScreenShotRect(). mapCenterX={?}, mapCenterY={?}, bitmapWidth={?}, bitmapHeight={?}. rect={?}", Integer.valueOf(mapCenterX), Integer.valueOf(mapCenterY), Integer.valueOf(sRealMapWidth), Integer.valueOf(sRealMapHeight), changeScreenShotRect.toString());
                setScreenShotRect(flagLeft, flagTop, flagRight, flagBottom, mapViewHeight);
                return;
            } else {
                Logger.d("WidgetConfig", "changeScreenShotRect(). mapCenterIllegal mapCenterX={?}, mapCenterY={?}.", Integer.valueOf(mapCenterX), Integer.valueOf(mapCenterY));
                return;
            }
        }
        Logger.d("WidgetConfig", "changeScreenShotRect mapCenter:{?} mapBound:{?}", mapCenter, mapBound);
    }

    public static void setScreenShotRect(int flagLeft, int flagTop, int flagRight, int flagBottom, int mapViewHeight) {
        Logger.d("WidgetConfig", "setScreenShotRect changeScreenShotRect leftTopX={?},leftTopY={?},rightBottomX={?},rightBottomY={?}", Integer.valueOf(flagLeft), Integer.valueOf(flagTop), Integer.valueOf(flagRight), Integer.valueOf(flagBottom));
        // A negative edge is set to 0 and the opposite edge is rounded down to a multiple of 4.
        // For example, left -10 and right 926 become 0 and 924, so w is 924.
        if (flagLeft < 0) {
            flagRight -= flagRight % 4;
            flagLeft = 0;
        }
        if (flagTop < 0) {
            flagBottom -= flagBottom % 4;
            flagTop = 0;
        }
        int w = flagRight - flagLeft;
        int h = flagBottom - flagTop;
        // An empty or inverted rectangle skips bitmap and native setup entirely.
        if (w > 0 && h > 0) {
            try {
                if (sBitmapConfig != null) {
                    // A cached bitmap of the same size and config is reused. Otherwise a new one
                    // is registered with the native cache, put first in the list and made the
                    // current bitmap.
                    Bitmap bitmapTemp = findScreenShotBitmap(w, h, sBitmapConfig);
                    if (bitmapTemp == null) {
                        Logger.d("WidgetConfig", "Bitmap.createBitmap width={?},height={?}", Integer.valueOf(w), Integer.valueOf(h));
                        Bitmap bitmap2 = Bitmap.createBitmap(w, h, sBitmapConfig);
                        if (bitmap2 != null) {
                            AndroidWidgetMap.addScreenShotBitmapCache(bitmap2);
                            Logger.d("WidgetConfig", "setScreenShotRect mScreenShotBitmaps.add", new Object[0]);
                            mScreenShotBitmaps.add(0, bitmap2);
                            AndroidWidgetMap.bitmap = bitmap2;
                        }
                    } else {
                        AndroidWidgetMap.bitmap = bitmapTemp;
                    }
                    Logger.d("WidgetConfig", "setScreenShotRect setScreenShotRect", new Object[0]);
                    // top measured from the bottom edge of the map view
                    int glTop = mapViewHeight - flagBottom;
                    // With the earlier example, bottom 915 in a 1080-high view gives glTop 165.
                    AndroidWidgetMap.setScreenShotRect(flagLeft, glTop, w, h);
                    AndroidWidgetMap.setScreenShotCallBackMethod(1);
                    // Native screenshot mode 1 is set only while the widget lifecycle reports
                    // background.
                    if (WidgetLifeCycleManager.getInstance().isInBackground()) {
                        AndroidWidgetMap.setScreenShotMode(1);
                    }
                    Logger.d("WidgetConfig", "setScreenShotRect changeScreenShotRect setScreenShotRect left:{?} top:{?} w:{?} h:{?}", Integer.valueOf(flagLeft), Integer.valueOf(glTop), Integer.valueOf(w), Integer.valueOf(h));
                }
            } catch (Exception e) {
                // Any Exception is logged and swallowed, and steps done before it, such as a
                // cached bitmap, stay in effect.
                Logger.d("WidgetConfig", "setScreenShotRect e: " + e.getMessage(), new Object[0]);
            }
        }
    }

    /**
     * A linear scan where the first match wins. Recycled bitmaps are skipped but left in the list,
     * and null is returned when nothing matches, including for an empty list.
     */
    public static Bitmap findScreenShotBitmap(int w, int h, Bitmap.Config config) {
        boolean isExist = false;
        Bitmap result = null;
        int size = mScreenShotBitmaps.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            Bitmap temp = mScreenShotBitmaps.get(i);
            if (temp.isRecycled()) {
                Logger.d("WidgetConfig", "mScreenShotBitmaps is recycled: " + i + ", " + temp, new Object[0]);
            } else if (temp.getWidth() == w && temp.getHeight() == h && temp.getConfig() == config) {
                result = temp;
                isExist = true;
                break;
            }
            i++;
        }
        Logger.d("WidgetConfig", "mScreenShotBitmaps isExist:{?} ", Boolean.valueOf(isExist));
        return result;
    }

    public static void setScreenShotScale(double scale) {
        if (AutoWidgetUtils.isWidgetEnabled()) {
            // Scales only the width, truncating toward zero. For example, 937 at 0.5 gives 468,
            // which setScreenShotSize keeps since it is already a multiple of 4.
            setScreenShotSize((int) (sScreenShotWidth * scale), sScreenShotHeight);
        }
    }

}
