package unnamed;

/**
 * Fixed drawable ids that must match the app's built resources. Being compile-time constants, they
 * are inlined into their users.
 */
public final class DrawableId {
    public static final int abc_vector_test = 2131165269;
    /**
     * The values are not contiguous: abc_vector_test is 2131165269 and the next is 2131165688.
     * 2131165695 is also skipped before notification_icon_background.
     */
    public static final int notification_action_background = 2131165688;
    public static final int notification_bg = 2131165689;
    public static final int notification_bg_low = 2131165690;
    public static final int notification_bg_low_normal = 2131165691;
    public static final int notification_bg_low_pressed = 2131165692;
    public static final int notification_bg_normal = 2131165693;
    public static final int notification_bg_normal_pressed = 2131165694;
    public static final int notification_icon_background = 2131165696;
    public static final int notification_template_icon_bg = 2131165697;
    public static final int notification_template_icon_low_bg = 2131165698;
    public static final int notification_tile_bg = 2131165699;
    public static final int notify_panel_notification_icon_bg = 2131165700;
}
