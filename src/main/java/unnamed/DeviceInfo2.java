/*
 * Declares a view of the app, device, system build, locale, network and power state, plus a few
 * actions: reading a file as text, toggling debug mode, clearing cache, refreshing or resetting
 * state, and handling a crash. No method here has a default body, so an implementer must provide
 * every one of them.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.util.Map;

public interface DeviceInfo2 {
    int getAppVersionCode();

    String getAppVersionName();

    File getCacheDir();

    File getFilesDir();

    Application getApplication();

    String getBootId();

    String getOsVersion();

    String getSerialNumber();

    String getProcessName();

    String getAndroidId();

    String getImei();

    String getImsi();

    String getDeviceModel();

    String getManufacturer();

    String getBrandName();

    String getFlavor();

    String getChannelName();

    /**
     * Size-like values such as free storage and RAM are returned as int, with their units left to
     * the implementation.
     */
    int getStorageFree();

    int getSdkVersionCode();

    String getBuildType();

    int getCpuCount();

    int getRamSize();

    int getMemoryClass();

    String getBootloader();

    String getHost();

    String getFingerprint();

    String getDeviceId();

    String getTags();

    int getMaxFileCount();

    int getBatteryLevel();

    int getSignalStrength();

    int getDpi();

    String getLanguage();

    String getCountry();

    String getRegion();

    String getTimeZone();

    String getUserAgent();

    String getCarrierName();

    int getNetworkType();

    String getBoard();

    String readFileText(File file);

    boolean isDebugBuild();

    boolean isTestMode();

    boolean isRooted();

    boolean isEmulator();

    boolean isCharging();

    boolean isLandscape();

    boolean isDarkMode();

    boolean isNetworkAvailable();

    boolean isWifiConnected();

    void setDebugMode(boolean enabled);

    Map<String, String> getExtraParams();

    void clearCache();

    void refreshInfo();

    void resetState();

    /**
     * Takes the thread and throwable an uncaught-exception handler would receive, plus a message;
     * what the boolean result means is set by implementers.
     */
    boolean handleCrash(Thread thread, Throwable th, String message);

    String getProductName();

    String getDisplayId();

    String getHardware();

    String getModel();

    int getUptime();
}
