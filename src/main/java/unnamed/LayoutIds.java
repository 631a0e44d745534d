package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * The layout resource ids that the code inflates.
 */
public final class LayoutIds {
    public static final int auto_toast_layout = R.layout.auto_toast_layout;
}
