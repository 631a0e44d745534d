/*
 * Builds library directory paths. The system one depends on whether the runtime is 64-bit, and the
 * app's native library directory is read from the Context that JniContext holds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;

public class LibPathUtil {
    /**
     * 获取系统默认的Lib路径
     */
    public static String getSystemLibPath() {
        // For a 64-bit runtime this yields "/system/lib64/", and otherwise "/system/lib/".
        return getSystemLibDir() + File.separator;
    }

    /**
     * 获取Sdk的Lib路径
     */
    public static String getNativeLibPath() {
        Context context = JniContext.getInstance().getContext();
        ApplicationInfo ainfo = context.getApplicationInfo();
        return ainfo.nativeLibraryDir + "/";
    }

    /**
     * 获取系统的lib目录
     */
    public static String getSystemLibDir() {
        if (is64Bit()) {
            return "/system/lib64";
        }
        return "/system/lib";
    }

    /**
     * 判断系统是否是64位
     * android 5.0以上支持
     */
    public static boolean is64Bit() {
        //默认32
        boolean bit = false;
        // Asks dalvik.system.VMRuntime through reflection. Before Lollipop, and on a missing class
        // or method, a null result, a non-Boolean result or any thrown error, the answer is false,
        // so the 32-bit directory is chosen.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> runtimeClass = Class.forName("dalvik.system.VMRuntime");
            if (runtimeClass == null) {
                return false;
            }
            Method gerRuntime = runtimeClass.getDeclaredMethod("getRuntime");
            if (gerRuntime == null) {
                return false;
            }
            Object runtime = gerRuntime.invoke(null);
            if (runtime == null) {
                return false;
            }
            Method is64Bit = runtimeClass.getDeclaredMethod("is64Bit");
            if (is64Bit == null) {
                return false;
            }
            Object result = is64Bit.invoke(runtime);
            if ((result instanceof Boolean)) {
                bit = ((Boolean) result).booleanValue();
            }
        } catch (Throwable t) {
            bit = false;
        }
        return bit;
    }
}
