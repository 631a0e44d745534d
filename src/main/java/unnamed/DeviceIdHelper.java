/*
 * Supplies a device ID string by taking the secret from the ConfigInfo that DeviceInfoProvider2
 * returns, falling back to a fixed string of 24 'f' characters when that object is null or its
 * secret is empty; getDeviceId is a deprecated alias for resolveDeviceId.
 */
package unnamed;

import android.content.Context;

public class DeviceIdHelper {

    /**
     * 同 {@link #resolveDeviceId(Context)}
     *
     * @param context
     * @return
     */
    @Deprecated
    public static String getDeviceId(Context context) {
        return resolveDeviceId(context);
    }

    /**
     * 优先返回{@link ConfigInfo#getSecret()}，为空时返回默认值
     *
     * @param context
     * @return
     */
    public static String resolveDeviceId(Context context) {
        ConfigInfo configInfo = DeviceInfoProvider2.getDeviceInfo(context);
        return (configInfo == null || StringUtils.isEmpty(configInfo.getSecret()))
                ? "ffffffffffffffffffffffff"
                : configInfo.getSecret();
    }
}
