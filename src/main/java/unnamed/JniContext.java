/*
 * Holds the process-wide state that the native engine and the Android side share, reached through
 * one eagerly built instance. initApplication must run first: it stores the Application, hooks the
 * activity tracker and the service start listener, records screen size and configuration, and
 * reads the direct-boot flags that getContext later uses to choose a device-protected context.
 * Service start and stop events drive a dedicated handler thread that builds, starts and tears
 * down the location source. Activity, layout and configuration callbacks become status codes and
 * native calls, and the launch helpers start activities from a non-activity context.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.UserManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityTracker.ActivityListener;
import unnamed.ServiceInterface.ValueHolder;

/**
 * Callers reach the shared instance through getInstance; the fields below are read and written
 * directly from several threads without locking, apart from the volatile destroy flag and the
 * atomic meta-data flag.
 */
public class JniContext {

    /**
     * Held weakly so this long-lived object does not keep a finished activity alive; getActivity
     * returns null once it is collected or released.
     */
    public WeakReference<Activity> activityRef;
    public Application application;
    public int launcherIconId;
    /**
     * Starts at -1 and is only read here, through getChannelIconId.
     */
    public int channelIconId = -1;
    public GpsLocationService locator;
    public GpsLocationCollector locationDriver;
    public ResultCallback protocolListener;
    public boolean dispatchEnabled = false;
    public boolean foreground = false;
    public boolean isStartLocation = false;
    /**
     * True until the first service start clears it.
     */
    public boolean isInit = true;
    public boolean isAttentionAgreed = false;
    /**
     * Set to 2 when the location service starts and back to 0 when the app comes to the
     * foreground.
     */
    public int serviceState = 0;
    // Set once the engine reports its special navigation status (311).
    public boolean specialStatus = false;
    public int screenWidth;
    public int screenHeight;

    public Configuration appConfig;
    public Object assetRef;
    public Context deviceProtectedContext;
    /**
     * Lazily filled caches of manifest meta-data flags; an empty holder means the flag has not
     * been read yet.
     */
    public ValueHolder<Boolean> directAware = new ValueHolder<Boolean>(null);
    public ValueHolder<Boolean> disabledExternalFilesDir = new ValueHolder<Boolean>(null);
    /**
     * Filled only by initDirectBootFlags, and when it holds a value it overrides the direct-boot
     * meta-data flag in isDirectBootAware.
     */
    public ValueHolder<Boolean> systemUserHolder = new ValueHolder<Boolean>(null);
    /**
     * Flips to true once initDirectBootFlags has read the application's meta-data, so
     * isDirectBootAware stops retrying it.
     */
    public AtomicBoolean metaDataLoad = new AtomicBoolean(false);

    public static String versionName;
    public static String appVersion;
    public String mPackageName = null;
    public String appIdentifier = "";
    public HandlerThread mLooperThread = null;
    public Handler locationHandler = null;
    /** True while the UI is being torn down; broadcast receivers drop their events meanwhile. */
    public volatile boolean destroyRunning = false;
    /** Handed in by the speech engine's plug-in; it stays null when none is present. */
    public IflyCallBack iflyCallBack;

    /** Starts the iFlytek speech engine once the engine asks for it. */
    public interface IflyCallBack {
        void init(Context context);
    }


    public JniContext() {
        // The setting cache is created here because its field declaration further down has no
        // initializer.
        settingCache = new HashMap<>();
    }

    public static JniContext getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        /**
         * Built when the holder class is first loaded, which the JVM does on the first get call
         * and does only once.
         */
        public static final JniContext instance = new JniContext();

        public static JniContext get() {
            return instance;
        }
    }

    /**
     * Settings.Global, used by getGlobalSetting, exists only from this API level on.
     */
    public static boolean isJellyBeanMr1OrLater() {
        int sdkVer = Build.VERSION.SDK_INT;
        return sdkVer >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * service启动监听
     */
    public ServiceStartListener serviceStartListener = new ServiceStartListener() {
        @Override
        public void onServiceStart() {
            // A second start while location is already running only logs and returns, so the
            // handler thread and locator are not built twice.
            if (isStartLocation) {
                Logger.log("JNIContext", "onLocationServiceStart，isStartLocation ={?}", isStartLocation);
                return;
            }
            isInit = false;
            // The handler thread is created once and kept across stop and start; onServiceStop
            // only clears its queue.
            if (locationHandler == null) {
                mLooperThread = new HandlerThread("ALLocationHandler");
                mLooperThread.start();
                locationHandler = new Handler(mLooperThread.getLooper());
            }
            // The position mode is read on the calling thread and captured by the task, so the
            // locator type matches the mode at start time.
            int locationMode = FuncConfig.getInstance().getPosType();
            locationHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A locator that survived from an earlier start is reused; only a missing one
                    // is built, by mode 1, mode 2 or any other value.
                    if (locator == null) {
                        Logger.log("JNIContext", "locationMode ={?}", locationMode);
                        if (locationMode == 1) {
                            locator = new LocationBackFusion(getInstance().getContext());
                        } else if (locationMode == 2) {
                            locator = new FrontEndLocationFusion(getInstance().getContext());
                        } else {
                            // Only this last branch also builds the collector, and it starts
                            // listening at once while the locator start waits for the delayed task
                            // below.
                            locator = new GpsLocationInstrument(getInstance().getContext());
                            GpsLocationCollector.reportCollectionInfo(1, 0, 0);
                            locationDriver = new GpsLocationCollector(getInstance().getContext());
                            locationDriver.startListening();
                            // The collector report and locator.start() are delayed by 120000 ms,
                            // which is 2 minutes. A stop during that window cancels this task.
                            locationHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (locationDriver != null) {
                                            locationDriver.reportStart();
                                        }
                                        if (locator != null) {
                                            locator.start();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 120000L);
                        }
                    }
                    // These three calls run on every start task, for a new or a reused locator,
                    // and always on the handler thread.
                    locator.prepare();
                    locator.bind();
                    locator.enable();
                }
            });

            // The status action, state 2 and the started flag are set on the caller's thread right
            // after posting, so they may be visible before the locator task has run.
            AutoStatusDisAction action = new AutoStatusDisAction(118);
            NewProtocolManager.getInstance().sendProtocol(action);
            setServiceState(2);
            isStartLocation = true;
        }

        @Override
        public void onServicePause() {
        }

        @Override
        public void onServiceStop() {
            // Clearing the flag lets the next onServiceStart run its full setup again.
            isStartLocation = false;
            if (locationHandler != null) {
                // Drops queued work, including a pending delayed start, before the locator and
                // collector are stopped here on the caller's thread.
                locationHandler.removeCallbacksAndMessages(null);
            }
            if (locator != null) {
                locator.stop();
                locator = null;
            }
            if (locationDriver != null) {
                locationDriver.stopListening();
                locationDriver = null;
            }
        }
    };

    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            Logger.log("JNIContext", "onLayoutChange wid ={?}, hei = {?}", v.getWidth(), v.getHeight());
            Logger.log("JNIContext", "onScreenSizeChange wid ={?}, hei = {?}", right - left, bottom - top);
            Log.i("JNIContext", "onLayoutChange, width=" + (right - left) + ", height=" + (bottom - top));
            // Density starts from the display metrics and is replaced by the custom density
            // resource only when that value is above zero.
            int defalutDpi = getContext().getResources().getDisplayMetrics().densityDpi;
            if (JniContext.getInstance().getCustomDensity() > 0) {
                defalutDpi = JniContext.getInstance().getCustomDensity();
            }

            // The stored size comes from the view's own width and height, not from the new bounds
            // passed in; the two can differ while the layout is still settling.
            screenWidth = v.getWidth();
            screenHeight = v.getHeight();
            Logger.log("JNIContext", "getDisplayMetrics defalutDpi ={?}", defalutDpi);
            GAdaAndroid.nativeOnLayoutChange(screenWidth, screenHeight, defalutDpi);
        }
    };

    public int getCustomDensity() {
        int customDensity = ResourceUtils.getResources3().getInteger(ResourceIds.mapview_custom_density);
        Logger.log("JNIContext", "customDensity:{?}", customDensity);
        return customDensity;
    }

    public ContextCallback contextCallback = null;

    public static interface ContextCallback {
        void onContextReady(Context context);
    }

    /**
     * Activity生命周期监听
     */

    public ActivityListener activityLifecycleListener = new ActivityListener() {

        @Override
        public void onActivityStateChanged(Activity activity, final int state) {

            // State 1 restores the saved full-screen mode for any tracked activity, not only the
            // full-screen one.
            if (state == 1) {
                GAdaAndroid.updateFullScreenBySave(activity);
            }
            // Only the full-screen activity reports its lifecycle; each known state maps to one
            // status code, and any other state sends no status but still reaches the native layer.
            if (activity instanceof FullScreenActivity) {
                switch (state) {
                    case 1:
                        AndroidProtocolExe.dispatchAutoStatus(49);
                        break;
                    case 2:
                        AndroidProtocolExe.dispatchAutoStatus(3);
                        break;
                    case 3:
                        AndroidProtocolExe.dispatchAutoStatus(50);
                        break;
                    case 4:
                        AndroidProtocolExe.dispatchAutoStatus(51);
                        break;
                    case 5:
                        AndroidProtocolExe.dispatchAutoStatus(4);
                        break;
                    case 6:
                        AndroidProtocolExe.dispatchAutoStatus(3033);
                        break;
                }

                // The native lifecycle call is posted instead of made inline, so it runs after the
                // status dispatch above, with -1 as its second argument.
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        GAdaAndroid.nativeOnActivityLifecycleChanged(state, -1);
                    }
                });
            }
        }
    };

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public int getLauncherIconId() {
        Logger.log("JNIContext", "getIconId mLauncherIconId={?}", launcherIconId);
        return this.launcherIconId;
    }

    public GpsLocationService getLocationService() {
        return locator;
    }

    /**
     * 获取首页类名
     */

    public String getLauncherClassName() {
        String str = null;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(getPackageName2());
            ComponentName componentName = intent.getComponent();
            str = componentName.getClassName().toString();
        } catch (Exception e) {
        }
        return str;
    }

    public ResultCallback getProtocolListener() {
        return protocolListener;
    }

    /**
     * Synchronized so concurrent first calls fill the cache consistently; later calls return the
     * stored name without touching the context.
     */
    public synchronized String getPackageName2() {
        if (mPackageName == null) {
            mPackageName = getContext().getPackageName();
        }
        return mPackageName;
    }

    public String getAppIdentifier() {
        return this.appIdentifier;
    }

    public boolean isAttentionAgreed() {
        return isAttentionAgreed;
    }

    public boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    /**
     * Reads a boolean from the manifest meta-data on each call without caching; false when there
     * is no application, no meta-data, no such key or the package lookup fails.
     */
    public boolean isCarEnergyIgnored() {
        if (application == null) {
            return false;
        }
        boolean ignore = false;
        try {
            ApplicationInfo app = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (app != null && app.metaData != null) {
                ignore = app.metaData.getBoolean("autonavi_carEnergyIgnore");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ignore;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isAppDirectBootAware() {
        if (application == null) {
            return false;
        }
        return isDirectBootAware(application);
    }

    public void launchAuto() {
        // Does nothing while one of this app's activities is resumed, so it never interrupts
        // visible UI.
        if (ActivityTracker.getInstance().hasResumedActivity()) {
            Logger.log("JNIContext", "launchAuto isForeground == true");
            return;
        }
        Logger.log("JNIContext", "launchAuto");
        Context ctx = getContext();

        // The launch deep link is limited to this package by setPackage; NEW_TASK is needed
        // because the context here is not an activity.
        Uri uri = Uri.parse("androidauto://launch_do_nothing?sourceApplication=AutoStandradProtocal");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ctx.getPackageName());
        try {
            Logger.log("JNIContext", "start act");
            long ts = System.currentTimeMillis();
            ctx.startActivity(intent);
            Logger.log("JNIContext", "launch cost{?}", System.currentTimeMillis() - ts);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same foreground guard and deep link as launchAuto, but sent through a PendingIntent and
     * without restricting the target package.
     */
    public void launchPendingAuto() {
        if (ActivityTracker.getInstance().hasResumedActivity()) {
            Logger.log("JNIContext", "launchPendingAuto isForeground == true");
            return;
        }
        Logger.log("JNIContext", "launchPendingAuto");
        Context ctx = getContext();

        Uri uri = Uri.parse("androidauto://launch_do_nothing?sourceApplication=AutoStandradProtocal");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.log("JNIContext", "start act");
        long ts = System.currentTimeMillis();
        // From API 31 on a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there and no flag on older releases.
        PendingIntent appPendingIntent = PendingIntent.getActivity(ctx, 0, intent, (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0));
        // Failures to send are logged and swallowed, so callers get no signal that the launch
        // failed.
        if (null != appPendingIntent) {
            try {
                appPendingIntent.send();
                Logger.log("JNIContext", "launch cost{?}", System.currentTimeMillis() - ts);
            } catch (ActivityNotFoundException e) {
                Logger.log("JNIContext", "launchPendingAuto ocuur a error!", e);
            } catch (Exception e) {
                Logger.log("JNIContext", "launchPendingAuto ocuur a error!", e);
            }
        }
    }

    public void notifyActivityCreated() {
        // 通知native层onActivityCreated事件
        try {
            // Exceptions from the native notification are logged and not rethrown, so activity
            // creation goes on.
            GAdaAndroid.nativeOnActivityCreated();
        } catch (Exception e) {
            Logger.log("JNIContext", "onActivityCreated execute GAdaAndroid.nativeOnActivityCreated occour an Exception!", e);
        }
    }

    public void releaseActivity() {
        // The input wrapper is unregistered before the reference is cleared, so nothing there
        // still points at the activity.
        InputWrapperManager.getInstance().unregisterActivity();

        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        // Coming to the foreground resets the service state to 0; going to the background leaves
        // it as it was.
        if (foreground) {
            getInstance().setServiceState(0);
        }
    }

    /**
     * Maps a setting name joined with its default value to the value read from Settings.Global.
     */
    public HashMap<String, Integer> settingCache;

    /**
     * A no-op when the activity has been collected, released or has no window.
     */
    public final void setKeepScreenOn(boolean keep) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        Window window = act.getWindow();
        if (window == null) {
            return;
        }
        if (keep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 获取Context，directBootAware时返回Device Protected Storage Context
     */
    public Context getContext() {
        // Below API N there is no device-protected storage, so the plain application is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return getApplication();
        }

        if (application != null && isDirectBootAware(application)) {
            // The device-protected context is built once and reused; if the application is null
            // the method falls through and returns null.
            if (deviceProtectedContext == null) {
                deviceProtectedContext = application.createDeviceProtectedStorageContext();
            }
            return deviceProtectedContext;
        }
        return getApplication();
    }

    /**
     * Unlike getContext this works on the given context and creates a new device-protected context
     * on every call, without caching.
     */
    public Context getDeviceProtectedContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context;
        }

        if (context != null && isDirectBootAware(context)) {
            Context protectedContext = context.createDeviceProtectedStorageContext();
            return protectedContext;
        }
        return context;
    }

    public int getServiceState() {
        return this.serviceState;
    }

    public int getChannelIconId() {
        Logger.log("JNIContext", "getChannelIconId mChannelIconId={?}", channelIconId);
        return this.channelIconId;
    }

    public boolean isDirectBootAware(Context application) {
        // The direct-boot flags are loaded lazily here only while the meta-data is unread and no
        // system-user value is stored yet.
        if (application != null && !metaDataLoad.get()) {
            if (!systemUserHolder.isPresent()) {
                initDirectBootFlags(application);
            }
        }

        // A stored system-user value decides the answer outright, so on a user other than the
        // system user the result is false even if the meta-data enables direct boot.
        if (systemUserHolder.isPresent()) {
            return systemUserHolder.getValue();
        }

        try {
            // The meta-data flag is read once and cached; a missing meta-data bundle caches false.
            if (!directAware.isPresent()) {
                ApplicationInfo app = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (app != null && app.metaData != null) {
                    boolean directBootAware = app.metaData.getBoolean("autonavi_directBootAware");
                    directAware = new ValueHolder<Boolean>(directBootAware);
                } else {
                    directAware = new ValueHolder<Boolean>(false);
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup stores false in the holder so later calls return false.
            directAware.setValue(false);
            Log.e("JNIContext", "isDirectAware occur a NameNotFoundException e:{?}", e);
        }
        return directAware.isPresent() ? directAware.getValue() : false;
    }


    /**
     * Read once from the manifest meta-data and cached in the same way as the direct-boot flag;
     * false when the meta-data is missing or the lookup fails.
     */
    public boolean isDisableExternalFilesDir() {
        try {
            if (!disabledExternalFilesDir.isPresent()) {
                ApplicationInfo app = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (app != null && app.metaData != null) {
                    boolean disabledExternalFilesDirs = app.metaData.getBoolean("autonavi_disableExternalFilesDir");
                    disabledExternalFilesDir = new ValueHolder<Boolean>(disabledExternalFilesDirs);
                } else {
                    disabledExternalFilesDir = new ValueHolder<Boolean>(false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            disabledExternalFilesDir.setValue(false);
            Log.e("JNIContext", "isDisableExternalFilesDir occur a NameNotFoundException e:{?}", e);
        }

        return disabledExternalFilesDir.isPresent() ? disabledExternalFilesDir.getValue() : false;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setProtocolListener(ResultCallback protocolListener) {
        this.protocolListener = protocolListener;
    }

    /**
     * Call order matters: the application must be stored before the tracker, listeners and flag
     * reading that follow, and getContext depends on it.
     */
    public void initApplication(Application application2) {
        application = application2;
        isStartLocation = false;
        ActivityTracker.getInstance().register(application2);
        GAdaAndroid.addServiceStartListener(serviceStartListener);
        screenWidth = DensityUtil.getInstance(application2).getWidth();
        screenHeight = DensityUtil.getInstance(application2).getHeight();
        ActivityTracker.getInstance().addListener(activityLifecycleListener);
        isStartLocation = false;
        if (application2 != null && application2.getResources() != null
                && application2.getResources().getConfiguration() != null) {
            // A copy of the configuration is kept so onConfigurationChanged can later compare
            // against it.
            appConfig = new Configuration(application2.getResources().getConfiguration());
        }
        initDirectBootFlags(application2);
    }

    public void setAppVersionName(String versionName2) {
        versionName = versionName2;
        Logger.log("JNIContext", "setAppVersionName: versionName == {?}", versionName2);
    }

    public void setLauncherIconId(int iconId) {
        launcherIconId = iconId;
    }

    public void removeLayoutListener(View view) {
        view.removeOnLayoutChangeListener(layoutChangeListener);
    }

    public void setDispatchEnabled(boolean enabled) {
        dispatchEnabled = enabled;
    }

    public String getAppVersionName() {
        // The static version name wins once set, either by setAppVersionName or by an earlier
        // successful lookup here.
        if (versionName != null) {
            return versionName;
        }
        String version = "";
        try {
            Application application = getInstance().getApplication();
            PackageManager manager = application.getPackageManager();
            synchronized (this) {
                PackageInfo info = manager.getPackageInfo(application.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                version = info.versionName;
            }
            // A null or empty name returns "" without caching, so the next call looks it up again.
            if (version == null || version.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Logger.log("JNIContext", "getAppVersionName:", e);
        }
        // On an exception the version is still "", and it is cached here, so later calls return ""
        // without another lookup.
        versionName = version;
        return version;
    }

    /**
     * Stores the system-user state only when the meta-data's disable flag is set and the API level
     * is at least M; otherwise the holder stays empty and isDirectBootAware falls back to the
     * direct-boot meta-data flag.
     */
    public final void initDirectBootFlags(Context context) {
        ApplicationInfo app = null;
        if (context != null) {
            try {
                app = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("JNIContext", "occur an NameNotFoundException", e);
            }
        }
        if (app != null && app.metaData != null) {
            boolean disableNSUDirectBootAware = app.metaData.getBoolean("autonavi_disableNSUDirectBootAware");
            if (disableNSUDirectBootAware && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                boolean isSystemUser = userManager.isSystemUser();
                systemUserHolder.setValue(isSystemUser);
            }
            // Marked as loaded only when meta-data was present; a failed lookup leaves it false so
            // isDirectBootAware can try again.
            metaDataLoad.compareAndSet(false, true);
        }
    }

    public void setAppVersion(String version) {
        Logger.log("JNIContext", "setAppVersion appVersion:{?}", version);
        appVersion = version;
    }

    public void setAppIdentifier(String appIdentifier2) {
        this.appIdentifier = appIdentifier2;
    }

    public void setActivity(Activity activity) {
        /**
         * <ul>
         * <li>activityRef方便找到activity
         * </ul>
         */
        activityRef = new WeakReference<Activity>(activity);
        // The width and height are fetched from the density helper for the application, and their
        // values are discarded.
        DensityUtil density = DensityUtil.getInstance(application);
        density.getWidth();
        density.getHeight();
        /**
         * 屏幕常亮
         */
        if (AndroidAdapterConfiger.nativeGetBooleanValue(1009)) {
            setKeepScreenOn(true);
        }
    }

    public void addLayoutListener(View view) {
        view.addOnLayoutChangeListener(layoutChangeListener);
    }

    public void dispatchIntent(Intent intent) {
        Logger.log("JNIContext", "dispathIntent start");
        if (intent == null) {
            Logger.log("JNIContext", "dispathIntent inent == null ");
            return;
        }
        // Every non-null intent is handed to protocol action 444 to be handled as a client
        // request.
        NewProtocolManager.getInstance().getProtocolAction(444)
                .receiveClientRequest(intent);
        Logger.log("JNIContext", "dispathIntent end");
    }

    public void onConfigurationChanged(Configuration appConfig) {
        // Theme tracking runs only when the channel has value 10037, and it needs the
        // configuration snapshot from initApplication.
        if (!ChannelManager.getSharedInstance().hasValue(10037)) {
            return;
        }
        if (this.appConfig == null) {
            Logger.log("JNIContext", "onConfigurationChanged, mAppConfig is null");
            return;
        }
        boolean themeChanged = hasThemeChanged(this.appConfig, appConfig);
        // The snapshot is replaced by a copy of the new configuration, so the next call compares
        // against this one.
        this.appConfig = new Configuration(appConfig);
        Logger.log("JNIContext", "onConfigurationChanged, themeChanged={?}", themeChanged);
        if (themeChanged) {
            // The native assets are refreshed only when no asset manager has been recorded yet or
            // the current one differs from it; the current one is then recorded.
            if (assetRef == null || !assetRef.equals(GAdaAndroid.getAssetManager())) {
                GAdaAndroid.nativeUpdateAsset();
                Logger.log("JNIContext", "nativeUpdateAsset");
            }
            assetRef = GAdaAndroid.getAssetManager();
        }
    }

    /**
     * Treats the top bit of the configuration diff mask as a theme change; for example a diff of
     * 0x80000004 gives true and a diff of 0x4 gives false.
     */
    public final boolean hasThemeChanged(Configuration configuration1, Configuration configuration2) {
        int diff = configuration1.diff(configuration2);
        if ((diff & 0x80000000) == 0x80000000) {
            return true;
        }
        return false;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Progress events go to the listener's onProgress; nothing happens when no listener is set.
     */
    public void dispatchProtocolEvent(int finished, int total) {
        if (protocolListener != null) {
            protocolListener.onProgress(finished, total);
        }
    }

    /**
     * Error events always pass 0 as the first argument, with the result code and text after it.
     */
    public void dispatchProtocolEvent(int ret, String content) {
        if (protocolListener != null) {
            protocolListener.onError(0, ret, content);
        }
    }

    public void setServiceState(int state) {
        serviceState = state;
    }

    /**
     * Builds an explicit intent for the given package and class; the data URI is used only when
     * data is non-empty, and the action only when it is non-empty.
     */
    public void launchThirdAppActivity(String action, String data, String pkgName, String className, String category, int flags) {
        Logger.log("JNIContext", "launchThirdAppActivity action = {?}, uriData = {?}, packageName = {?}, activityClassName = {?}, category = {?}, activityFlag = {?}", action, data, pkgName, className, category, flags);
        Context ctx = getContext();
        try {
            Intent intent = null;
            Uri uri = null;
            if (!TextUtils.isEmpty(data)) {
                uri = Uri.parse(data);
            }
            if (!TextUtils.isEmpty(action)) {
                if (uri != null) {
                    intent = new Intent(action, uri);
                } else {
                    intent = new Intent(action);
                }
            } else {
                intent = new Intent();
            }
            // The category and flags are added without checks, so the caller must pass values that
            // Intent accepts.
            intent.addCategory(category);
            intent.addFlags(flags);
            intent.setClassName(pkgName, className);

            Logger.log("JNIContext", "launchThirdAppActivity start");

            long ts = System.currentTimeMillis();
            ctx.startActivity(intent);
            Logger.log("JNIContext", "launchThirdAppActivity cost{?}", System.currentTimeMillis() - ts);
        } catch (ActivityNotFoundException e) {
            Logger.log("JNIContext", e.toString());
        } catch (Exception e) {
            Logger.log("JNIContext", e.toString());
        }
    }

    public int getGlobalSetting(String name, int defaultValue) {
        if (TextUtils.isEmpty(name)) {
            return defaultValue;
        }
        // The cache key joins the name and the default, so ("brightness", 1) is stored under
        // "brightness1" and the same name with another default is read again.
        String key = name + defaultValue;
        if (settingCache.containsKey(key)) {
            return settingCache.get(key);
        }
        // Below API 17, or with no context, the default is returned and nothing is cached.
        if (isJellyBeanMr1OrLater() && JniContext.getInstance().getContext() != null) {
            try {
                int flag = Settings.Global.getInt(JniContext.getInstance().getContext()
                        .getContentResolver(), name, defaultValue);

                settingCache.put(key, flag);
                return flag;
            } catch (SecurityException e) {
                Logger.log("JNIContext", "occur an exception!", e);
            }
        }
        return defaultValue;
    }

    public boolean isDestroyRunning() {
        return destroyRunning;
    }

    public void setDestroyRunning(boolean running) {
        destroyRunning = running;
    }

    public void setAttentionAgreed(boolean isAttentionAgreed) {
        this.isAttentionAgreed = isAttentionAgreed;
        Logger.log("JNIContext", "onAttentionAgreed = {?}", isAttentionAgreed);
        // The device id is regenerated only when consent is given and the channel has value 10054;
        // withdrawing consent triggers nothing.
        if (this.isAttentionAgreed && ChannelManager.getSharedInstance().hasValue(10054)) {
            NetworkParam.regenerateDiu();
        }
    }

    public void setSpecialStatusFlag(boolean special) {
        specialStatus = special;
    }
}
