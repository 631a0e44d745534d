package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * Layout ids that the code inflates: the toast, the home-screen widgets and the float window.
 */
public final class LayoutIds {
    public static final int auto_toast_layout = R.layout.auto_toast_layout;
    public static final int auto_widget_gongban_fourxthree_layout = R.layout.auto_widget_gongban_fourxthree_layout;
    public static final int auto_widget_gongban_twoxthree_layout = R.layout.auto_widget_gongban_twoxthree_layout;
    public static final int auto_widget_layout_window = R.layout.auto_widget_layout_window;
    public static final int layout_widget_cruise_tbt_info_navigation_widget = R.layout.layout_widget_cruise_tbt_info_navigation_widget;
    public static final int layout_widget_cruise_tbt_info_navigation_widget_afv = R.layout.layout_widget_cruise_tbt_info_navigation_widget_afv;
    public static final int layout_widget_cruise_tbt_info_navigation_widget_astv = R.layout.layout_widget_cruise_tbt_info_navigation_widget_astv;
    public static final int layout_widget_drive_tbt_info_navigation_widget = R.layout.layout_widget_drive_tbt_info_navigation_widget;
    public static final int layout_widget_drive_tbt_info_navigation_widget_aftv = R.layout.layout_widget_drive_tbt_info_navigation_widget_aftv;
    public static final int layout_widget_drive_tbt_info_navigation_widget_afv = R.layout.layout_widget_drive_tbt_info_navigation_widget_afv;
    public static final int layout_widget_drive_tbt_info_navigation_widget_astv = R.layout.layout_widget_drive_tbt_info_navigation_widget_astv;
    public static final int widget_tmc_bar = R.layout.widget_tmc_bar;
    public static final int widget_tmc_bar_overfiveversion = R.layout.widget_tmc_bar_overfiveversion;
}
