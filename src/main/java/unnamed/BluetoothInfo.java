package unnamed;

import android.content.Context;

/**
 * Name and address of the phone that the Bluetooth link connected last.
 */
public class BluetoothInfo {
    public String deviceName;
    public String deviceAddress;

    /** The link's last connected phone; empty fields before any connection. */
    public static BluetoothInfo from(Context context) {
        BluetoothInfo info = DeviceInfoProvider.get().getBtManager().connectedDevice;
        return info != null ? info : new BluetoothInfo();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }
}
