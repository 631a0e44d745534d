package unnamed;

import android.telephony.SignalStrength;

/**
 * Listener interface for monitoring changes to the network signal strength on a device.
 */
public interface SignalStrengthListener {

    /**
     * Callback invoked when the signal strength of the device has changed.
     *
     * @param signalStrength current signal strength
     */
    void onSignalStrengthChanged(SignalStrength signalStrength);
}
