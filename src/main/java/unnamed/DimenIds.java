package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * Dimension ids of the widgets and the float window.
 */
public final class DimenIds {
    public static final int auto_dimen2_1 = R.dimen.auto_dimen2_1;
    public static final int auto_dimen2_12 = R.dimen.auto_dimen2_12;
    public static final int auto_dimen2_16 = R.dimen.auto_dimen2_16;
    public static final int auto_dimen2_18 = R.dimen.auto_dimen2_18;
    public static final int auto_dimen2_2 = R.dimen.auto_dimen2_2;
    public static final int auto_dimen2_20 = R.dimen.auto_dimen2_20;
    public static final int auto_dimen2_230 = R.dimen.auto_dimen2_230;
    public static final int auto_dimen2_24 = R.dimen.auto_dimen2_24;
    public static final int auto_dimen2_268 = R.dimen.auto_dimen2_268;
    public static final int auto_dimen2_28 = R.dimen.auto_dimen2_28;
    public static final int auto_dimen2_3 = R.dimen.auto_dimen2_3;
    public static final int auto_dimen2_300 = R.dimen.auto_dimen2_300;
    public static final int auto_dimen2_32 = R.dimen.auto_dimen2_32;
    public static final int auto_dimen2_34 = R.dimen.auto_dimen2_34;
    public static final int auto_dimen2_36 = R.dimen.auto_dimen2_36;
    public static final int auto_dimen2_38 = R.dimen.auto_dimen2_38;
    public static final int auto_dimen2_384 = R.dimen.auto_dimen2_384;
    public static final int auto_dimen2_4 = R.dimen.auto_dimen2_4;
    public static final int auto_dimen2_40 = R.dimen.auto_dimen2_40;
    public static final int auto_dimen2_42 = R.dimen.auto_dimen2_42;
    public static final int auto_dimen2_44 = R.dimen.auto_dimen2_44;
    public static final int auto_dimen2_46 = R.dimen.auto_dimen2_46;
    public static final int auto_dimen2_48 = R.dimen.auto_dimen2_48;
    public static final int auto_dimen2_5 = R.dimen.auto_dimen2_5;
    public static final int auto_dimen2_54 = R.dimen.auto_dimen2_54;
    public static final int auto_dimen2_58 = R.dimen.auto_dimen2_58;
    public static final int auto_dimen2_8 = R.dimen.auto_dimen2_8;
    public static final int auto_font_size_22 = R.dimen.auto_font_size_22;
    public static final int auto_font_size_24 = R.dimen.auto_font_size_24;
}
