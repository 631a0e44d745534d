/*
 * Drives a periodic widget weather refresh on the given Looper using message code 0.
 * startWeatherUpdate replaces any queued message with an immediate one. handleMessage requests
 * weather info when the widget needs it, then reposts itself 30 minutes later, so one message
 * keeps the cycle going until endUpdateWeather removes it or the configuration check fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amapauto.widget.jni.AndroidWidgetRequest;

public class WeatherUpdateHandler extends Handler {
    private static final String TAG = "WidgetWeatherUpdateHandler";
    /**
     * 1,800,000 ms is 30 minutes.
     */
    private static final long UPDATE_WEATHER_INTERVAL = 1800000;

    public WeatherUpdateHandler(Looper aLooper) {
        super(aLooper);
        initWeatherHelper();
    }

    public final void initWeatherHelper() {
        new AndroidWidgetRequest();
    }

    public boolean hasPendingWeatherUpdate() {
        Logger.log(TAG, "hasWeatherMessage", new Object[0]);
        return hasMessages(0);
    }

    public void endUpdateWeather() {
        Logger.log(TAG, "endUpdateWeather", new Object[0]);
        removeMessages(0);
    }

    public void startWeatherUpdate() {
        if (!WidgetConfigLoader.isStatus7Enabled()) {
            Logger.log(TAG, "startUpdateWeather(). jingmoWeather not Configed", new Object[0]);
            return;
        }
        Logger.log(TAG, "startUpdateWeather", new Object[0]);
        // Removing first keeps at most one update queued, so repeated starts do not stack cycles.
        removeMessages(0);
        sendEmptyMessage(0);
    }

    @Override // android.os.Handler
    public void handleMessage(Message aMsg) {
        super.handleMessage(aMsg);
        if (aMsg.what == 0) {
            Logger.log(TAG, "handleMessage MSG_UPDATE_WEATHER", new Object[0]);
            // Returning here skips the reschedule, so a disabled configuration ends the cycle.
            if (!WidgetConfigLoader.isStatus7Enabled()) {
                Logger.log(TAG, "handleMessage MSG_UPDATE_WEATHER jingmoWeather not Configed", new Object[0]);
                return;
            }
            if (isNeedGetWeather()) {
                AndroidWidgetRequest.requestWidgetInfo(5);
            }
            // schedule the next weather update
            removeMessages(0);
            // Reposting happens even when isNeedGetWeather is false, so the checks continue every
            // 30 minutes.
            sendEmptyMessageDelayed(0, UPDATE_WEATHER_INTERVAL);
        }
    }

    public final boolean isNeedGetWeather() {
        boolean isWidgetAdded = WidgetLifeCycleManager.isWidgetAdded();
        boolean isCruise = AutoWidgetManager.getInstance().isCruise();
        boolean isInNavi = AutoWidgetManager.getInstance().isInNavi();
        // True only when the widget is added and neither cruise nor navigation is active; a false
        // result is logged with all three inputs.
        boolean isNeedGetWeather = (!isWidgetAdded || isCruise || isInNavi) ? false : true;
        if (!isNeedGetWeather) {
            Logger.log(TAG, "isNeedGetWeather() return false. isWidgetAdded={?}, isCruise={?}, isInNavi={?}",
                    new Object[]{Boolean.valueOf(isWidgetAdded), Boolean.valueOf(isCruise), Boolean.valueOf(isInNavi)});
        }
        return isNeedGetWeather;
    }
}
