/*
 * Returns the id from DeviceIdHelper unchanged as the device info string.
 */
package unnamed;

import android.content.Context;

public class DeviceInfoHelper {
    public static String getDeviceInfo(Context context) {
        String token = DeviceIdHelper.getDeviceId(context);
        return token;
    }
}
