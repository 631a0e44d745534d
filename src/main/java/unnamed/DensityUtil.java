package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Screen size and density of the app's display, and the device facts (build, CPU, memory,
 * storage, sensors) that are reported with the device info. The instance reads the display
 * metrics afresh on every call, so it follows size changes.
 */
public class DensityUtil {
    public static DensityUtil instance;
    public static String kernelVersion;
    public final Context context;
    /** Last location handed in, in micro-degrees, and its accuracy in metres. */
    public int longitude;
    public int latitude;
    public int accuracy;

    public DensityUtil(Context context) {
        this.context = context;
    }

    public static synchronized DensityUtil getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new DensityUtil(app != null ? app : context);
        }
        return instance;
    }

    public static DensityUtil getDensity(Context context) {
        return getInstance(context);
    }

    public static DensityUtil getDensityInfo(Context context) {
        return getInstance(context);
    }

    public static DensityUtil getDisplaySize(Context context) {
        return getInstance(context);
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getDpi(Context context) {
        return getDensityDpi(context);
    }

    public DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics().widthPixels;
    }

    public int getHeight() {
        return metrics().heightPixels;
    }

    public int getScreenWidth() {
        return getWidth();
    }

    public int getScreenHeight() {
        return getHeight();
    }

    public int getWidthPixels() {
        return getWidth();
    }

    public int getHeightPixels() {
        return getHeight();
    }

    public int getWidthPx() {
        return getWidth();
    }

    public int getHeightPx() {
        return getHeight();
    }

    public int getDisplayWidth() {
        return getWidth();
    }

    public int getDensityDpi() {
        return metrics().densityDpi;
    }

    /** For example "1920x720". */
    public String toResolutionString() {
        return getWidth() + "x" + getHeight();
    }

    public void updateLocation(int longitude, int latitude, int accuracy) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
    }

    public static String getResolution() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getDensity() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getXdpi() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().xdpi);
    }

    public static String getYdpi() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().ydpi);
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBuildDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceName() {
        return Build.PRODUCT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getManufacture() {
        return Build.MANUFACTURER;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getBaseband() {
        String radio = Build.getRadioVersion();
        return radio == null ? "" : radio;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getSystemSdk() {
        return getSdkVersion();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemBuild() {
        return Build.DISPLAY;
    }

    /** The "Processor" or "model name" line of /proc/cpuinfo, or "" when there is none. */
    public static String getCpuProcessor() {
        String value = readField("/proc/cpuinfo", "Processor");
        return value.isEmpty() ? readField("/proc/cpuinfo", "model name") : value;
    }

    public static String getCpuHardware() {
        return readField("/proc/cpuinfo", "Hardware");
    }

    public static String getCpuCores() {
        return String.valueOf(Runtime.getRuntime().availableProcessors());
    }

    /** The highest frequency of the first core in kHz, or "" when the system does not tell. */
    public static String getCpuFreq() {
        return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    /** The total memory as /proc/meminfo gives it, such as "3882456 kB". */
    public static String getMemorySize() {
        return readField("/proc/meminfo", "MemTotal");
    }

    /** The size of the external storage in bytes, or "0" when it cannot be read. */
    public static String getSdcardSize() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return String.valueOf(statFs.getTotalBytes());
        } catch (RuntimeException e) {
            return "0";
        }
    }

    public static String getOrientationSensor() {
        return hasSensor(Sensor.TYPE_ORIENTATION);
    }

    public static String getMagneticFieldSensor() {
        return hasSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public static String getAccelerometerSensor() {
        return hasSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static String getGyroscopeSensor() {
        return hasSensor(Sensor.TYPE_GYROSCOPE);
    }

    public static String getPressureSensor() {
        return hasSensor(Sensor.TYPE_PRESSURE);
    }

    /** "1" when the device has a microphone, else "0". */
    public static String getMicrophone() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "0";
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE) ? "1" : "0";
    }

    /** "1" when the device has a sensor of the type, else "0". */
    public static String hasSensor(int type) {
        Context context = AppContextHolder.getContext();
        SensorManager sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(type) != null ? "1" : "0";
    }

    /** Reads the kernel version line once, at start-up. */
    public static void loadKernelVersion(String path) {
        kernelVersion = readFirstLine(path);
    }

    public static String getKernelVersion() {
        if (kernelVersion == null) {
            loadKernelVersion("/proc/version");
        }
        return kernelVersion;
    }

    public static String readFirstLine(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        } finally {
            CloseUtil.closeQuietly(reader);
        }
    }

    /** The value after the colon of the first line that starts with the name, or "". */
    public static String readField(String path, String name) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equals(name)) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            Logger.debug("DensityUtil", "read {?} failed", path);
        } finally {
            CloseUtil.closeQuietly(reader);
        }
        return "";
    }
}
