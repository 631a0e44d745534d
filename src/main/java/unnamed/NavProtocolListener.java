package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.amapauto.jni.AutoCarAppFocusManager;

/**
 * What a car's channel takes from the navigation beyond its values: state and message reports,
 * requests from outside apps and push messages, multi-finger touches (answering the gesture it
 * stands for), the release of app focus, the network it is on, its
 * range, fuel, day/night mode and click sound, and the channel's adapter and controller.
 */
public interface NavProtocolListener {
    void notifyState(int type, String dataJson);

    void notifyMessage(int type, String message);

    void handleExternalRequest(Context context, String title, String message, String messageId, String uri);

    int dispatchTouch(MotionEvent event);

    void abandonAppFocus(AutoCarAppFocusManager.AutoAppFocusOwnershipCallback callback);

    ChannelAdapter getAdapter();

    /** The network type the car reports, -1 when it reports none. */
    int getNetworkType();

    /** The Wi-Fi MAC address the car reports, null when it reports none. */
    String getMacAddress2();

    ChannelController getController();

    /** The distance the car can still drive, as the car reports it. */
    int getCruisingDistance();

    /** The car's fuel state, as the car reports it. */
    int getOilStatus();

    void setNightMode(boolean night);

    /** Plays the car's own click sound; false when the car has none. */
    boolean playSystemClick();
}
