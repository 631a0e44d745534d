/*
 * Answers string queries, identified by an integer code, for device, application, system and
 * network properties. It also declares native methods for parameters kept in native code, for
 * device-id formatting and for statistics posting. getAndNetworkParam turns the code into a
 * DeviceInfoField with fromCode, picks a source in a switch (NetworkParam, DensityUtil,
 * JniContext, android.os.Build, system properties, AudioManager or ChannelManager), and logs both
 * the request and the answer. getCppNetworkParam works the other way: it passes a field's code to
 * native code and logs the name, code and value it gets back. The class holds no state of its own.
 */
package com.autonavi.amapauto.jni;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import unnamed.ChannelManager;
import unnamed.DensityUtil;
import unnamed.DeviceInfoField;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.NetworkParam;
import unnamed.PathUtil;
import unnamed.SystemPropertyUtils;

public class NetworkParamNative {

    /**
     * value starts as the empty string. It is returned unchanged when fromCode yields null or the
     * field has no case in the switch; otherwise it carries whatever the chosen source returns.
     */
    public static String getAndNetworkParam(int key) {
        // Logged before the lookup, so codes that match no field still appear in the log.
        Logger.log("NetworkParamNative", "getAndNetworkParam key={?}", new Object[]{Integer.valueOf(key)});
        String value = "";
        DeviceInfoField deviceInfoField = DeviceInfoField.fromCode(key);
        if (deviceInfoField != null) {
            switch (deviceInfoField) {
                case BID:
                    value = NetworkParam.readBidFromConfig();
                    break;
                case DIBV:
                    value = NetworkParam.getDibv();
                    break;
                case CIFA:
                    value = NetworkParam.getCifa();
                    break;
                case TID:
                    value = NetworkParam.getTaobaoId();
                    break;
                case DIU:
                    value = NetworkParam.getDiu();
                    break;
                // DIU2 and USER_MAC both read getUserMac, and DIU3 and ISN both read getIsn, so
                // each pair returns the same string.
                case DIU2:
                    value = NetworkParam.getUserMac();
                    break;
                case DIU3:
                    value = NetworkParam.getIsn();
                    break;
                case DIU4:
                    value = NetworkParam.getDiu4();
                    break;
                case USER_MAC:
                    value = NetworkParam.getUserMac();
                    break;
                case ISN:
                    value = NetworkParam.getIsn();
                    break;
                case BUILD_MODEL:
                    value = DensityUtil.getBuildModel();
                    break;
                case BUILD_DEVICE:
                    value = DensityUtil.getBuildDevice();
                    break;
                case MANUFACTURE:
                    value = DensityUtil.getManufacturer();
                    break;
                case STEPID:
                    // nextStepId is called again on each request for this code, and its numeric
                    // result is turned into decimal text.
                    value = String.valueOf(NetworkParam.nextStepId());
                    break;
                case SDK_VERSION:
                    value = DensityUtil.getSdkVersion();
                    break;
                case CLIENT_NETWORK_CLASS:
                    value = NetworkParam.getNetworkTypeString();
                    break;
                case VERSION_CODE:
                    value = NetworkParam.getAppVersionCode();
                    break;
                case VERSION_NAME:
                    value = JniContext.getInstance().getAppVersionName();
                    break;
                case MNC:
                    value = NetworkParam.getCifaId();
                    break;
                case BUILD_ID:
                    value = DensityUtil.getBuildId();
                    break;
                case BASE_BAND:
                    value = DensityUtil.getBaseband();
                    break;
                case CPU_PROCESSOR:
                    value = DensityUtil.getCpuProcessor();
                    break;
                case CPU_HARDWRARE:
                    value = DensityUtil.getCpuHardware();
                    break;
                case CPU_CORES:
                    value = DensityUtil.getCpuCores();
                    break;
                case CPU_FREQ:
                    value = DensityUtil.getCpuFreq();
                    break;
                case MEMEORY_SIZE:
                    value = DensityUtil.getMemorySize();
                    break;
                case SDCARD_SIZE:
                    value = DensityUtil.getSdcardSize();
                    break;
                case RESOLUTION:
                    // The display size is taken from the context held by JniContext and rendered
                    // by toResolutionString.
                    value = DensityUtil.getDisplaySize(JniContext.getInstance().getContext()).toResolutionString();
                    break;
                case DENSITY:
                    value = DensityUtil.getDensity();
                    break;

                case XDPI:
                    value = DensityUtil.getXdpi();
                    break;

                case YDPI:
                    value = DensityUtil.getYdpi();
                    break;

                case TYPE_ORIENTATION:
                    value = DensityUtil.getOrientationSensor();
                    break;
                case TYPE_MAGNETIC_FIELD:
                    value = DensityUtil.getMagneticFieldSensor();
                    break;
                case TYPE_ACCELEROMETER:
                    value = DensityUtil.getAccelerometerSensor();
                    break;
                case TYPE_GYROSCOPE:
                    value = DensityUtil.getGyroscopeSensor();
                    break;
                case TYPE_PRESSURE:
                    value = DensityUtil.getPressureSensor();
                    break;
                case MICROPHONE:
                    value = DensityUtil.getMicrophone();
                    break;
                case NAME:
                    value = DensityUtil.getDeviceName();
                    break;
                case BOARD:
                    value = DensityUtil.getBoard();
                    break;
                case BRAND:
                    value = Build.BRAND;
                    break;
                case PLATFORM:
                    // An empty default is passed to the property reader in case ro.board.platform
                    // has no value; CURRENT_RADIO and BUILD_FINGERPRINT below read their
                    // properties the same way.
                    value = SystemPropertyUtils.getSystemProperty("ro.board.platform", "");
                    break;
                case HARDWARE:
                    value = Build.HARDWARE;
                    break;
                case PHONE_MODEL:
                    value = Build.MODEL;
                    break;
                case CPU_INFO:
                    // API 21 and later list every supported ABI in Build.SUPPORTED_ABIS, while
                    // older levels only have CPU_ABI and CPU_ABI2. Both branches produce the same
                    // bracketed, comma-separated shape.
                    if (Build.VERSION.SDK_INT >= 21) {
                        String result = "[";
                        for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                            // The last ABI gets no trailing comma. For {"arm64-v8a",
                            // "armeabi-v7a"} the loop builds "[arm64-v8a,armeabi-v7a", the closing
                            // bracket is added after the loop, and an empty array gives "[]".
                            if (i == Build.SUPPORTED_ABIS.length - 1) {
                                result += Build.SUPPORTED_ABIS[i];
                            } else {
                                result += (Build.SUPPORTED_ABIS[i] + ",");
                            }
                        }
                        value = result + "]";
                    } else {
                        value = "[" + Build.CPU_ABI + "," + Build.CPU_ABI2 + "]";
                    }
                    break;
                case CURRENT_RADIO:
                    value = SystemPropertyUtils.getSystemProperty("gsm.version.baseband", "");
                    break;
                case OS_VERSION:
                    value = Build.VERSION.RELEASE;
                    break;
                case KERNEL_VERSION:
                    value = DensityUtil.getKernelVersion();
                    break;
                case MUSIC_VOLOUME:
                    AudioManager audioManager = (AudioManager) JniContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        // Stream type 3 is AudioManager.STREAM_MUSIC. A current volume of 7 with a
                        // maximum of 15 is reported as "7/15". If no AudioManager is obtained,
                        // value stays empty.
                        value = audioManager.getStreamVolume(3) + "/" + audioManager.getStreamMaxVolume(3);
                    }
                    break;
                case BUILD_FINGERPRINT:
                    value = SystemPropertyUtils.getSystemProperty("ro.build.fingerprint", "");
                    break;
                case PACKAGE_NAME:
                    value = JniContext.getInstance().getPackageName2();
                    break;
                case TARGET_SDK_VERSION:
                    // When the storage policy is overridden, the reported target SDK is fixed at
                    // "30" instead of the targetSdkVersion from the application info.
                    if (PathUtil.isStoragePolicyOverridden()) {
                        value = "30";
                    } else {
                        value = String.valueOf(JniContext.getInstance().getContext().getApplicationInfo().targetSdkVersion);
                    }
                    break;
                case CHANNEL_LABEL:
                    // Concatenating with the empty string turns the returned value into text, so a
                    // null result comes back as "null" rather than as a null reference.
                    value = "" + ChannelManager.getSharedInstance().getStringValue(30034);
                    break;
                default:
                    break;
            }
        }
        Logger.log("NetworkParamNative", "getAndNetworkParam value={?}", new Object[]{value});
        return value;
    }

    /**
     * The field must be non-null, since getCode is called on it first. The native lookup receives
     * only the numeric code; the key is read just for the log line.
     */
    public static String getCppNetworkParam(DeviceInfoField paramDeviceInfoField) {
        int item_code = paramDeviceInfoField.getCode();
        String item_code_real = paramDeviceInfoField.getKey();

        String value = nativeGetCppNetworkParam(paramDeviceInfoField.getCode());
        Logger.log("NetworkParamNative", "getCppNetworkParam name={?},key={?},value={?}",
                new Object[]{item_code_real, Integer.valueOf(item_code), value});
        return value;
    }

    /**
     * Implemented in native code; it receives the DeviceInfoField code exactly as
     * getCppNetworkParam passes it.
     */
    public static native String nativeGetCppNetworkParam(int paramInt);

    public static String getFormatDeviceId(String paramString) {
        // Returns the native result unchanged; no formatting happens on the Java side.
        String str = nativeFormatDeviceId(paramString);
        return str;
    }

    public static native String nativeFormatDeviceId(String paramString);

    public static native boolean nativePostStatisticsMessage(String paramString1, String paramString2, String paramString3);

}
