/*
 * Drives a floating cruise card that shows the current speed in a plain or over-limit style, the
 * road name, one of three electronic-eye layouts, and lane guidance. Lane guidance is either drawn
 * locally as a DriveWayView2 in updateLaneInfo or, on version 620 and above, received as raw
 * pixels in onImageReceived after addToWindow registers this object as
 * RoadMapInteract.floatHandler and requests a road-map image. The inherited gpsLocated flag, set
 * by onVisibilityChanged, decides whether speed, street name and lane views are written. initViews
 * must run before initListeners and the update methods, because they dereference the views holder
 * it fills.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.autonavi.amapauto.jni.RoadMapInteract;
import com.autonavi.amapauto.jni.RoadMapVisibleRequest;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.skin.view.SkinConstraintLayout;
import com.autonavi.skin.view.SkinImageView;
import com.autonavi.skin.view.SkinTextView;
import com.autonavi.view.custom.CustomElectroniceyeView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class CruiseTbtInfoWidget extends FloatWindowBase<GuideInfo> implements RoadMapInteract.ImgHandler {
    /**
     * Holder for every bound child view; null until initViews runs, so the update and hide methods
     * check it before touching any view.
     */
    public CruiseViews views;

    /**
     * Plain reference bag; layoutOne, layoutTwo and layoutThree are the electronic-eye layouts
     * that updateGuideInfo shows for eye view types 6, 5 or 7, and 4 respectively.
     */
    public static class CruiseViews {
        public SkinConstraintLayout layoutOne;
        public SkinConstraintLayout layoutTwo;
        public SkinConstraintLayout layoutThree;
        public SkinTextView streetName;
        public CustomElectroniceyeView electronicEyeOneFirst;
        public CustomElectroniceyeView electronicEyeOneSecond;
        public CustomElectroniceyeView electronicEyeTwoFirst;
        public CustomElectroniceyeView electronicEyeThreeFirst;
        public SkinTextView oneFirstText;
        public SkinTextView oneSecondText;
        public SkinTextView oneDistanceText;
        public SkinTextView twoFirstText;
        public SkinTextView twoDistanceText;
        public SkinTextView threeFirstText;
        public SkinTextView commonSpeed;
        public SkinTextView limitSpeed;
        public SkinConstraintLayout speedLimitLayout;
        public SkinConstraintLayout speedCommonLayout;
        public View speedContentContainer;
        public View trafficLaneBg;
        public View speedLoadingContainer;
        public LinearLayout trafficContainer;
        public View cardBg;
        public SkinConstraintLayout trafficLaneLayout;
        public SkinImageView closeButton;
        public ViewGroup container;
    }

    public CruiseTbtInfoWidget(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Reuses an existing holder, so calling initViews again rebinds the same object that other
        // methods already read.
        if (views == null) {
            views = new CruiseViews();
        }
        views.container = findViewById(ViewIds.cl_widget_cruise_tbt_info);
        views.closeButton = findViewById(ViewIds.siv_close);
        views.streetName = findViewById(ViewIds.stv_street_name);
        views.commonSpeed = findViewById(ViewIds.stv_common_text_speed);
        views.limitSpeed = findViewById(ViewIds.stv_limit_text_speed);
        views.speedLimitLayout = findViewById(ViewIds.cl_speed_limit);
        views.speedCommonLayout = findViewById(ViewIds.cl_speed_common);
        views.speedContentContainer = findViewById(ViewIds.cl_speed_content_container);
        views.speedLoadingContainer = findViewById(ViewIds.cl_speed_loading_container);
        views.cardBg = findViewById(ViewIds.ccs_card_bg);
        views.layoutOne = findViewById(ViewIds.cl_one);
        views.electronicEyeOneFirst = findViewById(ViewIds.ce_one_first);
        views.oneFirstText = findViewById(ViewIds.stv_one_first);
        views.electronicEyeOneSecond = findViewById(ViewIds.ce_one_second);
        views.oneSecondText = findViewById(ViewIds.stv_one_second);
        views.oneDistanceText = findViewById(ViewIds.stv_one_distance);
        views.layoutTwo = findViewById(ViewIds.cl_two);
        views.electronicEyeTwoFirst = findViewById(ViewIds.ce_two_first);
        views.twoFirstText = findViewById(ViewIds.stv_two_first);
        views.twoDistanceText = findViewById(ViewIds.stv_two_distance);
        views.layoutThree = findViewById(ViewIds.cl_three);
        views.electronicEyeThreeFirst = findViewById(ViewIds.ce_three_first);
        views.threeFirstText = findViewById(ViewIds.stv_three_first);
        views.trafficLaneLayout = findViewById(ViewIds.cl_traffic_lane);
        // Lane area starts hidden and only becomes visible once updateLaneInfo draws lanes or
        // onImageReceived gets a non-empty image.
        views.trafficLaneLayout.setVisibility(View.GONE);
        views.trafficContainer = findViewById(ViewIds.ct_traffic_container);
        views.trafficLaneBg = findViewById(ViewIds.siv_traffic_lane_bg);
    }

    @Override
    public void removeFromWindow() {
        // On 620 and above, clears the image handler registered in addToWindow and sends a type-0
        // request with visible false, mirroring the show request.
        if (AutoVersion.isAtLeastVersion(620)) {
            RoadMapInteract.floatHandler = null;
            RoadMapVisibleRequest request = new RoadMapVisibleRequest();
            request.visible = false;
            request.type = 0;
            RoadMapInteract.sendRoadMapVisibleImpl(request);
        }
    }

    @Override
    public void onHide() {
        // Returns early when views are not bound yet; updateLaneInfo also calls this when lane
        // drawing fails.
        if (views == null || views.trafficLaneLayout == null) {
            return;
        }
        views.trafficLaneLayout.setVisibility(View.GONE);
        if (AutoVersion.isAtLeast500()) {
            // Restores the full-card background, which replaces the top-only variant set while
            // lanes are shown.
            views.cardBg.setBackground(getResources().getDrawable(DrawableIds.navigation_widget_traffic_lane_bg_all_afv));
        }
        views.trafficContainer.removeAllViews();
        // The street name is made INVISIBLE to keep its space while an eye layout or lanes are
        // showing; once lanes are hidden that reserved space collapses to GONE, while a visible
        // name is left as it is.
        if (views.streetName.getVisibility() == View.INVISIBLE) {
            views.streetName.setVisibility(View.GONE);
        }
    }

    @Override
    public void addToWindow() {
        // Registers this as the ImgHandler before sending the visible request, which is sized by
        // the same 230-by-54 dimension resources that updateLaneInfo uses for the drawn lanes.
        if (AutoVersion.isAtLeastVersion(620)) {
            RoadMapInteract.floatHandler = this;
            RoadMapVisibleRequest request = new RoadMapVisibleRequest();
            request.visible = true;
            request.type = 0;
            request.width = ResourceUtils.getDimensionInt(DimenIds.auto_dimen2_230);
            request.height = ResourceUtils.getDimensionInt(DimenIds.auto_dimen2_54);
            RoadMapInteract.sendRoadMapVisibleImpl(request);
        }
    }

    @Override
    public void initListeners() {
        // Close tap: logs, reports action 0, stops the float service and reports event 100000031.
        views.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("FloatLayoutStyleCruise", "AL关闭服务悬浮窗 from:浮动窗口按钮");
                reportAction(0);
                FloatActionController.getInstance().stopFloatService(getmContext());
                // Formats to "[100000031][1][1]"; the Object array is passed as the varargs
                // argument list.
                Analytics.report("AUTO_NAVI", 100000031, String.format("[100000031][1][%d]", new Object[]{Integer.valueOf(1)}), 10);
            }
        });
    }

    /**
     * Each layout is checked separately, so a partly bound holder still hides what it has;
     * updateGuideInfo calls this before showing at most one layout.
     */
    public void hideCruiseViews() {
        if (views != null && views.layoutOne != null) {
            views.layoutOne.setVisibility(View.GONE);
        }
        if (views != null && views.layoutTwo != null) {
            views.layoutTwo.setVisibility(View.GONE);
        }
        if (views != null && views.layoutThree != null) {
            views.layoutThree.setVisibility(View.GONE);
        }
    }

    /**
     * close is 0 from the close button and 1 from onShow; for example reportAction(1) sends
     * "[100000264][5][1][1][0][0][0]".
     */
    public final void reportAction(int close) {
        Analytics.report("AUTO_BASE", 100000264, String.format("[100000264][5][%d][%d][%d][%d][%d]", 1, close, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)), 10);
    }

    @Override
    public int getFloatLayoutId() {
        // Checks the highest version threshold first, so the first matching layout is returned and
        // the basic layout is the fallback.
        if (AutoVersion.isAtLeastVersion(620)) {
            return LayoutIds.layout_widget_cruise_tbt_info_navigation_widget_astv;
        }
        if (AutoVersion.isAtLeast500()) {
            return LayoutIds.layout_widget_cruise_tbt_info_navigation_widget_afv;
        }
        return LayoutIds.layout_widget_cruise_tbt_info_navigation_widget;
    }

    // Maps an electronic eye camera type to its icon resource, or -1 when there is none.
    public int getEyeIconRes(int cameraType, int icon) {
        // Below 660 only codes 0–24 are mapped, and codes 1 and 3 share the camera icon; unlisted
        // codes such as 7–10, 14, 22 and 23 return -1.
        if (!AutoVersion.isAtLeastVersion(660)) {
            switch (cameraType) {
                case 0:
                    return DrawableIds.global_image_electronic_speed_big;
                case 1:
                    return DrawableIds.global_image_electronic_camera_big;
                case 2:
                    return DrawableIds.global_image_electronic_light_big;
                case 3:
                    return DrawableIds.global_image_electronic_camera_big;
                case 4:
                    return DrawableIds.global_image_electronic_bus_big;
                case 5:
                    return DrawableIds.global_image_electronic_urgen_big;
                case 6:
                    return DrawableIds.global_image_electronic_bicycle_big;
                case 11:
                    return DrawableIds.global_image_electronic_item_etc;
                case 12:
                    return DrawableIds.global_image_electronic_item_press;
                case 13:
                    return DrawableIds.global_image_electronic_item_byfoot;
                case 15:
                    return DrawableIds.global_image_electronic_item_light;
                case 16:
                    return DrawableIds.global_image_electronic_item_bus;
                case 17:
                    return DrawableIds.global_image_electronic_item_backup;
                case 18:
                    return DrawableIds.global_image_electronic_item_safe;
                case 19:
                    return DrawableIds.global_image_electronic_item_phone;
                case 20:
                    return DrawableIds.global_image_electronic_item_bycycle;
                case 21:
                    return DrawableIds.global_image_electronic_item_park;
                case 24:
                    return DrawableIds.global_image_electronic_item_sonar;
                default:
                    return -1;
            }
        } else {
            // From 660 on, 1021 maps to the sonar icon, 1099 to the etc icon, 1023 skips to the
            // camera icon at the end, and 1024 maps to railway.
            if (cameraType != 1021) {
                if (cameraType != 1099) {
                    if (cameraType != 1023) {
                        if (cameraType == 1024) {
                            return DrawableIds.global_image_electronic_railway;
                        }
                        // The label lets the innermost switch jump straight past all nested levels
                        // to the camera icon return.
                        typeSwitch:
                        switch (cameraType) {
                            case 0:
                                return DrawableIds.global_image_electronic_speed_big;
                            case 1:
                            // Camera types 1 and 3 break here and fall to the shared camera icon
                            // below.
                            case 3:
                                break;
                            case 2:
                                return DrawableIds.global_image_electronic_light_big;
                            case 4:
                                return DrawableIds.global_image_electronic_item_bus;
                            case 5:
                                return DrawableIds.global_image_electronic_urgen_big;
                            case 6:
                                return DrawableIds.global_image_electronic_bicycle_big;
                            default:
                                switch (cameraType) {
                                    case 1001:
                                        return DrawableIds.global_image_electronic_lamp;
                                    case 1002:
                                        return DrawableIds.global_image_electronic_item_safe;
                                    case 1003:
                                    // These codes break only the inner switch, reach the break
                                    // after it and then return the camera icon.
                                    case 1004:
                                    case 1006:
                                    case 1007:
                                    case 1008:
                                        break;
                                    case 1005:
                                        return DrawableIds.global_image_electronic_item_phone;
                                    default:
                                        switch (cameraType) {
                                            case 1011:
                                                return DrawableIds.global_image_electronic_tail;
                                            case 1012:
                                                return DrawableIds.global_image_electronic_recycle;
                                            case 1013:
                                            case 1014:
                                                // 1013 and 1014 leave every switch level at once and
                                                // also end at the camera icon.
                                                break typeSwitch;
                                            case 1015:
                                                return DrawableIds.global_image_electronic_item_byfoot;
                                            case 1016:
                                                return DrawableIds.global_image_electronic_reverse;
                                            case 1017:
                                                return DrawableIds.global_image_electronic_item_park;
                                            default:
                                                switch (cameraType) {
                                                    case 1028:
                                                        return DrawableIds.global_image_electronic_space;
                                                    case 1029:
                                                        return DrawableIds.global_image_electronic_hov;
                                                    case 1030:
                                                        return DrawableIds.global_image_electronic_item_press;
                                                    default:
                                                        // Any other code yields -1, which callers read as
                                                        // leaving the current text and background unchanged.
                                                        return -1;
                                                }
                                        }
                                }
                                break;
                        }
                    }
                    // Reached by codes 1, 3, 1003, 1004, 1006–1008, 1013, 1014 and 1023.
                    return DrawableIds.global_image_electronic_camera_big;
                }
                return DrawableIds.global_image_electronic_item_etc;
            }
            return DrawableIds.global_image_electronic_item_sonar;
        }
    }

    @Override
    public void onShow() {
        // Reports action 1 and then makes the same float-service stop call as the close button.
        reportAction(1);
        FloatActionController.getInstance().stopFloatService(getmContext());
    }

    public void updateGuideInfo(GuideInfo guideInfo) {
        Logger.log("FloatLayoutStyle", " 巡航信息：" + guideInfo.toString());
        if (views != null) {
            // Any guide update replaces the loading placeholder with the speed content.
            views.speedLoadingContainer.setVisibility(View.GONE);
            views.speedContentContainer.setVisibility(View.VISIBLE);
            int curSpeed;
            // The effective limit ignores a non-positive value and otherwise takes the smaller
            // one: camera 80 with extra 60 gives 60; camera 0 with extra 60 gives 60.
            if (guideInfo.applyLimitedSpeed()) {
                int speed;
                if (guideInfo.getCameraSpeed() <= 0) {
                    speed = guideInfo.getCameraExtraSpeed();
                } else if (guideInfo.getCameraExtraSpeed() <= 0) {
                    speed = guideInfo.getCameraSpeed();
                } else {
                    speed = Math.min(guideInfo.getCameraSpeed(), guideInfo.getCameraExtraSpeed());
                }
                Logger.log("FloatLayoutStyle", "GuideInfo curSpeed:{?}, cameraSpeed:{?}", guideInfo.currentSpeed, Integer.valueOf(speed));
                // Within the limit, or without a GPS fix, the plain layout is used; for example
                // speed 72 against limit 60 switches to the over-limit layout.
                if (guideInfo.currentSpeed.intValue() <= speed || !gpsLocated) {
                    views.speedLimitLayout.setVisibility(View.GONE);
                    views.speedCommonLayout.setVisibility(View.VISIBLE);
                    // Without a fix the plain text is not written, so the "--" set by
                    // onVisibilityChanged stays on screen.
                    if (gpsLocated) {
                        if (AutoVersion.isAtLeast500()) {
                            // Three-digit speeds use the smaller dimension 46 instead of 48 so
                            // they fit; the unit argument 0 means pixels.
                            if (guideInfo.currentSpeed.intValue() > 99) {
                                views.commonSpeed.setTextSize(0, (float) getResources().getDimensionPixelSize(DimenIds.auto_dimen2_46));
                            } else {
                                views.commonSpeed.setTextSize(0, (float) getResources().getDimensionPixelSize(DimenIds.auto_dimen2_48));
                            }
                        }
                        views.commonSpeed.setText(guideInfo.currentSpeed + "");
                    }
                } else {
                    views.speedLimitLayout.setVisibility(View.VISIBLE);
                    views.speedCommonLayout.setVisibility(View.GONE);
                    // The over-limit layout shows the current speed, not the limit value.
                    views.limitSpeed.setText(guideInfo.currentSpeed + "");
                }
            } else {
                views.speedCommonLayout.setVisibility(View.VISIBLE);
                views.speedLimitLayout.setVisibility(View.GONE);
                if (gpsLocated) {
                    if (AutoVersion.isAtLeast500()) {
                        if (guideInfo.currentSpeed.intValue() > 99) {
                            views.commonSpeed.setTextSize(0, (float) getResources().getDimensionPixelSize(DimenIds.auto_dimen2_46));
                        } else {
                            views.commonSpeed.setTextSize(0, (float) getResources().getDimensionPixelSize(DimenIds.auto_dimen2_48));
                        }
                    }
                    views.commonSpeed.setText(guideInfo.currentSpeed + "");
                }
            }
            String streetName = guideInfo.currentRoadName;
            // An empty name hides the label; a non-empty name is shown only with a fix, and
            // otherwise the previous visibility is kept.
            if (TextUtils.isEmpty(streetName)) {
                views.streetName.setVisibility(View.GONE);
            } else if (gpsLocated) {
                views.streetName.setVisibility(View.VISIBLE);
                views.streetName.setText(streetName);
            }
            // Eye view type 4 shows layoutThree, 5 and 7 show layoutTwo, 6 shows layoutOne, and
            // any other type hides the eye container; all layouts are hidden first so at most one
            // ends up visible.
            int actionType = guideInfo.getEyeViewType();
            hideCruiseViews();
            if (actionType != 4) {
                if (actionType != 5) {
                    if (actionType == 6) {
                        findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
                        curSpeed = guideInfo.getCameraSpeed();
                        // A positive speed is drawn as text over a transparent background;
                        // otherwise the camera-type icon replaces text and background, and a -1
                        // icon leaves both as they were.
                        if (curSpeed > 0) {
                            views.oneFirstText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                            // Speeds above 99 use font size 22 instead of 24; for example 120 uses
                            // 22 and 80 uses 24.
                            if (curSpeed > 99) {
                                views.oneFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                            } else {
                                views.oneFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                            }
                            views.oneFirstText.setText(curSpeed + "");
                        } else {
                            int resId = getEyeIconRes(guideInfo.getCameraType(), 0);
                            if (resId != -1) {
                                views.oneFirstText.setText("");
                                views.oneFirstText.setBackgroundResource(resId);
                            }
                        }
                        // Same rule for the second camera, using the extra speed and extra camera
                        // type.
                        curSpeed = guideInfo.getCameraExtraSpeed();
                        if (curSpeed > 0) {
                            views.oneSecondText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                            if (curSpeed > 99) {
                                views.oneSecondText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                            } else {
                                views.oneSecondText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                            }
                            views.oneSecondText.setText(curSpeed + "");
                        } else {
                            int secondResId = getEyeIconRes(guideInfo.getCameraExtraType(), 0);
                            if (secondResId != -1) {
                                views.oneSecondText.setText("");
                                views.oneSecondText.setBackgroundResource(secondResId);
                            }
                        }
                        // Distance is shown with the metre suffix, for example 350 becomes "350米".
                        views.oneDistanceText.setText(guideInfo.getCameraDist() + "米");
                        views.layoutOne.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the street-name row's space so the card height stays
                        // stable; onHide later turns it to GONE.
                        views.streetName.setVisibility(View.INVISIBLE);
                        return;
                    } else if (actionType != 7) {
                        findViewById(ViewIds.cl_electronic_eye).setVisibility(View.GONE);
                        return;
                    }
                }
                // Types 5 and 7 both arrive here through the nested checks and share the two-slot
                // layout.
                findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
                curSpeed = guideInfo.getCameraSpeed();
                if (curSpeed > 0) {
                    views.twoFirstText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    if (curSpeed > 99) {
                        views.twoFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                    } else {
                        views.twoFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                    }
                    views.twoFirstText.setText(curSpeed + "");
                } else {
                    int thirdResId = getEyeIconRes(guideInfo.getCameraType(), 0);
                    if (thirdResId != -1) {
                        views.twoFirstText.setText("");
                        views.twoFirstText.setBackgroundResource(thirdResId);
                    }
                }
                views.twoDistanceText.setText(guideInfo.getCameraDist() + "米");
                views.layoutTwo.setVisibility(View.VISIBLE);
                views.streetName.setVisibility(View.INVISIBLE);
                return;
            }
            // Type 4 always shows the container and uses the single slot of layoutThree.
            findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
            // curSpeed temporarily holds the icon resource id here before being reused for the
            // speed.
            curSpeed = getEyeIconRes(guideInfo.getCameraType(), 0);
            if (curSpeed != -1) {
                views.threeFirstText.setText("");
                views.threeFirstText.setBackgroundResource(curSpeed);
            }
            // The speed text is written after the icon even when it is zero or negative, so a
            // speed of 0 shows "0" over the icon.
            curSpeed = guideInfo.getCameraSpeed();
            if (curSpeed > 99) {
                views.threeFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
            } else {
                views.threeFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
            }
            views.threeFirstText.setText(curSpeed + "");
            views.layoutThree.setVisibility(View.VISIBLE);
            views.streetName.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The flag is set at once on the calling thread, while the view reset is posted to the
        // main thread using the final copy taken at this moment.
        gpsLocated = visible;
        final boolean located = visible;
        ThreadUtil.runOnMainThread(new Runnable() {
            public void run() {
                // Only losing the fix resets views, to "--" with street name and lanes hidden;
                // regaining it waits for the next updateGuideInfo or updateLaneInfo.
                if (!located && views != null) {
                    views.speedLoadingContainer.setVisibility(View.GONE);
                    views.speedContentContainer.setVisibility(View.VISIBLE);
                    views.streetName.setVisibility(View.GONE);
                    views.speedCommonLayout.setVisibility(View.VISIBLE);
                    views.speedLimitLayout.setVisibility(View.GONE);
                    views.commonSpeed.setText("--");
                    views.trafficLaneLayout.setVisibility(View.GONE);
                    if (AutoVersion.isAtLeast500()) {
                        views.cardBg.setBackground(getResources().getDrawable(DrawableIds.navigation_widget_traffic_lane_bg_all_afv));
                    }
                }
            }
        });
    }

    @Override
    public void updateLaneInfo(final LaneInfo laneInfo) {
        // On 620 and above, lane content comes as an image through onImageReceived, so this only
        // switches to the top background and reserves the street-name row.
        if (AutoVersion.isAtLeastVersion(620)) {
            if (views != null && gpsLocated) {
                views.cardBg.setBackground(getResources().getDrawable(DrawableIds.navigation_widget_traffic_lane_bg_top_afv));
                if (views.streetName.getVisibility() == View.GONE) {
                    views.streetName.setVisibility(View.INVISIBLE);
                }
            }
        } else if (views != null && views.trafficLaneLayout != null && gpsLocated) {
            views.trafficContainer.removeAllViews();
            int mWidth = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_230);
            int mHeight = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_54);
            int laneSize;
            // Lane count comes from backLane, or from tollGate when backLane is null.
            if (laneInfo.backLane == null) {
                laneSize = laneInfo.tollGate.length;
            } else {
                laneSize = laneInfo.backLane.length;
            }
            int offsetX = 0;
            // Counts below 5 are raised to 5, which keeps the divisor laneSize - 4 at 1 or more.
            if (laneSize <= 5) {
                laneSize = 5;
            }
            // joinWidth is twice the dimen2_5 size in pixels.
            int joinWidth = JniContext.getInstance().getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_5) * 2;
            int laneWidth;
            // From 530 a fixed lane width is used and offsetX stays 0; otherwise the width is
            // split per lane: with mWidth 230 and joinWidth 10, 5 lanes give 46 - 10 = 36, and 7
            // lanes give 32 - 3 = 29.
            if (AutoVersion.isAtLeast530()) {
                laneWidth = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_28);
            } else {
                laneWidth = (int) ((((float) mWidth) * 1.0f) / ((float) laneSize));
                offsetX = joinWidth / (laneSize - 4);
                laneWidth -= offsetX;
            }
            DriveWayView2 driveWayView2 = new DriveWayView2(JniContext.getInstance().getContext(), laneWidth, (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_36), offsetX);
            // When showDriveWayView returns false, onHide clears the container and restores the
            // full background.
            if (driveWayView2.showDriveWayView(laneInfo.backLane, laneInfo.frontLane, laneInfo.tollGate, laneInfo.extFlags, laneInfo.recommend, mWidth, mHeight, false)) {
                // laneWidth is reused for the total width the view reports, which is then used to
                // measure and lay it out at the origin.
                laneWidth = driveWayView2.getDriveWaysWidth();
                int height = driveWayView2.getDriveWaysHeight();
                driveWayView2.measure(laneWidth, height);
                driveWayView2.layout(0, 0, laneWidth, height);
                // Gravity 17 is CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16).
                views.trafficContainer.setGravity(17);
                views.trafficContainer.addView(driveWayView2);
                views.trafficLaneLayout.setVisibility(View.VISIBLE);
                if (AutoVersion.isAtLeast500()) {
                    views.cardBg.setBackground(getResources().getDrawable(DrawableIds.navigation_widget_traffic_lane_bg_top_afv));
                }
                if (views.streetName.getVisibility() == View.GONE) {
                    views.streetName.setVisibility(View.INVISIBLE);
                }
            } else {
                onHide();
            }
        }
    }

    @Override
    public void onImageReceived(final byte[] img, final int width, final int height) {
        Logger.log("FloatLayoutStyleCruise", "onReceived img:{?},width:{?},height:{?}", Arrays.toString(img), Integer.valueOf(width), Integer.valueOf(height));
        if (AutoVersion.isAtLeastVersion(620)) {
            // Image handling is posted to the main handler because it touches views; img, width
            // and height are final so the Runnable can capture them.
            MainHandler.getHandler().post(new Runnable() {
                public void run() {
                    if (views != null && views.trafficLaneLayout != null && views.trafficContainer != null) {
                        byte[] data = img;
                        // A null or empty image is ignored, and the previous lane content stays.
                        if (data != null && data.length > 0) {
                            views.trafficContainer.removeAllViews();
                            // The received image replaces the drawn background, so the static lane
                            // background is hidden.
                            views.trafficLaneBg.setVisibility(View.GONE);
                            Logger.log("FloatLayoutStyleCruise", "execute in new version~  true config:{?}", "ARGB_8888");
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            // ARGB_8888 uses 4 bytes per pixel, so a 230-by-54 image needs 49,680
                            // bytes in img; createBitmap also needs a positive width and height.
                            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                            if (bitmap != null) {
                                try {
                                    // Wrapping and rewinding puts the buffer position at 0 so the
                                    // copy starts at the first byte of img.
                                    bitmap.copyPixelsFromBuffer(((Buffer) ByteBuffer.wrap(img)).rewind());
                                    if (width > 0 && height > 0 && config != null) {
                                        Logger.log("FloatLayoutStyleCruise", "Bitmap.createBitmap width={?},height={?}", width, height);
                                    }
                                } catch (IllegalStateException e) {
                                    Logger.logError("FloatLayoutStyleCruise", "occur an error~", e);
                                }
                            }
                            // The image view is added even when the bitmap is null or recycled,
                            // and then it shows nothing.
                            ImageView imageView = new SkinImageView(getContext());
                            if (!(bitmap == null || bitmap.isRecycled())) {
                                // The bitmap returned by RoadMapInteract.getCustomRoundBitmap, not
                                // the raw one, is displayed.
                                Bitmap roundBitmap = RoadMapInteract.getCustomRoundBitmap(bitmap);
                                imageView.setBackgroundDrawable(null);
                                imageView.setImageBitmap(roundBitmap);
                                // -1 is MATCH_PARENT for both width and height.
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            }
                            views.trafficContainer.setGravity(17);
                            views.trafficContainer.addView(imageView);
                            views.trafficLaneLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }
}
