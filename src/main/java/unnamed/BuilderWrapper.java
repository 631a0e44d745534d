package unnamed;

import android.app.Notification;

/**
 * What a NotificationCompat.Style is handed while a notification is built: the platform builder.
 */
public interface BuilderWrapper {
    Notification.Builder getBuilder();
}
