package unnamed;

/**
 * Whether the traffic bar of the route (TMC segments) is sent to clients. It is off until a client
 * asks for it (protocol 30436 or broadcast 13037).
 */
public class TmcDispatchHelper {
    public static volatile boolean dispatchEnabled = false;

    public static void setDispatchEnabled(boolean enabled) {
        dispatchEnabled = enabled;
    }

    public static boolean isDispatchEnabled() {
        return dispatchEnabled;
    }
}
