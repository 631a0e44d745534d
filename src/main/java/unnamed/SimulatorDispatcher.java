package unnamed;

import android.content.Context;

/**
 * Hands replayed JSON samples to the app's JSON protocol connection (type 222), as if a client had
 * sent them through JsonProtocolService.
 */
public class SimulatorDispatcher {
    public static final SimulatorDispatcher INSTANCE = new SimulatorDispatcher();
    public Context context;

    public static SimulatorDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void dispatchJson(String json) {
        Logger.log("[ALSimulate] SimulatorDispatcher", "dispatchJson {?}", json);
        NewProtocolManager.getInstance().getProtocolAction(222).receiveClientRequest(json);
    }
}
