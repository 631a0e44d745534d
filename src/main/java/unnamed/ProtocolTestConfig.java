/*
 * Loads test properties from galtest.prop under PathUtil's root path once, and keeps them in
 * propTestGal. isProtocolCheckRunning reports whether a load has stored that object.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Properties;

public class ProtocolTestConfig {
    public static boolean protocolEnabled = false;
    public static Properties propTestGal;

    public static boolean loadTestProperties() {
        // After a successful load, later calls return true without touching the file.
        if (propTestGal != null) {
            return true;
        }
        FileInputStream fileInputStream = null;
        try {
            String path = PathUtil.getRootPath() + "galtest.prop";
            try {
                // If the file cannot be opened, propTestGal stays null, the message is logged,
                // false is returned, and the next call tries again.
                fileInputStream = new FileInputStream(path);
                propTestGal = new Properties();
                propTestGal.load(fileInputStream);
            } catch (Exception e) {
                Logger.log("ALTestTools", e.getMessage(), new Object[0]);
                CloseUtil.close(fileInputStream);
                return false;
            } catch (Throwable th) {
                CloseUtil.close(fileInputStream);
                throw th;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The stream is closed on the success path. Failures while closing are printed and do not
        // change the true result.
        try {
            CloseUtil.close(fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isProtocolCheckRunning() {
        boolean isRunning = true;
        // Running means only that the properties object exists; the flag protocolEnabled is not
        // consulted.
        if (propTestGal == null) {
            isRunning = false;
        }
        // Each call logs its result under the ALTestTools tag.
        Logger.log("ALTestTools", "isRunProtocolCheck:{?}", new Object[]{Boolean.valueOf(isRunning)});
        return isRunning;
    }
}
