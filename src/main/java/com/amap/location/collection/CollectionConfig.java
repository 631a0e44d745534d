/*
 * Holds the settings for location data collection: a process-wide static switch and debug flag,
 * per-instance key, product and version strings, the screen-pause switch, and three nested groups
 * for sensors, upload and local cache. Log level, device ID, IMSI and MAC are not stored here;
 * their getters and setters pass through to static state in CommonUtils, so every instance sees
 * the same values. The identity getters turn null into an empty string, so callers never receive
 * null from them. The nested groups are final and created with the instance, so a reference taken
 * once stays valid.
 */
package com.amap.location.collection;

import android.text.TextUtils;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.log.Logger;

/**
 * 攒点配置
 *
 */
public class CollectionConfig {

    /**
     * Static, so there is one value for the whole process no matter which instance is used.
     */
    public static boolean enabled = true;

    /**
     * Created eagerly and final, so getSensorConfig, getUploadConfig and getCacheConfig always
     * return the same non-null object, and components holding it see later field changes.
     */
    public final SensorConfig sensorConfig = new SensorConfig();
    public final UploadConfig uploadConfig = new UploadConfig();
    public final CacheConfig cacheConfig = new CacheConfig();
    public String key;
    public String product;
    public String version;
    /**
     * When true, CollectionManager registers for SCREEN_ON and SCREEN_OFF broadcasts, pauses
     * passive location while the screen is off, and does not begin collecting if the screen is off
     * at startup.
     */
    public boolean started = false;
    /**
     * Static like enabled, so it is shared by every instance.
     */
    public static boolean debug;

    /**
     * 获取日志等级
     */
    public byte getLogLevel() {
        return CommonUtils.getLogLevel();
    }

    /**
     * 获取设备ID
     */
    public String getDeviceId() {
        // CommonUtils is queried twice, once for the null check and once for the value; a null
        // device ID is returned as "".
        return CommonUtils.getDeviceId() == null ? "" : CommonUtils.getDeviceId();
    }

    /**
     * 获取apikey
     */
    public String getKey() {
        // A key that was never set, or was set to null, is returned as "".
        return key == null ? "" : key;
    }

    /**
     * 获取IMSI
     */
    public String getImsi() {
        return CommonUtils.getImsi() == null ? "" : CommonUtils.getImsi();
    }

    /**
     * 获取Mac
     */
    public String getMacAddress() {
        return CommonUtils.getMacAddress() == null ? "" : CommonUtils.getMacAddress();
    }

    /**
     * 是否在熄屏时暂停采集、亮屏时恢复采集
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * 获取传感器配置
     *
     * @return 传感器配置
     */
    public SensorConfig getSensorConfig() {
        return sensorConfig;
    }

    /**
     * 获取上传配置
     *
     * @return 上传配置
     */
    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    /**
     * 获取缓存配置
     *
     * @return 缓存配置
     */
    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    /**
     * 设置日志等级
     *
     * @param logLevel 日志等级
     */
    public void setLogLevel(byte logLevel) {
        // The level is stored in CommonUtils, not in this object, so it applies to every instance
        // at once.
        CommonUtils.setLogLevel(logLevel);
    }

    /**
     * 设置设备号
     *
     * @param deviceId 设备号
     */
    public void setDeviceId(String deviceId) {
        CommonUtils.setDeviceId(deviceId);
    }

    /**
     * 设置ApiKey
     *
     * @param apiKey apikey
     */
    public void setKey(String apiKey) {
        this.key = apiKey;
    }

    /**
     * 设置IMSI
     *
     * @param imsi imsi
     */
    public void setImsi(String imsi) {
        CommonUtils.setImsi(imsi);
    }

    /**
     * 设置是否在熄屏时暂停采集、亮屏时恢复采集
     *
     * @param started 开关状态
     */
    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 传感器配置
     */
    public static class SensorConfig {

        public boolean fpsEnabled = true;
        public boolean trackEnabled = true;
        public boolean wifiEnabled = true;
        public boolean gpsEnabled = true;
        /**
         * The default of 20000 ms is 20 seconds; there is no setter, so it changes only through
         * direct field access.
         */
        public int intervalMs = 20000;

        /**
         * 获取开启fps状态
         *
         * @return fps开启状态
         */
        public boolean isFpsEnabled() {
            return fpsEnabled;
        }

        /**
         * 获取开启轨迹跟踪状态
         *
         * @return 轨迹跟踪开启状态
         */
        public boolean isTrackEnabled() {
            return trackEnabled;
        }

        /**
         * 获取开启wifi采集状态
         *
         * @return wifi采集开启状态
         */
        public boolean isWifiEnabled() {
            return wifiEnabled;
        }

        /**
         * 获取开启gps采集状态
         *
         * @return gps采集开启状态
         */
        public boolean isGpsEnabled() {
            return gpsEnabled;
        }

        /**
         * 获取采集的间隔时长，默认是20000ms
         *
         * @return 采集间隔时长
         */
        public int getIntervalMs() {
            return intervalMs;
        }

        /**
         * 设置是否开启fps
         *
         * @param fpsEnabled 设置fps状态
         */
        public void setFpsEnabled(boolean fpsEnabled) {
            this.fpsEnabled = fpsEnabled;
        }

        /**
         * 设置是否开启gps
         *
         * @param gpsEnabled 是否开启gps
         */
        public void setGpsEnabled(boolean gpsEnabled) {
            this.gpsEnabled = gpsEnabled;
        }
    }

    /**
     * 上传配置
     */
    public static class UploadConfig {

        public boolean enabled = true;
        /**
         * Starts at -1 and stays there until setMode parses a non-empty string. It is volatile, so
         * a value written on one thread is visible to readers on other threads.
         */
        public volatile byte mode = -1;
        public boolean offline = false;

        /**
         * 获取是否开启上传
         *
         * @return 上传开启状态
         */
        public boolean isEnabled() {
            return enabled;
        }

        /**
         * 获取上传类型
         *
         * @return 上传类型
         */
        public byte getMode() {
            return mode;
        }

        /**
         * 获取是否纯离线
         *
         * @return 是否纯离线
         */
        public boolean isOffline() {
            return offline;
        }

        /**
         * 设置上传类型
         *
         * @param mode 上传类型
         */
        public void setMode(String mode) {
            // A null or empty string leaves the current mode unchanged.
            if (TextUtils.isEmpty(mode)) {
                return;
            }
            try {
                // Byte.parseByte accepts only -128 to 127. For example, "3" sets mode to 3, but
                // "200" or "abc" throws; the error is logged and the previous mode is kept.
                this.mode = Byte.parseByte(mode);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        /**
         * 是否开启上传
         *
         * @param enabled 开启状态
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setOffline(boolean offline) {
            this.offline = offline;
        }
    }

    /**
     * 本地缓存配置
     */
    public static class CacheConfig {

        public boolean enabled = true;
        public boolean compressed = false;
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        public int maxSize = 10 * 1024 * 1024;
        /**
         * 300 * 1024 = 307,200 bytes.
         */
        public int maxFileSize = 300 * 1024;
        /**
         * Defaults to 5; there is no setter, so it changes only through direct field access.
         */
        public int maxFileCount = 5;

        /**
         * 设置本地缓存开关
         *
         * @param enabled 开启状态
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * 设置离线缓存开关
         *
         * @param compressed 开启状态
         */
        public void setCompressed(boolean compressed) {
            this.compressed = compressed;
        }

        /**
         * 获取单次最大上传量，默认300K
         *
         * @return 数据量大小，byte
         */
        public int getMaxFileSize() {
            return maxFileSize;
        }

        /**
         * 获取单次最大上传数，默认5个
         *
         * @return 上传数
         */
        public int getMaxFileCount() {
            return maxFileCount;
        }

        /**
         * 获取是否开启离线缓存
         *
         * @return 离线缓存开关
         */
        public boolean isCompressed() {
            return compressed;
        }

        /**
         * 获取最大离线缓存，默认10M
         *
         * @return 缓存大小，byte
         */
        public int getMaxSize() {
            return maxSize;
        }
    }
}
