/*
 * Static logging front with a level threshold and an optional delegate. Each of the five level
 * methods returns early when the threshold is above its Android priority. Otherwise the message
 * goes to logger if one is set, or to android.util.Log if not. The default threshold, VERBOSE,
 * lets every level through.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
  public static LogDelegate logger;
  public static int level = Log.VERBOSE;

  /**
   * The parameter shadows the field, so the threshold is read as LogUtil.level; e.g. after
   * setLevel(Log.WARN), isLoggable(Log.INFO) is false.
   */
  public static boolean isLoggable(int level) {
    return level >= LogUtil.level;
  }

  public static void setLevel(int level) {
    LogUtil.level = level;
  }

  public static void info(String tag, String msg) {
    if (level > Log.INFO) return;
    // The delegate is read into a local once, so the null check and the call see the same
    // reference even if logger is reassigned in between.
    LogDelegate delegate = logger;
    if (delegate != null) {
      delegate.info(tag, msg);
    } else {
      Log.i(tag, msg);
    }
  }

  public static void verbose(String tag, String msg) {
    if (level > Log.VERBOSE) return;
    LogDelegate delegate = logger;
    if (delegate != null) {
      delegate.verbose(tag, msg);
    } else {
      Log.v(tag, msg);
    }
  }

  public static void warn(String tag, String msg) {
    if (level > Log.WARN) return;
    LogDelegate delegate = logger;
    if (delegate != null) {
      delegate.warn(tag, msg);
    } else {
      Log.w(tag, msg);
    }
  }

  public static void debug(String tag, String msg) {
    if (level > Log.DEBUG) return;
    LogDelegate delegate = logger;
    if (delegate != null) {
      delegate.debug(tag, msg);
    } else {
      Log.d(tag, msg);
    }
  }

  public static void error(String tag, String msg) {
    if (level > Log.ERROR) return;
    LogDelegate delegate = logger;
    if (delegate != null) {
      delegate.error(tag, msg);
    } else {
      Log.e(tag, msg);
    }
  }

  public interface LogDelegate {
    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg);

    void debug(String tag, String msg);

    void error(String tag, String msg);
  }
}
