/*
 * Static bridge between a native layer and Android: its static methods answer queries and carry
 * out requests such as permissions, storage paths and free space, network and Wi-Fi state, screen
 * size, full-screen window flags, dialing, activity finish or backgrounding, and log switches.
 * Most work is delegated to JniContext (context, activity, launching), ChannelManager (numbered
 * values read or bound for an adapter), and Logger or TaskExecutor, while results go back through
 * the native methods declared near the end. Three static listener lists (navi status, ANR
 * triggers, service start) are filled by add/remove methods and fanned out by the onXxx and
 * dispatch methods. The PERMISSIONS array is the shared table that maps integer permission types
 * to Android permission names in both directions. Screen mode follows a fixed chain:
 * saveScreenFlag stores the flag, then updateFullScreenBySave reads it back through
 * jniLoadScreenFlag and applies it with setWindowScreenFlag.
 */
package com.autonavi.amapauto.jni;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.autonavi.amapauto.location.model.LocModeType;
import com.autonavi.amapauto.offline.model.StorageInfo;
import com.autonavi.amapauto.user.UserPhone;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStateStore;
import unnamed.ActivityTracker;
import unnamed.AdapterStorageUtil;
import unnamed.AutoLogger;
import unnamed.AutoNetworkUtil;
import unnamed.AutoWidgetUtils;
import unnamed.ChannelManager;
import unnamed.DensityUtil;
import unnamed.EventListener2;
import unnamed.FuncConfig;
import unnamed.JniContext;
import unnamed.LibPathUtil;
import unnamed.Logger;
import unnamed.NetworkManager;
import unnamed.NetworkParam;
import unnamed.PermissionChecker;
import unnamed.PermissionUtils;
import unnamed.ReportSink;
import unnamed.ServiceInterface;
import unnamed.ServiceStartListener;
import unnamed.TaskExecutor;
import unnamed.ToastHelper;
import unnamed.WidgetLifeCycleManager;

public class GAdaAndroid {
    public static final String CAR_ENERGY = "android.car.permission.CAR_ENERGY";
    public static final int FLAG_DYSMORPHISM = 3;
    public static final int FLAG_LARGE_SCREEN = 2;
    public static final String KEY_FLAG_FULLSCREEN = "FLAG_FULLSCREEN";
    public static final String KEY_IS_FIRST_STARTUP = "KEY_IS_FIRST_STARTUP";
    public static final String KEY_RMT_SPLIT_SCREEN = "rmt_split_screen";
    public static final String PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * Integer permission types used by checkPermission, checkPermissionOverAndroidMVersion,
     * requestPermissions and requestPermissionsResult are indexes into this array, so reordering
     * or inserting entries changes what every existing type means; for example type 4 is CAMERA
     * and type 6 is CAR_ENERGY.
     */
    public static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.car.permission.CAR_ENERGY", "android.permission.ACCESS_COARSE_LOCATION", PERMISSION_POST_NOTIFICATIONS, "android.permission.ACCESS_BACKGROUND_LOCATION"};
    public static final String TAG = "GAdaAndroid";
    /**
     * Observers notified by jniGframeAnrTrigger; the add method skips duplicates, so each observer
     * is called once per trigger.
     */
    public static List<ReportSink> gframeAnrTriggers = new ArrayList();
    /**
     * Copied into DrInfo by getDrInfo; nothing in this class sets it, so it stays false unless
     * other code assigns it.
     */
    public static boolean isBindService = false;
    /**
     * Set when navi operation 3 stops the location service; operation 2 then waits 1000 ms before
     * restarting and clears it, and restarts immediately when it is false.
     */
    public static boolean isRestartGnss = false;
    /**
     * Receives every status passed to onNaviStatusChange, after the class's own handling of that
     * status.
     */
    public static List<EventListener2> naviStatusChangeListeners = new ArrayList();
    /**
     * Shared by onLocServiceStart, onLocServiceStop and onPushServiceStart, which call different
     * callbacks on the same listeners.
     */
    public static List<ServiceStartListener> serviceStartListener = new ArrayList();

    public static String AmapEncodeV2(String text) {
        return nativeAmapEncodeV2(text);
    }

    /**
     * Duplicates are ignored through contains(); a null observer can be added once, and
     * jniGframeAnrTrigger skips it.
     */
    public static void addGframeAnrTriggerObserver(ReportSink observer) {
        if (gframeAnrTriggers.contains(observer)) {
            return;
        }
        gframeAnrTriggers.add(observer);
    }

    /**
     * Null and already-registered listeners are rejected, so dispatchNaviStatusChange calls each
     * listener at most once per status.
     */
    public static void addNaviStatusChangeListener(EventListener2 listener) {
        if (listener == null) {
            return;
        }
        if (naviStatusChangeListeners.contains(listener)) {
            return;
        }
        naviStatusChangeListeners.add(listener);
    }

    public static void addNetworkListener() {
        NetworkManager.getInstance().addListener();
    }

    public static void addServiceStartListener(ServiceStartListener listener) {
        if (serviceStartListener.contains(listener)) {
            return;
        }
        serviceStartListener.add(listener);
    }

    /**
     * The flag is set from a TaskExecutor task with zero delay instead of inline, so it takes
     * effect when that task runs, not before this method returns.
     */
    public static void alcInitNotify() {
        TaskExecutor.executeDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.debug("GAdaAndroid", "alcInitNotify", new Object[0]);
                Logger.setAlcInitialized(true);
            }
        }, 0L);
    }

    /**
     * The switch is kept in the "SharedPreferences" file under "isWriteLog"; commit() writes
     * synchronously, so the stored value is already updated when reloadLogConfig is called.
     * Turning it on also starts the log writer in the background, while turning it off only stores
     * the flag and reloads the config.
     */
    public static void autoLogControl(boolean enabled) {
        Logger.debug("GAdaAndroid", "autoLogControl OnOff={?}", new Object[]{Boolean.valueOf(enabled)});
        Logger.setWriteLogEnabled(enabled);
        JniContext.getInstance().getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("isWriteLog", enabled).commit();
        Logger.reloadLogConfig();
        if (enabled) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.startLogWriter();
                }
            });
        }
    }

    /**
     * Same sequence as autoLogControl, but stores "isWriteProtocolLog" and does not change
     * Logger's write-log flag directly.
     */
    public static void autoProtocolAssertControl(boolean enabled) {
        Logger.debug("GAdaAndroid", "autoProtocolAssertControl OnOff={?}", new Object[]{Boolean.valueOf(enabled)});
        JniContext.getInstance().getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("isWriteProtocolLog", enabled).commit();
        Logger.reloadLogConfig();
        if (enabled) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.startLogWriter();
                }
            });
        }
    }

    public static void callNumber(String number) {
        Logger.debug("GAdaAndroid", "callNumber num:{?}", new Object[]{number});
        // When the channel reports value 10056, the number goes to channel value 60016 and no
        // dialer intent is started.
        if (ChannelManager.getSharedInstance().hasValue(10056)) {
            ChannelManager.getSharedInstance().bindValue(60016, new ServiceInterface.ValueHolder(number));
            return;
        }
        Intent intent = new Intent("android.intent.action.DIAL");
        // Sets Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the context is not
        // an Activity.
        intent.addFlags(268435456);
        intent.setData(Uri.parse("tel:" + number));
        JniContext.getInstance().getContext().startActivity(intent);
    }

    /**
     * Places the call directly with ACTION_CALL only when CALL_PHONE is already granted; otherwise
     * no call is placed and the rationale query's result is not used. The number is an int, so it
     * is formatted with String.valueOf before being put into the tel: URI.
     */
    @SuppressLint({"MissingPermission"})
    public static void callPhone(int number) {
        Logger.debug("GAdaAndroid", "callPhone num:{?}", new Object[]{Integer.valueOf(number)});
        Intent intent = new Intent("android.intent.action.CALL");
        intent.addFlags(268435456);
        intent.setData(Uri.parse("tel:" + String.valueOf(number)));
        if (!PermissionUtils.checkPermissions(JniContext.getInstance().getContext(), "android.permission.CALL_PHONE")) {
            shouldShowRequestPermissionRationale("android.permission.CALL_PHONE");
        } else {
            JniContext.getInstance().getContext().startActivity(intent);
        }
    }

    /**
     * Returns false for any type at or beyond PERMISSIONS.length instead of looking it up; for
     * example, type 10 returns false because the array has ten entries.
     */
    public static boolean checkPermission(int permissionType) {
        String[] permissions = PERMISSIONS;
        if (permissionType >= permissions.length) {
            return false;
        }
        boolean granted = PermissionUtils.checkPermissions(JniContext.getInstance().getContext(), permissions[permissionType]);
        Logger.debug(TAG, "checkPermission permissionType:{?},result={?}", new Object[]{Integer.valueOf(permissionType), Boolean.valueOf(granted)});
        return granted;
    }

    /**
     * Returns PERMISSION_GRANTED (0), PERMISSION_DENIED (-1) or -2. CAR_ENERGY counts as granted
     * without a check when JniContext says it is ignored, and an out-of-range type reports denied.
     */
    public static int checkPermissionOverAndroidMVersion(int permissionType) {
        if (permissionType < PERMISSIONS.length) {
            if (JniContext.getInstance().isCarEnergyIgnored() && "android.car.permission.CAR_ENERGY".equals(PERMISSIONS[permissionType])) {
                return PackageManager.PERMISSION_GRANTED;
            }
            int result = PermissionChecker.checkPermission(JniContext.getInstance().getContext(), PERMISSIONS[permissionType]);
            Logger.debug(TAG, "checkPermissionOverAndroidMVersion befor permissionType:{?},result={?}", new Object[]{Integer.valueOf(permissionType), Integer.valueOf(result)});
            // -2: denied and the system will no longer show the request dialog
            if (result == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(PERMISSIONS[permissionType])) {
                result = -2;
            }
            Logger.debug(TAG, "checkPermissionOverAndroidMVersion after permissionType:{?},result={?}", new Object[]{Integer.valueOf(permissionType), Integer.valueOf(result)});
            return result;
        }
        Logger.debug(TAG, "checkPermissionOverAndroidMVersion permissionType > PERMISSIONS.length", new Object[0]);
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Type 0 turns all three cloud-log settings on or off together; otherwise the value is read as
     * bits. Bit 1 controls the AutoLogger switch and upload, and bit 2 controls the cloud log
     * switch, so type 3 changes all three and type 2 changes only the switch.
     */
    public static void cloudSwitchStatusNotify(int cloudSwitchType, boolean enabled) {
        Logger.debug(TAG, "cloudSwitchStatusNotify cloudSwitchType={?}, OnOff={?}", new Object[]{Integer.valueOf(cloudSwitchType), Boolean.valueOf(enabled)});
        if (cloudSwitchType == 0) {
            AutoLogger.setLogEnabled(enabled);
            Logger.setCloudLogSwitch(enabled);
            Logger.setCloudLogUpload(enabled);
            return;
        }
        if ((cloudSwitchType & 1) == 1) {
            AutoLogger.setLogEnabled(enabled);
            Logger.setCloudLogUpload(enabled);
        }
        if ((cloudSwitchType & 2) == 2) {
            Logger.setCloudLogSwitch(enabled);
        }
    }

    /**
     * Iterates the shared list directly, so listeners are called in registration order on the
     * caller's thread.
     */
    public static void dispatchNaviStatusChange(int status) {
        for (EventListener2 listener : naviStatusChangeListeners) {
            if (listener != null) {
                listener.onEvent(status);
            }
        }
    }

    /**
     * Saving and applying the flag runs as a TaskExecutor task, so this method returns before the
     * preference is written or the window is changed.
     */
    public static void doUpdateFullScreen(final boolean isFullScreen) {
        Logger.debug(TAG, "doUpdateFullScreen isFullScreen:{?}", new Object[]{Boolean.valueOf(isFullScreen)});
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GAdaAndroid.saveScreenFlag(isFullScreen);
            }
        });
    }

    /**
     * Exit is delayed by 300 ms through TaskExecutor, and this method returns right away.
     */
    public static void exitApp(final boolean isRestart, final boolean isForce) {
        TaskExecutor.executeDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.debug(GAdaAndroid.TAG, "exitApp FullScreen isRestart:{?}", new Object[]{Boolean.valueOf(isRestart)});
                ActivityTracker.getInstance().exitApp(isRestart, isForce);
            }
        }, 300L);
    }

    /**
     * Returns 1 only when there is no activity; an activity that is already finishing is left
     * alone and still returns 0.
     */
    public static int finishActivity() {
        Activity activity = JniContext.getInstance().getActivity();
        if (activity == null) {
            Logger.error(TAG, " activity 为null ", (Throwable) null, new Object[0]);
            return 1;
        }
        if (activity.isFinishing()) {
            Logger.debug(TAG, "activity.isFinishing", new Object[0]);
            return 0;
        }
        activity.finish();
        return 0;
    }

    public static Object getAssetManager() {
        return JniContext.getInstance().getContext().getAssets();
    }

    public static Object getContext() {
        return JniContext.getInstance().getContext();
    }

    public static String getCurrentClassName() {
        return JniContext.getInstance().getLauncherClassName();
    }

    public static String getDataDataPath() {
        return AdapterStorageUtil.getDataDataPath();
    }

    /**
     * Reports the data directory's free space, not a used size, divided by 1000: for example,
     * 5,000,000 becomes 5000. Zero or negative values from the storage util are reported as 0.
     */
    public static long getDataDirectorySize() {
        long size = AdapterStorageUtil.getDataFreeSpace();
        if (size > 0) {
            long sizeInKb = size / 1000;
            Logger.debug(TAG, "getDataDirectorySize size={?}", new Object[]{Long.valueOf(sizeInKb)});
            return sizeInKb;
        }
        return 0L;
    }

    public static StorageInfo getDiskInfo(String path) {
        Logger.debug(TAG, "getDiskInfo path:{?}", new Object[]{path});
        return AdapterStorageUtil.getDiskInfo(path);
    }

    public static StorageInfo[] getDiskInfoList(int type) {
        return AdapterStorageUtil.getDiskInfoList(type);
    }

    public static String getDiskPathReadWritePerm(String path) {
        String resetPath = AdapterStorageUtil.resetExternalPath(path);
        Logger.debug(TAG, "getDiskPathReadWritePerm resetPath = {?}", new Object[]{resetPath});
        return resetPath;
    }

    public static int getDiskPermissions(String path) {
        boolean readable = AdapterStorageUtil.isReadable(path);
        boolean writable = AdapterStorageUtil.isWritable(path);
        // bit 0: first check passed, bit 1: second check passed
        int permissions = (readable && writable) ? 3 : (readable || !writable) ? (!readable || writable) ? 0 : 1 : 2;
        Logger.debug(TAG, "getDiskPermissions path:{?}, permissions:{?}", new Object[]{path, Integer.valueOf(permissions)});
        return permissions;
    }

    /**
     * Fills DrInfo only when the position type is 1; otherwise it returns a DrInfo with its
     * default fields. The mount angle is encoded as "yaw;pitch;roll", for example "1.0;0.5;0.0",
     * and mountAngleInfo stays null when the channel gives no angle.
     */
    public static DrInfo getDrInfo() {
        DrInfo drInfo = new DrInfo();
        if (1 == FuncConfig.getInstance().getPosType()) {
            LocModeType locModeType = new LocModeType();
            locModeType.mountAngle = ChannelManager.getSharedInstance().getMountAngle();
            String mountAngleInfo = null;
            if (locModeType.mountAngle != null) {
                mountAngleInfo = locModeType.mountAngle.yaw + ";" + locModeType.mountAngle.pitch + ";" + locModeType.mountAngle.roll;
            }
            drInfo.isBindService = isBindService;
            drInfo.mountAngleInfo = mountAngleInfo;
        }
        return drInfo;
    }

    public static int getIconId() {
        return JniContext.getInstance().getLauncherIconId();
    }

    public static String getNativeLibsPath() {
        String path = AdapterStorageUtil.getNativeLibPath();
        Logger.debug(TAG, "getNativeLibsPath: path = {?}", new Object[]{path});
        return path;
    }

    public static int getNetworkState() {
        int networkType = AutoNetworkUtil.getDefaultNetWorkType(JniContext.getInstance().getContext());
        Logger.debug(TAG, "[getNetworkState]getNetWorkType:{?}", new Object[]{Integer.valueOf(networkType)});
        return networkType;
    }

    public static int getSignalLevel() {
        return NetworkManager.getInstance().querySignalLevel();
    }

    public static String getSystemLibPath() {
        String path = LibPathUtil.getSystemLibPath();
        Logger.debug(TAG, "getSystemLibPath: path = {?}", new Object[]{path});
        return path;
    }

    /**
     * Copies the channel's phone list into an array and logs each entry's fields. It returns null
     * when the channel has no list and an empty array when the list is empty.
     */
    public static UserPhone[] getTravelSharePhoneAddress() {
        Logger.debug(TAG, "[getTravelSharePhoneAddress]enter", new Object[0]);
        List<UserPhone> userPhones = ChannelManager.getSharedInstance().getUserPhones();
        if (userPhones != null) {
            Logger.debug(TAG, "[getTravelSharePhoneAddress]userPhones:{?}", new Object[]{userPhones.toString()});
            int size = userPhones.size();
            UserPhone[] userPhoneArray = new UserPhone[size];
            for (int i = 0; i < size; i++) {
                userPhoneArray[i] = userPhones.get(i);
                Logger.debug(TAG, "[getTravelSharePhoneAddress]getPhone:{?}", new Object[]{userPhoneArray[i].getPhone()});
                Logger.debug(TAG, "[getTravelSharePhoneAddress]getName:{?}", new Object[]{userPhoneArray[i].getName()});
                Logger.debug(TAG, "[getTravelSharePhoneAddress]getIsHistory:{?}", new Object[]{Boolean.valueOf(userPhoneArray[i].getIsHistory())});
                Logger.debug(TAG, "[getTravelSharePhoneAddress]getPinyin:{?}", new Object[]{userPhoneArray[i].getPinyin()});
                Logger.debug(TAG, "[getTravelSharePhoneAddress]getFirstLetter:{?}", new Object[]{userPhoneArray[i].getFirstLetter()});
            }
            return userPhoneArray;
        }
        Logger.debug(TAG, "[getTravelSharePhoneAddress] getTravelSharePhoneAddress == null", new Object[0]);
        return null;
    }

    /**
     * Prefers channel value 40003 and falls back to NetworkParam.getDiu() only when that value is
     * null; an empty string from the channel is still returned as is.
     */
    public static String getUUID() {
        String deviceId = ChannelManager.getSharedInstance().getStringValue(40003);
        if (deviceId == null) {
            deviceId = NetworkParam.getDiu();
        }
        Logger.debug(TAG, "deviceId ={?}", new Object[]{deviceId});
        return deviceId;
    }

    public static int getWifiStatus() {
        // Translates the network manager's Wi-Fi code through switchWifiStatusToHmi before
        // returning it.
        return switchWifiStatusToHmi(NetworkManager.getInstance().queryWifiStatus());
    }

    /**
     * The forced-special-screen config wins over the channel: when it is true, channel value 10002
     * is not consulted.
     */
    public static boolean isInDysmorphismState() {
        if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_NEED_FORCED_TO_SPECIAL_SCREEN, false)) {
            Logger.debug(TAG, "isNeedForcedToSpecialScreen = true", new Object[0]);
            return true;
        }
        boolean inDysmorphismState = ChannelManager.getSharedInstance().hasValue(10002);
        Logger.debug(TAG, "isInDysmorphismState={?}", new Object[]{Boolean.valueOf(inDysmorphismState)});
        return inDysmorphismState;
    }

    /**
     * From API 28 onward the system-wide location switch is used; older versions count location as
     * enabled when either the GPS or the network provider is enabled. A missing LocationManager
     * reports false.
     */
    public static boolean isLocationEnabled() {
        int sdkInt = Build.VERSION.SDK_INT;
        LocationManager locationManager = (LocationManager) JniContext.getInstance().getContext().getSystemService("location");
        if (locationManager == null) {
            Logger.debug(TAG, "isLocationEnabled false  caz lm is null!!!", new Object[0]);
            return false;
        } else if (sdkInt >= 28) {
            Logger.debug(TAG, "isLocationEnabled:{?}", new Object[]{Boolean.valueOf(locationManager.isLocationEnabled())});
            return locationManager.isLocationEnabled();
        } else {
            return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
        }
    }

    public static int jniGetCrusingDis() {
        return ChannelManager.getSharedInstance().getCruisingDistance();
    }

    public static int jniGetCurrentWifiChannel() {
        return AutoNetworkUtil.getCurrentWifiChannel(JniContext.getInstance().getContext());
    }

    public static int jniGetDeviceScreenHeight() {
        int height = DensityUtil.getInstance(JniContext.getInstance().getContext()).getScreenHeight();
        Logger.debug(TAG, "jniGetDeviceScreenHeight height:{?}", new Object[]{Integer.valueOf(height)});
        return height;
    }

    public static int jniGetDeviceScreenWidth() {
        int width = DensityUtil.getInstance(JniContext.getInstance().getContext()).getScreenWidth();
        Logger.debug(TAG, "jniGetDeviceScreenWidth width:{?}", new Object[]{Integer.valueOf(width)});
        return width;
    }

    public static int jniGetOilStatus() {
        return ChannelManager.getSharedInstance().getOilStatus();
    }

    public static long jniGetSystemClock() {
        // uptimeMillis counts from boot and excludes deep sleep, so it suits intervals, not
        // wall-clock time.
        return SystemClock.uptimeMillis();
    }

    /**
     * Fans the report out to every non-null registered observer in registration order.
     */
    public static void jniGframeAnrTrigger(String tag, String message, String stack) {
        Logger.debug(TAG, "jniGframeAnrTrigger {?} ,{?}, {?}", new Object[]{tag, message, stack});
        for (ReportSink observer : gframeAnrTriggers) {
            if (observer != null) {
                observer.report(tag, message, stack);
            }
        }
    }

    public static boolean jniLoadScreenFlag() {
        // When no flag has been saved, the default is full screen only if the status-bar config
        // KEY_IS_OPEN_SYSTEM_STATUS_BAR is 0; for example, a config of 1 with nothing saved yields
        // false.
        boolean isFullScreen = JniContext.getInstance().getContext().getSharedPreferences("auto_config", 0).getBoolean(KEY_FLAG_FULLSCREEN, FuncConfig.getInstance().getInt(FuncConfig.KEY_IS_OPEN_SYSTEM_STATUS_BAR, 0) == 0);
        Logger.debug(TAG, "loadScreenFlag isFullScreen={?}", new Object[]{Boolean.valueOf(isFullScreen)});
        return isFullScreen;
    }

    public static void jniProcessSendQuit() {
        Logger.debug(TAG, "jniProcessSendQuit", new Object[0]);
        // The exception is thrown on a new thread, so it reaches that thread's uncaught-exception
        // handling instead of the caller, and this method returns normally.
        new Thread() {
            @Override
            public void run() {
                throw new RuntimeException("auto anr exception");
            }
        }.start();
    }

    public static void jniSendPayloadBuffer(String signalId, String payload) {
        Logger.debug(TAG, "jniSendPayloadBuffer signalId:{?}, payload:{?}", new Object[]{signalId, payload});
        // Signal id and payload are bound together as a two-element String array, in that order,
        // under channel value 60011.
        ChannelManager.getSharedInstance().bindValue(60011, new ServiceInterface.ValueHolder(new String[]{signalId, payload}));
    }

    public static void jniSendSDLinksData(String sdLinks) {
        Logger.debug(TAG, "jniSendSDLinksData sdLinks:{?}", new Object[]{sdLinks});
        ChannelManager.getSharedInstance().bindValue(60005, new ServiceInterface.ValueHolder(sdLinks));
    }

    public static boolean jniSetSystemUiLightMode(int uiType, boolean isLight) {
        Logger.debug(TAG, "jniSetSystemUiLightMode uiType:{?}, isLight", new Object[]{Integer.valueOf(uiType), Boolean.valueOf(isLight)});
        // The return value is whatever the channel's setFlag reports for this UI type.
        return ChannelManager.getSharedInstance().setFlag(uiType, isLight);
    }

    public static long jniSysTimeMillisGet() {
        ServiceInterface.ValueHolder message = ChannelManager.getSharedInstance().getValueHolder(60003);
        // A holder with no value yields 0; otherwise the value must be a Long, or the cast throws.
        return message.getValue() != null ? ((Long) message.getValue()).longValue() : 0L;
    }

    public static int killProcess() {
        Logger.debug(TAG, "killProcess pid={?}", new Object[]{Integer.valueOf(Process.myPid())});
        Process.killProcess(Process.myPid());
        return 0;
    }

    /**
     * Uses the pending launch when the channel reports value 10034 and the normal launch
     * otherwise; both paths return 0.
     */
    public static int launchAuto() {
        if (ChannelManager.getSharedInstance().hasValue(10034)) {
            JniContext.getInstance().launchPendingAuto();
            return 0;
        }
        JniContext.getInstance().launchAuto();
        return 0;
    }

    public static void launchThirdAppActivity(String packageName, String className, String action, String uri, String extras, int flags) {
        JniContext.getInstance().launchThirdAppActivity(packageName, className, action, uri, extras, flags);
    }

    /**
     * moveTaskToBack(true) moves the whole task back even when this activity is not the task root.
     * The method returns 1 only when there is no activity.
     */
    public static int moveTaskToBack() {
        Activity activity = JniContext.getInstance().getActivity();
        if (activity == null) {
            Logger.error(TAG, " moveTaskToBack activity 为null ", (Throwable) null, new Object[0]);
            return 1;
        }
        Logger.debug(TAG, "activity.moveTaskToBack", new Object[0]);
        activity.moveTaskToBack(true);
        return 0;
    }

    public static void nativeSetNetWorkState(int networkState) {
        Logger.debug(TAG, "begin nativeSetNetWorkState networkState:{?}", new Object[]{Integer.valueOf(networkState)});
        // The same holder is both input and output: it carries the original state into bindValue
        // and may come back holding a different one.
        ServiceInterface.ValueHolder message = new ServiceInterface.ValueHolder(Integer.valueOf(networkState));
        ChannelManager.getSharedInstance().bindValue(60013, message);
        // the adapter may override the reported network state
        if (message.isPresent()) {
            networkState = ((Integer) message.getValue()).intValue();
        }
        nativeSetNetWorkStateV2(networkState);
        Logger.debug(TAG, "end nativeSetNetWorkState networkState:{?}", new Object[]{Integer.valueOf(networkState)});
    }

    public static void naviOperationNotify(int type) {
        Logger.debug(TAG, "naviOperationNotify type={?}", new Object[]{Integer.valueOf(type)});
        // Operation codes: 0 marks the activity state active and 1 inactive, 2 starts the location
        // service, 3 stops it, and 4 and 5 switch navi log mode on and off; any other code is
        // ignored.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type != 5) {
                                return;
                            }
                            Logger.setNaviLogMode(false);
                            return;
                        }
                        Logger.setNaviLogMode(true);
                        return;
                    }
                    // Recording the stop here is what makes a following operation 2 wait before
                    // restarting.
                    isRestartGnss = true;
                    JniContext.getInstance().getLocationService().stop();
                    return;
                }
                // The restart runs later on TaskExecutor and clears isRestartGnss only once the
                // service has been started.
                TaskExecutor.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JniContext.getInstance().getLocationService().start();
                        GAdaAndroid.isRestartGnss = false;
                    }
                }, isRestartGnss ? 1000L : 0L);
                return;
            }
            ActivityStateStore.setActive(false);
            return;
        }
        ActivityStateStore.setActive(true);
    }

    /**
     * The native methods below are bound at run time to a loaded native library; calling one
     * before that library is loaded throws UnsatisfiedLinkError.
     */
    public static native String nativeAmapEncodeV2(String text);

    public static native void nativeCollectionData(String name, int type, String data);

    public static native void nativeCollectionDataDB(String name, int type, String data, int flag);

    public static native void nativeCollectionDataEx(String name, int type, String data, int flag);

    public static native void nativeCollectionDataMemory(String name, int type, String data, int flag);

    public static native void nativeGetColomboMsg(int type);

    public static native int nativeGetCurrentCityAdCode();

    public static native String nativeGetCurrentPage();

    public static native long nativeGetGPSTime();

    public static native long nativeGetNetworkTime();

    public static native void nativeGetTime(int[] time);

    public static native String nativeGetUserDataPath();

    public static native boolean nativeIsActive();

    public static native boolean nativeIsMute();

    public static native boolean nativeIsNightMode();

    public static native void nativeNotifyCarTeamChanged(String data);

    public static native void nativeOnActivityCreated();

    public static native void nativeOnActivityLifecycleChanged(int type, int state);

    public static native void nativeOnKeyDown(int keyCode);

    public static native void nativeOnLayoutChange(int type, int width, int height);

    public static native void nativePushServerStartState(int state);

    public static native void nativeRequestPermissionsResult(int[] permissionTypes, int[] grantResults);

    public static native void nativeSetFrontground(boolean isFront);

    public static native void nativeSetNetWorkStateV2(int networkState);

    public static native void nativeSetSignalLevel(int level);

    public static native void nativeSetWifiState(boolean enabled);

    public static native void nativeStartHook();

    public static native void nativeStorageActionChange(int action, String path);

    public static native void nativeTurboDumpLogd(String log);

    public static native void nativeUpdateAsset();

    /**
     * Forwards the type and message unchanged to the channel manager.
     */
    public static void notifyColomboMsg(int type, String message) {
        ChannelManager.getSharedInstance().notifyMessage(type, message);
    }

    public static void onDayNightChange(int mode) {
        // Only mode 2 counts as night; every other mode sets day.
        ChannelManager.getSharedInstance().setNightMode(mode == 2);
        Logger.debug(TAG, "onDayNightChange mode:{?}", new Object[]{Integer.valueOf(mode)});
    }

    /**
     * Calls onServiceStart on each non-null listener in registration order.
     */
    public static void onLocServiceStart() {
        Logger.debug(TAG, "onLocServiceStart", new Object[0]);
        for (ServiceStartListener listener : serviceStartListener) {
            if (listener != null) {
                listener.onServiceStart();
            }
        }
    }

    /**
     * Calls onServiceStop on the same listeners that onLocServiceStart uses.
     */
    public static void onLocServiceStop() {
        Logger.debug(TAG, "onLocServiceStop", new Object[0]);
        for (ServiceStartListener listener : serviceStartListener) {
            if (listener != null) {
                listener.onServiceStop();
            }
        }
    }

    /**
     * The widget lifecycle manager sees every status first, then the status-specific handling
     * runs, and dispatchNaviStatusChange is reached for every status. Status 1 re-dispatches the
     * current activity's intent, 311 sets the special status flag, and 70 to 72 send the audio UI
     * switch broadcast only while the widget is enabled.
     */
    public static void onNaviStatusChange(int status) {
        WidgetLifeCycleManager.getInstance().handleEvent(status);
        if (status != 1) {
            if (status != 311) {
                switch (status) {
                    case 70:
                    case 71:
                    case 72:
                        if (AutoWidgetUtils.isWidgetEnabled()) {
                            Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_AUDIO_UI_SWITCH");
                            // Setting the package limits the broadcast to receivers in this app's
                            // own package.
                            intent.setPackage(JniContext.getInstance().getPackageName2());
                            JniContext.getInstance().getContext().sendBroadcast(intent);
                            break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                JniContext.getInstance().setSpecialStatusFlag(true);
            }
        } else if (JniContext.getInstance().getActivity() != null) {
            JniContext.getInstance().dispatchIntent(JniContext.getInstance().getActivity().getIntent());
        }
        dispatchNaviStatusChange(status);
    }

    /**
     * Push-service start reaches the shared service listeners through onServicePause, not
     * onServiceStart.
     */
    public static void onPushServiceStart() {
        Logger.debug(TAG, "onPushServiceStart", new Object[0]);
        for (ServiceStartListener listener : serviceStartListener) {
            if (listener != null) {
                listener.onServicePause();
            }
        }
    }

    public static boolean playSystemClick() {
        Logger.debug(TAG, "playSystemClick", new Object[0]);
        return ChannelManager.getSharedInstance().playSystemClick();
    }

    /**
     * Removing an observer that is not registered is a no-op.
     */
    public static void removeGframeAnrTriggerObserver(ReportSink observer) {
        if (gframeAnrTriggers.contains(observer)) {
            gframeAnrTriggers.remove(observer);
        }
    }

    /**
     * Null and unknown listeners are ignored, which mirrors the checks in
     * addNaviStatusChangeListener.
     */
    public static void removeNaviStatusChangeListener(EventListener2 listener) {
        if (listener == null) {
            return;
        }
        if (!naviStatusChangeListeners.contains(listener)) {
            return;
        }
        naviStatusChangeListeners.remove(listener);
    }

    public static void removeNetworkListener() {
        NetworkManager.getInstance().removeListener();
    }

    public static void removeServiceStartListener(ServiceStartListener listener) {
        if (serviceStartListener.contains(listener)) {
            serviceStartListener.remove(listener);
        }
    }

    /**
     * Below API 23 there is no runtime prompt, so each type is checked at once and the native side
     * receives 0 for granted and -1 for denied; for example, types {1, 4} with location granted
     * and camera denied give {0, -1}. From API 23 the types are mapped to names and the request
     * goes to the channel manager, and no result is reported from this method.
     */
    public static void requestPermissions(int[] permissionTypes) {
        Logger.debug(TAG, "requestPermissions", new Object[0]);
        if (permissionTypes == null || permissionTypes.length <= 0) {
            Logger.debug(TAG, "requestPermissions permissionTypes==null || permissionTypes.length <= 0,cancle", new Object[0]);
            return;
        }
        int i = 0;
        // i is reused as the loop index in both branches, so it starts at 0 whichever branch runs.
        if (Build.VERSION.SDK_INT < 23) {
            int[] grantResults = new int[permissionTypes.length];
            while (i < permissionTypes.length) {
                grantResults[i] = checkPermission(permissionTypes[i]) ? 0 : -1;
                Logger.debug(TAG, "requestPermissions i:{?};permissionType:{?};grantResult:{?}", new Object[]{Integer.valueOf(i), Integer.valueOf(permissionTypes[i]), Integer.valueOf(grantResults[i])});
                i++;
            }
            nativeRequestPermissionsResult(permissionTypes, grantResults);
            return;
        }
        String[] permissions = new String[permissionTypes.length];
        while (i < permissionTypes.length) {
            // Each type is used as an index into PERMISSIONS without a bounds check here.
            permissions[i] = PERMISSIONS[permissionTypes[i]];
            i++;
        }
        ChannelManager.getSharedInstance().requestPermissions(permissions);
    }

    /**
     * Requests the given names directly from the current activity with request code 2, only on API
     * 23 and later; without an activity nothing happens, and any exception is logged rather than
     * thrown.
     */
    public static void requestPermissionsByAdaptor(String[] permissions) {
        Logger.debug(TAG, "requestPermissionsByAdaptor", new Object[0]);
        Log.i(TAG, "requestPermissionsByAdaptor");
        if (permissions == null || permissions.length <= 0) {
            Logger.debug(TAG, "requestPermissionsByAdaptor permissionTypes == null || permissionTypes.length <= 0", new Object[0]);
            Log.i(TAG, "requestPermissionsByAdaptor permissionTypes == null || permissionTypes.length <= 0");
            return;
        }
        try {
            if (permissions.length > 0 && Build.VERSION.SDK_INT >= 23) {
                Activity activity = JniContext.getInstance().getActivity();
                if (activity != null) {
                    Logger.debug(TAG, "requestPermissionsByAdaptor, permissionTypes:{?}", new Object[]{permissions[0]});
                    Log.i(TAG, "requestPermissionsByAdaptor, permissionTypes:" + permissions[0]);
                    activity.requestPermissions(permissions, 2);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e, new Object[0]);
        }
    }

    /**
     * Converts names and results back into PERMISSIONS indexes for the native side. grantResults
     * is read in step with permissions, so it must be at least as long, and names not in
     * PERMISSIONS are dropped together with their results. For example, {CAMERA, "other"} with
     * {-1, 0} becomes types {4} and results {-1}.
     */
    public static void requestPermissionsResult(String[] permissions, int[] grantResults) {
        Logger.debug(TAG, "requestPermissionsResult", new Object[0]);
        Log.i(TAG, "requestPermissionsResult");
        int i = 0;
        if (permissions != null && grantResults != null) {
            ArrayList permissionTypes = new ArrayList();
            ArrayList filteredResults = new ArrayList();
            int resultIndex = 0;
            for (String permission : permissions) {
                String[] knownPermissions = PERMISSIONS;
                int length = knownPermissions.length;
                for (int j = 0; j < length; j++) {
                    String knownPermission = knownPermissions[j];
                    if (knownPermission.equals(permission)) {
                        permissionTypes.add(Integer.valueOf(i));
                        // With "isDeniedForeverCheck" enabled, a denial for which no rationale
                        // should be shown becomes -2, and this also overwrites that entry in the
                        // caller's grantResults array.
                        if (FuncConfig.getInstance().getBoolean("isDeniedForeverCheck", false) && grantResults[resultIndex] == -1 && !shouldShowRequestPermissionRationale(knownPermission)) {
                            grantResults[resultIndex] = -2;
                        }
                        filteredResults.add(Integer.valueOf(grantResults[resultIndex]));
                    }
                    i++;
                }
                resultIndex++;
                // Resetting i after each name means it is 0 when the outer loop ends, which the
                // copy loop below relies on as its start index.
                i = 0;
            }
            Logger.debug(TAG, "requestPermissionsResult permissionTypes=" + permissionTypes.toString() + ";grantResults_filt=" + filteredResults.toString(), new Object[0]);
            // Both lists always grow together, so this return happens exactly when no name matched
            // PERMISSIONS, and nothing is sent to the native side.
            if (permissionTypes.size() <= 0 && filteredResults.size() <= 0) {
                Logger.debug(TAG, "requestPermissionsResult permissionTypes.size() <= 0 && grantResults_filt.size()<= 0，return", new Object[0]);
                return;
            }
            int[] typeArray = new int[permissionTypes.size()];
            int[] resultArray = new int[filteredResults.size()];
            for (int k = 0; k < permissionTypes.size(); k++) {
                typeArray[k] = ((Integer) permissionTypes.get(k)).intValue();
            }
            while (i < filteredResults.size()) {
                resultArray[i] = ((Integer) filteredResults.get(i)).intValue();
                i++;
            }
            nativeRequestPermissionsResult(typeArray, resultArray);
            return;
        }
        Logger.debug(TAG, "requestPermissionsResult permissions == null || grantResults == null", new Object[0]);
    }

    /**
     * apply() updates the in-memory preferences at once, so the updateFullScreenBySave call that
     * follows already reads the new flag even if the disk write is still pending.
     */
    public static void saveScreenFlag(boolean isFullScreen) {
        Logger.debug(TAG, "saveScreenFlag isFullScreen={?}", new Object[]{Boolean.valueOf(isFullScreen)});
        SharedPreferences.Editor edit = JniContext.getInstance().getContext().getSharedPreferences("auto_config", 0).edit();
        edit.putBoolean(KEY_FLAG_FULLSCREEN, isFullScreen);
        if (Build.VERSION.SDK_INT >= 9) {
            edit.apply();
        } else {
            edit.commit();
        }
        updateFullScreenBySave(JniContext.getInstance().getActivity());
        Logger.debug(TAG, "saveScreenFlag end", new Object[0]);
    }

    public static void setPushServerStartState(int state) {
        nativePushServerStartState(state);
    }

    /**
     * 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which is added for full screen and
     * cleared otherwise. A null activity or window is only logged.
     */
    public static void setWindowScreenFlag(Activity activity, boolean isFullScreen) {
        Logger.debug(TAG, "setWindowScreenFlag isFullScreen:{?}", new Object[]{Boolean.valueOf(isFullScreen)});
        if (activity == null) {
            Logger.error(TAG, " activity 为null ", (Throwable) null, new Object[0]);
        } else if (activity.getWindow() == null) {
            Logger.error(TAG, " activity.getWindow() 为null ", (Throwable) null, new Object[0]);
        } else if (isFullScreen) {
            activity.getWindow().addFlags(1024);
        } else {
            activity.getWindow().clearFlags(1024);
        }
    }

    /**
     * Returns true below API 23 or when there is no activity, so callers that treat false as a
     * permanent denial never infer one in those cases.
     */
    public static boolean shouldShowRequestPermissionRationale(String permission) {
        Logger.debug(TAG, "shouldShowRequestPermissionRationale permission:{?}", new Object[]{permission});
        Log.i(TAG, "shouldShowRequestPermissionRationale permission:" + permission);
        if (Build.VERSION.SDK_INT >= 23 && JniContext.getInstance().getActivity() != null) {
            boolean shouldShow = JniContext.getInstance().getActivity().shouldShowRequestPermissionRationale(permission);
            Logger.debug(TAG, "shouldShowRequestPermissionRationale shouldShowResult:{?}", new Object[]{Boolean.valueOf(shouldShow)});
            Log.i(TAG, "shouldShowRequestPermissionRationale shouldShowResult:" + shouldShow);
            return shouldShow;
        }
        return true;
    }

    public static void showToast(String content, int duration, boolean useSystem, boolean isNight, int gravity, int xOffset, int yOffset) {
        Logger.debug(TAG, "showToast: content={?}, duration={?}, useSystem={?}, isNight={?}, gravity={?}, xoffset={?}, yoffset={?}", new Object[]{content, Integer.valueOf(duration), Boolean.valueOf(useSystem), Boolean.valueOf(isNight), Integer.valueOf(gravity), Integer.valueOf(xOffset), Integer.valueOf(yOffset)});
        ToastHelper.showToast(content, duration, useSystem, isNight, gravity, xOffset, yOffset);
    }

    /**
     * Maps 3 to 3 and 4 to 0, and folds every other code into 2.
     */
    public static int switchWifiStatusToHmi(int wifiStatus) {
        if (wifiStatus != 3) {
            return wifiStatus != 4 ? 2 : 0;
        }
        return 3;
    }

    /**
     * On the first run this only clears the first-startup flag and leaves the window untouched, so
     * the saved screen flag is applied from the second call onward. After that, multi-window mode
     * on API 24+ or channel value 10049 equal to 1 forces a non-full-screen window; otherwise the
     * stored flag from jniLoadScreenFlag is applied.
     */
    public static void updateFullScreenBySave(Activity activity) {
        Logger.debug(TAG, "updateFullScreenBySave", new Object[0]);
        SharedPreferences sharedPreferences = JniContext.getInstance().getContext().getSharedPreferences("auto_config", 0);
        boolean isFirstStartup = sharedPreferences.getBoolean(KEY_IS_FIRST_STARTUP, true);
        Logger.debug(TAG, "loadScreenFlag isFirstartUp={?}", new Object[]{Boolean.valueOf(isFirstStartup)});
        if (isFirstStartup) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(KEY_IS_FIRST_STARTUP, false);
            if (Build.VERSION.SDK_INT >= 9) {
                edit.apply();
            } else {
                edit.commit();
            }
        } else if (activity != null) {
            if ((Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode()) || 1 == ChannelManager.getSharedInstance().getIntValue(10049)) {
                Logger.debug(TAG, "activity isInMultiWindowMode = true", new Object[0]);
                setWindowScreenFlag(activity, false);
                return;
            }
            setWindowScreenFlag(activity, jniLoadScreenFlag());
        }
    }
}
