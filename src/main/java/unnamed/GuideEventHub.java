/*
 * Forwards each guide event to the one static dispatcher listener, dropping it when none is set.
 */
package unnamed;

public class GuideEventHub {
    public static GuideEventHub.Listener dispatcher;

    public interface Listener {
        void onEvent(GuideEvent event);
    }

    public static void dispatch(GuideEvent event) {
        Listener listener = dispatcher;
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
