/*
 * Builds the PendingIntents that widget buttons fire. Each getter names one action, addresses an
 * explicit broadcast to a receiver component in this package, and tags it with the display id
 * under the "type" extra. Most actions go through getReceiverIntent to AutoWidgetReceiver, while
 * the control switch alone targets AutoWidgetProvider. Every path ends in getBroadcast, which
 * picks flags by Android version and uses the display id as the request code.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.autonavi.amapauto.widget.framework.AutoWidgetReceiver;
import com.autonavi.autowidget.AutoWidgetProvider;

/**
 * 小部件操作的PendingIntent
 */
public class AutoWidgetIntents {

    /**
     * Read once when the class is first initialized, so JniContext must already answer
     * getPackageName2 by then; every intent built here is restricted to this package.
     */
    public static final String packageName = JniContext.getInstance().getPackageName2();

    public static PendingIntent getParkIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_PARK");
    }

    public static PendingIntent getSetDestinationIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_SET_DESTINATION");
    }

    public static PendingIntent getAudioSwitchIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_AUDIO_LOGIC_SWITCH");
    }

    public static PendingIntent getMainMapIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_MAIN_MAP");
    }

    /**
     * Same shape as getReceiverIntent but addressed to AutoWidgetProvider, so the widget provider
     * itself, not AutoWidgetReceiver, handles the control switch action.
     */
    public static PendingIntent getControlSwitchIntent(Context context, int displayId) {
        Intent intent = new Intent(context, AutoWidgetProvider.class);
        intent.setAction("com.autonavi.amapauto.AUTO_WIDGET_CONTROLL_SWITCH");
        intent.setPackage(packageName);
        intent.putExtra("type", displayId);
        return getBroadcast(context, intent);
    }

    public static PendingIntent getGoCompanyIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_GO_COMPANY");
    }

    public static PendingIntent getGoHomeIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_GO_HOME");
    }

    public static PendingIntent getGoHomeOrCompanyIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_GO_HOME_OR_COMPANY");
    }

    public static PendingIntent getZoomInIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_ZOOM_IN");
    }

    public static PendingIntent getZoomOutIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_ZOOM_OUT");
    }

    /**
     * Request code is the "type" extra (displayId, 0 when absent), so PendingIntents differ by
     * action, component and display. FLAG_UPDATE_CURRENT makes a second call with the same action
     * and display replace the extras. Android 12 (S) and later require an explicit mutability flag, so
     * FLAG_IMMUTABLE is added there.
     */
    public static PendingIntent getBroadcast(Context context, Intent intent) {
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Example: getZoomInIntent(ctx, 2) yields request code 2. A later getZoomOutIntent(ctx, 2)
        // still gets its own PendingIntent because the action differs, while calling
        // getZoomInIntent(ctx, 2) again returns the existing one with its extras updated.
        return PendingIntent.getBroadcast(context, intent.getIntExtra("type", 0), intent, flags);
    }

    /**
     * Common builder: the explicit component plus setPackage keep the broadcast inside this app,
     * and displayId goes into "type" so that getBroadcast can use it as the request code.
     */
    public static PendingIntent getReceiverIntent(Context context, int displayId, String action) {
        Intent intent = new Intent(context, AutoWidgetReceiver.class);
        intent.setAction(action);
        intent.setPackage(packageName);
        intent.putExtra("type", displayId);
        return getBroadcast(context, intent);
    }

    public static PendingIntent getAddOilIntent(Context context, int displayId) {
        return getReceiverIntent(context, displayId, "com.autonavi.amapauto.AUTO_WIDGET_ADD_OIL");
    }

}
