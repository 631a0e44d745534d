package unnamed;

import android.app.Notification;
import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * Notification extras on API 16 to 18, where Notification has no public extras field: read through
 * reflection, with an empty bundle put in when the field is still null.
 */
public final class LegacyExtras {
    public static Bundle getExtras(Notification notif) {
        try {
            Field field = Notification.class.getDeclaredField("extras");
            field.setAccessible(true);
            Bundle extras = (Bundle) field.get(notif);
            if (extras == null) {
                extras = new Bundle();
                field.set(notif, extras);
            }
            return extras;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
