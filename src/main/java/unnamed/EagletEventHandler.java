/*
 * Receives startup and lifecycle callbacks and mostly logs them; only a few of them act. It reads
 * boolean feature flags from FuncConfig and starts the late library load after application init.
 * It toggles AutoLoader attribute 1 on start and stop when the flag is set, forwards startup steps
 * 4 and 5 with the root path, and can schedule a debug crash.
 */
package unnamed;

import com.autonavi.amapauto.framework.AutoLoader;
import com.autonavi.eaglet.startup.EagletStart;

public class EagletEventHandler implements EagletCallback {
    @Override
    public boolean getBoolFunConfig(String str, boolean z) {
        // The caller's value z is passed through as FuncConfig's default.
        boolean z2 = FuncConfig.getInstance().getBoolean(str, z);
        Logger.log("Eaglet", "getBoolFunConfig" + str + " : " + z2, new Object[0]);
        return z2;
    }

    @Override
    public void onActivityDestroyed(boolean z) {
        Logger.log("Eaglet", "onEagletActivityDestroyed, before:{?}", new Object[]{Boolean.valueOf(z)});
    }

    @Override
    public void onApplicationInited() {
        Logger.log("Eaglet", "onEagletApplicationInited", new Object[0]);
        AutoLoader.initLateLibrary();
    }

    @Override
    public void onActivityCreated(boolean z) {
        Logger.log("Eaglet", "onEagletActivityCreated, before:{?}", new Object[]{Boolean.valueOf(z)});
    }

    @Override
    public void onActivityStarted(boolean z) {
        Logger.log("Eaglet", "onEagletActivityStarted, before:{?}", new Object[]{Boolean.valueOf(z)});
        // Attribute 1 is set to 0 here and back to 1 in onActivityStopped, each time only when the
        // flag is true.
        if (z) {
            AutoLoader.getInstance().setAttribute(1, 0);
        }
    }

    @Override
    public void onApplicationInitStarted() {
        Logger.log("Eaglet", "onEagletApplicationInitStarted", new Object[0]);
    }

    @Override
    public void onActivityResumed(boolean z) {
        Logger.log("Eaglet", "onEagletActivityResumed, before:{?}", new Object[]{Boolean.valueOf(z)});
    }

    @Override
    public void onActivityPaused(boolean z) {
        Logger.log("Eaglet", "onEagletActivityPaused, before:{?}", new Object[]{Boolean.valueOf(z)});
    }

    @Override
    public void onActivityStopped(boolean z) {
        Logger.log("Eaglet", "onEagletActivityStoped, before:{?}", new Object[]{Boolean.valueOf(z)});
        if (z) {
            AutoLoader.getInstance().setAttribute(1, 1);
        }
    }

    @Override
    public void onSurfaceCreated() {
        Logger.log("Eaglet", "onEagletSurfaceCreated", new Object[0]);
    }

    @Override
    public void onSurfaceChanged() {
        Logger.log("Eaglet", "onEagletSurfaceChanged", new Object[0]);
    }

    @Override
    public void onSurfaceDestroyed() {
        Logger.log("Eaglet", "onEagletSurfaceDestroyed", new Object[0]);
    }

    @Override
    public void onBackgroundServiceStarted() {
        Logger.log("Eaglet", "onEagletBackgroundServiceStarted", new Object[0]);
        // Step 4 of the startup sequence; onStartupComplete sends step 5 with the same root path.
        EagletStart.handleStartUp(4, PathUtil.getRootPath());
    }

    @Override
    public void onStartupComplete() {
        EagletStart.handleStartUp(5, PathUtil.getRootPath());
    }

    @Override
    public void scheduleDebugCrash() {
        // The debug setting is checked once, at scheduling time, not when the task runs.
        if (DiagnoseHelper.isCrashDebug()) {
            // Posted through ServiceManager, so the exception is thrown on whichever thread runs
            // its posted tasks.
            ServiceManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // deliberate crash one minute later when crash debugging is on
                    ((String) null).length();
                }
            }, 60000L);
        }
    }
}
