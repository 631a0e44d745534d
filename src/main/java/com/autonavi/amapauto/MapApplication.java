/*
 * Starts the application process and wires the map's services, native bridges and broadcast
 * receivers into it. attachBaseContext decides whether this is the main process and, only there,
 * loads the hook library and warms up EGL. onCreate then sets up logging, push callbacks and the
 * startup seed. A child process runs only the signature check and crash log setup. The main
 * process also starts the multi-screen services and, when no tamper crash fix is needed, runs
 * initCrashLog and then checkSign, which calls initAfterCheckSign for the rest of startup.
 */
package com.autonavi.amapauto;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.opengl.EGL14;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.adapter.internal.SystemBroadcastReceiver;
import com.autonavi.amapauto.framework.AutoLoader;
import com.autonavi.amapauto.framework.AutoScreenStateReceiver;
import com.autonavi.amapauto.framework.PackageReceiver;
import com.autonavi.amapauto.framework.TurboConfig;
import com.autonavi.amapauto.framework.TurboDiagnose;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapautoclone.R;
import com.autonavi.mqtt.service.PushService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

import unnamed.SoLoader;
import unnamed.SelfUpdateManager;
import unnamed.PushManager;
import unnamed.MapAppChecker;
import unnamed.ALObserver;
import unnamed.MultiScreenObserver;
import unnamed.LibraryLoader2;
import unnamed.ActionDispatcherBase;
import unnamed.StorageHelper;
import unnamed.LogUtil;
import unnamed.ChannelManager;
import unnamed.LibPathUtil;
import unnamed.BusinessChannelCallback;
import unnamed.ServiceManager;
import unnamed.MemoryManager;
import unnamed.ActivityTracker;
import unnamed.ReportSink;
import unnamed.FuncConfig;
import unnamed.ServiceStartListener;
import unnamed.AutoBackgroundWorker;
import unnamed.WidgetConfigLoader;
import unnamed.DensityUtil;
import unnamed.CollectionStore;
import unnamed.ProcessUtil2;
import unnamed.NetworkParam;
import unnamed.LocalBroadcastManager;
import unnamed.AssembleDelegateImpl;
import unnamed.MainHandler;
import unnamed.MapDumpDataSourceController;
import unnamed.Logger;
import unnamed.ApplicationDelegate;
import unnamed.EagletHostImpl;
import unnamed.PathUtil;
import unnamed.AutoEventDispatcher;
import unnamed.DiagnoseHelper;
import unnamed.SwitchState;
import unnamed.JniContext;
import unnamed.AppStartupManager;
import unnamed.NaviVoiceClient;
import unnamed.PermissionState;
import unnamed.ThreadUtil;

public class MapApplication extends ApplicationDelegate {

    /**
     * Set in onCreate, so it is null while attachBaseContext runs.
     */
    public static    MapApplication instance; //holder of this instance

    /**
     * Set in attachBaseContext, before onCreate, so it is available earliest of the statics.
     */
    public static    Context appContext;

    public    volatile static boolean  isReady     = false;
    public    static  boolean  isMainProcess = false;

    public    MapDumpDataSourceController crashLogUtil;
    public    MultiScreenObserver eaglet;
    /**
     * Computed in attachBaseContext and again in onCreate; the second call returns the cached
     * static isMainProcess once the first has found the main process.
     */
    public    boolean          mainApp = false;
    public    PackageReceiver  packageReceiver;
    public    AutoScreenStateReceiver screenStateReceiver;
    /**
     * Set only when the hook library loads in attachBaseContext; initAfterCheckSign passes it on
     * to TurboConfig.
     */
    public    boolean          hookEnabled = false;
    /**
     * Guards flushCrashLog so the crash parameters are written at most once per process.
     */
    public    boolean          crashLogFlushed = false;
    /**
     * Startup id shared by the startup time report, the dump id and the CollectionStore seed;
     * onCreate replaces the initial 0 before any of those read it.
     */
    public    long             seed = 0L;

    public MapApplication(Application application, Bundle args) {
        super(application, args);
    }

    /**
     * Returns the ServiceManager handler, which is only set after initEaglet has run
     * ServiceManager.init; before that, or in a child process, callers must handle null.
     */
    public static Handler getAutoHandler(){
        Handler autoHandler = ServiceManager.getInstance().getHandler();
        if(autoHandler == null){
            Logger.debug("MapApplication", "[MapApplication]mAutoHandler is Null ", new Object[0]);
        }
        return autoHandler;
    }

    @Override
    public void attachBaseContext(Context base) {
        Log.d("map_bench", "attachBaseContext begin");
        super.attachBaseContext(base);
        appContext = getApplication();
        SwitchState.initialize();
        String packageName = getApplication().getPackageName();
        // The result decides everything below: only the main process copies debug libraries, loads
        // the hook library and starts the EGL thread.
        mainApp = checkMainProcess(getApplication(), packageName);
        Log.d("MapApplication", packageName + " mMainApp=" + this.mainApp);
        if (mainApp) {
            Log.d("map_bench", "copyDir begin");
            // Only the main process of a debuggable build copies libraries from the device temp
            // directory. This happens before loadLib, so a copied hook library can be picked up.
            if ((base.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // Copies from the shell-writable temp directory, only when the app is debuggable;
                // loadLib runs after it so that a copied library can be used.
                SoLoader.copyLibs(base, "/data/local/tmp/debug/");
            }
            Log.d("map_bench", "copyDir end");

            //only load hook in main process
            if (SoLoader.loadLib(base, "hook")) {
                //load hook so library
                Hook.init(); // load so to init_hook_info
                // Runs only after the hook library has loaded and been initialised.
                PermissionState.enablePrimaryFlag();

                hookEnabled = true;
            }

            Log.d("map_bench", "hook end");

            // Done here, before onCreate, so the display lookup runs alongside the rest of
            // startup.
            initEglDisplay();
        }
        Log.d("map_bench", "attachBaseContext end");
    }

    /**
     * Rest of main-process startup, reached only from checkSign when the environment check passes.
     * Self-update setup runs first, so the version name and library paths it sets are in place
     * before AutoLoader.initEarlyLibrary and the later steps.
     */
    public final void initAfterCheckSign() {
        Hook.trace("initAfterCheckSign begin");

        Hook.trace("SelfUpdate getVerInfo begin");
        // false means an update starts only if SelfUpdateManager reports one pending.
        configSelfUpdate(false);

        AutoLoader.initEarlyLibrary();
        AutoLoader.getInstance().reportStartTime(seed);

        TurboConfig.getInstance().setAbi("android_armeabi_v7a");
        // Only ever switches the flag on; a process whose hook library failed to load leaves
        // TurboConfig untouched.
        if (hookEnabled) {
            TurboConfig.getInstance().setHookEnabled(true);
        }
        ChannelManager.getSharedInstance().setChannelProvider(new BusinessChannelCallback());
        // Late libraries load only when the background worker starts work, not on the startup path
        // itself.
        AutoBackgroundWorker.getInstance().addWorkObserver(new AutoBackgroundWorker.WorkObserver() {
            @Override
            public String getName() {
                return "MapApplication";
            }

            @Override
            public void onWorkFinished() {
                // The observer removes itself after the first finished work, so initLateLibrary is
                // not triggered again by later work.
                AutoBackgroundWorker.getInstance().removeWorkObserver(this);
            }

            @Override
            public void onWorkStart() {
                AutoLoader.initLateLibrary();
            }
        });

        // Native ANR reports are forwarded to CollectionStore with the path, reason and version
        // name unchanged.
        GAdaAndroid.addGframeAnrTriggerObserver(new ReportSink() {
            @Override
            public void report(String path, String reason, String versionName) {
                CollectionStore.reportAnr(path, reason, versionName);
            }
        });

        registerPackageReceiver();
        registerScreenReceiver();

        AutoEventDispatcher.getInstance().dispatchContextAttached(getApplication());

        Hook.trace("end handler send message");


        ChannelManager.getSharedInstance().initChannel(getApplication());


        Log.d("MapApplication", "start initDiu");
        initNetworkParam();
        Hook.trace("start read funcConfig");
        // A missing key defaults to "1", so the voice client starts unless the config holds some
        // other value.
        String enabled = FuncConfig.getInstance().getString(FuncConfig.KEY_IS_ENABLE_INIT_IFLYTEK, "1");
        Logger.debug("MapApplication", "[MapApplication]isEnabledInitIflytek:" + enabled, new Object[0]);
        Hook.trace("start NaviVoiceClient");
        if(!TextUtils.isEmpty(enabled) && "1".equals(enabled)){
            NaviVoiceClient.startUp(getApplication());
        }

        Hook.trace("start dispatchAutoStatus");
        AndroidProtocolExe.dispatchAutoStatus(0);

        Hook.trace("start reigsterStorageReceiver");
        registerMediaReceiver();

        Hook.trace("start CarApiManager connect");
        // Runs after the receivers and voice client above are registered, so the channel sees a
        // fully set up context.
        ChannelManager.getSharedInstance().onContextReady(getApplication());

        new AssembleDelegateImpl().getMountAngle();

        Log.d("map_bench", "Application.onCreate end");

        finishStartup();

        Hook.trace("Application.onCreate end");
    }

    public final void registerNetworkListener() {
        LocalBroadcastManager.setBroadcastInterceptor(new LocalBroadcastManager.BroadcastInterceptor() {
        });
    }


    /**
     * Runs NetworkParam.init on its own thread so startup does not wait for it. The worker records
     * its thread id in TurboConfig for the duration of the call and sets it back to 0 afterwards.
     */
    public final void initNetworkParam() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TurboConfig.getInstance().setWorkerTid(android.os.Process.myTid());
                NetworkParam.init();
                TurboConfig.getInstance().setWorkerTid(0);
            }
        }, "NetworkParam");
        thread.start();
    }

    /**
     * The version check limits the early display lookup to API 18, 19 and 20; on any other level
     * nothing happens. The call runs on a separate thread so attachBaseContext does not block on
     * it.
     */
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void initEglDisplay() {
        // 仅在 API 18-20 上提前获取 EglDisplay
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            Thread eglThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 主动初始化eGL
                    EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                }
            }, "eglGetDisplay");
            eglThread.start();
        }
    }

    /**
     * ServiceManager.init must come first: the screen service passed to AutoEventDispatcher here
     * and the handler later given to MainHandler in onCreate both come from it.
     */
    public final void initEaglet() {
        Logger.debug("MapApplication", "initEaglet start", new Object[0]);
        ServiceManager.getInstance().init(getApplication());
        ServiceManager.getInstance().setEagletHost(new EagletHostImpl());
        AutoEventDispatcher.getInstance().setMainScreenHandler(ServiceManager.getInstance().getScreenService());

        eaglet = new MultiScreenObserver();
        eaglet.initMultiScreen();
    }

    public final void initLogcat() {
        File file = StorageHelper.getInstance().fileFor("amap_start_logcat_open.txt");
        // Logcat is enabled either by a marker file in storage or by the global setting read in
        // isLogEnabled.
        Logger.setLogcatEnabled(file.exists() || isLogEnabled());
        // Depending on the level check, output goes either to logcat or to the file log, not both.
        if (Logger.isLevelEnabled(0, 3)) {
            Logger.openLogcat(getApplication(), 0);
        } else {
            Logger.openFileLog(getApplication());
        }
        LogUtil.setLevel(Log.ASSERT);
    }


    public final void finishStartup() {
        AppStartupManager.initialize(getApplication());
    }


    /**
     * Crash log setup comes before the signature check, so crashLogUtil exists when
     * configSelfUpdate sets its version name and host.
     */
    public void initAfterSoCorrupt() {
        //initialize after dumpcrash fixed.
        initCrashLog();

        checkSign(mainApp);
    }

    /**
     * Must run after the seed is set in onCreate, since the seed becomes the dump id and the
     * CollectionStore seed here.
     */
    public final void initCrashLog() {
        Hook.trace("CrashLogUtil begin");
        //install crash lib
        crashLogUtil = new MapDumpDataSourceController(getApplication(), null, mainApp);
        crashLogUtil.setDumpId(seed);
        CollectionStore.setDataSource(crashLogUtil);
        CollectionStore.setSeed(String.valueOf(seed));
        Hook.trace("CrashLogUtil end false");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any other setup, because it may end the process on an incomplete install.
        checkInstallVersion();

        Log.d("map_bench", "Application.onCreate begin");
        Hook.trace("JNIContext begin");
        instance = this;
        // Registered early so that onServiceStart can flush the crash log, which happens only
        // after initCrashLog has created crashLogUtil.
        GAdaAndroid.addServiceStartListener(serviceStartListener);
        JniContext.getInstance().initApplication(getApplication());
        JniContext.getInstance().setLauncherIconId(R.drawable.v3_icon);
        initLogcat();

        registerNetworkListener();
        TurboDiagnose.getInstance().setRootDir(PathUtil.getRootPath());
        String packageName = getApplication().getPackageName();
        // Recomputed here, because attachBaseContext may run in a process where this result was
        // needed before onCreate.
        mainApp = checkMainProcess(getApplication(), packageName);
        if (mainApp) {
            TurboConfig.getInstance().setMainProcess(true);
        }

        Hook.trace("AutoLibraryLoader.init");
        LibraryLoader2.initLibraryPaths();

        PushManager.getInstance().setAlObserver(new ALObserver() {

            @Override
            public boolean isRunningBackground() {
                // The push layer sees the app as backgrounded exactly when ActivityTracker reports
                // it is not in the foreground.
                boolean isBackground = (!ActivityTracker.getInstance().isForeground());
                Logger.debug("MapApplication", "IMqttALObserver.isRunningBackground isBackground:{?}", new Object[]{isBackground});
                return isBackground;
            }
        });

        PushService.setMqttNotificationObserver(new ActionDispatcherBase() {

            @Override
            public boolean handleAction(Context context, String title, String message, String messageId, String actionUri) {
                Logger.debug("MapApplication", "MqttNotificationObserver.onSendNotifcation", new Object[0]);
                // 发送一个广播到应用去显示通知
                Intent intent = new Intent("com.autonavi.amapauto.user.al.action.HANDLE_PUSH_MSG");
                // setPackage limits the broadcast to this app's own package, so only its receivers
                // get the push fields.
                intent.setPackage(unwrapApplication(MapApplication.this).getPackageName());
                intent.putExtra("title", title);
                intent.putExtra("message", message);
                intent.putExtra("messageId", messageId);
                intent.putExtra("actionUri", actionUri);
                JniContext.getInstance().getApplication().sendBroadcast(intent);
                return true;
            }
        });


        //----------seed distribute----------
        if (seed == 0L) {
            // Only the first onCreate in a process picks a seed; a non-zero seed is kept. The
            // generator is seeded with the wall clock.
            seed = new Random(System.currentTimeMillis()).nextLong();
        }

        // A child process stops after this block: checkSign(false) never calls initAfterCheckSign,
        // and if the environment check fails it exits with 110 whether or not the app is in the
        // foreground.
        if (!mainApp) {
            //child app
            Log.d("MapApplication", "start checkSign");

            checkSign(false);

            Log.d("MapApplication", "start installDumpCrash");

            initCrashLog();

            Log.d("MapApplication", "child app");
            return;
        }

        Hook.trace("AutoLibraryLoader.init");

        MemoryManager.init(22);

        Hook.trace("AutoLibraryLoader.copyDebugLibsFile");


        LibraryLoader2.doNothing();


        //main start time
        AutoLoader.getInstance().startupValue0 = SystemClock.uptimeMillis();


        // Has to run before MainHandler.setHandler below, because that handler only exists after
        // ServiceManager.init.
        initEaglet();


        DiagnoseHelper.enableSystrace();

        MainHandler.setHandler(ServiceManager.getInstance().getHandler());



        // If no tamper crash fix is needed, crash log setup and the signature check run, and
        // through them initAfterCheckSign; otherwise only the network parameter thread is started
        // from here.
        if(!CollectionStore.needTamperCrashFix(getApplication())){
            Log.d("dumpcrash","no needTamperCrashFix ");
            initAfterSoCorrupt();
        }else if(CollectionStore.needTamperCrashFix(getApplication())|| CollectionStore.isCrashFixPending(getApplication())){
            Log.d("MapApplication", "start initDiu");
            initNetworkParam();
        }else {
            Log.d("dumpcrash","no needTamperCrashFix ");
            initAfterSoCorrupt();
        }


        // The background service start is handed on from a background thread, after all of the init above.
        ThreadUtil.runInBackground(() -> AutoEventDispatcher.getInstance().notifyStartBackgroundService());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory is passed on as the fixed level 99 instead of a framework trim level.
        MemoryManager.onTrimMemory(99);
        Logger.debug(MapApplication.class.getSimpleName(), "onLowMemory", new Object[0]);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryManager.onTrimMemory(level);
        Logger.debug("MapApplication", "onTrimMemory: " + level, new Object[0]);
    }

    public final void registerScreenReceiver() {
        // The null check means repeated calls register the screen on/off receiver only once.
        if (screenStateReceiver == null) {
            screenStateReceiver = new AutoScreenStateReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            JniContext.getInstance().getContext().registerReceiver(screenStateReceiver, filter);
        }
    }

    public final void registerMediaReceiver() {
        //注册 系统sdcard状态监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        // The media intents carry a file: URI, and a filter that names no data scheme does not
        // match intents that have data, so without this scheme the receiver would get nothing.
        intentFilter.addDataScheme("file");
        SystemBroadcastReceiver broadcastReceiver = new SystemBroadcastReceiver();

        JniContext.getInstance().getApplication().getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * Only events 6 and 8 are handled, and only once initCrashLog has created crashLogUtil; other
     * values and earlier calls do nothing.
     */
    public void dispatchSystemEvent(int evt) {

        if(6 == evt && crashLogUtil != null){
            crashLogUtil.updateSurfaceCreateTime();
        }

        if(8 == evt && crashLogUtil != null){
            crashLogUtil.updateSurfaceDestroyTime();
        }
    }

    /**
     * The first call after initCrashLog writes the crash parameters and sets the flag; later
     * calls, and calls before crashLogUtil exists, do nothing.
     */
    public final void flushCrashLog() {
        if (!crashLogFlushed && crashLogUtil != null) {
            crashLogUtil.updateCrashParam();
            crashLogFlushed = true;
        }
    }

    /**
     * Only the start callback acts: it flushes the crash log. Pause and stop are no-ops.
     */
    public ServiceStartListener serviceStartListener = new ServiceStartListener() {
        @Override
        public void onServicePause() {
        }

        @Override
        public void onServiceStop() {
        }

        @Override
        public void onServiceStart() {
            flushCrashLogFor(MapApplication.this);
        }
    };

    /**
     * On a failed environment check the process exits with 110 if the app is in the background or
     * this is not the main process; a main process in the foreground returns without exiting and
     * without running initAfterCheckSign. On success only the main process goes on to
     * initAfterCheckSign.
     */
    public final void checkSign(boolean isMain) {
        boolean flag = MapAppChecker.checkEnvironment(getApplication());
        if (!flag) {
            if (!ProcessUtil2.isAppForeground(getApplication())) {
                // 校验失败，结束地图
                Log.i("MapApplication", "System.exit, checkSign !SystemUtils.isAppForeground");
                System.exit(110);
                return;
            }
            if(!isMain){
                Log.i("MapApplication", "System.exit, checkSign !mainApp");
                System.exit(110);
                return;
            }

        } else {
            if(isMain) {
                initAfterCheckSign();
            }
        }
    }

    /**
     * Static helpers that the anonymous listeners above use to reach this instance.
     */
    public static void flushCrashLogFor(MapApplication app) {
        app.flushCrashLog();
    }

    public static Application unwrapApplication(MapApplication app) {
        return app.getApplication();
    }

    /**
     * tempCopy true forces an update load and refreshes the flag file; with false an update starts
     * only when one is pending. Either way it is started at most once, since an initialised
     * manager is skipped. After that, library paths, kernel version, widget directory and version
     * name are set up.
     */
    public void configSelfUpdate(boolean tempCopy) {

        Hook.trace("SelfUpdate config begin");
        Hook.trace("SelfUpdate startUpdate begin");
        // Example: with tempCopy false and no pending update, the whole start block is skipped and
        // only the path and version setup below run.
        if (tempCopy || SelfUpdateManager.getInstance().hasPendingUpdate(getApplication())) {
            if (!SelfUpdateManager.getInstance().isInitialized()) {

                if (tempCopy) {
                    SelfUpdateManager.getInstance().setForceLoad(true);
                    updateSelfUpdateFlag();
                }
                SelfUpdateManager.getInstance().setExternalFilesDir(PathUtil.getExternalFilesDirFor(null) + "/");
                SelfUpdateManager.getInstance().startUpdate(getApplication(), getArguments());
            }
        }
        Hook.trace("SelfUpdate startUpdate end");
        // 设置不同业务产生的Log路径
        PathUtil.setCustomLibPath(LibPathUtil.getSystemLibPath());

        // 获取Linux 系统版本
        DensityUtil.loadKernelVersion("/proc/version");
        Logger.debug("MapApplication", "sys path " + LibPathUtil.getSystemLibPath(), new Object[0]);

        //set self update WidgetDir
        WidgetConfigLoader.overrideDir = SelfUpdateManager.getInstance().hmiPath;

        SelfUpdateManager.getInstance().setContext(getApplication());

        // replace removes every 'v', so "v1.2" becomes "1.2"; a null version stays null and is
        // passed on as is.
        String confVer = SelfUpdateManager.getInstance().getConfVer();
        if (confVer != null) {
            confVer = confVer.replace("v", "");
        }

        // On the main startup path initCrashLog has already run, so crashLogUtil is set and gets
        // the version and host.
        if (crashLogUtil != null) {

            crashLogUtil.setVersionName(confVer);

            CollectionStore.setHost(crashLogUtil.getHost());
        }

        JniContext.getInstance().setAppVersionName(confVer);
        Hook.trace("SelfUpdate config end");
    }

    /**
     * Caches a positive answer in the static isMainProcess so later calls skip the lookup. The
     * main process is the one whose pid matches this one and whose name equals the package name,
     * ignoring case; if no entry matches, or the list is null, the /proc name check decides.
     */
    public final boolean checkMainProcess(Context context, String packageName) {
        if (isMainProcess)
            return true;
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so the /proc fallback is used instead of
        // iterating.
        if (mActivityManager.getRunningAppProcesses() == null) {
            isMainProcess = isMapAutoProcess();
            return isMainProcess;
        } else {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                Log.i("MapApplication", "Process Is :" + appProcess.pid + " :" + appProcess.processName + " myPid:" + pid);
                // Example: pid 1234 named "com.example.map" matches package "com.example.map" only
                // when myPid is also 1234; a process named "com.example.map:push" never matches.
                if (appProcess.pid == pid && appProcess.processName.equalsIgnoreCase(packageName)) {
                    Log.i("MapApplication", "isMainApp is :" + appProcess.pid + " :" + appProcess.processName);
                    isMainProcess = true;
                    return isMainProcess;
                }
            }
            isMainProcess = isMapAutoProcess();
            return isMainProcess;
        }
    }

    /**
     * 读取 /proc/self/status 首行，判断当前进程名是否包含 mapauto
     * @return
     */
    public final boolean isMapAutoProcess() {
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/proc/self/status", "r");
            String load = reader.readLine();
            Log.d("MapApplication", " load=" + load);
            if (load == null) {
                return false;
            }
            load = load.toLowerCase();
            // Example: "Name:\tcom.xx.mapauto" lowercases and splits into two parts, so it is
            // checked for "mapauto" and returns true. A line with no colon, or more than one,
            // gives false.
            String[] lines = load.split(":");
            if (lines == null) {
                return false;
            }
            if (lines.length == 2) {
                boolean find = load.contains("mapauto");
                if (find) {
                    return true;
                }
            }
        } catch (FileNotFoundException localFileNotFoundException) {
            return false;
        } catch (IOException localIOException) {
            return false;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (IOException localIOException) {
            }
        }
        return false;
    }

    /**
     * Returns true only when the global setting is exactly 1. Settings.Global exists from API 17
     * on; below that the value stays 0, so logging is off.
     */
    public boolean isLogEnabled() {
        int uartLogEnable = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            uartLogEnable = Settings.Global.getInt(JniContext.getInstance().getContext().getContentResolver(), "autonavi_log_enable", 0);
        }
        Log.i("MapApplication", "setting enable =" + uartLogEnable);
        if (uartLogEnable == 1) {
            return true;
        }
        return false;
    }

    /**
     * Makes the flag file in the device-protected data directory mirror the OTA config: it is
     * created when OTA is on and missing, and deleted when OTA is off and present. An IOException
     * leaves the file as it was.
     */
    public final void updateSelfUpdateFlag(){
        boolean isOTA;
        try{
            isOTA = FuncConfig.getInstance().getBoolean("OTA",false);
            String ownDir = JniContext.getInstance().getDeviceProtectedContext(getApplication()).getApplicationInfo().dataDir;
            File selfUpdateFlag = new File(ownDir + "/SelfUpdateFlag.txt");
            if(!selfUpdateFlag.exists()){
                if(isOTA){
                    selfUpdateFlag.createNewFile();
                }
            }else if(!isOTA){
                selfUpdateFlag.delete();
            }

        }catch (IOException e){
        }
    }

    /**
     * 检查安装包资源是否完整，版本变化时加载 dumpcrash 库，失败则退出
     */
    public final void checkInstallVersion() {
        // The whole check applies only below API 21; on newer systems it returns at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上系统不检查
            return;
        }
        Application application = getApplication();
        if (application.getResources() == null) {
            // 获取资源失败
            Log.d("map_bench", "getResources empty, exit");
            // Exit codes 106 to 109 tell apart missing resources, missing assets, a missing APK
            // file and a failed library load.
            System.exit(106);
        }
        if (application.getAssets() == null) {
            // 本地资源不存在
            Log.d("map_bench", "getAssets empty, exit");
            System.exit(107);
        }
        String apkPath = application.getPackageResourcePath();

        if(!(new File(apkPath)).exists()) {
            Log.d("map_bench", "apk " + apkPath + " not exist, exit");
            System.exit(108);
        }

        SharedPreferences sp = JniContext.getInstance().getDeviceProtectedContext(application.getApplicationContext()).getSharedPreferences("LAST_INSTALL_APP_VERSION_SP", 0);
        // On a first install the stored value is the empty default, so any non-empty version name
        // differs and triggers the library load below.
        String lastApkVersion = sp.getString("LAST_INSTALL_APP_VERSION", "");

        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    0);
            String curVersionName = packageInfo.versionName;
            if (!TextUtils.isEmpty(curVersionName) && !curVersionName.equals(lastApkVersion)) {
                // The new version is written with commit, which writes synchronously, before the
                // library is loaded; an unchanged version skips both.
                sp.edit().putString("LAST_INSTALL_APP_VERSION", curVersionName).commit();
                System.loadLibrary("dumpcrash");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 获取版本名称失败
            Log.e("map_bench", "get version name error");
        } catch(UnsatisfiedLinkError err) {
            // load 库失败
            Log.d("map_bench", "apk library path not exist, exit");
            // A failed load of the crash library ends the process; a missing package only logs and
            // returns.
            System.exit(109);
        }
    }

    public void registerPackageReceiver(){
        packageReceiver = new PackageReceiver();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        packageFilter.addDataScheme("package");

        JniContext.getInstance().getContext().registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        JniContext.getInstance().onConfigurationChanged(newConfig);
        Logger.debug("MapApplication", "onConfigurationChanged", new Object[0]);

        // Day/night changes are forwarded as head lamp status only while stream 10020 is active; a
        // uiMode that is neither day nor night sends nothing.
        if (ChannelManager.getSharedInstance().isStreamActive(10020)) {
            if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                // 日夜模式切换
                Logger.debug("Float", "[SYS2AL](newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO", new Object[0]);
                AndroidProtocolExe.setHeadLampStatus(0, 1);
            } else if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                Logger.debug("Float", "[SYS2AL](newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES", new Object[0]);
                AndroidProtocolExe.setHeadLampStatus(0, 0);
            }
        }
    }

}
