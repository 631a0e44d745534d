package unnamed;

/**
 * What the eaglet event processor reports to the app: each activity step before (true) and after
 * (false) it runs, the map surface's life, the application binding, the start of the background
 * service and its framework, and the function config it reads.
 */
public interface EagletCallback {
    boolean getBoolFunConfig(String key, boolean defValue);

    void onActivityCreated(boolean before);

    void onActivityStarted(boolean before);

    void onActivityResumed(boolean before);

    void onActivityPaused(boolean before);

    void onActivityStopped(boolean before);

    void onActivityDestroyed(boolean before);

    void onApplicationInitStarted();

    void onApplicationInited();

    void onSurfaceCreated();

    void onSurfaceChanged();

    void onSurfaceDestroyed();

    void onBackgroundServiceStarted();

    void onStartupComplete();

    void scheduleDebugCrash();
}
