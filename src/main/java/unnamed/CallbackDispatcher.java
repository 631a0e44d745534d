/*
 * Fans out started and stopped events, each carrying an int, to every non-null listener of one
 * process-wide instance; both notify methods lock that instance, so one event's loop finishes
 * before another begins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CallbackDispatcher {
    public final List<StatusListener2> listeners = new ArrayList<>();
    public static CallbackDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public synchronized void notifyStopped(int i) {
        for (StatusListener2 listener: listeners) {
            if (listener != null) {
                listener.onStopped(i);
            }
        }
    }

    public synchronized void notifyStarted(int i) {
        for (StatusListener2 listener: listeners) {
            if (listener != null) {
                listener.onStarted(i);
            }
        }
    }

    /**
     * The static field is created when this holder class is first initialized through getInstance.
     */
    public static class InstanceHolder{
        public static CallbackDispatcher instance = new CallbackDispatcher();
        public static CallbackDispatcher getInstance() {
            return instance;
        }
    }
}
