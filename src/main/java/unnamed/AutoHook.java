/*
 * Starts the native hook at most once per process. The status is 1 before any call, 0 once the
 * native start returns, and 100 if it throws; only success is reported to analytics. The flag is
 * set before the attempt, so a failure is never retried.
 */
package unnamed;

import com.autonavi.amapauto.jni.GAdaAndroid;

import java.util.Locale;

public class AutoHook {
  public static int initStatus = 1;
  public static boolean initialized;
  public static synchronized int init() {
    if (initialized)
      return initStatus;
    initialized = true;
    long initMs = System.currentTimeMillis();
    try {
      GAdaAndroid.nativeStartHook();
      initStatus = 0;

      Logger.debug("AutoHook", "nativeInit initStatus:{?}, initCostMs:{?}", initStatus, System.currentTimeMillis() - initMs);
      Analytics.report("AUTO_AL", 100000364, String.format(Locale.US, "[100000364][8][%d][%s][%s][%s][%s][%s][%s][%s]",
                      Integer.valueOf(1),
                      "inithook", "", String.valueOf(initStatus), "", "", "", ""), 100);
    } catch (Throwable ex) {
      initStatus = 100;
      Logger.error("AutoHook", "init. exception=", ex);
    }
    return initStatus;
  }
}
