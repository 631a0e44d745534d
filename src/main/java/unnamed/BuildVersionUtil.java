/*
 * Reports whether the device's API level is at least 26, the Oreo level.
 */
package unnamed;

import android.os.Build;

/**
 * 操作类型: 系统属性<br>
 *
 */
public final class BuildVersionUtil {

    /**
     * 是否Android8.0及以上版本
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
