/*
 * Runs a floating turn-by-turn navigation card: setGuideState picks the loading, guidance or
 * arrival pane by inflating view stubs on demand, and refreshAllViews, updateLaneInfo and
 * updateTmcBar fill the guidance pane from GuideInfo, LaneInfo and light-bar data. The fields
 * arrived, limitedSpeed, cursorPosition, routeTotalLength and tmcViewLength carry state between
 * these calls and the layout-change callback. Toll-gate lanes go through groupLanes,
 * mergeTollGates and toLaneTypes so that they fit in at most MAX_LANE_COUNT drawn cells. On
 * version 620 and later, lane images come through onImageReceived and are posted to the main
 * thread before they touch views. While the arrived flag is set, state changes, refreshes, lane
 * updates and onHide return at once.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.autonavi.amapauto.jni.RoadMapInteract;
import com.autonavi.amapauto.jni.RoadMapVisibleRequest;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.amapauto.widget.jni.LightBarItem;
import com.autonavi.autofloat.views.HorizionalLaneBarView;
import com.autonavi.autofloat.views.HorizionalLaneBarViewAfv;
import com.autonavi.skin.view.SkinConstraintLayout;
import com.autonavi.skin.view.SkinImageView;
import com.autonavi.skin.view.SkinTextView;
import com.autonavi.view.custom.CustomCardSuspensionView;
import com.autonavi.view.custom.CustomElectroniceyeGaoFaView;
import com.autonavi.view.custom.CustomElectroniceyeView;
import com.autonavi.view.custom.CustomLoadingView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Float window for GuideInfo data; it listens to layout changes of the card background to learn
 * the bar width, and it receives lane images as the road-map image handler.
 */
public class DriveTbtInfoWidget extends FloatWindowBase<GuideInfo> implements View.OnLayoutChangeListener, RoadMapInteract.ImgHandler {
    /**
     * A lane group is a merge candidate only when it has more than this many lanes; a merged group
     * is written as three cells by toLaneTypes.
     */
    public static int MERGE_THRESHOLD = 3;
    /**
     * mergeTollGates keeps flagging groups as merged while the merged total is above this count.
     */
    public static int MAX_LANE_COUNT = 7;
    /**
     * Lane type codes written by toLaneTypes; groupLanes treats input value 2 as an "other" lane
     * and rewrites every other value to 1, so main lanes carry 1.
     */
    public static int LANE_TYPE_MAIN = 1;
    public static int LANE_TYPE_OTHER = 2;
    public static int LANE_TYPE_SEPARATOR = 3;
    /**
     * Horizontal cursor position last computed by updateCursor, in pixels, including the left
     * margin.
     */
    public float cursorPos;
    /**
     * Route position last passed to updateTmcBar; onLayoutChange reuses it to reposition the
     * cursor when the width changes.
     */
    public int cursorPosition;
    /**
     * Set only through setArrivals; setGuideState sets it on arrival, and nothing in this class
     * clears it.
     */
    public boolean arrived;
    /**
     * Road speed limit carried across refreshes: refreshAllViews keeps it unless a GuideInfo
     * brings 0 or 0xFF, and clears it in the cases traced there.
     */
    public int limitedSpeed = 0;
    /**
     * Width in pixels of the TMC bar area, taken from the card background in onLayoutChange or
     * seeded from the bar's measured width in setRouteTotalLength.
     */
    public int tmcViewLength;
    /**
     * Zero means no route length is known yet; updateTmcBar and onLayoutChange skip cursor math
     * until it is set, which also avoids dividing by it in updateCursor.
     */
    public int routeTotalLength;
    /**
     * View holder created in initViews; its guidance, loading and arrival members stay null until
     * setGuideState inflates their stubs.
     */
    public WidgetViews views;

    /**
     * Guidance scenes handled by setGuideState; the int given to each constant is not stored, so
     * constants are told apart only by identity.
     */
    public enum GuideState {
        /**
         * GPS正在定位
         */
        GPS_LOCATING(0),
        /**
         * 偏航重算
         */
        YAW_REROUTING(1),
        /**
         * 导航到达目的地
         */
        ARRIVAL_DESTINATION(2),
        /**
         * 刷新导航信息，其中也包含电子眼
         */
        GUIDE_REFRESH(3),
        /**
         * GPS定位成功
         */
        GPS_LOCATED(4);

        /**
         * The value argument is discarded; no field keeps it.
         */
        GuideState(int value) {
        }
    }

    /**
     * Ignores null and, after arrival, every state, so the arrival pane cannot be replaced by a
     * later state. ViewStub.inflate may be called only once per stub, which is why each pane is
     * inflated only when its holder field is still null. GPS_LOCATED reaches the default branch
     * and changes no view.
     */
    public void setGuideState(GuideState state) {
        if (state == null) {
            return;
        }
        if (isArrived()) {
            return;
        }
        Logger.debug("FloatLayoutStyleGuide", "刷新导航场景数据，当前用例：" + state.toString());
        // All states except GPS_LOCATED swap the speed loading placeholder for the speed content.
        if (state != GuideState.GPS_LOCATED) {
            this.views.speedContentContainer.setVisibility(View.VISIBLE);
            this.views.speedLoadingContainer.setVisibility(View.GONE);
        }

        switch (state) {
            case GPS_LOCATING:
                this.views.arrivedStub.setVisibility(View.GONE);
                this.views.guideStub.setVisibility(View.GONE);
                // Inflate the loading pane once and cache its text and progress views; both
                // locating and rerouting share it.
                if (this.views.loadingView == null) {
                    this.views.loadingView = this.views.loadingStub.inflate();
                    this.views.loadingText = this.views.loadingView.findViewById(ViewIds.stv_text_route_loading);
                    this.views.loadingProgress = (CustomLoadingView) this.views.loadingView.findViewById(ViewIds.cl_loading);
                }
                this.views.loadingView.setVisibility(View.VISIBLE);
                // The locating text resource depends on the running version.
                if (AutoVersion.isAtLeast510()) {
                    this.views.loadingText.setText(ResourceIds2.new_widget_daohang_gps_loading);
                } else {
                    this.views.loadingText.setText(ResourceIds2.widget_daohang_gps_loading_cn);
                }

                // The grey car icon is shown only on arrival; hiding it here keeps
                // onVisibilityChanged able to request the locating pane again.
                this.views.carPositionGrey.setVisibility(View.GONE);
                break;
            case YAW_REROUTING:
                Logger.debug("FloatLayoutStyleGuide", "导航途中偏航重算-refreshUseCase 显示偏航状态");
                this.views.arrivedStub.setVisibility(View.GONE);
                this.views.guideStub.setVisibility(View.GONE);
                if (this.views.loadingView == null) {
                    this.views.loadingView = this.views.loadingStub.inflate();
                    this.views.loadingText = this.views.loadingView.findViewById(ViewIds.stv_text_route_loading);
                    this.views.loadingProgress = (CustomLoadingView) this.views.loadingView.findViewById(ViewIds.cl_loading);
                }
                // Same pane as locating, with the rerouting text.
                this.views.loadingView.setVisibility(View.VISIBLE);
                this.views.loadingText.setText(ResourceIds2.navigation_widget_text_route_loading);
                this.views.carPositionGrey.setVisibility(View.GONE);
                break;
            case GUIDE_REFRESH:
                // First guidance refresh inflates the guide pane and caches its children. The
                // camera, card and lane views are looked up through the whole widget, after
                // inflation, so they exist by now. The layout listener on the card background is
                // registered inside this block, so it is added once.
                if (this.views.guideView == null) {
                    this.views.guideView = this.views.guideStub.inflate();
                    this.views.turnArrowImage = this.views.guideView.findViewById(ViewIds.siv_turn_by_turn_arrow);
                    this.views.distanceText = this.views.guideView.findViewById(ViewIds.stv_text_distance);
                    this.views.meterText = this.views.guideView.findViewById(ViewIds.stv_text_meter);
                    this.views.distanceCnText = this.views.guideView.findViewById(ViewIds.stv_text_distance_cn);
                    this.views.limitSpeedText = this.views.guideView.findViewById(ViewIds.stv_limit_text_speed);
                    this.views.limitSpeedContainer = this.views.guideView.findViewById(ViewIds.cl_speed_limit);
                    this.views.limitSpeedRedBg = this.views.guideView.findViewById(ViewIds.siv_limit_speed_red_bg);
                    this.views.electronicEyeOne = findViewById(ViewIds.cl_one);
                    this.views.eyeOneFirstView = findViewById(ViewIds.ce_one_first);
                    this.views.eyeOneFirstText = findViewById(ViewIds.stv_one_first);
                    this.views.eyeOneSecondView = findViewById(ViewIds.ce_one_second);
                    this.views.eyeOneSecondText = findViewById(ViewIds.stv_one_second);
                    this.views.eyeOneDistanceText = findViewById(ViewIds.stv_one_distance);
                    this.views.eyeTwoContainer = findViewById(ViewIds.cl_two);
                    this.views.eyeTwoFirstView = findViewById(ViewIds.ce_two_first);
                    this.views.eyeTwoFirstText = findViewById(ViewIds.stv_two_first);
                    this.views.eyeTwoDistanceText = findViewById(ViewIds.stv_two_distance);
                    this.views.eyeThreeContainer = findViewById(ViewIds.cl_three);
                    this.views.eyeThreeFirstView = findViewById(ViewIds.ce_three_first);
                    this.views.eyeThreeFirstText = findViewById(ViewIds.stv_three_first);
                    // The fourth camera group exists only in layouts for version 500 and later;
                    // hideAllGroups applies the same check before touching it.
                    if (AutoVersion.isAtLeast500()) {
                        this.views.eyeFourContainer = findViewById(ViewIds.cl_four);
                        this.views.eyeFourBgView = findViewById(ViewIds.ce_four_bg);
                        this.views.eyeFourFirstText = findViewById(ViewIds.stv_four_first);
                        this.views.eyeFourDistanceText = findViewById(ViewIds.stv_four_distance);
                    }
                    this.views.cardBg = findViewById(ViewIds.ccs_card_bg);
                    this.views.cardBg.addOnLayoutChangeListener(this);
                    this.views.trafficLaneContainer = findViewById(ViewIds.cl_traffic_lane);
                    this.views.trafficContainer = findViewById(ViewIds.ct_traffic_container);
                    this.views.laneTrafficBg = findViewById(ViewIds.lane_traffic_bg);
                    this.views.trafficLaneBgImage = findViewById(ViewIds.siv_traffic_lane_bg);
                    // The lane area starts hidden and is shown by updateLaneInfo or
                    // onImageReceived once lane content is drawn.
                    this.views.trafficLaneContainer.setVisibility(View.GONE);
                }
                this.views.guideView.setVisibility(View.VISIBLE);
                // Inside this case the state is GUIDE_REFRESH, so the guide stub is set visible.
                if (state == GuideState.GUIDE_REFRESH) {
                    this.views.guideStub.setVisibility(View.VISIBLE);
                } else {
                    this.views.guideStub.setVisibility(View.GONE);
                }
                // Once a stub has been inflated, ViewStub forwards setVisibility to the inflated
                // layout, so these calls hide the other panes; on a never-inflated stub, GONE just
                // keeps it unshown.
                this.views.arrivedStub.setVisibility(View.GONE);
                this.views.loadingStub.setVisibility(View.GONE);
                this.views.carPositionGrey.setVisibility(View.GONE);
                break;
            case ARRIVAL_DESTINATION:
                // Set the flag first, so every later setGuideState, refreshAllViews,
                // updateLaneInfo and onHide call returns early.
                setArrivals(true);
                if (this.views.arrivedView == null) {
                    this.views.arrivedView = this.views.arrivedStub.inflate();
                }
                this.views.arrivedView.setVisibility(View.VISIBLE);
                this.views.guideStub.setVisibility(View.GONE);
                this.views.loadingStub.setVisibility(View.GONE);
                this.views.loadingStubAlt.setVisibility(View.GONE);
                // The arrival pane swaps the blue moving car for the grey one and pins the bar
                // cursor to the same fixed position updateCursor uses after arrival.
                this.views.carPositionGrey.setVisibility(View.VISIBLE);
                this.views.carPositionBlue.setVisibility(View.GONE);
                this.views.tmcBar.setCursorPos(1193046.0F);
                this.views.tmcBar.invalidate();
                this.views.tmcBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only passes the context to the base window; views are looked up later by initViews.
     */
    public DriveTbtInfoWidget(Context context) {
        super(context);
    }

    /**
     * Looks up the views that exist in every layout variant; pane contents are looked up later by
     * setGuideState. The TMC bar and both car icons start hidden, and updateTmcBar reveals the bar
     * and the blue car when light-bar data arrives.
     */
    @Override
    public void initViews() {
        if (views == null) {
            views = new WidgetViews();
        }
        views.widgetRoot = findViewById(ViewIds.cl_widget_drive_tbt_info);
        views.closeButton = findViewById(ViewIds.siv_close);
        views.tmcBar = findViewById(ViewIds.chtb_tmc_bar);
        views.loadingStub = findViewById(ViewIds.ct_layout_drive_widget_content_loading);
        views.loadingStubAlt = findViewById(ViewIds.ct_layout_drive_widget_content_loading);
        views.arrivedStub = findViewById(ViewIds.ct_layout_drive_widget_content_arrived);
        views.guideStub = findViewById(ViewIds.ct_layout_drive_widget_content_guide);
        views.tmcBarContainer = findViewById(ViewIds.tmc_bar_container);
        views.speedLoadingContainer = findViewById(ViewIds.cl_speed_loading_container);
        views.speedContentContainer = findViewById(ViewIds.cl_speed_content_container);
        views.speedContentContainer.setVisibility(View.VISIBLE);
        // The car icons are looked up only when the layout has a TMC bar.
        if (null != views.tmcBar) {
            Logger.debug("WidgetHorizionalTmcBarView", "mTmcViewLength :{?}", tmcViewLength);
            views.carPositionBlue = findViewById(ViewIds.siv_icon_car_position_blue);
            views.carPositionGrey = findViewById(ViewIds.siv_icon_car_position_grey);
            views.carPositionGrey.setVisibility(View.GONE);
            Logger.debug("WidgetHorizionalTmcBarView", "mTmcBarView :GONE");
            views.tmcBar.setVisibility(View.GONE);
            views.carPositionBlue.setVisibility(View.GONE);
        }
    }

    /**
     * Checks from the newest version down, so the first match wins: a version that passes the 530
     * check but not the 620 check gets the aftv layout, and one below 500 gets the base layout.
     */
    @Override
    public int getFloatLayoutId() {
        if (AutoVersion.isAtLeastVersion(620)) {
            return LayoutIds.layout_widget_drive_tbt_info_navigation_widget_astv;
        }

        if (AutoVersion.isAtLeast530()) {
            return LayoutIds.layout_widget_drive_tbt_info_navigation_widget_aftv;
        }

        if (AutoVersion.isAtLeast500()) {
            return LayoutIds.layout_widget_drive_tbt_info_navigation_widget_afv;
        }
        return LayoutIds.layout_widget_drive_tbt_info_navigation_widget;
    }

    /**
     * On version 620 and later, stores this widget in RoadMapInteract's static handler field and
     * sends a visible request sized from the 300 by 54 dimension resources; onLayoutChange later
     * resends it with the real card width.
     */
    @Override
    public void addToWindow() {
        Logger.debug("FloatLayoutStyleGuide", "onShow");
        if (AutoVersion.isAtLeastVersion(620)) {
            RoadMapInteract.floatHandler = this;
            RoadMapVisibleRequest visibleRequest = new RoadMapVisibleRequest();
            visibleRequest.visible = true;
            visibleRequest.type = 1;
            visibleRequest.width = ResourceUtils.getDimensionInt(DimenIds.auto_dimen2_300);
            visibleRequest.height = ResourceUtils.getDimensionInt(DimenIds.auto_dimen2_54);
            RoadMapInteract.sendRoadMapVisibleImpl(visibleRequest);
        }
    }

    /**
     * Mirror of addToWindow: clears the static handler field and sends a request with visible set
     * to false; width and height are left unset.
     */
    @Override
    public void removeFromWindow() {
        Logger.debug("FloatLayoutStyleGuide", "onHide");
        if (AutoVersion.isAtLeastVersion(620)) {
            RoadMapInteract.floatHandler = null;
            RoadMapVisibleRequest visibleRequest = new RoadMapVisibleRequest();
            visibleRequest.visible = false;
            visibleRequest.type = 1;
            RoadMapInteract.sendRoadMapVisibleImpl(visibleRequest);
        }
    }

    /**
     * Clears drawn lanes and hides the lane area; skipped after arrival. trafficLaneContainer is
     * non-null only after the guide pane was inflated, so it stands in for that check.
     * updateLaneInfo also calls this when drawing fails.
     */
    @Override
    public void onHide() {
        if (isArrived()) {
            return;
        }
        if (views != null && views.trafficLaneContainer != null) {
            views.trafficContainer.removeAllViews();
            views.trafficLaneContainer.setVisibility(View.GONE);
            // Restores the full card background, undoing the top-only background that
            // updateLaneInfo sets while lanes are shown.
            if (AutoVersion.isAtLeast500()) {
                views.cardBg.setBackground(getResources().getDrawable(DrawableIds.navigation_widget_traffic_lane_bg_all_afv));
            }
        }

    }

    /**
     * The close button stops the float service, records a close event, and sends the lane log with
     * close type 0; initViews must have run first because closeButton is used directly.
     */
    @Override
    public void initListeners() {
        views.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("FloatLayoutStyleGuide", "AL关闭服务悬浮窗 from:浮动窗口按钮");
                FloatActionController.getInstance().stopFloatService(DriveTbtInfoWidget.this.getmContext());
                Analytics.record("AUTO_NAVI", 100000031,
                        String.format("[100000031][1][%d]", 1), 10);
                sendSpeedLimitLog(DriveTbtInfoWidget.this, 0);
            }
        });
    }

    /**
     * 是否已到达
     *
     * @return 是否到达
     */
    public boolean isArrived() {
        return arrived;
    }

    /**
     * Sends the lane log with close type 1, then asks the controller to stop the float service.
     */
    @Override
    public void onShow() {
        this.sendLaneLog(1);
        FloatActionController.getInstance().stopFloatService(getmContext());
    }

    /**
     * Only the second slot varies: closeType 1 gives the payload "[100000264][5][0][1][0][0][0]".
     */
    public final void sendLaneLog(int closeType) {
        Analytics.record("AUTO_BASE", 100000264, String.format("[100000264][5][%d][%d][%d][%d][%d]", 0,
                closeType, 0, 0, 0), 10);
    }

    /**
     * Fills the guidance pane from one GuideInfo: remembered speed limit, one camera badge group,
     * turn arrow and remaining distance. The camera branches write to the cached eye views without
     * null checks, so setGuideState(GUIDE_REFRESH) must have inflated the guide pane first.
     * Returns early after arrival, or when the online icon has no positive size, which leaves the
     * arrow and distance unchanged.
     */
    public void refreshAllViews(GuideInfo guideInfo) {
        if (isArrived()) {
            return;
        }
        View view = this.views.guideView;
        // When the guide pane is not showing and the incoming limit is -1, the remembered limit is
        // dropped so a stale value is not carried into the next guidance.
        if ((view == null || view.getVisibility() != View.VISIBLE) && guideInfo.getLimitedSpeed() == -1) {
            limitedSpeed = 0;
        }

        guideInfo.applyLimitedSpeed();
        Logger.debug("FloatLayoutStyle", "refreshViews 导航信息：" + guideInfo.toString());
        // 0 and 0xFF never overwrite the remembered limit, so the last real value survives updates
        // that lack one.
        if (guideInfo.getLimitedSpeed() != 0 && guideInfo.getLimitedSpeed() != 0xFF) {
            limitedSpeed = guideInfo.getLimitedSpeed();
        }
        // Traces: remembered limit 60 with camera speed 80 gives 60; no remembered limit with
        // camera speed 80 gives 80; no limit with camera speed -1 gives -1, which the last step
        // turns into 0 and limitedSpeed 0.
        int finalSpeedVal = 0;
        if (guideInfo.getCameraSpeed() > 0 && limitedSpeed > 0) {
            if (limitedSpeed < guideInfo.getCameraSpeed()) {
                finalSpeedVal = limitedSpeed;
            } else {
                finalSpeedVal = guideInfo.getCameraSpeed();
            }
        }
        if (limitedSpeed > 0) {
            finalSpeedVal = limitedSpeed;
        }
        if (0 == finalSpeedVal) {
            finalSpeedVal = guideInfo.getCameraSpeed();
        }
        if (finalSpeedVal == -1) {
            finalSpeedVal = guideInfo.getCameraSpeed() > 0 ? guideInfo.getCameraSpeed() : 0;
            limitedSpeed = 0;
        }
        Logger.debug("FloatLayoutStyleGuide", "基础道路限速混合电子眼 limitedSpeedVal:{?} 电子眼限速:{?} ,基础道路限速：{?} ,处理后的限速:{?} ", limitedSpeed, guideInfo.getCameraSpeed(), guideInfo.getLimitedSpeed(), finalSpeedVal);
        // Hide every camera group first so that only the group chosen by the view type is shown.
        int eyeViewType = guideInfo.resolveEyeViewType();
        hideAllGroups();
        switch (eyeViewType) {
            // Single-camera badge: the type icon is set as background, then the text is set to the
            // camera speed; three-digit speeds such as 120 get the smaller font so they fit.
            case 4:
                findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
                int icon = getElectronicEyeIcon(guideInfo.getCameraType(), 0);
                if (icon != -1) {
                    views.eyeThreeFirstText.setText("");
                    views.eyeThreeFirstText.setBackgroundResource(icon);
                }
                int speedLimit = guideInfo.getCameraSpeed();
                if (speedLimit > 99) {
                    views.eyeThreeFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                } else {
                    views.eyeThreeFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                }
                views.eyeThreeFirstText.setText("" + speedLimit);
                views.eyeThreeContainer.setVisibility(View.VISIBLE);
                break;
            // Types 5 and 7 share the second group: a positive speed shows as a number on a
            // transparent background, otherwise the camera type icon is shown; an unknown type
            // (icon -1) leaves the previous background.
            case 5:
            case 7:
                findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
                int[] soctInt2 = guideInfo.getCameraSpeed() > 0 ? new int[]{guideInfo.getCameraSpeed(), 0} : new int[]{0, 0};
                if (soctInt2[0] > 0) {
                    views.eyeTwoFirstText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    if (soctInt2[0] > 99) {
                        views.eyeTwoFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                    } else {
                        views.eyeTwoFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                    }
                    views.eyeTwoFirstText.setText(soctInt2[0] + "");
                } else {
                    int resInt2 = getElectronicEyeIcon(guideInfo.getCameraType(), 0);
                    if (resInt2 != -1) {
                        views.eyeTwoFirstText.setText("");
                        views.eyeTwoFirstText.setBackgroundResource(resInt2);
                    }
                }
                // Camera index 9 blanks the distance; any other index shows the distance with the
                // meter character appended.
                if (guideInfo.getCameraIndex() != 9) {
                    views.eyeTwoDistanceText.setText(guideInfo.getCameraDist() + "米");
                } else {
                    views.eyeTwoDistanceText.setText("");
                }

                views.eyeTwoContainer.setVisibility(View.VISIBLE);
                break;
            // Two cameras in the first group: the primary badge uses camera speed and type, the
            // second badge uses the extra speed and extra type with the same number-or-icon rule.
            case 6:
                findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
                int[] soctInt1 = guideInfo.getCameraSpeed() > 0 ? new int[]{guideInfo.getCameraSpeed(), 0} : new int[]{0, 0};
                if (soctInt1[0] > 0) {
                    views.eyeOneFirstText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    if (soctInt1[0] > 99) {
                        views.eyeOneFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                    } else {
                        views.eyeOneFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                    }
                    views.eyeOneFirstText.setText(soctInt1[0] + "");
                } else {
                    int resInt1 = getElectronicEyeIcon(guideInfo.getCameraType(), 0);
                    if (resInt1 != -1) {
                        views.eyeOneFirstText.setText("");
                        views.eyeOneFirstText.setBackgroundResource(resInt1);
                    }
                }
                if (guideInfo.getCameraExtraSpeed() > 0) {
                    views.eyeOneSecondText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    if (guideInfo.getCameraExtraSpeed() > 99) {
                        views.eyeOneSecondText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                    } else {
                        views.eyeOneSecondText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                    }
                    views.eyeOneSecondText.setText(guideInfo.getCameraExtraSpeed() + "");
                } else {
                    int resInt1 = getElectronicEyeIcon(guideInfo.getCameraExtraType(), 0);
                    if (resInt1 != -1) {
                        views.eyeOneSecondText.setText("");
                        views.eyeOneSecondText.setBackgroundResource(resInt1);
                    }
                }
                if (guideInfo.getCameraIndex() != 9) {
                    views.eyeOneDistanceText.setText(guideInfo.getCameraDist() + "米");
                } else {
                    views.eyeOneDistanceText.setText("");
                }
                views.electronicEyeOne.setVisibility(View.VISIBLE);
                break;
            // Fourth group, looked up only on version 500 and later; besides the badge and
            // distance it passes cameraPenalty to the background view.
            case 15:
                findViewById(ViewIds.cl_electronic_eye).setVisibility(View.VISIBLE);
                int[] soctInt3 = guideInfo.getCameraSpeed() > 0 ? new int[]{guideInfo.getCameraSpeed(), 0} : new int[]{0, 0};
                if (soctInt3[0] > 0) {
                    views.eyeFourFirstText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    if (soctInt3[0] > 99) {
                        views.eyeFourFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_22));
                    } else {
                        views.eyeFourFirstText.setTextSize(0, getResources().getDimension(DimenIds.auto_font_size_24));
                    }
                    views.eyeFourFirstText.setText(soctInt3[0] + "");
                } else {
                    int resInt4 = getElectronicEyeIcon(guideInfo.getCameraType(), 0);
                    if (resInt4 != -1) {
                        views.eyeFourFirstText.setText("");
                        views.eyeFourFirstText.setBackgroundResource(resInt4);
                    }
                }
                if (guideInfo.getCameraIndex() != 9) {
                    views.eyeFourDistanceText.setText(guideInfo.getCameraDist() + "米");
                } else {
                    views.eyeFourDistanceText.setText("");
                }
                views.eyeFourBgView.setData(guideInfo.cameraPenalty);
                views.eyeFourContainer.setVisibility(View.VISIBLE);
                break;
            default:

                // Any other view type hides the whole camera area.
                findViewById(ViewIds.cl_electronic_eye).setVisibility(View.GONE);
                break;
        }
        // Without the guide pane there is no arrow or distance view to fill.
        if (null == views.turnArrowImage) {
            return;
        }

        Bitmap bitmap = null;
        // With no online icon, the arrow bitmap is loaded from the turn icon and roundabout
        // number. Otherwise the online pixels are decoded and wrapped as an ARGB_4444 bitmap,
        // which reads width × height colours from the array; an empty decode gives no bitmap.
        if (null == guideInfo.getOnlineIcon()) {
            bitmap = AutoWidgetUtils.loadRoadBitmap(guideInfo.getTurnIcon().intValue(), guideInfo.getRoundAboutNum().intValue(), false, true);
            Logger.debug("FloatLayoutStyle", "online:{?} 转向信息： icon:{?} roundNum:{?}", false, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum());
        } else {
            int[] decodeBmpPixels2 = AutoWidgetUtils.decodeBmpPixels(guideInfo.getOnlineIcon());
            int bitmapWidth = guideInfo.getOnlineIconWidth();
            int bitmapHeight = guideInfo.getOnlineIconHeight();
            if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                Logger.debug("FloatLayoutStyleGuide", "online:{?} 转向信息： icon:{?} roundNum:{?} bitmapWidth:{?} bitmapHeight:{?}",
                        new IllegalArgumentException("width、height must be > 0"),
                        new Object[]{true, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), bitmapWidth, bitmapHeight});
                return;
            }
            bitmap = (decodeBmpPixels2 == null || decodeBmpPixels2.length <= 0) ? null : Bitmap.createBitmap(decodeBmpPixels2, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
            Logger.debug("FloatLayoutStyleGuide", "online:{?} 转向信息： icon:{?} roundNum:{?} bitmapWidth:{?} bitmapHeight:{?}", true, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), guideInfo.getOnlineIconWidth(), guideInfo.getOnlineIconHeight());
        }
        // A null or recycled bitmap keeps the previous arrow; the background is cleared so only
        // the new image shows.
        if (bitmap != null && !bitmap.isRecycled()) {
            views.turnArrowImage.setBackgroundDrawable(null);
            views.turnArrowImage.setImageBitmap(bitmap);
        }
        // The distance text is split by unit. With the km unit, the number and unit go to separate
        // views and, on version 500 and later, the font shrinks with length: "12.5" (4 chars) uses
        // the 28/16 sizes, three chars use 34/20, shorter uses 42/24. An empty string leaves all
        // three views unchanged.
        String dist = guideInfo.getSegRemainDistanceAuto();
        if (!TextUtils.isEmpty(dist)) {
            if (dist.contains(this.getContext().getString(ResourceIds2.km))) {
                String distNum = dist.replace(this.getContext().getString(ResourceIds2.km), "");
                if (AutoVersion.isAtLeast500() && !TextUtils.isEmpty(distNum)) {
                    if (distNum.length() > 3) {
                        views.distanceText.setTextSize(0, getResources().getDimensionPixelSize(DimenIds.auto_dimen2_28));
                        views.meterText.setTextSize(0, getResources().getDimensionPixelSize(DimenIds.auto_dimen2_16));
                    } else if (distNum.length() == 3) {
                        views.distanceText.setTextSize(0, getResources().getDimensionPixelSize(DimenIds.auto_dimen2_34));
                        views.meterText.setTextSize(0, getResources().getDimensionPixelSize(DimenIds.auto_dimen2_20));
                    } else {
                        views.distanceText.setTextSize(0, getResources().getDimensionPixelSize(DimenIds.auto_dimen2_42));
                        views.meterText.setTextSize(0, getResources().getDimensionPixelSize(DimenIds.auto_dimen2_24));
                    }
                }
                views.distanceText.setVisibility(View.VISIBLE);
                views.meterText.setVisibility(View.VISIBLE);
                views.distanceCnText.setVisibility(View.GONE);
                views.distanceText.setText(distNum);
                views.meterText.setText(this.getContext().getString(ResourceIds2.km));
            } else if (dist.contains(this.getContext().getString(ResourceIds2.route_meter))) {
                views.distanceText.setVisibility(View.VISIBLE);
                views.meterText.setVisibility(View.VISIBLE);
                views.distanceCnText.setVisibility(View.GONE);
                views.distanceText.setText(dist.replace(this.getContext().getString(ResourceIds2.route_meter), ""));
                views.meterText.setText(this.getContext().getString(ResourceIds2.route_meter));
            } else {
                views.distanceText.setVisibility(View.GONE);
                views.meterText.setVisibility(View.GONE);
                views.distanceCnText.setVisibility(View.VISIBLE);
                views.distanceCnText.setText(dist);
            }
        }

    }

    /**
     * Static accessor used by the inner Runnables to reach the holder.
     */
    public static WidgetViews getViews(DriveTbtInfoWidget driveTbtInfoWidget) {
        return driveTbtInfoWidget.views;
    }

    /**
     * Runs on the main thread because it changes views. Losing position requests the locating pane
     * unless the grey car is showing, which in this class happens only on arrival; regaining
     * position sends GPS_LOCATED.
     */
    @Override
    public void onVisibilityChanged(final boolean located) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!located) {
                    if (getViews(DriveTbtInfoWidget.this).carPositionGrey.getVisibility() != View.VISIBLE) {
                        DriveTbtInfoWidget.this.setGuideState(GuideState.GPS_LOCATING);
                    }
                } else {
                    DriveTbtInfoWidget.this.setGuideState(GuideState.GPS_LOCATED);
                }
            }
        });
    }

    /**
     * Logs the whole byte array, then on version 620 and later posts the drawing to the main
     * handler. The image must be raw ARGB_8888 pixels, four bytes per pixel, width × height pixels
     * in row order. A null or empty array leaves the current lane content as it is.
     */
    @Override
    public void onImageReceived(final byte[] img, final int width, final int height) {
        Logger.debug("FloatLayoutStyleGuide", "onReceived img:{?},width:{?},height:{?}", Arrays.toString(img), width, height);
        if (AutoVersion.isAtLeastVersion(620)) {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    // Lane views exist only after the guide pane was inflated, so the post does
                    // nothing before that.
                    if (null != getViews(DriveTbtInfoWidget.this) && views.trafficLaneContainer != null && views.trafficContainer != null) {
                        if (null != img && img.length > 0) {
                            // Replace any lane drawing or earlier image and hide the static
                            // background image.
                            views.trafficContainer.removeAllViews();
                            views.trafficLaneBgImage.setVisibility(View.GONE);
                            Bitmap.Config config;
                            Logger.debug("FloatLayoutStyleGuide", "execute in new version~  true config:{?}", "ARGB_8888");
                            config = Bitmap.Config.ARGB_8888;
                            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                            if (bitmap != null) {
                                try {
                                    // rewind puts the wrapped buffer at position 0 so the copy
                                    // starts from the first pixel; an IllegalStateException from
                                    // the copy is logged and the bitmap is still added.
                                    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(img).rewind());
                                    if (width > 0 && height > 0 && config != null) {
                                        Logger.debug("FloatLayoutStyleGuide", "Bitmap.createBitmap width={?},height={?}", width, height);
                                    }
                                } catch (IllegalStateException e) {
                                    Logger.debug("FloatLayoutStyleGuide", "occur an error~", e, new Object[0]);
                                }
                            }
                            ImageView imageView = new SkinImageView(getContext());
                            if (bitmap != null && !bitmap.isRecycled()) {
                                // The bitmap goes through RoadMapInteract.getCustomRoundBitmap
                                // before display and fills the container.
                                Bitmap roundBitmap = RoadMapInteract.getCustomRoundBitmap(bitmap);
                                imageView.setBackgroundDrawable(null);
                                imageView.setImageBitmap(roundBitmap);
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            }
                            views.trafficContainer.setGravity(17);
                            views.trafficContainer.addView(imageView);
                            views.trafficLaneContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    /**
     * Draws lanes for one LaneInfo. Type 1 uses the tollGate array, which is grouped and merged to
     * fit the card; other types use backLane. On version 620 and later, non-toll lanes arrive as
     * images through onImageReceived, so this only hides the lane bar background. Ignored after
     * arrival and before the guide pane exists.
     */
    @Override
    public void updateLaneInfo(LaneInfo laneInfo) {
        if (isArrived()) {
            return;
        }
        if (views != null && views.trafficLaneContainer != null) {
            int type = 0;
            if (1 == laneInfo.type) {
                type = 1;
            }
            if (type == 0 && AutoVersion.isAtLeastVersion(620)) {
                if (views.laneTrafficBg != null) {
                    views.laneTrafficBg.setVisibility(View.GONE);
                }
                return;
            }
            views.trafficContainer.removeAllViews();
            List<LaneGroup> mergTollGates = null;
            int[] laneTypes = null;
            // A null tollGate gives no merged groups, so laneTypes stays null; groupLanes also
            // returns null for an empty array, and then the raw empty array is used.
            if (type != 0) {
                mergTollGates = mergeTollGates(laneInfo.tollGate);
                if (mergTollGates == null) {
                    laneTypes = laneInfo.tollGate;
                } else {
                    laneTypes = toLaneTypes(mergTollGates);
                }
            }
            DriveWayView2 driveWayView;

            int trafficContainerWidth = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_300);
            int trafficContainerHeight = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_54);

            // For toll gates, the count is the merged cell count, not the raw lane count.
            int laneNumSize = laneInfo.type == 1 ? (laneInfo.tollGate != null ? laneTypes.length : 0) : (laneInfo.backLane != null ? laneInfo.backLane.length : 0);
            int maxLaneWidth;

            // 不足 7 条车道时按 7 条计算宽度
            int laneCount = laneNumSize > 7 ? laneNumSize : 7;
            int margin = (int) ((JniContext.getInstance().getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_5) * 2) / ((float) laneCount - 6.0f));
            final float oneDP = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, JniContext.getInstance().getContext().getResources().getDisplayMetrics());
            Logger.debug("FloatLayoutStyleGuide", "floatTest onShowNaviLaneInfo laneNumSize:{?} margin:{?},oneDP:{?}",  laneNumSize, margin, oneDP);
            // 边距大于1个dip才有左右边距。
            if(margin <= Math.ceil(oneDP)){
                margin = 0;
            }
            // From version 530 on, margins are dropped and each lane has a fixed maximum width,
            // except toll lanes, which split the container evenly. For example, a 300 px container
            // with 7 or fewer cells gives 42 px. Older versions split evenly and subtract the
            // margin.
            if (AutoVersion.isAtLeast530()) {
                maxLaneWidth = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_32);
                margin = 0;
                if(1 == laneInfo.type) {
                    maxLaneWidth = (int) (trafficContainerWidth * 1.0f / (float) laneCount * 1.0f);
                }
            } else {
                maxLaneWidth = (int) (trafficContainerWidth * 1.0f / (float) laneCount * 1.0f);
                maxLaneWidth = maxLaneWidth - margin;
            }
            driveWayView = new DriveWayView2(JniContext.getInstance().getContext(), maxLaneWidth, (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_40), margin);
            // When the drive-way view cannot draw these lanes, the lane area is cleared through
            // onHide. Otherwise the view is sized to its own lane extent, centred in the
            // container, and the card switches to the top-only background.
            if (!driveWayView.showDriveWayView(laneInfo.backLane, laneInfo.frontLane, laneInfo.type == 1 ? laneTypes : null, laneInfo.extFlags, laneInfo.recommend, trafficContainerWidth, trafficContainerHeight, true)) {
                onHide();
                return;
            } else {
                int width = driveWayView.getDriveWaysWidth();
                int height = driveWayView.getDriveWaysHeight();
                driveWayView.measure(width, height);
                driveWayView.layout(0, 0, width, height);
                views.trafficContainer.setGravity(17);
                views.trafficContainer.addView(driveWayView);
                views.trafficLaneContainer.setVisibility(View.VISIBLE);
                if (AutoVersion.isAtLeast500()) {
                    views.cardBg.setBackground(getResources().getDrawable(DrawableIds.navigation_widget_traffic_lane_bg_top_afv));

                }
            }

            // Merged toll groups go to the lane bar background; the view class, and so the cast
            // and setLanes signature, depends on the version.
            if (mergTollGates != null) {
                if (AutoVersion.isAtLeast500()) {
                    ((HorizionalLaneBarViewAfv) views.laneTrafficBg).setLanes(mergTollGates, margin, true);
                } else {
                    ((HorizionalLaneBarView) views.laneTrafficBg).setLanes(mergTollGates, margin);
                }
                views.laneTrafficBg.setVisibility(View.VISIBLE);

            } else if (AutoVersion.isAtLeast520() && laneInfo.recommend != null) {
                // One single-lane group per recommend flag. Recommended lanes get a style chosen
                // by whether the previous lane was recommended, their position, and whether
                // backLane has fewer than 7 lanes. backLane must be non-null here. With 5 lanes
                // and flags [false, true, true, false, false], lane 1 gets 1 and lane 2 gets 2.
                // With 8 lanes, a recommended last lane after a recommended neighbour gets 3, and
                // alone it gets 0.
                List<LaneGroup> laneGroupList = new ArrayList<>();
                LaneGroup tempLaneGroup = null;
                for (int i = 0; i < laneInfo.recommend.length; i++) {
                    LaneGroup laneGroup = new LaneGroup();
                    laneGroup.endIndex = i;
                    laneGroup.startIndex = i;
                    laneGroup.main = false;
                    laneGroup.merged = false;
                    laneGroup.recommended = laneInfo.recommend[i];
                    laneGroup.iconEnabled = true;
                    if (laneGroup.recommended) {
                        if (tempLaneGroup != null && tempLaneGroup.recommended) {
                            if (laneInfo.backLane.length < 7 || i != laneInfo.backLane.length - 1) {
                                laneGroup.recommendStyle = 2;
                            } else {
                                laneGroup.recommendStyle = 3;
                            }
                        } else if (i == 0) {
                            laneGroup.recommendStyle = laneInfo.backLane.length < 7 ? 1 : 2;
                        } else if (i != laneInfo.backLane.length - 1) {
                            laneGroup.recommendStyle = 1;
                        } else if (laneInfo.backLane.length < 7) {
                            laneGroup.recommendStyle = 1;
                        } else {
                            laneGroup.recommendStyle = 0;
                        }
                    }
                    laneGroupList.add(laneGroup);
                    tempLaneGroup = laneGroup;
                }
                ((HorizionalLaneBarViewAfv) views.laneTrafficBg).setLanes(laneGroupList, margin, false);
                views.laneTrafficBg.setVisibility(View.VISIBLE);
            } else {
                views.laneTrafficBg.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Groups the toll lanes, then flags groups as merged, main groups before other groups, until
     * the merged total fits MAX_LANE_COUNT or nothing more can merge. The sub-lists and the
     * combined list hold the same LaneGroup objects, so flagging in a sub-list changes the
     * combined total. Returns null for a null or empty array. The result is sorted by LaneGroup's
     * natural ordering, since the HashMap iteration order is arbitrary.
     */
    public final List<LaneGroup> mergeTollGates(int[] tollGates) {
        Map<Boolean, List<LaneGroup>> map = groupLanes(tollGates); // 车道分组
        if (map == null) {
            return null;
        }

        List<LaneGroup> mainGroups = map.get(true);
        List<LaneGroup> otherGroups = map.get(false);

        List<LaneGroup> groups = new ArrayList<LaneGroup>();
        for (Map.Entry<Boolean, List<LaneGroup>> entry : map.entrySet()) {
            groups.addAll(entry.getValue());
        }

        int next = 0;

        // next cycles 0 to 3: last group, first group, last unmerged candidate from the end, first
        // unmerged candidate from the start. Steps 0 and 1 may hit an already merged group and
        // change nothing, but steps 2 and 3 always flag one while canMerge holds, so each four
        // passes merge at least one group.
        while (LaneGroup.getMergeTotals(groups) > MAX_LANE_COUNT) {
            // Example: five main lanes then five others. Step 0 flags the single main group. If
            // the total is still too large, main has no candidate left, so step 1 flags the first
            // other group.
            if (canMerge(mainGroups)) {
                mergeOne(mainGroups, next);
            } else if (canMerge(otherGroups)) {
                mergeOne(otherGroups, next);
            } else {
                break;
            }

            ++next;
            next = next % 4;
        }
        Collections.sort(groups);
        Logger.debug("FloatLayoutStyleGuide", " in getMergeTollGates tollGates:{?}", groups);
        return groups;
    }

    /**
     * True when some group is unmerged and has more than MERGE_THRESHOLD lanes; a null list never
     * merges.
     */
    public final boolean canMerge(List<LaneGroup> laneGroups) {
        if (laneGroups == null) {
            return false;
        }

        for (int i = 0; i < laneGroups.size(); ++i) {
            LaneGroup group = laneGroups.get(i);
            if (!group.merged && group.getLaneCount() > MERGE_THRESHOLD) {
                return true;
            }
        }

        return false;
    }

    /**
     * Flags at most one group per call, chosen by the step number, and returns the merged total.
     * It is called only after canMerge found a candidate, so the list is non-empty.
     */
    public final int mergeOne(List<LaneGroup> laneGroups, int next) {
        if (laneGroups == null) {
            return 0;
        }
        switch (next) {
            case 0:
                int last = laneGroups.size() - 1;
                if (laneGroups.get(last).getLaneCount() > MERGE_THRESHOLD) {
                    laneGroups.get(last).merged = true;
                }
                break;
            case 1:
                if (laneGroups.get(0).getLaneCount() > MERGE_THRESHOLD) {
                    laneGroups.get(0).merged = true;
                }
                break;
            case 2:
                for (int i = laneGroups.size() - 1; i >= 0; --i) {
                    if (!laneGroups.get(i).merged && laneGroups.get(i).getLaneCount() > MERGE_THRESHOLD) {
                        laneGroups.get(i).merged = true;
                        break;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < laneGroups.size(); ++i) {
                    if (!laneGroups.get(i).merged && laneGroups.get(i).getLaneCount() > MERGE_THRESHOLD) {
                        laneGroups.get(i).merged = true;
                        break;
                    }
                }
                break;
        }
        return LaneGroup.getMergeTotals(laneGroups);
    }

    /**
     * Flattens the groups into one type per drawn lane. The array is sized by getMergeTotals, so this
     * has to match the three cells written for a merged group.
     */
    public final int[] toLaneTypes(final List<LaneGroup> laneGroups) {
        int laneCount = LaneGroup.getMergeTotals(laneGroups);
        int[] laneTypes = new int[laneCount];
        int j = 0;
        for (LaneGroup laneGroup : laneGroups) {
            int type = laneGroup.main ? LANE_TYPE_MAIN : LANE_TYPE_OTHER;
            // Groups of one or two lanes are written in full, and a three-lane group can never be
            // merged because the threshold is above 3. A merged group of any size becomes type,
            // separator, type; a merged main group gives [1, 3, 1].
            switch (laneGroup.getLaneCount()) {
                case 1:
                    laneTypes[j++] = type;
                    break;
                case 2:
                    laneTypes[j++] = type;
                    laneTypes[j++] = type;
                    break;
                default:
                    if (!laneGroup.merged) {
                        for (int i = 0; i < laneGroup.getLaneCount(); ++i) {
                            laneTypes[j++] = type;
                        }
                    } else {
                        laneTypes[j++] = type;
                        laneTypes[j++] = LANE_TYPE_SEPARATOR;
                        laneTypes[j++] = type;
                    }
                    break;
            }
        }

        return laneTypes;
    }

    /**
     * Splits lanes into runs of equal type and keys each run by whether it is main (true) or other
     * (false); a key exists only if such a run exists. Rewrites the caller's array in place: every
     * value except 2 becomes 1. Returns null for null or empty input.
     */
    public Map<Boolean, List<LaneGroup>> groupLanes(int[] lanes) {
        if (lanes == null) {
            return null;
        }

        int j;
        for (j = 0; j < lanes.length; ++j) {
            if (lanes[j] != 2) {
                lanes[j] = 1;
            }
        }
        LaneGroup lastLaneGroup = null;
        int lastLaneType = -1;
        Map<Boolean, List<LaneGroup>> groupSet = null;
        if (lanes.length > 0) {
            if (lanes.length == 1) {
                List<LaneGroup> laneGroupList = new ArrayList<LaneGroup>(1);
                LaneGroup laneGroup = new LaneGroup();
                laneGroup.startIndex = 0;
                laneGroup.endIndex = 0;
                laneGroup.main = (lanes[0] != LANE_TYPE_OTHER);
                laneGroupList.add(laneGroup);
                groupSet = new HashMap<Boolean, List<LaneGroup>>();
                groupSet.put(laneGroup.main, laneGroupList);
            } else {
                groupSet = new HashMap<Boolean, List<LaneGroup>>(6);
                for (j = 0; j < lanes.length; ++j) {
                    int cellType = lanes[j];
                    if (lastLaneGroup == null) {
                        lastLaneGroup = new LaneGroup();
                    }

                    // Takes effect only when startIndex is -1, as this check expects of a fresh
                    // group, so only the first group gets its start here.
                    if (lastLaneGroup.startIndex == -1) {
                        lastLaneGroup.startIndex = j;
                        lastLaneGroup.main = (cellType != LANE_TYPE_OTHER);
                    }

                    // A run is closed when the type changes or the last lane is reached. Trace [1,
                    // 1, 2]: at j = 2 the main run 0..1 is added, then the last lane forms its own
                    // other run 2..2. Trace [1, 2, 2]: at j = 1 the main run 0..0 is added and an
                    // other run starts at 1; at j = 2 that run ends at 2 and is added.
                    if (-1 != lastLaneType && (lastLaneType != cellType || j == lanes.length - 1)) {
                        boolean needAddToGroupList = false;
                        if (lastLaneType != cellType) {
                            lastLaneGroup.endIndex = j - 1;
                            needAddToGroupList = true;
                        } else if (j == lanes.length - 1) {
                            needAddToGroupList = false;
                        } else {
                            lastLaneGroup.endIndex = j;
                            needAddToGroupList = true;
                        }

                        if (needAddToGroupList) {
                            List<LaneGroup> laneGroupList = groupSet.get(lastLaneGroup.main);
                            if (laneGroupList == null) {
                                laneGroupList = new ArrayList<LaneGroup>(6);
                                laneGroupList.add(lastLaneGroup);
                                groupSet.put(lastLaneGroup.main, laneGroupList);
                            } else {
                                laneGroupList.add(lastLaneGroup);
                            }
                        }

                        // Before the end, a new run starts at the current lane. At the end, a type
                        // change adds the last lane as a one-lane run, while an equal type extends
                        // the open run to include it.
                        if (j != lanes.length - 1) {
                            lastLaneGroup = new LaneGroup();
                            lastLaneGroup.startIndex = j;
                            lastLaneGroup.main = (cellType != LANE_TYPE_OTHER);
                        } else if (j == lanes.length - 1) {
                            if (lastLaneType != cellType) {
                                lastLaneGroup = new LaneGroup();
                                lastLaneGroup.startIndex = j;
                                lastLaneGroup.endIndex = j;
                                lastLaneGroup.main = (cellType != LANE_TYPE_OTHER);
                                List<LaneGroup> laneGroupList = groupSet.get(lastLaneGroup.main);
                                if (laneGroupList == null) {
                                    laneGroupList = new ArrayList<LaneGroup>(6);
                                    laneGroupList.add(lastLaneGroup);
                                    groupSet.put(lastLaneGroup.main, laneGroupList);
                                } else {
                                    laneGroupList.add(lastLaneGroup);
                                }
                            } else {
                                lastLaneGroup.endIndex = j;
                                List<LaneGroup> laneGroupList = groupSet.get(lastLaneGroup.main);
                                if (laneGroupList == null) {
                                    laneGroupList = new ArrayList<LaneGroup>(6);
                                    laneGroupList.add(lastLaneGroup);
                                    groupSet.put(lastLaneGroup.main, laneGroupList);
                                } else {
                                    laneGroupList.add(lastLaneGroup);
                                }
                            }
                        }
                    }

                    lastLaneType = cellType;
                }
            }
        }

        return groupSet;
    }

    /**
     * Static bridge so the anonymous close listener can send the lane log.
     */
    public static void sendSpeedLimitLog(DriveTbtInfoWidget driveTbtInfoWidget, int closeType) {
        driveTbtInfoWidget.sendLaneLog(closeType);
    }

    /**
     * Feeds the light-bar items to the TMC bar and moves the car cursor. setRouteTotalLength must
     * have set a nonzero length, the views must exist, and showTmcView must be true; otherwise
     * nothing changes. The first accepted update reveals the bar and the blue car, which initViews
     * hid.
     */
    public void updateTmcBar(List<LightBarItem> barItems, int cursorPosition, boolean showTmcView) {
        if (routeTotalLength == 0) {
            return;
        }
        if (null == barItems || null == views.tmcBar || null == views.carPositionBlue || !showTmcView) {
            return;
        }
        this.cursorPosition = cursorPosition;
        if (views.tmcBar.getVisibility() == View.GONE) {
            Logger.debug("WidgetHorizionalTmcBarView", " GuideInfomTmcBarView :VISIBLE");
            views.tmcBar.setVisibility(View.VISIBLE);
            views.carPositionBlue.setVisibility(View.VISIBLE);
        }
        views.tmcBar.setItems(barItems, routeTotalLength, this.cursorPosition);
        int cursorWidth = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_38);
        updateCursor(this.cursorPosition, cursorWidth);
        // The bar receives the cursor icon's measured width, while the cursor position above uses
        // the dimension-38 width.
        views.tmcBar.setCursorWidth(views.carPositionBlue.getMeasuredWidth());
        views.tmcBar.setTmcViewLength(tmcViewLength);
        views.tmcBar.cursorView = views.carPositionBlue;
        views.tmcBar.cursorOffset = cursorPosition;
        views.tmcBar.invalidate();

    }

    /**
     * Also seeds tmcViewLength from the bar's measured width when no layout change has set it;
     * before the bar is measured that width is 0, so it can stay 0 until onLayoutChange.
     */
    public void setRouteTotalLength(int routeTotalLength) {
        this.routeTotalLength = routeTotalLength;
        if (tmcViewLength == 0 && views.tmcBar != null) {
            tmcViewLength = views.tmcBar.getMeasuredWidth();
        }
    }

    /**
     * cursorPos = L − (p / T) × (L − w/2) − w/2 + margin, with integer w/2. With L = 300, T =
     * 1000, p = 250, w = 38 and margin 18: 300 − 70.25 − 19 + 18 = 228.75. p = 0 puts the cursor
     * at L − w/2 + margin, and p = T puts it at the margin. Callers check that T is nonzero first.
     */
    public void updateCursor(int cursorPosition, int cursorWidth) {
        float marginLeft = JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_18);
        int miRouteTotalLength = routeTotalLength;
        cursorPos = tmcViewLength - ((cursorPosition * 1.0f) / miRouteTotalLength) * (tmcViewLength - (cursorWidth / 2)) - (cursorWidth / 2) + marginLeft;
        Logger.debug("WidgetHorizionalTmcBarView", "miRouteTotalLength:{?} ,mTmcViewLength:{?} ,cursorPosition:{?}, cursorWidth:{?}, dimen18:{?}, mCursorPos:{?}", miRouteTotalLength, tmcViewLength, cursorPosition, cursorWidth, marginLeft, cursorPos);

        // After arrival the computed value is still stored in cursorPos, but the bar gets the
        // fixed arrival position instead.
        if (isArrived()) {
            views.tmcBar.setCursorPos(1193046.0F);
        } else {
            views.tmcBar.setCursorPos(cursorPos);
        }
    }

    /**
     * Set to true by the arrival state; nothing in this class sets it back.
     */
    public void setArrivals(boolean arrived) {
        this.arrived = arrived;
    }

    /**
     * Shows or hides the whole bar container; without a container in the layout this does nothing.
     */
    public void setTmcVisibility(boolean needShowTmcView) {
        if (null != views.tmcBarContainer) {
            Logger.debug("View", "dispatchGuideInfo needShowTmcView:{?}", needShowTmcView);
            views.tmcBarContainer.setVisibility(needShowTmcView ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each view is null-checked, so this can run before the guide pane is inflated; the fourth
     * group follows the same version check as its lookup.
     */
    public void hideAllGroups() {
        if (views != null && views.electronicEyeOne != null) {
            views.electronicEyeOne.setVisibility(View.GONE);
        }
        if (views != null && views.eyeTwoContainer != null) {
            views.eyeTwoContainer.setVisibility(View.GONE);
        }
        if (views != null && views.eyeThreeContainer != null) {
            views.eyeThreeContainer.setVisibility(View.GONE);
        }
        if (AutoVersion.isAtLeast500()) {
            if (views != null && views.eyeFourContainer != null) {
                views.eyeFourContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered on the card background when the guide pane is inflated, and skipped when the
     * bounds did not change. The width becomes the bar length. On version 620 and later, the
     * handler is registered again and the visible request is resent with the real width. When
     * route data is present, the cursor is recomputed with the last stored position.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
            // getIdentifier returns 0 when a name is missing, so the portrait string is tried only
            // if the first is absent; the string found is used only in the log line.
            int stubId = ResourceUtils.getResources3().getIdentifier("resources", "string", getContext().getPackageName());
            int stubPortraitId = ResourceUtils.getResources3().getIdentifier("resources_portrait", "string", getContext().getPackageName());
            String resources = "";
            try {
                if (stubId != 0) {
                    resources = ResourceUtils.getStringById(stubId);
                } else if (stubPortraitId != 0) {
                    resources = ResourceUtils.getStringById(stubPortraitId);
                }
            } catch (Resources.NotFoundException e) {
                Logger.debug("FloatLayoutStyleGuide", "occur Resources.NotFoundException~~");
            }
            Logger.debug("FloatLayoutStyleGuide", "onLayoutChange width:{?},resources:{?},density:{?}", right - left, resources, DensityUtil.getDensity(getContext()));
            tmcViewLength = right - left;
            if (AutoVersion.isAtLeastVersion(620)) {
                RoadMapInteract.floatHandler = this;
                RoadMapVisibleRequest visibleRequest = new RoadMapVisibleRequest();
                visibleRequest.visible = true;
                visibleRequest.type = 1;
                visibleRequest.width = right - left;
                visibleRequest.height = ResourceUtils.getDimensionInt(DimenIds.auto_dimen2_54);
                RoadMapInteract.sendRoadMapVisibleImpl(visibleRequest);
            }

            if (0 != routeTotalLength && 0 != tmcViewLength && null != views.tmcBar && views.carPositionBlue != null) {
                int cursorWidth = (int) JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_38);
                updateCursor(cursorPosition, cursorWidth);
                views.tmcBar.setTmcViewLength(tmcViewLength);
                views.tmcBar.invalidate();
            }

        }

    }

    /**
     * Maps a camera type code to its badge drawable and returns -1 for codes without one (7 to 10,
     * above 30, or negative); callers keep the previous background on -1.
     */
    public int getElectronicEyeIcon(int etsType, int roadType) {
        int resInt = -1;

        switch (etsType) {
            case 0:
                resInt = DrawableIds.global_image_electronic_speed_big;
                break;
            case 1:
            case 3:
            case 14:
            case 23:
                resInt = DrawableIds.global_image_electronic_camera_big;
                break;
            case 2:
                resInt = DrawableIds.global_image_electronic_light_big;
                break;
            case 4:
                resInt = DrawableIds.global_image_electronic_bus_big;
                break;
            case 5:
                resInt = DrawableIds.global_image_electronic_urgen_big;
                break;
            case 6:
                resInt = DrawableIds.global_image_electronic_bicycle_big;
                break;
            case 11:
                resInt = DrawableIds.global_image_electronic_item_etc;
                break;
            case 12:
                resInt = DrawableIds.global_image_electronic_item_press;
                break;
            case 13:
                resInt = DrawableIds.global_image_electronic_item_byfoot;
                break;
            case 15:
                resInt = DrawableIds.global_image_electronic_item_light;
                break;
            case 16:
                resInt = DrawableIds.global_image_electronic_item_bus;
                break;
            case 17:
                resInt = DrawableIds.global_image_electronic_item_backup;
                break;
            case 18:
                resInt = DrawableIds.global_image_electronic_item_safe;
                break;
            case 19:
                resInt = DrawableIds.global_image_electronic_item_phone;
                break;
            case 20:
                resInt = DrawableIds.global_image_electronic_item_bycycle;
                break;
            case 21:
                resInt = DrawableIds.global_image_electronic_item_park;
                break;
            case 22:
                resInt = DrawableIds.global_image_electronic_lamp;
                break;
            case 24:
                resInt = DrawableIds.global_image_electronic_item_sonar;
                break;
            case 25:
                resInt = DrawableIds.global_image_electronic_reverse;
                break;
            case 26:
                resInt = DrawableIds.global_image_electronic_railway;
                break;
            case 27:
                resInt = DrawableIds.global_image_electronic_tail;
                break;
            case 28:
                resInt = DrawableIds.global_image_electronic_space;
                break;
            case 29:
                resInt = DrawableIds.global_image_electronic_hov;
                break;
            case 30:
                resInt = DrawableIds.global_image_electronic_recycle;
                break;
            default:
                break;
        }
        return resInt;
    }

    /**
     * Plain holder for every view the widget touches. initViews fills the always-present views,
     * and setGuideState fills the pane views, so pane members stay null until their stub is
     * inflated.
     */
    public static class WidgetViews {

        public ViewGroup widgetRoot;

        public SkinImageView closeButton;

        public SkinImageView turnArrowImage;

        public SkinTextView loadingText;

        public CustomLoadingView loadingProgress;

        public SkinTextView distanceText;

        public SkinTextView distanceCnText;

        public SkinTextView meterText;

        public SkinTextView limitSpeedText;

        /**
         * Null when the layout has no TMC bar; initViews then skips both car icons.
         */
        public TmcBarView tmcBar;

        public SkinImageView carPositionBlue;

        public SkinImageView carPositionGrey;

        /**
         * loadingStub and loadingStubAlt are looked up with the same id.
         */
        public ViewStub loadingStub;

        public ViewStub loadingStubAlt;

        public ViewStub guideStub;

        public ViewStub arrivedStub;

        public ViewGroup tmcBarContainer;

        public View speedLoadingContainer;

        public View speedContentContainer;

        /**
         * Inflated pane roots; null until the matching state first runs in setGuideState, and each
         * stub is inflated at most once.
         */
        public View loadingView;

        public View guideView;

        public View arrivedView;

        public ViewGroup limitSpeedContainer;

        public SkinImageView limitSpeedRedBg;

        public SkinConstraintLayout electronicEyeOne;
        /**
         * 第一个电子眼view
         */
        public CustomElectroniceyeView eyeOneFirstView;
        /**
         * 第一个电子眼文本
         */
        public SkinTextView eyeOneFirstText;
        /**
         * 第二个电子眼view
         */
        public CustomElectroniceyeView eyeOneSecondView;
        /**
         * 第二个电子眼文本
         */
        public SkinTextView eyeOneSecondText;
        /**
         * 电子眼距离文本
         */
        public SkinTextView eyeOneDistanceText;

        /**
         * 第二个电子眼Container
         */
        public SkinConstraintLayout eyeTwoContainer;
        /**
         * 第二个电子眼view
         */
        public CustomElectroniceyeView eyeTwoFirstView;
        /**
         * 第二个电子眼文本
         */
        public SkinTextView eyeTwoFirstText;
        /**
         * 电子眼距离文本
         */
        public SkinTextView eyeTwoDistanceText;

        /**
         * 第三个电子眼Container
         */
        public SkinConstraintLayout eyeThreeContainer;
        /**
         * 第三个电子眼view
         */
        public CustomElectroniceyeView eyeThreeFirstView;
        /**
         * 第三个电子眼文本
         */
        public SkinTextView eyeThreeFirstText;
        /**
         * 第四个电子眼Container
         */
        public SkinConstraintLayout eyeFourContainer;
        /**
         * 第四个电子眼背景
         */
        public CustomElectroniceyeGaoFaView eyeFourBgView;
        /**
         * 第四个电子眼文本
         */
        public SkinTextView eyeFourFirstText;
        /**
         * 电子眼距离文本
         */
        public SkinTextView eyeFourDistanceText;

        /**
         * Card background whose layout changes drive tmcViewLength, and whose background
         * updateLaneInfo and onHide switch between the top and full variants.
         */
        public CustomCardSuspensionView cardBg;

        /**
         * Non-null only after the guide pane was inflated; several methods use it as the test that
         * the lane views exist.
         */
        public SkinConstraintLayout trafficLaneContainer;

        public LinearLayout trafficContainer;
        /**
         * Lane bar background; cast to one of the two lane bar classes according to the version
         * before lanes are set.
         */
        public View laneTrafficBg;
        /**
         * Static lane background that onImageReceived hides when an image arrives.
         */
        public View trafficLaneBgImage;

    }

}
