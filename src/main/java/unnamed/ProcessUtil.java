/*
 * Tells whether the calling process is the one the system lists under a given name. The app's main
 * process is the one named after its package.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtil {

    /**
     * 判断当前进程是否为应用的主进程
     */
    public static boolean isMainProcess(Context context) {
        return isProcessNamed(context, context.getPackageName());
    }

    /**
     * Only the first process with a matching name is checked against the current pid.
     */
    public static boolean isProcessNamed(Context context, String processName) {
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Names match case-insensitively. A null process list or no match gives false.
                if (info.processName.equalsIgnoreCase(processName)) {
                    return info.pid == myPid;
                }
            }
        }
        return false;
    }

}
