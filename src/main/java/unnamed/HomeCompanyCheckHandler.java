package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amapauto.widget.jni.AndroidWidgetRequest;

/**
 * Asks the engine every 30 seconds for the home and company commute, while the widget is added,
 * the app is in the background and no navigation runs; the answer comes back through
 * TrafficBarManager.
 */
public class HomeCompanyCheckHandler extends Handler {
    private static final String TAG = "WidgetHomeCompanyCheckHandler";
    private static final int MSG_CHECK_HOME_COMPANY = 0;
    private static final int CHECK_INTERVAL = 30000;

    public HomeCompanyCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == MSG_CHECK_HOME_COMPANY) {
            Logger.log(TAG, "handleMessage MSG_CHECK_HOME_COMPANY");
            if (WidgetLifeCycleManager.isWidgetAdded() && WidgetLifeCycleManager.getInstance().isInBackground()
                    && !AutoWidgetManager.getInstance().isInNavi()) {
                AndroidWidgetRequest.requestWidgetInfo(0);
                AndroidWidgetRequest.requestWidgetInfo(1);
            }
            removeMessages(MSG_CHECK_HOME_COMPANY);
            sendEmptyMessageDelayed(MSG_CHECK_HOME_COMPANY, CHECK_INTERVAL);
        }
    }

    public void startHomeCompanyCheck() {
        if (!WidgetConfigLoader.isStatus6Enabled()) {
            Logger.log(TAG, "startHomeCompanyCheck(). jingmoHomeCompany not Configed");
            return;
        }
        removeMessages(MSG_CHECK_HOME_COMPANY);
        sendEmptyMessage(MSG_CHECK_HOME_COMPANY);
    }

    public void stopHomeCompanyCheck() {
        removeMessages(MSG_CHECK_HOME_COMPANY);
    }

    public boolean hasHomeCompanyMessage() {
        return hasMessages(MSG_CHECK_HOME_COMPANY);
    }
}
