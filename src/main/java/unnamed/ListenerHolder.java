package unnamed;

/**
 * Holds the listener that the engine's congestion query and map zoom callbacks are handed to.
 */
public class ListenerHolder {
    public Listener listener;

    public interface Listener {
        void onLocationChanged(double lon, double lat);

        void onStatusChanged(int status);
    }

    public static class InstanceHolder {
        public static final ListenerHolder instance = new ListenerHolder();
    }

    public static ListenerHolder getInstance() {
        return InstanceHolder.instance;
    }

    public Listener getListener() {
        return listener;
    }
}
