/*
 * Reads why this app's previous process ended, using the platform's exit history on API 30 and
 * later; on older releases, with no activity service, or with no recorded reason it returns 0.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

public class ProcessExitReasonReader {
    public Context context;

    public ProcessExitReasonReader(Context context) {
        this.context = context;
    }

    public int getExitReason() {
        if (Build.VERSION.SDK_INT >= 30) {
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                // Asks for at most one record for any process id (pid 0), so only the most recent
                // exit is examined; a reason of 0 (unknown) is skipped and the method falls
                // through to return 0.
                for (ApplicationExitInfo applicationExitInfo : activityManager.getHistoricalProcessExitReasons(this.context.getPackageName(), 0, 1)) {
                    if (applicationExitInfo.getReason() > 0) {
                        Logger.log("AutoExitTrace", "Exit Reason:" + applicationExitInfo.toString(), new Object[0]);
                        return applicationExitInfo.getReason();
                    }
                }
            }
        }
        return 0;
    }
}
