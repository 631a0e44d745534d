/*
 * Builds a ConfigInfo from a value read through SystemPropertyReader, two ids from
 * DeviceIdentifier and the current time, then stamps it with an Adler-32 checksum of those fields.
 * getDeviceInfo is the entry point and caches the first non-null result in cachedInfo.
 * buildDeviceInfo does its work under lock and computes the checksum last.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceInfoProvider2 {
    public static ConfigInfo cachedInfo;
    public static final Object lock = new Object();

    /**
     * Joins secret, tag, expire time, url and title in that order with no separators and returns
     * the Adler-32 of the string's bytes in the default charset; null input gives 0. Without
     * separators, a tag "ab" with url "c" and a tag "a" with url "bc" hash alike.
     */
    public static long computeChecksum(ConfigInfo deviceInfo) {
        if (deviceInfo != null) {
            String str = String.format("%s%s%s%s%s", deviceInfo.getSecret(), deviceInfo.getTag(), Long.valueOf(deviceInfo.getExpireTime()), deviceInfo.getUrl(), deviceInfo.getTitle());
            if (!StringUtils.isEmpty(str)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(str.getBytes());
                return adler32.getValue();
            }
            return 0L;
        }
        return 0L;
    }

    public static ConfigInfo buildDeviceInfo(Context context) {
        if (context != null) {
            synchronized (lock) {
                String value = SystemPropertyReader.getInstance(context).readValue();
                if (!StringUtils.isEmpty(value)) {
                    // Only one trailing newline is cut, so "x\n\n" becomes "x\n".
                    if (value.endsWith("\n")) {
                        value = value.substring(0, value.length() - 1);
                    }
                    ConfigInfo deviceInfo = new ConfigInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    String primaryId = DeviceIdentifier.getPrimaryId(context);
                    String secondaryId = DeviceIdentifier.getSecondaryId(context);
                    deviceInfo.setSecret(primaryId);
                    deviceInfo.setTag(primaryId);
                    deviceInfo.setExpireTime(currentTimeMillis);
                    deviceInfo.setTitle(secondaryId);
                    deviceInfo.setUrl(value);
                    // The checksum reads all five fields, so it must be computed after they are
                    // set.
                    deviceInfo.setExpireTimeUnused(computeChecksum(deviceInfo));
                    return deviceInfo;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * A null result from buildDeviceInfo leaves cachedInfo null, so a later call with a context
     * tries again. A null context returns null without caching.
     */
    public static synchronized ConfigInfo getDeviceInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        if (context != null) {
            cachedInfo = buildDeviceInfo(context);
            return cachedInfo;
        }
        return null;
    }
}
