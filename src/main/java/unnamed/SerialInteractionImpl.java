/*
 * Answers key 40003 with the device serial and leaves every other string key to the parent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

public class SerialInteractionImpl extends AfterAssembleDelegateImpl {
    @SuppressLint({"MissingPermission", "NewApi"})
    public String getSerial() {
        String str = Build.SERIAL;
        // Falls back to Build.getSerial() only when Build.SERIAL is empty; that call needs API 26
        // and the phone-state permission, and its SecurityException is not caught.
        if (TextUtils.isEmpty(str)) {
            str = Build.getSerial();
        }
        Logger.log("LingDuWoTeWoDeInteractionImpl", "uuid:{?}", new Object[]{str});
        return str;
    }

    @Override
    public String getStringValue(int i) {
        if (i == 40003) {
            return getSerial();
        }
        return super.getStringValue(i);
    }
}
