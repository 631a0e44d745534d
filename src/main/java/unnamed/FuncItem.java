package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * One function of a device adapter, picked for a slot of a FuncGroup by the adapter config.
 */
public interface FuncItem {
    /**
     * A function that is off is treated as absent.
     */
    boolean isEnabled();

    /**
     * A function driven by broadcasts: DeviceAdapterManager registers one receiver for the actions
     * of all of them and hands each broadcast to the first one that lists its action.
     */
    interface FuncImplBase {
        List<String> getActions();

        /**
         * Returns true when the broadcast was handled.
         */
        boolean handleAction(String action, Intent intent);
    }

    /**
     * A function that registers its own listener while the adapter is active.
     */
    interface ListenerFunc {
        void register();

        void unregister();
    }
}
