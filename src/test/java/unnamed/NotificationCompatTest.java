package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCompatTest {

    @Test
    public void buildsPlatformNotificationFromBuilder() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 6000; i++) {
            longText.append('x');
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        builder.setContentTitle("title");
        builder.setTicker(longText);
        assertEquals(5120, builder.notification.tickerText.length());
        builder.setContentText("message");
        builder.setSmallIcon(android.R.drawable.ic_dialog_info);
        builder.setDefaults(-1);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent("android.intent.action.VIEW"), PendingIntent.FLAG_IMMUTABLE));

        Notification notification = builder.build();

        assertEquals("title", NotificationCompat.getExtras(notification).getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("message", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // DEFAULT_LIGHTS in the defaults turns on FLAG_SHOW_LIGHTS.
        assertNotEquals(0, notification.flags & Notification.FLAG_SHOW_LIGHTS);
        assertEquals(android.R.drawable.ic_dialog_info, notification.icon);
    }
}
