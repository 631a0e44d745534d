/*
 * Vendor delegate that serves a device id for code 40003 and adjusts the status bar when an
 * activity reaches state 1 or 3. readDeviceId reads the id from a fixed vendor file, and the
 * result is cached in deviceId.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SanyInteraction extends AfterAssembleDelegateImpl {
    public String deviceId = "";

    /**
     * Returns an empty string when the file is missing; otherwise it reads the file in one call
     * sized by available(), and any read failure is logged and leaves the result empty.
     */
    public static String readDeviceId() {
        File serialFile = new File("/system/vendor/ramdisk/navi/serial.txt");
        String deviceId = "";
        if (!serialFile.exists()) {
            Object[] objArr = new Object[1];
            objArr[0] = "/system/vendor/ramdisk/navi/serial.txt";
            Logger.log("SanyInteractionImpl", "readDeviceId, file not found:{?}", objArr);
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(serialFile);
            int bytesLeft = in.available();
            byte[] buf = new byte[bytesLeft];
            if (in.read(buf) > 0) {
                deviceId = new String(buf);
            } else {
                Object[] objArr3 = new Object[0];
                Logger.log("SanyInteractionImpl", "readDeviceId, is empty!!!", objArr3);
            }
        } catch (IOException e) {
            Object[] objArr2 = new Object[0];
            Logger.log("SanyInteractionImpl", "readDeviceId exception:", e, objArr2);
        } finally {
            CloseUtil.closeQuietly(in);
        }

        // Trimming also drops leading and trailing control characters such as a newline, and the
        // id is upper-cased; for example ab12 followed by a newline becomes AB12.
        String trimmedId = deviceId.trim().toUpperCase();
        Logger.log("SanyInteractionImpl", "readDeviceId deviceId:{?}", new Object[]{trimmedId});
        return trimmedId;
    }


    @Override
    public void onActivityStateChanged(Activity activity, int mode) {
        super.onActivityStateChanged(activity, mode);
        if (mode == 1 || mode == 3) {
            Logger.log("SanyInteractionImpl", "setStatusBarColor activity:{?}", new Object[]{activity});
            setStatusBarColor(activity.getWindow());
        }
    }

    @Override
    public String getStringValue(int code) {
        if (code != 40003) {
            return super.getStringValue(code);
        } else if (TextUtils.isEmpty(deviceId)) {
            deviceId = readDeviceId();
        }
        return deviceId;
    }


    public void setStatusBarColor(Window window) {
        if (Build.VERSION.SDK_INT >= 16) {
            // The new bits are ORed into the current visibility, so flags already set stay in
            // place.
            window.getDecorView().setSystemUiVisibility(1024 | (window.getDecorView().getSystemUiVisibility() | 256));
        }
        if (Build.VERSION.SDK_INT >= 19) {
            window.clearFlags(201326592);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(-16777216);
        }
    }
}
