/*
 * Static logger gated by a level mask that writes to Android's error log. A message is written
 * only when it is non-empty, the global level is non-zero and the call's mask shares a bit with
 * that level.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class DumpLog {
    public static int logLevel = 0;

    public static void setLogLevel(int i) {
        logLevel = i;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void dumpCrash(String str) {
        dump(32768, str);
    }

    public static void dump(int i, String str) {
        log(i, "DumpCrash", str);
    }

    public static void log(int i, String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            if (logLevel != 0) {
                if (TextUtils.isEmpty(str)) {
                    str = "DumpCrash";
                }
                // Example: with logLevel 32768, dumpCrash passes mask 32768 and the message is
                // logged, while a call with mask 1 is dropped.
                if ((i & logLevel) > 0) {
                    Log.e(str, str2);
                }
            }
        }
    }
}
