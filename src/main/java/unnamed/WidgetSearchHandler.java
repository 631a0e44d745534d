/*
 * Runs two self-repeating timers on a Looper. Message 0 (oil) requests widget info type 4 and
 * message 1 (park) requests type 3, and each re-posts itself every 30 seconds while its config
 * flag is on. The start methods post a message at once after removing any pending copy, so at most
 * one of each stays queued, and the end methods remove them. A tick sends its request only when
 * the widget is added, the app is in the background, and neither cruise nor navigation is active.
 * The static senders store a distance in Dimensions and broadcast an update intent limited to one
 * package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amapauto.widget.jni.AndroidWidgetRequest;

public class WidgetSearchHandler extends Handler {
    public WidgetSearchHandler(Looper looper) {
        super(looper);
    }

    /**
     * is4x3WidgetEnabled is read only for the log line and does not affect the result.
     */
    public final boolean isNeedSearchOil2() {
        boolean isAdded = WidgetLifeCycleManager.isWidgetAdded();
        boolean isCruise = AutoWidgetManager.getInstance().isCruise();
        boolean is4x3Enabled = WidgetEnabler.is4x3WidgetEnabled();
        boolean isInNavi = AutoWidgetManager.getInstance().isInNavi();
        boolean isAppInBackground = WidgetLifeCycleManager.getInstance().isInBackground();
        // For example, an added widget with the app in the background during navigation gives
        // false.
        boolean isNeedSearchOil = isAdded && !isCruise && !isInNavi && isAppInBackground;
        if (!isNeedSearchOil) {
            Logger.log("SearchHandler",
                    "isNeedSearchOil() return false. isWidgetAdded={?}, isCruise={?}, is4x3WidgetEnabled={?}, isInNavi={?}, isAppInBackground={?}",
                    new Object[]{Boolean.valueOf(isAdded),
                    Boolean.valueOf(isCruise),
                    Boolean.valueOf(is4x3Enabled),
                    Boolean.valueOf(isInNavi),
                    Boolean.valueOf(isAppInBackground)});
        }
        return isNeedSearchOil;
    }

    public void startParkMsg2() {
        if (!WidgetConfigLoader.isStatus2Enabled()) {
            Logger.log("SearchHandler", "startParkMsg(). jingmoParking not configed", new Object[0]);
        } else {
            Logger.log("SearchHandler", "startParkMsg", new Object[0]);
            // Removing first keeps a single park message queued, so a repeated start restarts the
            // cycle at once instead of adding a second timer.
            if (hasParkMessage()) {
                removeMessages(1);
            }
            sendEmptyMessage(1);
        }
    }

    public void startSendAllMsg() {
        Logger.log("SearchHandler", "startSendAllMsg", new Object[0]);
        startSendOilMsg2();
        startParkMsg2();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Logger.log("SearchHandler", "handleMessage MSG_SEARCH_FROM_OIL", new Object[0]);
                // If the flag has been turned off, the message is not re-posted and the oil cycle
                // stops until it is started again.
                if (WidgetConfigLoader.isStatus3Enabled()) {
                    if (isNeedSearchOil2()) {
                        AndroidWidgetRequest.requestWidgetInfo(4);
                    }
                    // Clearing before the delayed post stops a message queued meanwhile by a start
                    // call from running as a second cycle.
                    removeMessages(0);
                    // The timer keeps running even when isNeedSearchOil2 is false, so requests
                    // resume on a later tick once the conditions hold.
                    sendEmptyMessageDelayed(0, 30000);
                    return;
                }
                Logger.log("SearchHandler", "jingmoOil not configed", new Object[0]);
                return;
            case 1:
                Logger.log("SearchHandler", "handleMessage MSG_SEARCH_FROM_PARK", new Object[0]);
                // Same cycle as the oil case, driven by the park flag and request type 3.
                if (WidgetConfigLoader.isStatus2Enabled()) {
                    if (isNeedSearchOil2()) {
                        AndroidWidgetRequest.requestWidgetInfo(3);
                    }
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 30000);
                    return;
                }
                Logger.log("SearchHandler", "jingmoParking not configed", new Object[0]);
                return;
            default:
                return;
        }
    }

    public void startSendOilMsg2() {
        if (!WidgetConfigLoader.isStatus3Enabled()) {
            Logger.log("SearchHandler", "startSendOilMsg(). jingmoOil not configed", new Object[0]);
        } else {
            Logger.log("SearchHandler", "startSendOilMsg", new Object[0]);
            if (hasOilMessage()) {
                removeMessages(0);
            }
            sendEmptyMessage(0);
        }
    }

    public void endOil() {
        Logger.log("SearchHandler", "endOilMsg", new Object[0]);
        removeMessages(0);
    }

    public void endPark() {
        Logger.log("SearchHandler", "endParkMsg", new Object[0]);
        removeMessages(1);
    }

    public void endAll() {
        Logger.log("SearchHandler", "endAllMsg", new Object[0]);
        endOil();
        endPark();
    }

    public boolean hasOilMessage() {
        Logger.log("SearchHandler", "hasOilMessage", new Object[0]);
        return hasMessages(0);
    }

    public boolean hasParkMessage() {
        Logger.log("SearchHandler", "hasParkMessage", new Object[0]);
        return hasMessages(1);
    }

    public static void sendParkDistanceUpdate(Context context, int distance) {
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_PARK_DISTANCE");
        // The intent carries no extra. The distance is only stored in the static Dimensions.height
        // before the broadcast.
        Dimensions.height = distance;
        intent.setPackage(JniContext.getInstance().getPackageName2());
        context.sendBroadcast(intent);
    }

    public static void sendOilDistanceUpdate(Context context, int distance) {
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_OIL_DISTANCE");
        // As with the park update, the distance goes only into the static Dimensions.width, not
        // into the intent.
        Dimensions.width = distance;
        intent.setPackage(JniContext.getInstance().getPackageName2());
        context.sendBroadcast(intent);
    }
}
