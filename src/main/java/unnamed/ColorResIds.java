package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * Colour ids of the traffic bars and lane bars.
 */
public final class ColorResIds {
    public static final int auto_color_007d5d = R.color.auto_color_007d5d;
    public static final int auto_color_00a938 = R.color.auto_color_00a938;
    public static final int auto_color_149441 = R.color.auto_color_149441;
    public static final int auto_color_1b7ffb = R.color.auto_color_1b7ffb;
    public static final int auto_color_252525 = R.color.auto_color_252525;
    public static final int auto_color_2d2b2b = R.color.auto_color_2d2b2b;
    public static final int auto_color_2e7aff = R.color.auto_color_2e7aff;
    public static final int auto_color_3284ff = R.color.auto_color_3284ff;
    public static final int auto_color_32c55e = R.color.auto_color_32c55e;
    public static final int auto_color_8b0c13 = R.color.auto_color_8b0c13;
    public static final int auto_color_8d0747 = R.color.auto_color_8d0747;
    public static final int auto_color_929da5 = R.color.auto_color_929da5;
    public static final int auto_color_b346c772 = R.color.auto_color_b346c772;
    public static final int auto_color_b3fea433 = R.color.auto_color_b3fea433;
    public static final int auto_color_ee2e20 = R.color.auto_color_ee2e20;
    public static final int auto_color_f79701 = R.color.auto_color_f79701;
    public static final int auto_color_fe352e = R.color.auto_color_fe352e;
    public static final int auto_color_fea433 = R.color.auto_color_fea433;
    public static final int auto_color_feb31d = R.color.auto_color_feb31d;
    public static final int auto_ui_46c772_cd = R.color.auto_ui_46c772_cd;
    public static final int auto_ui_fea433_cd = R.color.auto_ui_fea433_cd;
}
