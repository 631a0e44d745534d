/*
 * Static helpers that turn navigation data into widget images and text. Two paths fill the shared
 * NaviData lane fields and roadLineBitmap. At version 620 and later, roadLineListener takes a
 * finished pixel buffer from native code. Below 620, onLaneInfoShow2 stores the lane arrays and
 * draws them itself through DriveWayView. Both paths move the replaced bitmap into
 * NaviData.prevRoadLineBitmap before swapping in the new one, and clearLaneInfo resets the same
 * fields; visibility checks combine a native config flag with WidgetLifeCycleManager, and the
 * other helpers format distances and durations and resolve drawables by name.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.autonavi.amapauto.jni.RoadMapInteract;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.amapautoclone.R;

import java.nio.ByteBuffer;

public class AutoWidgetUtils
{
    /**
     * Native callback for a ready-made lane image, which does nothing below version 620. The byte
     * array is read as ARGB_8888, four bytes per pixel, so it must hold at least width × height ×
     * 4 bytes or copyPixelsFromBuffer throws; only IllegalStateException is caught here. The image
     * is then scaled so its height matches the widget's lane area and stored in NaviData.
     */
    public static final RoadMapInteract.ImgHandler roadLineListener = new RoadMapInteract.ImgHandler() {
        @Override
        public void onImageReceived(byte[] bytegraycircle, int width, int height) {
            if (!AutoVersion.isAtLeastVersion(620)) {
                return;
            }
            Logger.debug("AutoWidgetUtils", "execute in new version~  true config:{?}", new Object[] { "ARGB_8888" });
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap _bitmap = Bitmap.createBitmap(width, height, config);
            if (_bitmap != null) {
                try {
                    ByteBuffer temp = ByteBuffer.wrap(bytegraycircle);
                    temp.rewind();
                    _bitmap.copyPixelsFromBuffer(temp);
                    if ((width > 0) && (height > 0) && (config != null)) {
                        Logger.debug("AutoWidgetUtils", "Bitmap.createBitmap width={?},height={?}", new Object[] { Integer.valueOf(width), Integer.valueOf(height) });
                    }
                } catch (IllegalStateException e) {
                    Logger.error("AutoWidgetUtils", "occur an error~", e, new Object[0]);
                }
            }
            // The target height is twice auto_dimen2_3 plus auto_dimen2_34, read in pixels from
            // resources.
            int heightShow = (int)(JniContext.getInstance().getContext().getResources().getDimension(R.dimen.auto_dimen2_3) * 2.0F + JniContext.getInstance().getContext().getResources().getDimension(R.dimen.auto_dimen2_34));
            // Dividing both sides by the same ratio keeps the aspect ratio: a 300×200 image with a
            // 100 px target gives ratio 2 and a requested size of 150×100.
            double ratio = 1.0D * height / heightShow;
            _bitmap = AutoWidgetUtils.fitBitmapToSize(_bitmap, width / ratio, height / ratio);
            // The outgoing bitmap moves to prevRoadLineBitmap first, the same order
            // onLaneInfoShow2 uses, so that field always holds the image that was current just
            // before.
            NaviData.prevRoadLineBitmap = NaviData.roadLineBitmap;
            NaviData.roadLineBitmap = _bitmap;
        }
    };

    /**
     * Scales uniformly by the smaller of the two ratios so the whole image fits, then centres it
     * on a transparent ARGB_8888 bitmap of exactly the requested size. Example: 300×100 into
     * 150×150 gives ratios 0.5 and 1.5, so the scale is 0.5 and a 150×50 image is drawn at y = 50.
     * The bitmap must be non-null, and the requested sizes are truncated to int and must be at
     * least 1, since Bitmap.createBitmap rejects zero dimensions.
     */
    public static Bitmap fitBitmapToSize(Bitmap bitmap, double reqWidth, double reqHeight) {
        Bitmap resizedBitmap = null;
        float bitXmapWidth = bitmap.getWidth();
        float bitXmapHeight = bitmap.getHeight();
        Matrix _matrix = new Matrix();

        float scaleWidth = (float)reqWidth / bitXmapWidth;
        float scaleHeight = (float)reqHeight / bitXmapHeight;
        float scale;
        if (scaleWidth > scaleHeight) {
            scale = scaleHeight;
        } else {
            scale = scaleWidth;
        }
        _matrix.postScale(scale, scale);
        resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)bitXmapWidth, (int)bitXmapHeight, _matrix, true);

        // Centers the scaled bitmap on a canvas of the requested size
        Bitmap createdBitmap = Bitmap.createBitmap((int)reqWidth, (int)reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createdBitmap);
        // The leftover space is truncated to whole pixels before halving, so an odd leftover such
        // as 101 gives an offset of 50.5.
        canvas.drawBitmap(resizedBitmap, (int)(reqWidth - bitXmapWidth * scale) / 2.0F, (int)(reqHeight - scale * bitXmapHeight) / 2.0F, null);
        canvas.save();
        canvas.restore();
        return createdBitmap;
    }

    /**
     * Below 1000 the value is printed as whole meters; from 1000 up it becomes kilometres rounded
     * to one decimal. Examples: 999 gives "999" plus the meter unit, 1549 gives 15.49, which
     * rounds to 15, so "1.5" plus km, and 2040 gives 20.4, which rounds to 20, so "2" plus km.
     * Negative values take the meter branch.
     */
    public static String formatDistance(int distance) {
        StringBuffer disBuffer = new StringBuffer();
        if (distance >= 1000) {
            float currentDistance = Math.round(distance / 1000.0F * 10.0F) / 10.0F;
            // A zero remainder after multiplying by 10 means the tenths digit is 0, so whole
            // kilometres print without a decimal point.
            if ((currentDistance * 10.0F % 10.0F) == 0) {
                disBuffer.append((int)currentDistance);
                disBuffer.append(JniContext.getInstance().getContext().getString(R.string.km));
            }
            else {
                disBuffer.append(currentDistance);
                disBuffer.append(JniContext.getInstance().getContext().getString(R.string.km));
            }

        } else {
            disBuffer.append(distance);
            disBuffer.append(JniContext.getInstance().getContext().getString(R.string.route_meter));
        }

        return disBuffer.toString();
    }

    /**
     * Reads native boolean config key 1007 on every call; nothing is cached, so each widget check
     * goes back to native code.
     */
    public static boolean isWidgetEnabled() {
        boolean _WidgetEnabled = AndroidAdapterConfiger.nativeGetBooleanValue(1007);
        Logger.debug("AutoWidgetUtils", "checkIsWidgetEnable", new Object[] { Boolean.valueOf(_WidgetEnabled) });
        return _WidgetEnabled;
    }

    /**
     * The reset runs through ThreadUtil.execute rather than on the caller's thread, and only when
     * isWidgetShowing holds at run time; otherwise the stored lane arrays and bitmap are left as
     * they are.
     */
    public static void clearLaneInfo()	{
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (AutoWidgetUtils.isWidgetShowing()) {
                    Logger.debug("AutoWidgetUtils", "onLaneInfoClose", new Object[0]);
                    NaviData.backLane = null;
                    NaviData.frontLane = null;
                    NaviData.extFlags = null;
                    NaviData.recommend = null;
                    NaviData.clearRoadLineBitmap();
                }
            }
        });
    }

    /**
     * When native config 3006 equals 1, the enabled flag alone decides; any other value also
     * requires the 4x3 widget to be added, as reported by WidgetLifeCycleManager.
     */
    public static boolean isWidgetRenderable() {
        boolean ret = false;
        int renderType = AndroidAdapterConfiger.nativeGetIntValue(3006);
        if (1 == renderType) {
            Logger.debug("AutoWidgetUtils", "isWidgetAdded WIDGET_RENDER_TYPE_SEND_BITMAP_PATH", new Object[0]);
            ret = AutoWidgetUtils.isWidgetEnabled();
        }
        else {
            ret = (AutoWidgetUtils.isWidgetEnabled()) && (WidgetLifeCycleManager.isFourXThreeWidgetAdded());
        }

        return ret;
    }

    // Converts seconds into days, hours and minutes, rounding to the nearest minute (and hour once over a day)
    public static DayHourMinute toDayHourMinute(int time) {
        // Adding 30 before integer division rounds seconds to the nearest minute: 89 s gives 1 min
        // and 90 s gives 2 min. From here on, time is in minutes.
        time = (time + 30) / 60;

        DayHourMinute dhm = new DayHourMinute();
        // Under an hour only minutes is set; days and hours keep their default of 0.
        if (time < 60) {
            dhm.minutes = time;
        } else if (time < 60 * 24) {
            int hours = time / 60;
            int minutes = time % 60;
            if (minutes > 0) {
                dhm.hours = hours;
                dhm.minutes = minutes;
            } else {
                dhm.hours = hours;
            }
        } else {
            // From one day up, minutes are dropped and the hour is rounded instead, rounding up at
            // 30 minutes or more. Example: 1530 min is 25 h 30 min, which becomes 26 h, so 1 day 2
            // hours; 1440 min gives 1 day with hours left at 0.
            int totalHours = time / 60;
            int minutes = time % 60;
            int fullDays = totalHours / 24;
            int hours = totalHours % 24;
            if (minutes >= 30) {
                fullDays = (totalHours + 1) / 24;
                hours = (totalHours + 1) % 24;
            }
            if (hours == 0) {
                dhm.days = fullDays;
            } else {
                dhm.days = fullDays;
                dhm.hours = hours;
            }
        }
        return dhm;
    }

    /**
     * Passes null data, so decodeRoadBitmap never builds from pixels here and always resolves a
     * drawable; nA becomes the road line type and nB the widgetRoadA value. The 99 dp square size
     * only matters on the pixel path.
     */
    public static Bitmap loadRoadBitmap(int nA, int nB, boolean isNight, boolean is530Respons) {
        int f_width = DisplayUtils.dpToPx(JniContext.getInstance().getContext(), 99);
        int f_height = f_width;
        return AutoWidgetUtils.decodeRoadBitmap(null, f_width, f_height, nA, nB, isNight, is530Respons);
    }

    /**
     * Picks a bitmap either from decoded BMP bytes or from a drawable named "sou" plus a number,
     * adding the night suffix whenever isNight or is530Respons is true. When widgetRoadA is
     * positive, types 11/12 and 17/18 return at once using widgetRoadA + 49 or widgetRoadA + 59;
     * for example, type 12 with widgetRoadA 3 gives "sou52". Types 65/66 on 520+ use type + 5 but
     * continue to the pixel step. After that, decoded pixels win, and without them the drawable
     * for the type is used.
     */
    public static Bitmap decodeRoadBitmap(byte[] data, int width, int height, int nRoadLineType, int widgetRoadA, boolean isNight, boolean is530Respons) {
        Bitmap roadBitmap = null;
        // The night suffix switches to its 530 variant when that version check passes.
        String str = "_night";
        if (AutoVersion.isAtLeast530())
        {
            str = "_night_a530";
        }
        if (widgetRoadA > 0) {
            if ((nRoadLineType == 12) || (nRoadLineType == 11)) {
                int e0NightId = 0;
                if ((!isNight) && (!is530Respons)) {
                    e0NightId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(widgetRoadA + 49));
                }
                else {
                    e0NightId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(widgetRoadA + 49) + str);
                }
                roadBitmap = BitmapFactory.decodeResource(JniContext.getInstance().getContext().getResources(), e0NightId);
                return roadBitmap;
            }
            else if ((nRoadLineType == 18) || (nRoadLineType == 17)) {
                int dKNightId = 0;
                if ((!isNight) && (!is530Respons)) {
                    dKNightId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(widgetRoadA + 59));
                }
                else {
                    dKNightId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(widgetRoadA + 59) + str);
                }
                roadBitmap = BitmapFactory.decodeResource(JniContext.getInstance().getContext().getResources(), dKNightId);
                return roadBitmap;
            }
            else if (((nRoadLineType == 65) || (nRoadLineType == 66)) && (AutoVersion.isAtLeast520())) {
                int zcNightId = 0;
                if ((!isNight) && (!is530Respons)) {
                    zcNightId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(nRoadLineType + 5));
                }
                else {
                    zcNightId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(nRoadLineType + 5) + str);
                }
                // There is no return here, so this 65/66 bitmap is replaced below, either from
                // pixel data or by decoding the same name again.
                roadBitmap = BitmapFactory.decodeResource(JniContext.getInstance().getContext().getResources(), zcNightId);
            }
        }

        int[] pixels = AutoWidgetUtils.decodeBmpPixels(data);

        if ((pixels != null) && (pixels.length > 0)) {
            // Builds an ARGB_4444 bitmap straight from the pixel array, which must hold at least
            // width × height entries or createBitmap throws.
            roadBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_4444);
        } else {
            int id = 0;
            if (((AutoVersion.isAtLeast520()) && ((nRoadLineType == 65) || (nRoadLineType == 66)))) {
                if ((!isNight) && (!is530Respons)) {
                    id = AutoWidgetUtils.getDrawableId("sou", String.valueOf(nRoadLineType + 5));
                }
                else {
                    id = AutoWidgetUtils.getDrawableId("sou", String.valueOf(nRoadLineType + 5) + str);
                }
                roadBitmap = BitmapFactory.decodeResource(JniContext.getInstance().getContext().getResources(), id);
            }
            else
            {
                if ((!isNight) && (!is530Respons)) {
                    int resId = AutoWidgetUtils.getDrawableId("sou", String.valueOf(nRoadLineType));
                    id = resId;
                } else {
                    int resId = AutoWidgetUtils.getDrawableId("sou", nRoadLineType + str);
                    id = resId;
                }
            }
            // Decode failures and OutOfMemoryError are logged and swallowed, which leaves
            // roadBitmap at its earlier value, possibly null.
            try {
                System.gc();
                roadBitmap = BitmapFactory.decodeResource(JniContext.getInstance().getContext().getResources(), id);
            } catch (Exception e) {
                Logger.error("AutoWidgetUtils", "BitmapFactory.decodeResource occur Exception ", e, new Object[0]);
            } catch (OutOfMemoryError e) {
                Logger.error("AutoWidgetUtils", "BitmapFactory.decodeResource occur OutOfMemoryError ", e, new Object[0]);
            }
        }
        return roadBitmap;
    }

    // Skips the 54-byte BMP header and packs every 4 following bytes into one ARGB pixel
    public static int[] decodeBmpPixels(byte[] bmpData) {
        // Returns null for null input or when the payload after the 54-byte header is not a
        // multiple of 4. Exactly 54 bytes gives an empty array, which decodeRoadBitmap treats the
        // same as null.
        if (bmpData == null) {
            return null;
        }
        if (((bmpData.length - 54) % 4 != 0) || (bmpData.length == 0)) {
            return null;
        }
        int[] pixels = new int[(bmpData.length - 54) / 4];

        for (int i = 0; i < pixels.length; ++i)
        {
            int bmpPixel = 0;

            // Byte 0 goes to bits 0–7 and byte 1 to bits 8–15. Byte 2 is shifted up to bit 24 and
            // then logically down 8, so its sign bit cannot spread; byte 3 becomes alpha. Example:
            // 0x10, 0x20, 0x30, 0x80 gives 0x80302010. Rows stay in data order, with no flipping
            // and no handling of row padding.
            bmpPixel = bmpData[(54 + i * 4 + 0)] & 0xFF | bmpData[(54 + i * 4 + 1)] << 8 & 0xFF00 | bmpData[(54 + i * 4 + 2)] << 24 >>> 8;

            bmpPixel |= bmpData[(54 + i * 4 + 3)] << 24;
            pixels[i] = bmpPixel;
        }

        return pixels;
    }

    /**
     * Resolves a drawable by the name path + id in the context's own package;
     * Resources.getIdentifier returns 0 when no drawable has that name.
     */
    public static int getDrawableId(String path, String id) {
        Context context = JniContext.getInstance().getContext();
        Logger.debug("AutoWidgetUtils", "getDrawableID() path+id : {?}", new Object[] { path + id });
        return context.getResources().getIdentifier(path + id, "drawable", context.getPackageName());
    }

    /**
     * True only when the native enabled flag is set and WidgetLifeCycleManager reports a widget
     * added; unlike isWidgetRenderable, it ignores the render type.
     */
    public static boolean isWidgetShowing() {
        return (AutoWidgetUtils.isWidgetEnabled()) && (WidgetLifeCycleManager.isWidgetAdded());
    }

    /**
     * Rotating by 360 − degrees turns the image counterclockwise by degrees in Android's y-down
     * coordinates, so 90 becomes a 270° clockwise turn. A null or recycled bitmap is returned
     * unchanged. Angles other than right angles enlarge the result to the rotated bounds.
     */
    public static Bitmap rotateBitmap(Bitmap origin, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.0F, 1.0F);
        matrix.postRotate(360 - degrees);
        if ((origin == null) || (origin.isRecycled())) {
            Logger.debug("AutoWidgetUtils", "rotateBitmap bmp={?} || bmp.isRecycled={?})", new Object[] { origin, origin == null ? "null bmp" : Boolean.valueOf(origin.isRecycled()) });
            return origin;
        }
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    public static void sendCarDirectionUpdate(Context context) {
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_CAR_DIRECTION");
        // Limiting the broadcast to the package from getPackageName2 makes it explicit, so only
        // receivers in that package get it.
        intent.setPackage(JniContext.getInstance().getPackageName2());
        context.sendBroadcast(intent);
    }

    /**
     * True only when AppWidgetManager reports at least one instance of widgetClass. It returns
     * false for a null context, missing resources or manager, a null or empty id list, or any
     * exception from the query. widgetClass must not be null, because it is logged before any
     * check.
     */
    public static boolean hasWidgetInstances(Context context, Class widgetClass) {

        if (context != null) {
            Logger.debug("AutoWidgetUtils", "isWidgetAddedUtils widgetClass = " + widgetClass.toString(), new Object[0]);
            if (context.getResources() == null)
                return false;

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            if (widgetManager == null) {
                Logger.error("AutoWidgetUtils", "mWidgetManager is null  return！", new NullPointerException(), new Object[0]);
                return false;
            }

            try {
                int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context, widgetClass));
                if (ids != null) {
                    if (ids.length > 0) {
                        Logger.debug("AutoWidgetUtils", "isWidgetAddedUtils ids.length > 0 ids.length = " + ids.length, new Object[0]);
                        return true;
                    }

                    Logger.debug("AutoWidgetUtils", "isWidgetAddedUtils ids.length <= 0", new Object[0]);
                } else {
                    Logger.debug("AutoWidgetUtils", "isWidgetAddedUtils ids==null", new Object[0]);
                }
            } catch (Exception e) {
                Logger.error("AutoWidgetUtils", "isWidgetAddedUtils RuntimeException: system server dead?", e, new Object[0]);
            }

        } else {
            Logger.debug("AutoWidgetUtils", "isWidgetAddedUtils context==null", new Object[0]);
        }

        return false;
    }

    /**
     * Ignores null input and any type other than 0. On a ThreadUtil task it copies the lane arrays
     * into NaviData. It then draws a lane bitmap only when the 4x3 widget is enabled and showing
     * and the app is in the background.
     */
    public static void onLaneInfoShow2(final LaneInfo laneInfo) {
        if ((laneInfo == null) || (laneInfo.type != 0)) {
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                int[] laneBackInfo = laneInfo.backLane;
                int[] laneSelectInfo = laneInfo.frontLane;
                int[] laneExtInfo = laneInfo.extFlags;
                Logger.debug("AutoWidgetUtils", "onLaneInfoShow(). laneBackInfo={?}, laneSelectInfo={?}. isNaviOnBg={?}", new Object[] { laneBackInfo, laneSelectInfo, Boolean.valueOf(WidgetLifeCycleManager.getInstance().isInBackground()) });
                NaviData.backLane = laneBackInfo;
                NaviData.frontLane = laneSelectInfo;
                NaviData.extFlags = laneExtInfo;
                // recommend is copied only from 520 on; below that, NaviData.recommend keeps
                // whatever it held.
                if (AutoVersion.isAtLeast520()) {
                    NaviData.recommend = laneInfo.recommend;
                }
                if ((WidgetEnabler.enabled4x3) && (AutoWidgetUtils.isWidgetShowing()) && (WidgetLifeCycleManager.getInstance().isInBackground())) {
                    // Outside both navigation and cruise there is nothing to draw, so any stale
                    // bitmap is cleared.
                    if ((!AutoWidgetManager.getInstance().isInNavi()) && (!AutoWidgetManager.getInstance().isCruise())) {
                        NaviData.clearRoadLineBitmap();
                        Logger.debug("AutoWidgetUtils", "onLaneInfoShow(). isInNavi={?}, isInCruise={?}", new Object[] { Boolean.valueOf(AutoWidgetManager.getInstance().isInNavi()), Boolean.valueOf(AutoWidgetManager.getInstance().isCruise()) });
                        return;
                    }

                    // From 620 on, roadLineListener supplies the bitmap, so the lane arrays are
                    // stored but not drawn here.
                    if (AutoVersion.isAtLeastVersion(620)) {
                        return;
                    }

                    if ((NaviData.frontLane == null) || (NaviData.backLane == null)) {
                        NaviData.clearRoadLineBitmap();
                        Logger.debug("AutoWidgetUtils", "onLaneInfoShow(). invalid road line info. laneBackInfo={?}, laneSelectInfo={?}", new Object[] { laneBackInfo, laneSelectInfo });
                        return;
                    }

                    int showWidth = (int)JniContext.getInstance().getContext().getResources().getDimension(R.dimen.auto_dimen2_28);

                    int showHeight = (int)JniContext.getInstance().getContext().getResources().getDimension(R.dimen.auto_dimen2_34);

                    // DriveWayView is laid out off-screen at its own reported size, and its
                    // drawing cache becomes the widget bitmap; a false needShowFlag clears the
                    // bitmap instead.
                    DriveWayView driveWayView = new DriveWayView(JniContext.getInstance().getContext(), showWidth, showHeight);
                    boolean needShowFlag = driveWayView.showDriveWayView(NaviData.backLane, NaviData.frontLane, NaviData.extFlags, NaviData.recommend, 500, 360, AutoWidgetManager.getInstance().isInNavi());
                    if (needShowFlag) {
                        int parentWidth = driveWayView.getDriveWaysWidth();
                        int parentHeight = driveWayView.getDriveWaysHeight();

                        // measure and layout must run before getDrawingCache, or the view has no
                        // size to render.
                        driveWayView.measure(parentWidth, parentHeight);
                        driveWayView.layout(0, 0, parentWidth, parentHeight);
                        driveWayView.setDrawingCacheEnabled(true);
                        NaviData.prevRoadLineBitmap = NaviData.roadLineBitmap;
                        NaviData.roadLineBitmap = driveWayView.getDrawingCache();
                        if (AutoVersion.isAtLeast520()) {
                            // Clips the lane bitmap to rounded corners
                            Bitmap roundBitmap = Bitmap.createBitmap(NaviData.roadLineBitmap.getWidth(), NaviData.roadLineBitmap.getHeight(), NaviData.roadLineBitmap.getConfig());
                            Canvas canvas = new Canvas(roundBitmap);
                            // One pixel radius fills all eight entries, the x and y radius of each
                            // of the four corners, so every corner is rounded equally.
                            int pixels = JniContext.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.auto_dimen2_4);

                            float[] rids = { pixels, pixels, pixels, pixels, pixels, pixels, pixels, pixels };
                            Path path = new Path();
                            path.addRoundRect(new RectF(0.0F, 0.0F, roundBitmap.getWidth(), roundBitmap.getHeight()), rids, Path.Direction.CW);
                            canvas.clipPath(path);
                            canvas.drawBitmap(NaviData.roadLineBitmap, 0.0F, 0.0F, null);
                            canvas.save();
                            canvas.restore();
                            // The rounded copy replaces the cache bitmap, while prevRoadLineBitmap
                            // still points to the bitmap from before this call.
                            NaviData.roadLineBitmap = roundBitmap;
                        }
                        Logger.debug("AutoWidgetUtils", "onLaneInfoShow().needShowFlag:{?} naviRoadLineBitmap={?} ", new Object[] { Boolean.valueOf(needShowFlag), NaviData.roadLineBitmap });
                    } else {
                        NaviData.clearRoadLineBitmap();
                        Logger.debug("AutoWidgetUtils", "onLaneInfoShow().needShowFlag:{?} naviRoadLineBitmap={?} ", new Object[] { Boolean.valueOf(needShowFlag), NaviData.roadLineBitmap });
                    }

                }
                else
                {
                    // Below 620 the bitmap is cleared whenever the widget cannot show it; from 620
                    // on, the listener's bitmap is left in place.
                    if (!AutoVersion.isAtLeastVersion(620)) {
                        NaviData.clearRoadLineBitmap();
                    }
                    Logger.debug("AutoWidgetUtils", "onLaneInfoShow(). isNaviOnBg={?}", new Object[] { Boolean.valueOf(WidgetLifeCycleManager.getInstance().isInBackground()) });
                }
            }
        });
    }
    /**
     * A plain result holder; any unit that toDayHourMinute does not set stays 0.
     */
    public static class DayHourMinute
    {
        public int days;
        public int hours;
        public int minutes;
    }
}
