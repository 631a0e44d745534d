/*
 * Runs a self-repeating timer on the Looper it is given. startUpdate posts message 0 at once, and
 * each time that message is handled it may request widget info, then schedules itself again 30
 * seconds later until stopUpdate removes the pending message. sendRoadNameUpdate is a separate
 * static helper that broadcasts a road-name update intent, limited to the package that JniContext
 * reports.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amapauto.widget.jni.AndroidWidgetRequest;

public class WidgetPoiReverserHandler extends Handler {

    private static final int MSG_UPDATE_POI_REVERSER = 0;
    /**
     * Delay between repeats in milliseconds; 30000 ms is 30 seconds.
     */
    private static final int UPDATE_INTERVAL = 30000;

    public WidgetPoiReverserHandler(Looper pLooper) {
        super(pLooper);
    }

    public static void sendRoadNameUpdate(Context pContext) {
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_SILENCE_ROADNAME_INFO");
        intent.setPackage(JniContext.getInstance().getPackageName2());
        pContext.sendBroadcast(intent);
    }

    @Override

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_UPDATE_POI_REVERSER:

                Logger.log("WidgetPoiReverserUpdateHandler",
                    "handleMessage MSG_UPDATE_POI_REVERSER");
                // The request is made only when the conditions hold, but the message is
                // rescheduled either way. So the loop keeps running while the widget is absent or
                // navigation is active.
                if (shouldReversePoi()) {
                    AndroidWidgetRequest.requestWidgetInfo(2);
                }
                //remove previous message
                removeMessages(MSG_UPDATE_POI_REVERSER);
                //continue update
                sendEmptyMessageDelayed(MSG_UPDATE_POI_REVERSER, UPDATE_INTERVAL);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否要反向地位
     * 条件widget已添加&&应用在后台&&并且不在导航
     */
    public final boolean shouldReversePoi() {
        boolean isWidgetAdded = WidgetLifeCycleManager.isWidgetAdded();
        boolean isInNavi = AutoWidgetManager.getInstance().isInNavi();
        boolean isAppInBackground = WidgetLifeCycleManager.getInstance().isInBackground();
        boolean bIsNeedReversePoi = false;

        // All three must hold: the widget is added, navigation is not active and the app is in the
        // background. Any other mix logs the three flags and returns false.
        if (isWidgetAdded) {
            if (!isInNavi) {
                if (isAppInBackground) {
                    bIsNeedReversePoi = true;
                }
            }
        }

        if (!bIsNeedReversePoi) {
            Logger.log(
                "WidgetPoiReverserUpdateHandler",
                "isNeedReversePoi() return false. isWidgetAdded={?}, isInNavi={?}, "
                    + "isAppInBackground={?}",
                isWidgetAdded, isInNavi, isAppInBackground);
        }

        return bIsNeedReversePoi;
    }

    /**
     * 开始更新
     */
    public void startUpdate() {
        Logger.log("WidgetPoiReverserUpdateHandler", "startUpdatePoiReverser");
        // Clearing first leaves a single pending message, so repeated startUpdate calls do not
        // start parallel loops.
        removeMessages(MSG_UPDATE_POI_REVERSER);
        sendEmptyMessage(MSG_UPDATE_POI_REVERSER);
    }

    /**
     * 停止更新
     */
    public void stopUpdate() {
        Logger.log("WidgetPoiReverserUpdateHandler", "endUpdatePoiReverser");
        removeMessages(MSG_UPDATE_POI_REVERSER);
    }

    /**
     * 判断Handler中是否有消息
     */
    public boolean hasPendingUpdate() {
        Logger.log("WidgetPoiReverserUpdateHandler", "hasPoiReverserMessage");
        boolean bHas = hasMessages(MSG_UPDATE_POI_REVERSER);
        return bHas;
    }
}
