/*
 * Answers key 10003 with whether the manufacturer string is exactly "HUAWEI", a case-sensitive
 * match, and passes other keys to the base delegate.
 */
package unnamed;

import android.os.Build;

public class HuaweiDeviceAction extends AfterAssembleDelegateImpl {
    public final boolean isHuaweiDevice() {
        Logger.d(logTag, "checkDevice MANUFACTURER = {?}", new Object[]{Build.MANUFACTURER});
        return Build.MANUFACTURER.equals("HUAWEI");
    }

    @Override
    public boolean hasValue(int key) {
        if (key != 10003) {
            return super.hasValue(key);
        }
        return isHuaweiDevice();
    }
}
