/*
 * Static helpers that report device state and turn configuration codes into values and labels. The
 * location checks query LocationManager and the secure settings, and the reachability check runs
 * the ping command and waits for it. The two AR image format methods read the same
 * "GetArImageFormat" config entry, so for one setting the returned code and name correspond. No
 * state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class DeviceInfoUtils {

    /**
     * True when the system lists a GPS provider at all, whether or not that provider is switched
     * on.
     */
    public static boolean isGpsProviderAvailable(Context context) {
        boolean availableProvider = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        List<String> allProviders = locationManager.getAllProviders();
        if (allProviders != null && allProviders.size() > 0) {
            availableProvider = allProviders.contains(LocationManager.GPS_PROVIDER);
        }
        return availableProvider;
    }

    public static boolean isLocationEnabled(Context context) {
        // From KitKat on, the single location mode setting decides. Older releases store a
        // comma-separated list of allowed providers, and any non-empty list counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure
                        .getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure
                    .getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * return false if network unreachable, return true otherwise.
     */
    public static final boolean isNetworkReachable() {
        // Three pings with a 100-second deadline (-w), so the calling thread blocks until ping
        // exits.
        String cmd = "ping -c 3 -w " + 100 + " " + "www.amap.com";
        Process process = null;
        InputStream resultInputStream = null;
        BufferedReader bufferedReader = null;
        String result = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            resultInputStream = process.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(resultInputStream));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            // The output is read to the end before waitFor so that ping cannot stall on a full
            // output pipe; the text is only logged.
            while ((content = bufferedReader.readLine()) != null) {
                stringBuffer.append(content);
            }
            Log.d("------ping-----", "result content : " + stringBuffer.toString());
            result = "success";
            // A nonzero exit status, an IO failure or an interrupt all give false.
            int status = process.waitFor();
            if (status != 0) {
                result = "failed";
                return false;
            }
            return true;
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            Log.d("----result---", "result = " + result);
        }
        return false;
    }

    public static int getArImageFormatCode() {
        // The config holds a decimal code from 0 to 8, and empty, non-numeric or out-of-range
        // values give 0. For example, "2" gives ImageFormat.NV21, while "9" or "abc" give 0. The
        // codes must stay in step with getArImageFormatName.
        String mConfigString = FuncConfig.getInstance().getString("GetArImageFormat", "");
        int result = 0;
        if (TextUtils.isEmpty(mConfigString)) {
            return result;
        }
        try {
            int code = Integer.parseInt(mConfigString);
            switch (code) {
                case 0:
                    result = ImageFormat.YUV_420_888;
                    break;
                case 1:
                    result = ImageFormat.YV12;
                    break;
                case 2:
                    result = ImageFormat.NV21;
                    break;
                case 3:
                    result = PixelFormat.RGBA_8888;
                    break;
                case 4:
                    result = ImageFormat.JPEG;
                    break;
                case 5:
                    result = PixelFormat.RGB_888;
                    break;
                case 6:
                    result = 33554480;
                    break;
                case 7:
                    result = 33554481;
                    break;
                case 8:
                    result = ImageFormat.YUV_422_888;
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
            //解析错误
            return result;
        }

        return result;
    }

    public static String getArImageFormatName() {
        String mConfigString = FuncConfig.getInstance().getString("GetArImageFormat", "");
        // The "unkonw" label is returned for empty, non-numeric or unmatched codes; for example,
        // "5" gives "RGB_888".
        String result = "unkonw";
        if (TextUtils.isEmpty(mConfigString)) {
            return result;
        }
        try {
            int code = Integer.parseInt(mConfigString);
            switch (code) {
                case 0:
                    result = "YUV420_888";
                    break;
                case 1:
                    result = "YV12";
                    break;
                case 2:
                    result = "NV21";
                    break;
                case 3:
                    result = "RGBA_8888";
                    break;
                case 4:
                    result = "JPEG";
                    break;
                case 5:
                    result = "RGB_888";
                    break;
                case 6:
                    result = "BGRBGR_888";
                    break;
                case 7:
                    result = "BGRABGRA_8888";
                    break;
                case 8:
                    result = "YUV_422_888";
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
            //解析错误
            return result;
        }

        return result;
    }

    public static String getCameraName(int cameraInterface) {
        // Any value other than 0 or 1, including negatives, is named GDCamera.
        if (cameraInterface == 0) {
            return "Camera1";
        } else if (cameraInterface == 1) {
            return "Camera2";
        } else {
            return "GDCamera";
        }
    }

    public static String getNetworkTypeName(int networkType) {
        // Codes 1 to 4 map to the 2G, 3G, 4G and wifi labels; any other code keeps the
        // unknown-network label.
        String typeName = "未知网络类型";
        switch (networkType) {
            case 4: {
                typeName = "wifi";
                break;
            }
            case 3: {
                typeName = "4G网络";
                break;
            }
            case 2: {
                typeName = "3G网络";
                break;
            }
            case 1: {
                typeName = "2G网络";
                break;
            }
            default:
                break;
        }

        return typeName;
    }
}
