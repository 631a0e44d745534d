/*
 * Finds the current process name by matching its pid against ActivityManager's running processes,
 * and takes a suffix from that name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用程序进程信息工具类
 */
public class ProcessUtils {
    public static char separator = ':';

    /**
     * 获取当前进程名称
     *
     * @param context 当前上下文
     * @return 进程名称
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }

        // "no" is returned when the list is null or the pid is absent. It has no separator, so
        // getProcessSuffix then yields an empty string.
        return "no";
    }

    /**
     * 获取当前进程名称后缀信息
     *
     * @param context 当前上下文
     * @return 进程名称后缀，如果找不到后缀分隔符，默认返回空字符串
     */
    public static String getProcessSuffix(Context context) {
    	String name = getProcessName(context);
        int pos = name.indexOf(separator);
        if(pos == -1) {
            return "";
        }
        // The suffix keeps the separator: "app:push" gives ":push".
        return name.substring(pos);
    }
}
