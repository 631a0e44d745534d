package unnamed;

import android.content.Context;

/**
 * Takes a push notification over from PushService; true means it was handled and no system
 * notification is shown.
 */
public interface ActionDispatcherBase {
    boolean handleAction(Context context, String title, String message, String messageId, String actionUri);
}
