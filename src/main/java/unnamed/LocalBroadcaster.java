package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends broadcasts that stay inside the app: each intent is limited to the app's own package.
 */
public class LocalBroadcaster {
    public static LocalBroadcaster instance;
    public final Context context;

    public LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public void sendBroadcast(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
