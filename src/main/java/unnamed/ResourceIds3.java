package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * Dimension ids that NotificationCompat reads: the largest size of a notification's large icon.
 */
public final class ResourceIds3 {
    public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;
}
