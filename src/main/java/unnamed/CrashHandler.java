/*
 * Uncaught-exception handler that logs the crash, calls AndroidUpdate.NotifyCrash only once
 * SelfUpdateManager reports it is initialized, and then passes the exception on to the handler it
 * replaced, if there was one.
 */
package unnamed;

import android.util.Log;

import com.autonavi.amapauto.bootstrap.AndroidUpdate;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler handler) {
        this.previousHandler = handler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.d("hotfix", "catch java exeception");
        if (SelfUpdateManager.getInstance().isInitialized()) {
            AndroidUpdate.NotifyCrash();
        }
        if (this.previousHandler != null) {
            this.previousHandler.uncaughtException(t, e);
        }
    }
}
