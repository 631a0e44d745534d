package unnamed;

import android.content.Context;

/**
 * Stand-in for the phone-link SDK's service start-up, which is not here. The SDK would start its
 * own transport service; in this build the link runs through BtManager, WifiServer and the HTTP
 * server that RemoteControlLink starts itself, so there is nothing more to start. It only records
 * the context it was started with.
 */
public class LinkServiceStarter {
    public static Context startedWith;

    public void startLink(Context context) {
        startedWith = context;
        Logger2.log("LinkServiceStarter", "startLink");
    }
}
