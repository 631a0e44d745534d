package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * The colour state lists that the tint rules hand to the framework's tinted drawables; they all
 * share one plain list of enabled, checked or pressed, and disabled colours.
 */
public final class ColorIds {
    public static final int abc_tint_edittext = R.color.abc_tint_default;
    public static final int abc_tint_switch_track = R.color.abc_tint_default;
    public static final int abc_tint_default = R.color.abc_tint_default;
    public static final int abc_tint_btn_checkable = R.color.abc_tint_default;
    public static final int abc_tint_seek_thumb = R.color.abc_tint_default;
    public static final int abc_tint_spinner = R.color.abc_tint_default;
}
