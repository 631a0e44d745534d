/*
 * Renders a 2x3 Android home-screen widget in one of three panels: a daohang panel with
 * turn-by-turn guidance and a traffic bar, a xunhang panel with road name, camera and car
 * direction, or a silce panel with shortcuts, distances and text/weather cards. onReceive handles
 * every broadcast. It builds a fresh RemoteViews, applies per-view visibility from the static
 * widgetStatusMap, binds click intents, sends the action to a deal* handler and pushes the result
 * through AppWidgetManager.updateAppWidget. The handlers read static state held in NaviData,
 * UiStateHolder, AutoWidgetManager and WidgetEnabler, and a few of them turn
 * WidgetEnabler.widgetEnabled off. Four message handlers share one HandlerThread kept in
 * HandlerThreadHolder: onEnabled starts their periodic work, onDisabled stops it, and
 * checkHandlerThread rebuilds or re-arms them on rendered broadcasts.
 */
package com.autonavi.autowidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.autonavi.amapauto.widget.framework.mode.CameraInfo;
import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;
import com.autonavi.amapauto.widget.jni.AndroidWidgetNavi;
import com.autonavi.amapauto.widget.jni.NaviCamera;
import com.autonavi.amapauto.widget.jni.NaviInfo;
import com.autonavi.amapauto.widget.weather.WidgetWeatherInformation;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.AutoVersion;
import unnamed.AutoWidgetIntents;
import unnamed.AutoWidgetManager;
import unnamed.AutoWidgetUtils;
import unnamed.Analytics;
import unnamed.Dimensions;
import unnamed.DrawableIds;
import unnamed.EdogIconMap;
import unnamed.GuideInfo;
import unnamed.HomeCompanyCheckHandler;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.NaviData;
import unnamed.ParamHolder;
import unnamed.ResourceIds2;
import unnamed.SensorReading;
import unnamed.UiStateHolder;
import unnamed.ViewIds;
import unnamed.WeatherUpdateHandler;
import unnamed.WeatherWidgetBroadcaster;
import unnamed.WidgetConfigLoader;
import unnamed.WidgetEnabler;
import unnamed.WidgetLifeCycleManager;
import unnamed.WidgetPoiReverserHandler;
import unnamed.WidgetScreenShotConfig;
import unnamed.WidgetSearchHandler;
import unnamed.WidgetStatistics;

/**
 * Serves as the widget's broadcast receiver and as a SensorReading whose isEnabled always returns
 * true and getValue always returns -1.0. A manifest receiver gets a new instance for each
 * broadcast, so anything that must outlive one broadcast is kept in static fields.
 */
public class AutoWidgetProviderTwoXThree extends AppWidgetProvider implements SensorReading {

    private static final String TAG = "Auto2X3WidgetProvider";
    /**
     * The four handlers are built when the class initialises, and each is bound to the looper of
     * the shared thread. The first call to getHandlerThread loads HandlerThreadHolder, whose
     * static block starts the thread, so getLooper has a running looper to return.
     * checkHandlerThread and checkHomeCompany may later replace these fields with handlers on a
     * new thread.
     */
    public static WidgetSearchHandler widgetSearchHandler = new WidgetSearchHandler(getHandlerThread().getLooper());
    public static HomeCompanyCheckHandler widgetHomeCompanyCheckHandler = new HomeCompanyCheckHandler(getHandlerThread().getLooper());
    public static WeatherUpdateHandler widgetWeatherUpdateHandler = new WeatherUpdateHandler(getHandlerThread().getLooper());
    public static WidgetPoiReverserHandler widgetPoiReverserUpdateHandler = new WidgetPoiReverserHandler(getHandlerThread().getLooper());

    public static void releaseStatic() {
    }

    /**
     * Current car-direction image for the xunhang panel, set outside this class;
     * updateCarDirectionIcon uses it when it is non-null and not recycled.
     */
    public static Bitmap carDirectionBitmap;
    /**
     * The previous car-direction image; updateCarDirectionIcon recycles it and sets the field to
     * null, so each stale bitmap is recycled at most once.
     */
    public static Bitmap lastCarDirectionBitmap;

    /**
     * Shows carDirectionBitmap when it is usable and otherwise falls back to the
     * navi_direction_outside drawable. Only the previous bitmap is recycled here, never the
     * current one, so the image just handed to the views stays valid.
     */
    public final void updateCarDirectionIcon(RemoteViews remoteViews) {
        if (AutoWidgetProviderTwoXThree.carDirectionBitmap != null && !AutoWidgetProviderTwoXThree.carDirectionBitmap.isRecycled()) {
            remoteViews.setImageViewBitmap(ViewIds.widget_twoxthree_xunhang_car_direction_icon, AutoWidgetProviderTwoXThree.carDirectionBitmap);
        } else {
            remoteViews.setImageViewResource(ViewIds.widget_twoxthree_xunhang_car_direction_icon, DrawableIds.navi_direction_outside);
        }
        if (AutoWidgetProviderTwoXThree.lastCarDirectionBitmap != null && !AutoWidgetProviderTwoXThree.lastCarDirectionBitmap.isRecycled()) {
            AutoWidgetProviderTwoXThree.lastCarDirectionBitmap.recycle();
            AutoWidgetProviderTwoXThree.lastCarDirectionBitmap = null;
        }
    }

    /**
     * Hides the road-line image when NaviData holds no usable bitmap; otherwise it shows the image
     * and then calls NaviData.clearRoadLineBitmap. Because it runs after initViews, the visibility
     * it sets here wins over the key-102 default applied by updateRoadLineVisibility.
     */
    public final void updateRoadLine(RemoteViews remoteViews) {
        Bitmap bitmap = NaviData.roadLineBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_xunhang_road_line, View.GONE);
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_xunhang_road_line, View.VISIBLE);
            remoteViews.setImageViewBitmap(ViewIds.widget_twoxthree_xunhang_road_line, bitmap);
            NaviData.clearRoadLineBitmap();
        }
    }

    /**
     * Fills the daohang panel from the first NaviInfo, in this order: next-segment distance split
     * into number and unit, next road name, turn icon, remaining route distance and time, then
     * camera. Only after all of that does it show the guidance container. With no navi info it
     * swaps to the nogps container and returns at once.
     */
    public final void updateGuideInfoToUI3(Context context, RemoteViews views) {
        if (NaviData.naviInfoList == null || NaviData.naviInfoList.size() == 0) {
            Logger.debug(TAG, "updateGuideInfoToUI(). naviInfo null");
            updateGuideInfoVisibility(views, false);
            return;
        }

        // Only the head of the list is shown; the per-segment fields come from NaviInfoData at
        // index NaviInfoFlag of that element.
        NaviInfo naviInfo = NaviData.naviInfoList.get(0);

        //下一条路信息：距离
        String segmentRemainDist = naviInfo.NaviInfoData.get(naviInfo.NaviInfoFlag).segmentRemainDistAuto;
        // The distance arrives as one localised string. If it contains the km resource text, that
        // text is removed for the number view and shown in the unit view instead; the meter text
        // is checked only if km did not match. For example, if the km text were "km", "3.5km"
        // would show "3.5" with "km" beside it. An empty string leaves both views at their layout
        // defaults.
        if (!TextUtils.isEmpty(segmentRemainDist)) {
            if (segmentRemainDist.contains(context.getString(ResourceIds2.km))) {
                views.setTextViewText(ViewIds.widget_twoxthree_next_road_distance_tv, segmentRemainDist.replace(context.getString(ResourceIds2.km), ""));
                views.setViewVisibility(ViewIds.widget_twoxthree_next_road_distance_unit_tv, View.VISIBLE);
                views.setTextViewText(ViewIds.widget_twoxthree_next_road_distance_unit_tv, context.getString(ResourceIds2.km));
            } else if (segmentRemainDist.contains(context.getString(ResourceIds2.route_meter))) {
                views.setTextViewText(ViewIds.widget_twoxthree_next_road_distance_tv, segmentRemainDist.replace(context.getString(ResourceIds2.route_meter), ""));
                views.setViewVisibility(ViewIds.widget_twoxthree_next_road_distance_unit_tv, View.VISIBLE);
                views.setTextViewText(ViewIds.widget_twoxthree_next_road_distance_unit_tv, context.getString(ResourceIds2.route_meter));
            } else {
                // When neither unit text is found, the whole string goes into the number view and
                // the unit view is hidden, so no unit is shown twice.
                views.setTextViewText(ViewIds.widget_twoxthree_next_road_distance_tv, segmentRemainDist);
                views.setViewVisibility(ViewIds.widget_twoxthree_next_road_distance_unit_tv, View.GONE);
            }
        }
        // 下条路名称
        views.setTextViewText(ViewIds.widget_twoxthree_next_road_name_tv, naviInfo.NaviInfoData.get(naviInfo.NaviInfoFlag).nextRouteName);
        //转向信息：图标
        GuideInfo guideInfo = GuideInfo.from(NaviData.guideInfoData);
        // A null GuideInfo leaves the turn icon at whatever the freshly inflated layout shows.
        if (guideInfo != null) {
            Bitmap iconBitmap = null;
            // Without an online icon, the bitmap is drawn locally from the turn-icon code and the
            // roundabout count.
            if (guideInfo.getOnlineIcon() == null) {
                iconBitmap = AutoWidgetUtils.loadRoadBitmap(guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), false, true);
                Logger.debug(TAG, "online:{?} 转向信息： icon:{?} roundNum:{?}", false, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum());
            } else {
                // 显示在线ICON
                int[] pixel = AutoWidgetUtils.decodeBmpPixels(guideInfo.getOnlineIcon());
                // The online icon's pixels are decoded to an int array, and the size comes from
                // separate width and height fields rather than from the data.
                int width = guideInfo.getOnlineIconWidth();
                int height = guideInfo.getOnlineIconHeight();
                Logger.debug(TAG, ", onlineIcon=" + (guideInfo.getOnlineIcon() == null ? "null" : ( guideInfo.getOnlineIcon().hashCode()+","+guideInfo.getOnlineIcon().length)));
                // Bitmap.createBitmap rejects non-positive sizes, so such an icon is logged and
                // the whole method returns. That skips the distance, time and camera updates and
                // the final updateGuideInfoVisibility(views, true), leaving those views at their
                // layout defaults for this broadcast.
                if (width <= 0 || height <= 0) {
                    Logger.error(TAG, "online:{?} 转向信息： icon:{?} roundNum:{?} bitmapWidth:{?} bitmapHeight:{?}", new IllegalArgumentException("width、height must be > 0"), true, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), width, height);
                    return;
                }
                // A null or empty pixel array leaves iconBitmap null, so the previous image is not
                // replaced. createBitmap also needs at least width times height entries in the
                // array.
                if (pixel != null && pixel.length > 0) {
                    iconBitmap = Bitmap.createBitmap(pixel, width, height, Bitmap.Config.ARGB_4444);
                }
                Logger.debug(TAG, "online:{?} 转向信息： icon:{?} roundNum:{?} bitmapWidth:{?} bitmapHeight:{?}", true, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), guideInfo.getOnlineIconWidth(), guideInfo.getOnlineIconHeight());
            }
            // Both the local and the online path end here, and an icon is set only when one was
            // produced and is not recycled.
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                views.setImageViewBitmap(ViewIds.widget_twoxthree_turn_info_iv, iconBitmap);
            }
        }
        //目的地信息：总距离、总时间
        final AutoWidgetUtils.DayHourMinute dayHourMinute = AutoWidgetUtils.toDayHourMinute((int) naviInfo.routeRemainTime);
        // The layout is chosen from the hours field alone, not from days. With hours above zero,
        // distance moves into the tw container and widget_bottom_internal is hidden, which frees
        // room for the hour figures.
        final boolean isDisplayHour = dayHourMinute.hours > 0;
        String distAuto = naviInfo.routeRemainDistAuto;
        // An empty remaining-distance string leaves all three distance containers at their layout
        // visibility.
        if (!TextUtils.isEmpty(distAuto)) {
            views.setViewVisibility(ViewIds.widget_twoxthree_total_distance_container, isDisplayHour ? View.GONE : View.VISIBLE);
            views.setViewVisibility(ViewIds.widget_bottom_internal, isDisplayHour ? View.GONE : View.VISIBLE);
            views.setViewVisibility(ViewIds.widget_twoxthree_total_twdistance_container, isDisplayHour ? View.VISIBLE : View.GONE);
            // This uses the same km-before-meter unit split as the segment distance, but writes
            // into whichever view pair isDisplayHour selected. If neither unit text matches, the
            // containers are switched but no distance text is written.
            if (distAuto.contains(context.getString(ResourceIds2.km))) {
                views.setTextViewText(isDisplayHour ? ViewIds.widget_twoxthree_twtotal_distance : ViewIds.widget_twoxthree_total_distance, distAuto.replace(context.getString(ResourceIds2.km), ""));
                views.setTextViewText(
                        isDisplayHour ? ViewIds.widget_twoxthree_twtotal_distance_unit : ViewIds.widget_twoxthree_total_distance_unit,
                        context.getString(ResourceIds2.km));
            } else if (distAuto.contains(context.getString(ResourceIds2.route_meter))) {
                views.setTextViewText(isDisplayHour ? ViewIds.widget_twoxthree_twtotal_distance : ViewIds.widget_twoxthree_total_distance, distAuto.replace(context.getString(ResourceIds2.route_meter), ""));
                views.setTextViewText(
                        isDisplayHour ? ViewIds.widget_twoxthree_twtotal_distance_unit : ViewIds.widget_twoxthree_total_distance_unit,
                        context.getString(ResourceIds2.route_meter));
            }
        }

        // Each of days, hours and minutes is shown only when positive. For example, 0 days, 2
        // hours and 0 minutes shows "2" with the hour unit and hides minutes; 0 days, 0 hours and
        // 0 minutes shows "<1" minutes, so the time area is never left empty.
        if (dayHourMinute != null) {
            boolean showDay = false;
            boolean showHour = false;
            if (dayHourMinute.days > 0) {
                views.setTextViewText(ViewIds.widget_twoxthree_total_time_day, "" + dayHourMinute.days);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_day, View.VISIBLE);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_day_unit, View.VISIBLE);
                showDay = true;
            } else {
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_day, View.GONE);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_day_unit, View.GONE);
            }
            if (dayHourMinute.hours > 0) {
                views.setTextViewText(ViewIds.widget_twoxthree_total_time_hour, "" + dayHourMinute.hours);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_hour, View.VISIBLE);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_hour_unit, View.VISIBLE);
                showHour = true;
            } else {
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_hour, View.GONE);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_hour_unit, View.GONE);
            }
            if (dayHourMinute.minutes > 0) {
                views.setTextViewText(ViewIds.widget_twoxthree_total_time_min, "" + dayHourMinute.minutes);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_min, View.VISIBLE);
                views.setViewVisibility(ViewIds.widget_twoxthree_total_time_min_unit, View.VISIBLE);
            } else {
                if (!showDay && !showHour) { // 天和小时都不显示时，显示不足一分钟
                    views.setTextViewText(ViewIds.widget_twoxthree_total_time_min, "<1");
                    views.setViewVisibility(ViewIds.widget_twoxthree_total_time_min, View.VISIBLE);
                    views.setViewVisibility(ViewIds.widget_twoxthree_total_time_min_unit, View.VISIBLE);
                } else {
                    views.setViewVisibility(ViewIds.widget_twoxthree_total_time_min, View.GONE);
                    views.setViewVisibility(ViewIds.widget_twoxthree_total_time_min_unit, View.GONE);
                }
            }
        }

        // Camera state is refreshed while in guidance mode, and it repeats the empty-list check
        // because it can also be called on its own.
        updateGuideCameraUI(context, views);

        // The guidance container is shown last, so an early return above never shows a half-filled
        // guidance block.
        updateGuideInfoVisibility(views, true);
    }

    /**
     * Shows the first camera ahead while navigating. Camera type 0 shows a speed number or a
     * loading icon; another type shows its mapped icon when EdogIconMap accepts it; anything else
     * makes the container INVISIBLE, which keeps its space in the layout unlike GONE.
     */
    public final void updateGuideCameraUI(Context context, RemoteViews views) {
        if (NaviData.naviInfoList == null || NaviData.naviInfoList.size() == 0) {
            Logger.debug(TAG, "updateGuideInfoCameraUI(). naviInfo null");
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_icon_container, View.INVISIBLE);
            return;
        }

        NaviCamera naviCamera = null;
        if (NaviData.naviCameraList != null && NaviData.naviCameraList.size() > 0) {
            naviCamera = NaviData.naviCameraList.get(0);
        }

        // -1 marks "no camera" for both fields and stays in place when the camera list is null or
        // empty.
        int naviCameraType = -1, naviCameraSpeed = -1;
        if (naviCamera != null) {
            naviCameraType = naviCamera.type;
            // A camera with no speed array gets speed 0, which sends a type-0 camera to the
            // loading icon rather than a number.
            if (naviCamera.speed != null && naviCamera.speed.length > 0) {
                naviCameraSpeed = naviCamera.speed[0];
            } else {
                naviCameraSpeed = 0;
            }
        }

        Logger.debug(TAG, "updateGuideInfoCameraUI(). naviCameraType:{?},naviCameraSpeed:{?}",
                naviCameraType, naviCameraSpeed);

        if (naviCameraType == 0) {
            // The number is shown only for speeds above 0 other than 0xFF; for example, speed 60
            // shows "60", while 0 or 0xFF shows the measure-speed loading drawable.
            if ((naviCameraSpeed > 0) && (naviCameraSpeed != 0xFF)) {
                views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_speed, View.VISIBLE);
                views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera, View.GONE);
                views.setTextViewText(ViewIds.widget_twoxthree_daohang_camera_speed, String.valueOf(naviCameraSpeed));
            } else {
                views.setImageViewResource(ViewIds.widget_twoxthree_daohang_camera, DrawableIds.widget_drawable_auto_ic_edog_measure_speed_loading);
                views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_speed, View.GONE);
                views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera, View.VISIBLE);
            }
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_icon_container, View.VISIBLE);
        } else if (EdogIconMap.isValidIcon(naviCameraType)) {
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_speed, View.GONE);
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera, View.VISIBLE);
            // A mapped value of zero or less leaves the layout's default image, but the container
            // is still shown.
            int icon = EdogIconMap.iconMap.get(naviCameraType);
            if (icon > 0) {
                views.setImageViewResource(ViewIds.widget_twoxthree_daohang_camera, icon);
            }
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_icon_container, View.VISIBLE);
        } else {
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_camera_icon_container, View.INVISIBLE);
        }
    }

    /**
     * Shows the current road name from the TMC manager in the xunhang panel. Key 103 controls its
     * visibility, and a non-VISIBLE code hides it as INVISIBLE whatever that code is. While GPS is
     * not valid, a loading string replaces the name; AutoVersion picks between the new and the
     * older loading resource.
     */
    public final void updateRoadNameUI(Context context, RemoteViews views) {
        String currRoadName = AutoWidgetManager.getInstance().getTmcManager().getName();
        ParamHolder paramHolder = widgetStatusMap.get(103);
        if (!TextUtils.isEmpty(currRoadName)) {
            Logger.debug(TAG, "dealRoadNameInfo isCruise "
                    + "!TextUtils.isEmpty(currentRoadName) currentRoadName=" + currRoadName);
            if (paramHolder != null && paramHolder.code != View.VISIBLE) {
                views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_current_road_name, View.INVISIBLE);
            } else {
                views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_current_road_name, View.VISIBLE);
            }
            if (!AutoWidgetManager.getInstance().isGpsStatusValid()) {
                if (AutoVersion.isAtLeast510()) {
                    views.setTextViewText(ViewIds.widget_twoxthree_xunhang_current_road_name, context.getString(ResourceIds2.new_widget_daohang_gps_loading));
                } else {
                    views.setTextViewText(ViewIds.widget_twoxthree_xunhang_current_road_name, context.getString(ResourceIds2.widget_daohang_gps_loading));
                }
            } else {
                views.setTextViewText(ViewIds.widget_twoxthree_xunhang_current_road_name, currRoadName);
            }
        } else {
            Logger.debug(TAG, "dealRoadNameInfo isCruise TextUtils.isEmpty(currentRoadName)");
            views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_current_road_name, View.INVISIBLE);
            if (!AutoWidgetManager.getInstance().isGpsStatusValid()) {
                if (paramHolder == null || paramHolder.code == View.VISIBLE) {
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_current_road_name, View.VISIBLE);
                    if (AutoVersion.isAtLeast510()) {
                        views.setTextViewText(ViewIds.widget_twoxthree_xunhang_current_road_name, context.getString(ResourceIds2.new_widget_daohang_gps_loading));
                    } else {
                        views.setTextViewText(ViewIds.widget_twoxthree_xunhang_current_road_name, context.getString(ResourceIds2.widget_daohang_gps_loading));
                    }
                }
            }
        }
    }

    /**
     * Acts only in cruise state; otherwise it leaves every camera view untouched. A null camera
     * argument falls back to NaviData.cameraInfo, and key 101 can hide the camera container even
     * when camera data exists.
     */
    public final void updateCruiseCameraInfo(Context context, RemoteViews views, CameraInfo cameraInfo) {
        Logger.debug(TAG, "updateCruiseCameraInfo");
        if (AutoWidgetManager.getInstance().isCruise()) {
            Logger.debug(TAG, "updateCruiseCameraInfo isCruise");
            if (cameraInfo == null) {
                Logger.debug(TAG, "updateCruiseCameraInfo isCruise cameraInfo == null getCameraInfo()");
                cameraInfo = NaviData.cameraInfo;
            }
            if (cameraInfo != null) {
                Logger.debug(TAG, "updateCruiseCameraInfo isCruise cameraInfo!=null cameraInfo=" + cameraInfo.toString());
                ParamHolder paramHolder = widgetStatusMap.get(101);
                if (paramHolder != null && paramHolder.code != View.VISIBLE) {
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera_container, View.GONE);
                } else {
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera_container, View.VISIBLE);
                }
                // Type 0x04 shows cameraSpeed as text, for example "80". Every other type shows an
                // icon from loadingIconMap, while the guidance panel uses iconMap, so the same
                // type can look different in the two panels.
                if (cameraInfo.cameraType == 0x04) {
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera_speed, View.VISIBLE);
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera, View.GONE);
                    views.setTextViewText(ViewIds.widget_twoxthree_xunhang_camera_speed, "" + cameraInfo.cameraSpeed);
                } else {
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera_speed, View.GONE);
                    views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera, View.VISIBLE);
                    if (EdogIconMap.isValidIcon(cameraInfo.cameraType)) {
                        int icon = EdogIconMap.loadingIconMap.get(cameraInfo.cameraType);
                        if (icon > 0) {
                            views.setImageViewResource(ViewIds.widget_twoxthree_xunhang_camera, icon);
                        }
                    }
                }
            } else {
                Logger.debug(TAG, "dealCameraInfo isCruise cameraInfo==null");
                views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_camera_container, View.GONE);
            }
        }
    }

    /**
     * Exactly one of the guidance container and the nogps container is visible after each call.
     */
    public final void updateGuideInfoVisibility(RemoteViews views, boolean visible) {
        if (visible) {
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_guideinfo_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_nogps_container, View.GONE);
        } else {
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_guideinfo_container, View.GONE);
            views.setViewVisibility(ViewIds.widget_twoxthree_daohang_nogps_container, View.VISIBLE);
        }
    }

    /**
     * Key 102 gives the road-line visibility, and VISIBLE is used when the key is missing. Config
     * codes go straight into setViewVisibility, so they must be View visibility constants.
     */
    public final void updateRoadLineVisibility(RemoteViews views) {
        ParamHolder paramHolder = widgetStatusMap.get(102);
        views.setViewVisibility(ViewIds.widget_twoxthree_xunhang_road_line, paramHolder != null ? paramHolder.code : View.VISIBLE);
    }

    public final void clearScreenShot(RemoteViews remoteViews) {
    }

    /**
     * Runs on every broadcast before any mode update, so the config-driven defaults are set first
     * and the mode-specific code that follows can override them.
     */
    public final void initViews(RemoteViews remoteViews) {
        initJingmoAdapter(remoteViews);
        updateRoadLineVisibility(remoteViews);
        updateTrafficAndEta(remoteViews);
    }

    /**
     * Keys 205 and 204 drive the traffic and ETA containers, and a missing key means VISIBLE. The
     * mute switch is hidden here on every broadcast.
     */
    public final void updateTrafficAndEta(RemoteViews remoteViews) {
        ParamHolder paramHolder = widgetStatusMap.get(205);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_traffic_container,
                paramHolder != null ? paramHolder.code : View.VISIBLE);
        ParamHolder paramHolder2 = widgetStatusMap.get(204);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_eta_container,
                paramHolder2 != null ? paramHolder2.code : View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_mute_switch, View.GONE);
    }

    /**
     * Applies config keys 1 to 7 to the silce panel. Keys 1, 2 and 3 are the destination, park and
     * oil entries. Keys 4 and 5 are home and company, key 6 rules their shared row, and key 7
     * picks the card layout.
     */
    public final void initJingmoAdapter(RemoteViews remoteViews) {
        Logger.debug(TAG, "initJingmoAdapter 初始化静默态");
        ParamHolder paramHolder = widgetStatusMap.get(1);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_set_destination_container_parent, paramHolder != null ? paramHolder.code : View.VISIBLE);
        paramHolder = widgetStatusMap.get(2);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_park_container, paramHolder != null ? paramHolder.code : View.VISIBLE);
        ParamHolder paramHolderOil = widgetStatusMap.get(3);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_oil_container, paramHolderOil != null ? paramHolderOil.code : View.VISIBLE);

        // paramHolder still holds key 2 here. The park/oil row is hidden only when both park and
        // oil are explicitly GONE; otherwise the row keeps its layout visibility rather than being
        // forced visible.
        if (paramHolder != null && paramHolder.code == View.GONE
                && paramHolderOil != null && paramHolderOil.code == View.GONE) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_park_oil_container_parent, View.GONE);
        }

        paramHolder = widgetStatusMap.get(4);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_go_home_container, paramHolder != null ? paramHolder.code : View.VISIBLE);
        paramHolder = widgetStatusMap.get(5);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_go_company_container, paramHolder != null ? paramHolder.code : View.VISIBLE);

        // When home and company are both explicitly GONE, the row is hidden if key 6 is GONE, or
        // if key 6 is VISIBLE while UiStateHolder.isReady is false. With key 6 missing the row is
        // left as is. If either of home or company is not GONE, the row is forced visible.
        ParamHolder paramHolderCompany = widgetStatusMap.get(5);
        ParamHolder paramHolderHome = widgetStatusMap.get(4);
        ParamHolder paramHolderHomeCompany = widgetStatusMap.get(6);
        if (paramHolderCompany != null && paramHolderCompany.code == View.GONE
                && paramHolderHome != null && paramHolderHome.code == View.GONE) {
            if (paramHolderHomeCompany != null &&
                    (paramHolderHomeCompany.code == View.GONE
                            || (paramHolderHomeCompany.code == View.VISIBLE && !UiStateHolder.isReady))) {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_gohome_gocompany_container_parent, View.GONE);
            }
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_gohome_gocompany_container_parent, View.VISIBLE);
        }
        // The variable is reused for key 7. Only an explicit GONE selects the setted card layout,
        // and updateCardsInfo may switch these containers again later in the same broadcast.
        paramHolderHome = widgetStatusMap.get(7);
        if (paramHolderHome != null && paramHolderHome.code == View.GONE) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.GONE);
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.GONE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.VISIBLE);
        }
    }

    /**
     * Chooses the panel by priority: enabled and navigating gives daohang, then cruising and
     * enabled gives xunhang, and anything else gives silce. The check reads
     * WidgetEnabler.widgetEnabled directly, and the widgetEnabled argument is only passed on to
     * updateCommonUI.
     */
    public final void updateWidgetByState(Context context, RemoteViews remoteViews, boolean widgetEnabled) {
        if (WidgetEnabler.widgetEnabled && AutoWidgetManager.getInstance().isInNavi()) {
            updateDaohangMode(context, remoteViews);
        } else if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.widgetEnabled) {
            updateCruiseUI(context, remoteViews, null);
        } else {
            updateCommonUI(context, remoteViews, widgetEnabled);
        }
    }

    /**
     * Does nothing at all while the widget is disabled, not even the container switch. Otherwise
     * it fills camera, road name, direction icon and road line before showing the xunhang
     * container and hiding the other two.
     */
    public final void updateCruiseUI(Context context, RemoteViews remoteViews, CameraInfo cameraInfo) {
        if (WidgetEnabler.widgetEnabled) {
            updateCruiseCameraInfo(context, remoteViews, cameraInfo);
            updateRoadNameUI(context, remoteViews);
            updateCarDirectionIcon(remoteViews);
            updateRoadLine(remoteViews);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_xunhang_container, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_container, View.GONE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_silce_container, View.GONE);
        }
    }

    /**
     * Has no enabled or navigation check of its own, so callers must already have decided on
     * guidance mode before calling it.
     */
    public final void updateDaohangMode(Context context, RemoteViews remoteViews) {
        updateGuideInfoToUI3(context, remoteViews);
        updateTrafficBar(remoteViews);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_xunhang_container, View.GONE);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_container, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_silce_container, View.GONE);
    }

    /**
     * Asks NaviData to refresh traffic when the last TMC update is more than 7000 ms old; for
     * example, an update 10 000 ms ago triggers it and one 3 000 ms ago does not. The bitmap is
     * read only after that request. Without a usable bitmap both the bar and its right-hand parent
     * container are hidden.
     */
    public final void updateTrafficBar(RemoteViews remoteViews) {
        if (System.currentTimeMillis() - NaviData.tmcUpdateTime > 7000L) {
            NaviData.refreshTraffic();
        }
        Bitmap bitmap = NaviData.tmcBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_traffic, View.VISIBLE);
            remoteViews.setImageViewBitmap(ViewIds.widget_twoxthree_daohang_traffic, bitmap);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_right_container_parent, View.VISIBLE);
            NaviData.clearTrafficBarBitmap();
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_right_container_parent, View.GONE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_traffic, View.GONE);
        }
    }

    /**
     * Dimensions.width feeds the oil distance view and Dimensions.height the park distance view. A
     * value of zero or less hides that view instead of showing a formatted zero. onReceive sets
     * both to 0 when it resets state before rendering is allowed.
     */
    public final void updateCommonUI(Context context, RemoteViews remoteViews, boolean enabled) {
        if (Dimensions.width > 0) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_oil_distance, View.VISIBLE);
            remoteViews.setTextViewText(ViewIds.widget_twoxthree_oil_distance, AutoWidgetUtils.formatDistance(Dimensions.width));
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_oil_distance, View.GONE);
        }
        if (Dimensions.height > 0) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_park_distance, View.VISIBLE);
            remoteViews.setTextViewText(ViewIds.widget_twoxthree_park_distance, AutoWidgetUtils.formatDistance(Dimensions.height));
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_park_distance, View.GONE);
        }

        // Shortcuts and cards are filled before the silce container is shown, and the enabled
        // argument has no effect on this path.
        updateDaohangShortcuts(context, remoteViews);

        updateCardsInfo(context, remoteViews, null);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_xunhang_container, View.GONE);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_daohang_container, View.GONE);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_silce_container, View.VISIBLE);
    }

    /**
     * Fills the home/company result only when UiStateHolder is ready. updateHomeCompanyState is
     * then called either way, so the set and unset containers always match isReady.
     */
    public final void updateDaohangShortcuts(Context context, RemoteViews remoteViews) {
        if (UiStateHolder.isReady) {
            updateHomeCompanyResult(remoteViews, UiStateHolder.displayMode, UiStateHolder.title, UiStateHolder.subtitle, UiStateHolder.icon);
        }
        updateHomeCompanyState(remoteViews, UiStateHolder.isReady);
    }

    /**
     * When settled, the row and its set container are forced visible. Otherwise the row follows
     * the initJingmoAdapter rule for keys 4, 5 and 6, and since navigateSettled is false in that
     * branch, key 6 being VISIBLE is enough to hide it. The unset container is then shown.
     */
    public final void updateHomeCompanyState(RemoteViews remoteViews, boolean navigateSettled) {
        if (navigateSettled) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_gohome_gocompany_container_parent, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_setted_container, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_unset_container, View.GONE);
        } else {
            ParamHolder paramHolderCompany = widgetStatusMap.get(5);
            ParamHolder paramHolderHome = widgetStatusMap.get(4);
            ParamHolder paramHolderHomeCompany = widgetStatusMap.get(6);
            if (paramHolderCompany != null && paramHolderCompany.code == View.GONE
                    && paramHolderHome != null && paramHolderHome.code == View.GONE) {
                if (paramHolderHomeCompany != null &&
                        (paramHolderHomeCompany.code == View.GONE
                                || (paramHolderHomeCompany.code == View.VISIBLE && !navigateSettled))) {
                    remoteViews.setViewVisibility(ViewIds.widget_twoxthree_gohome_gocompany_container_parent, View.GONE);
                }
            } else {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_gohome_gocompany_container_parent, View.VISIBLE);
            }
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_unset_container, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_setted_container, View.GONE);
        }
    }

    /**
     * Type 0 appends the literal 到家 to the title text and type 1 appends 到公司; any other type
     * leaves the title at its layout text. An empty address hides the content view, and otherwise
     * it is shown prefixed with 途径:.
     */
    public final void updateHomeCompanyResult(RemoteViews remoteViews, int type, String typeText, String addrText, Bitmap icon) {
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_setted_container, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_unset_container, View.GONE);
        switch (type) {
            case 0:
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_home_company_setted_resultTip_title, typeText + "到家");
                break;
            case 1:
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_home_company_setted_resultTip_title, typeText + "到公司");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(addrText)) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_setted_resultTip_content, View.GONE);
        } else {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_home_company_setted_resultTip_content, View.VISIBLE);
            remoteViews.setTextViewText(ViewIds.widget_twoxthree_home_company_setted_resultTip_content, "途径:" + addrText);
        }
        // A null or recycled icon is skipped, which leaves the layout's default image.
        if (icon != null && !icon.isRecycled()) {
            remoteViews.setImageViewBitmap(ViewIds.widget_twoxthree_home_company_setted_resultTip_icon, icon);
        }
    }

    /**
     * Renders from the current shared state through updateWidgetByState; the result depends only
     * on that state.
     */
    public final void updateWidgetByStatus(Context context, RemoteViews remoteViews, int status) {
        updateWidgetByState(context, remoteViews, WidgetEnabler.widgetEnabled);
    }

    /**
     * Lays out the cards from AutoWidgetManager's text and weather in four cases. With text and
     * weather, it shows the set layout with the text on the left and the city plus "°" on the
     * right. With text only, it shows the set layout with the right side hidden. With weather
     * only, it shows the unset layout with the city plus "°". With neither, the whole card area is
     * hidden.
     */
    public final void updateCardsInfo(Context context, RemoteViews remoteViews, Intent intent) {
        String holdedText = AutoWidgetManager.getInstance().getText();
        if (!TextUtils.isEmpty(holdedText)) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.GONE);
            remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_left_title, holdedText);
            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance().getWeatherInformation();
            if (widgetWeatherInformation != null) {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_right_container, View.VISIBLE);
                String cityName = widgetWeatherInformation.cityName;
                // holdedText is reused for the weather label; for example, a city name of "X" is
                // shown as "X°".
                holdedText = cityName + "°";
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_rigth_title, holdedText);
            } else {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_right_container, View.GONE);
            }
        } else {
            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance().getWeatherInformation();
            if (widgetWeatherInformation != null) {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.GONE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.VISIBLE);
                String cityName = widgetWeatherInformation.cityName;
                holdedText = cityName + "°";
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_unset_left_title, holdedText);
            } else {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.GONE);
            }
        }
    }

    /**
     * Applies the same four-case card layout as updateCardsInfo and then renders the whole widget
     * by state. In the silce panel, updateCommonUI calls updateCardsInfo again, which writes the
     * same result.
     */
    public final void dealCardsInfo(Context context, RemoteViews remoteViews, Intent intent) {
        String holdedText = AutoWidgetManager.getInstance().getText();
        if (!TextUtils.isEmpty(holdedText)) {
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.GONE);
            remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_left_title, holdedText);
            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance().getWeatherInformation();
            if (widgetWeatherInformation != null) {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_right_container, View.VISIBLE);
                String cityName = widgetWeatherInformation.cityName;
                holdedText = cityName + "°";
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_rigth_title, holdedText);
            } else {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_right_container, View.GONE);
            }
        } else {
            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance().getWeatherInformation();
            if (widgetWeatherInformation != null) {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.GONE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.VISIBLE);
                String cityName = widgetWeatherInformation.cityName;
                holdedText = cityName + "°";
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_unset_left_title, holdedText);
            } else {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.GONE);
            }
        }
        updateWidgetByState(context, remoteViews, WidgetEnabler.widgetEnabled);
    }

    /**
     * Uses the weather carried by the broadcast rather than the one held by AutoWidgetManager.
     * Setting this class's loader on the Bundle lets the Parcelable be unmarshalled from a custom
     * class.
     */
    public final void dealWeatherInfo(Context context, RemoteViews remoteViews, Intent intent) {
        Bundle bundle = intent.getExtras();
        bundle.setClassLoader(getClass().getClassLoader());
        WidgetWeatherInformation widgetWeatherInformation = bundle.getParcelable("WEATHER_INFO_KEY");
        if (widgetWeatherInformation != null) {
            Logger.debug(TAG, "widgetWeatherInformation!=null");
            // 获取名称占位内容
            String holdedText = AutoWidgetManager.getInstance().getText();
            // With a text placeholder, both sides of the set layout are filled. Without one, only
            // the unset layout's single title gets the city plus "°".
            if (!TextUtils.isEmpty(holdedText)) {
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_left_title, holdedText);
                String cityName = widgetWeatherInformation.cityName;
                holdedText = cityName + "°";
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_rigth_title, holdedText);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.GONE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_right_container, View.VISIBLE);
            } else {
                String cityName = widgetWeatherInformation.cityName;
                holdedText = cityName + "°";
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_unset_left_title, holdedText);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.GONE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.VISIBLE);
            }
        } else {
            Logger.debug(TAG, "widgetWeatherInformation == null");
            String holdedText = AutoWidgetManager.getInstance().getText();
            if (!TextUtils.isEmpty(holdedText)) {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_setted_container, View.VISIBLE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_unset_container, View.GONE);
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_right_container, View.GONE);
                remoteViews.setTextViewText(ViewIds.widget_twoxthree_cards_left_title, holdedText);
            } else {
                remoteViews.setViewVisibility(ViewIds.widget_twoxthree_cards_container_parent, View.GONE);
            }
        }
        // When the widget ends in the silce panel, updateCommonUI runs updateCardsInfo after this,
        // which rewrites the same card views from AutoWidgetManager's weather rather than the
        // broadcast's.
        updateWidgetByState(context, remoteViews, WidgetEnabler.widgetEnabled);
    }

    /**
     * Maps integer config keys to ParamHolder entries whose code is used as a View visibility. It
     * is loaded lazily in onReceive and shared by all instances; most lookups treat a missing key
     * as VISIBLE.
     */
    public static HashMap<Integer, ParamHolder> widgetStatusMap;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive super isWidgetAdded = " + WidgetLifeCycleManager.twoXThreeWidgetAttached);
        // Null input is rejected before super.onReceive, so the standard widget callbacks never
        // get a null context or intent.
        if (context == null || intent == null) {
            Logger.debug(TAG, "[onReceive] context== null || intent == null.");
            return;
        }

        // super.onReceive sends standard widget actions to onUpdate, onEnabled, onDisabled,
        // onDeleted or onRestored. This method then carries on and still pushes views for those
        // actions.
        super.onReceive(context, intent);
        // The attached flag is recomputed from the real widget instances on every broadcast. With
        // no instance on screen, nothing is built or pushed.
        WidgetLifeCycleManager.twoXThreeWidgetAttached = AutoWidgetUtils.hasWidgetInstances(context, AutoWidgetProviderTwoXThree.class);
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive before reutrn isWidgetAdded = " + WidgetLifeCycleManager.twoXThreeWidgetAttached);
        if (!WidgetLifeCycleManager.twoXThreeWidgetAttached) {
            Logger.debug(TAG, "Auto2X3WidgetProvider onReceive reutrn !isWidgetAdded");
            return;
        }
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive after reutrn");
        AppWidgetManager mWidgetManager = AppWidgetManager.getInstance(context);
        if (mWidgetManager == null) {
            Logger.error(TAG, "mWidgetManager is null  return！",new NullPointerException());
            return;
        }
        // A new RemoteViews is built for each broadcast and pushed whole, so every view this
        // broadcast needs must be set again here; nothing is kept from the previous push.
        RemoteViews rv = new RemoteViews(context.getPackageName(), LayoutIds.auto_widget_gongban_twoxthree_layout);

        // The config is loaded once, with argument 4, and loaded again only while the map is null
        // or empty.
        if (widgetStatusMap == null || widgetStatusMap.size() <= 0) {
            AutoWidgetProviderTwoXThree.widgetStatusMap = WidgetConfigLoader.loadWidgets(context, 4);
        }
        // Base visibility and click bindings are applied before any branch below. Even the early
        // returns then push a widget whose taps still work.
        initViews(rv);
        setClickActions(context, rv);
        // While the render flag is off, only the status broadcast changes anything. It clears the
        // cached weather, both distances and the placeholder text, then shows the silce panel with
        // the unset home/company layout. Every other action pushes just the base views.
        if (!AutoWidgetManager.getInstance().isRenderFlag()) {
            if ("AUTO_STATUS_FOR_INTERNAL_WIDGET".equals(intent.getAction())) {
                Logger.debug(TAG, "Auto2X3WidgetProvider onReceive ACTION_BROADCAST_SATUS_FOR_INTERNAL_WIDGET  !isAutoServiceInited");
                WeatherWidgetBroadcaster.weatherInfo = null;
                Dimensions.width = 0;
                Dimensions.height = 0;
                AutoWidgetManager.emptyText = "";
                updateCommonUI(context, rv, false);
                rv.setViewVisibility(ViewIds.widget_twoxthree_home_company_setted_container, View.GONE);
                rv.setViewVisibility(ViewIds.widget_twoxthree_home_company_unset_container, View.VISIBLE);
            }
            try {
                mWidgetManager.updateAppWidget(new ComponentName(context, AutoWidgetProviderTwoXThree.class), rv);
            } catch (Exception e) {
                Logger.error(TAG, "mWidgetManager.updateAppWidget ocuur a Exception!!!", e);
            }
            return;
        }

        // The background handlers are checked only once rendering is allowed, so they are not
        // restarted while the renderer is off.
        checkHandlerThread();

        // When AutoWidgetUtils reports the widget as not showing, only the base views are pushed
        // and no mode update runs.
        if (!AutoWidgetUtils.isWidgetShowing()) {
            try {
                mWidgetManager.updateAppWidget(new ComponentName(context, AutoWidgetProviderTwoXThree.class), rv);
            } catch (Exception e) {
                Logger.error(TAG, "mWidgetManager.updateAppWidget ocuur a Exception!!!", e);
            }
            return;
        }
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive intent.getAction()=" + intent.getAction());

        // Each action updates a different part of the views; most handlers end in a full state
        // render so the right panel stays visible.
        switch (intent.getAction()) {
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_OIL_DISTANCE":
                // The oil and park distance broadcasts both lead to updateWidgetByState, and the
                // distance value passed in is not read there.
                updateWidgetByStatus(context, rv, Dimensions.width);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_PARK_DISTANCE":
                updateWidgetDefault(context, rv, Dimensions.height);
                break;
            case "AUTO_STATUS_FOR_INTERNAL_WIDGET":
                dealAutoStatusChange(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_AUDIO_UI_SWITCH":
                updateMuteSwitch(rv);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_CONTROLL_SWITCH":
                // 埋点
                reportAction(1, 9);
                // This is reached after the analytics report for action 9 in category 1.
                dealSilenceModeClose(context, rv);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_HOME_COMPANY_INFO":
                dealNaviInfo(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_CAMERA_INFO":
                dealCameraInfo(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_GPS_INFO":
                dealGpsInfo(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_WEATHER_INFO":
                dealWeatherInfo(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_SILENCE_ROADNAME_INFO":
                // This counts as a widget-shown event before the cards and panel are updated.
                reportWidgetShown();
                dealCardsInfo(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_CAR_DIRECTION"://更新车车方向
                dealCruiseRoadName(context, rv, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_ROAD_NAME_INFO": //更新道路信息
                reportWidgetShown();
                dealRoadNameInfo(context, rv, intent);
                break;
            case "action_internal_widget_auto_bitmap":
                dealScreenShot(context, rv, intent);
                break;
            case "AUTO_GUIDE_INFO_FOR_INTERNAL_WIDGET":
                dealGuideInfo(context, rv, intent);
                break;
            // Other actions, standard widget updates included, call updateScreenShotUI. It leaves
            // the views as they are, so the base views from initViews and setClickActions are
            // pushed.
            default:
                updateScreenShotUI(rv);
                break;
        }
        // A failed push is logged and not rethrown, so one bad update does not crash the receiver.
        try {
            mWidgetManager.updateAppWidget(new ComponentName(context, AutoWidgetProviderTwoXThree.class), rv);
            Logger.debug(TAG, "mWidgetManager.updateAppWidget !!!");
        } catch (Exception e) {
            Logger.error(TAG, "mWidgetManager.updateAppWidget ocuur a Exception!!!", e);
        }
    }

    /**
     * Turns the flag off first, so later broadcasts fall through to the silce panel. It then
     * renders that panel and pauses widget rendering through WidgetScreenShotConfig.
     */
    public final void dealSilenceModeClose(Context context, RemoteViews rv) {
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive dealSilenceModeCloseButton");
        Logger.debug(TAG, "WidgetEnabler.is2x3WidgetEnabled=" + WidgetEnabler.widgetEnabled);
        WidgetEnabler.widgetEnabled = false;
        updateCommonUI(context, rv, false);
        WidgetScreenShotConfig.pauseWidgetRender();
    }

    /**
     * Screenshot broadcasts just re-render by state, since no screenshot views are set on this
     * layout.
     */
    public final void dealScreenShot(Context context, RemoteViews rv, Intent intent) {
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive dealUpdateWidgetScreenShot");
        updateWidgetByState(context, rv, WidgetEnabler.widgetEnabled);
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive action_auto_bitmap end");
    }

    /**
     * Goes straight to guidance mode when enabled and navigating, and otherwise uses the general
     * state render.
     */
    public final void dealGuideInfo(Context context, RemoteViews rv, Intent intent) {
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive action_auto_guide_info");
        Logger.debug(TAG, "WidgetEnabler.is2x3WidgetEnabled=" + WidgetEnabler.widgetEnabled);
        if (WidgetEnabler.widgetEnabled && AutoWidgetManager.getInstance().isInNavi()) {
            updateDaohangMode(context, rv);
        } else {
            updateWidgetByState(context, rv, WidgetEnabler.widgetEnabled);
        }
    }

    /**
     * Cruising with the widget enabled gives the xunhang panel, and not navigating gives the silce
     * panel. While navigating, neither branch runs, so only the base views are pushed for this
     * action.
     */
    public final void dealRoadNameInfo(Context context, RemoteViews rv, Intent intent) {
        Logger.debug(TAG, "dealRoadNameInfo");
        if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.widgetEnabled) {
            Logger.debug(TAG, "dealRoadNameInfo isCruise");
            updateCruiseUI(context, rv, null);
        } else if (!AutoWidgetManager.getInstance().isInNavi()) {
            updateCommonUI(context, rv, WidgetEnabler.widgetEnabled);
        }
    }

    /**
     * Car-direction broadcasts follow the same rule as road-name broadcasts. updateCruiseUI then
     * picks up the new carDirectionBitmap and recycles the previous one.
     */
    public final void dealCruiseRoadName(Context context, RemoteViews rv, Intent intent) {
        if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.widgetEnabled) {
            Logger.debug(TAG, "dealRoadNameInfo isCruise");
            updateCruiseUI(context, rv, null);
        } else if (!AutoWidgetManager.getInstance().isInNavi()) {
            updateCommonUI(context, rv, WidgetEnabler.widgetEnabled);
        }
    }

    /**
     * The camera is read from the CAMERA_INFO_KEY extra. If it is absent, updateCruiseCameraInfo
     * falls back to NaviData.cameraInfo.
     */
    public final void dealCameraInfo(Context context, RemoteViews rv, Intent intent) {
        Logger.debug(TAG, "dealCameraInfo");
        if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.widgetEnabled) {
            Logger.debug(TAG, "dealCameraInfo isCruise");
            CameraInfo cameraInfo = intent.getParcelableExtra("CAMERA_INFO_KEY");
            updateCruiseUI(context, rv, cameraInfo);
        } else if (!AutoWidgetManager.getInstance().isInNavi()) {
            updateCommonUI(context, rv, WidgetEnabler.widgetEnabled);
        }
    }

    /**
     * Simulated navigation is kept out of the guidance branch, so during a simulation GPS updates
     * lead to the cruise check or to the silce panel.
     */
    public final void dealGpsInfo(Context context, RemoteViews rv, Intent intent) {
        Logger.debug(TAG, "dealGpsInfo");
        if (WidgetEnabler.widgetEnabled && AutoWidgetManager.getInstance().isInNavi() && !AutoWidgetManager.getInstance().isSimulateNavi()) {
            Logger.debug(TAG, "dealGpsInfo isInNavi");
            updateDaohangMode(context, rv);
        } else if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.widgetEnabled) {
            Logger.debug(TAG, "dealGpsInfo isCruise");
            updateCruiseUI(context, rv, null);
        } else {
            updateCommonUI(context, rv, WidgetEnabler.widgetEnabled);
        }
    }

    /**
     * Shortcuts are filled first and the full state render follows; in the silce panel,
     * updateCommonUI fills the shortcuts a second time from the same UiStateHolder values.
     */
    public final void dealNaviInfo(Context context, RemoteViews rv, Intent intent) {
        updateDaohangShortcuts(context, rv);
        updateWidgetByState(context, rv, WidgetEnabler.widgetEnabled);
    }

    /**
     * Renders from shared state exactly like updateWidgetByStatus; the status argument does not
     * affect the result.
     */
    public final void updateWidgetDefault(Context context, RemoteViews rv, int status) {
        updateWidgetByState(context, rv, WidgetEnabler.widgetEnabled);
    }

    /**
     * Delegates to clearScreenShot, which leaves the views unchanged.
     */
    public final void updateScreenShotUI(RemoteViews remoteViews) {
        clearScreenShot(remoteViews);
    }

    /**
     * Reads the status from the extra_auto_state Serializable, and a missing extra counts as 0. A
     * value that is not an Integer throws on the cast, which is caught and logged, and the method
     * returns without any mode update.
     */
    public final void dealAutoStatusChange(Context context, RemoteViews remoteViews, Intent intent) {
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive AUTO_STATUS_FOR_INTERNAL_WIDGET");
        Logger.debug(TAG, "WidgetEnabler.is2x3WidgetEnabled=" + WidgetEnabler.widgetEnabled);
        int status = 0;
        try {
            if (intent != null) {
                Serializable state = intent.getSerializableExtra("extra_auto_state");
                status = state != null ? (Integer) state : 0;
            }
        } catch (Exception e) {
            Logger.error(TAG, "dealAutoStatusChange occur a error", e);
            return;
        }
        Logger.debug(TAG, "status=" + status);
        boolean enabled = WidgetEnabler.widgetEnabled;
        // Disabled widgets and status 3 both render by state. Status 9 or 12 renders the silce
        // panel, but while AndroidWidgetNavi reports navigation it returns without touching the
        // views. Any other status renders by state.
        if (!enabled) {
            updateWidgetByState(context, remoteViews, enabled);
        } else if (status == 3) {
            updateWidgetByState(context, remoteViews, true);
        } else if (status == 9 || status == 12) {
            if (AndroidWidgetNavi.isInNavi()) {
                return;
            }
            // isEnabled in this class always returns true, so this path sets the half-screenshot
            // flag to true.
            if (isEnabled()) {
                WidgetScreenShotConfig.setScreenShotHalf(true);
            } else {
                WidgetScreenShotConfig.setScreenShotHalf(false);
            }
            updateCommonUI(context, remoteViews, true);

        } else {
            updateWidgetByState(context, remoteViews, enabled);
        }
        // Status 2 turns the widget off after the branch above. RemoteViews applies actions in
        // order, so this silce-panel render overrides anything set earlier for that status.
        if (status == 2) {
            WidgetEnabler.widgetEnabled = false;
            updateCommonUI(context, remoteViews, false);
        }
    }

    /**
     * Swaps the mute button image according to AutoWidgetManager's mute state; it targets the
     * audio_widget_mute_switch view.
     */
    public final void updateMuteSwitch(RemoteViews rv) {
        boolean isMute = AutoWidgetManager.getInstance().isMute();
        Logger.debug(TAG, "Auto2X3WidgetProvider onReceive isMuted=" + isMute);
        if (isMute) {
            rv.setImageViewResource(ViewIds.audio_widget_mute_switch, DrawableIds.auto_widget_audio_mute_btn_day_selector);
        } else {
            rv.setImageViewResource(ViewIds.audio_widget_mute_switch, DrawableIds.auto_widget_audio_btn_day_selector);
        }
    }

    /**
     * Binds every tap target to its pending intent. One try covers all the calls, so an exception
     * from any builder leaves it and the bindings after it unset. The image, the outer container
     * and the silce container all open the main map.
     */
    public final void setClickActions(Context context, RemoteViews rv) {
        try {
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_go_home_container, AutoWidgetIntents.getGoHomeIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_go_company_container, AutoWidgetIntents.getGoCompanyIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_home_company_setted_container, AutoWidgetIntents.getGoHomeOrCompanyIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_set_destination_container, AutoWidgetIntents.getSetDestinationIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_oil_container, AutoWidgetIntents.getAddOilIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_park_container, AutoWidgetIntents.getParkIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_mute_switch, AutoWidgetIntents.getAudioSwitchIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_image, AutoWidgetIntents.getMainMapIntent(context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_container, AutoWidgetIntents.getMainMapIntent( context, 1));
            rv.setOnClickPendingIntent(ViewIds.widget_twoxthree_silce_container, AutoWidgetIntents.getMainMapIntent( context, 1));
        } catch (Exception e) {
            Logger.error(TAG, "occur a exception when AutoWidgetAction.getXXXAction", e);
        }
    }

    /**
     * When the shared thread is missing, dead or interrupted, it builds a new thread and new
     * instances of all four handlers and restarts all their periodic work. Otherwise it keeps the
     * thread and re-queues only the message kinds that are no longer pending.
     */
    public static void checkHandlerThread() {
        Logger.debug(TAG, "checkHandlerThread");
        boolean isThreadAlive = getHandlerThread() != null && getHandlerThread().isAlive() && !getHandlerThread().isInterrupted();
        if (!isThreadAlive) { // 如果线程挂了或者未持有线程 则重启handler并让handler发送所有消息
            Logger.debug(TAG, "checkHandlerThread handlerThread.isAlive() = " + (getHandlerThread() != null ? getHandlerThread().isAlive() : "false(null)")
                    + " handlerThread.isInterrupted() = " + (getHandlerThread() != null ? getHandlerThread().isInterrupted() : "true(null)"));
            // Quitting the old thread stops its looper, so anything still queued on the old
            // handlers is dropped; that is why every periodic task is restarted below.
            getHandlerThread().quit();
            HandlerThreadHolder.thread = new HandlerThread("Auto2X3WidgetProvider");
            // The new thread must be started before any handler is made, because getLooper waits
            // for a started thread to prepare its looper.
            getHandlerThread().start();
            widgetSearchHandler = new WidgetSearchHandler(getHandlerThread().getLooper());
            widgetHomeCompanyCheckHandler = new HomeCompanyCheckHandler(getHandlerThread().getLooper());
            widgetWeatherUpdateHandler = new WeatherUpdateHandler(getHandlerThread().getLooper());
            widgetPoiReverserUpdateHandler = new WidgetPoiReverserHandler(getHandlerThread().getLooper());

            // These start calls go through the new handler instances, whose messages now run on
            // the new thread.
            widgetSearchHandler.startSendAllMsg();
            widgetHomeCompanyCheckHandler.startHomeCompanyCheck();
            widgetWeatherUpdateHandler.startWeatherUpdate();
            widgetPoiReverserUpdateHandler.startUpdate();
        } else {
            Logger.debug(TAG, "checkHandlerThread restart messages");
            // 如果线程没挂，则检测是否所有消息都发送了。 如果缺失消息则补全消息
            if (widgetSearchHandler != null) {
                Logger.debug(TAG, "checkHandlerThread restart messages searchHandler!=null");
                if (!widgetSearchHandler.hasOilMessage()) {
                    Logger.debug(TAG, "checkHandlerThread restart messages searchHandler!=null !searchHandler.hasOilMessage()");
                    widgetSearchHandler.startSendOilMsg2();
                }
                if (!widgetSearchHandler.hasParkMessage()) {
                    Logger.debug(TAG, "checkHandlerThread restart messages searchHandler!=null !searchHandler.hasParkMessage()");
                    widgetSearchHandler.startParkMsg2();
                }
            }

            if (widgetHomeCompanyCheckHandler != null) {
                if (!widgetHomeCompanyCheckHandler.hasHomeCompanyMessage()) {
                    Logger.debug(TAG, "checkHandlerThread restart messages !widgetHomeCompanyCheckHandler.hasHomeCompanyMessage()");
                    widgetHomeCompanyCheckHandler.startHomeCompanyCheck();
                }
            }

            if (widgetWeatherUpdateHandler != null) {
                if (!widgetWeatherUpdateHandler.hasPendingWeatherUpdate()) {
                    Logger.debug(TAG, "checkHandlerThread restart messages !widgetWeatherUpdateHandler.hasWeatherMessage()");
                    widgetWeatherUpdateHandler.startWeatherUpdate();
                }
            }

            if (widgetPoiReverserUpdateHandler != null) {
                if (!widgetPoiReverserUpdateHandler.hasPendingUpdate()) {
                    Logger.debug(TAG, "checkHandlerThread restart messages !widgetPoiReverserUpdateHandler.hasPoiReverserMessage()");
                    widgetPoiReverserUpdateHandler.startUpdate();
                }
            }
        }
    }

    /**
     * Does the same liveness check as checkHandlerThread but rebuilds only the home/company
     * handler. If the thread is replaced here, the other three static handlers still hold the
     * previous looper until checkHandlerThread replaces them.
     */
    public static void checkHomeCompany() {
        Logger.debug(TAG, "checkHomeCompany");
        boolean isThreadAlive = getHandlerThread() != null && getHandlerThread().isAlive() && !getHandlerThread().isInterrupted();
        if (!isThreadAlive) {
            Logger.debug(TAG, "checkHomeCompany handlerThread.isAlive() = " + (getHandlerThread() != null ? getHandlerThread().isAlive() : "false(null)")
                    + " handlerThread.isInterrupted() = " + (getHandlerThread() != null ? getHandlerThread().isInterrupted() : "true(null)"));
            HandlerThreadHolder.thread = new HandlerThread("Auto2X3WidgetProvider");
            getHandlerThread().start();
            widgetHomeCompanyCheckHandler = new HomeCompanyCheckHandler(getHandlerThread().getLooper());
            widgetHomeCompanyCheckHandler.startHomeCompanyCheck();
        } else {
            Logger.debug(TAG, "checkHomeCompany restart messages");
            if (widgetHomeCompanyCheckHandler != null) {
                if (!widgetHomeCompanyCheckHandler.hasHomeCompanyMessage()) {
                    Logger.debug(TAG, "checkHomeCompany restart messages !widgetHomeCompanyCheckHandler.hasHomeCompanyMessage()");
                    widgetHomeCompanyCheckHandler.startHomeCompanyCheck();
                }
            }
        }
    }

    /**
     * Formats the arguments with three zeros into a bracketed record; for example, reportAction(1,
     * 9) sends "[100000262][5][1][9][0][0][0]" with event id 100000262 under AUTO_BASE.
     */
    public final void reportAction(int category, int actionId) {
        Object[] args = new Object[]{category, actionId, 0, 0, 0};
        Analytics.report("AUTO_BASE",
                100000262,
                String.format("[100000262][5][%d][%d][%d][%d][%d]", args),
                10);
    }

    /**
     * Sends a fixed record; the string produced is "[100000261][4][1][0][0][0]" with event id
     * 100000261 under AUTO_BASE.
     */
    public final void reportWidgetShown() {
        Object[] args = new Object[] { 1, 0, 0, 0 };
        Analytics.report("AUTO_BASE",
                100000261,
                String.format("[100000261][4][%d][%d][%d][%d]", args),
                10);
    }

    /**
     * Runs when the first instance of this widget is added. It sets the attached flag before super
     * so that broadcasts arriving meanwhile see it, registers this instance with the lifecycle
     * manager, starts all four periodic handlers, reports widget type 1 and notifies
     * AndroidWidgetMap with true.
     */
    @Override
    public void onEnabled(Context context) {
        WidgetLifeCycleManager.twoXThreeWidgetAttached = true;
        super.onEnabled(context);
        Logger.debug(TAG, "Auto2X3WidgetProvider onEnabled");
        WidgetLifeCycleManager.getInstance().setAutoWidgetProvider(this);
        widgetSearchHandler.startSendAllMsg();
        widgetHomeCompanyCheckHandler.startHomeCompanyCheck();
        widgetWeatherUpdateHandler.startWeatherUpdate();
        widgetPoiReverserUpdateHandler.startUpdate();
        WidgetStatistics.reportWidgetType(1, context);
        AndroidWidgetMap.handleWidgetEnableNotify(true);
    }

    /**
     * Runs when the last instance is removed and mirrors onEnabled. It clears the flag and the
     * registered provider, stops all four handlers' work and notifies AndroidWidgetMap with false.
     */
    @Override
    public void onDisabled(Context context) {
        WidgetLifeCycleManager.twoXThreeWidgetAttached = false;
        super.onDisabled(context);
        Logger.debug(TAG, "Auto2X3WidgetProvider onDisabled");
        WidgetLifeCycleManager.getInstance().setAutoWidgetProvider(null);
        widgetSearchHandler.endAll();
        widgetHomeCompanyCheckHandler.stopHomeCompanyCheck();
        widgetWeatherUpdateHandler.endUpdateWeather();
        widgetPoiReverserUpdateHandler.stopUpdate();
        AndroidWidgetMap.handleWidgetEnableNotify(false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    /**
     * Only marks the widget as attached. The views for an update broadcast are pushed by onReceive
     * after super.onReceive returns, through the default branch of its action switch.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetLifeCycleManager.twoXThreeWidgetAttached = true;
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.debug(TAG, "Auto2X3WidgetProvider onUpdate");
    }

    /**
     * Always true, which makes dealAutoStatusChange set the half-screenshot flag to true for
     * status 9 or 12.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Always returns -1.0 for the SensorReading interface.
     */
    @Override
    public double getValue() {
        return -1.0;
    }

    /**
     * Holds the one HandlerThread shared by all four handlers. The static block starts it when the
     * class is first used, and the field stays public and mutable so the check methods can swap in
     * a new thread.
     */
    public static class HandlerThreadHolder {
        public static HandlerThread thread = new HandlerThread("Auto2X3WidgetProvider");

        static {
            thread.start();
        }

        public static HandlerThread getThread() {
            return thread;
        }
    }

    /**
     * Returns whatever thread the holder has at that moment, which may be a replacement built by
     * checkHandlerThread or checkHomeCompany, so callers should not keep the result.
     */
    public static HandlerThread getHandlerThread() {
        return HandlerThreadHolder.getThread();
    }
}
