/*
 * Picks a log sink once at construction and forwards every enqueue call to it. Marker files in the
 * inner sdcard's amapauto9 folder select the sink: the logcat-file flag is checked first, then the
 * cleaner flag, and otherwise plain LogcatConsole is used. The two AIDL-based choices register a
 * listener that replaces the sink with LogcatConsole when the connection reports false, so the
 * field can change after construction.
 */
package unnamed;

import android.util.Log;

import java.io.File;

/**
 * 日志log输出类
 */
public class ExternalConsole implements LogConsole {
    public LogConsole console;

    public ExternalConsole() {
        if (isLogcatFileEnabled()) {
            console = AidlLogWriter.createLogcatWriter();
            console.setListener(new ConsoleListener() {
                @Override
                public void onConnectionChanged(boolean connected) {
                    Log.d("ExternalConsole", "AidlConsole logcat connected " + connected);
                    // 连接失败时改用LogcatConsole输出
                    if (!connected) {
                        console = new LogcatConsole();
                    }
                }
            });
        } else if (isCleanerEnabled()) {
            console = new AidlLogWriter();
            console.setListener(new ConsoleListener() {
                @Override
                public void onConnectionChanged(boolean connected) {
                    Log.d("ExternalConsole", "AidlConsole connected " + connected);
                    if (!connected) {
                        console = new LogcatConsole();
                    }
                }
            });
        } else {
            console = new LogcatConsole();
        }
        Log.d("ExternalConsole", "mConsole" + console);
    }

    /**
     * Holder idiom: INSTANCE is built, and the marker files are checked, only on the first
     * getInstance call, not when ExternalConsole itself is loaded.
     */
    public static class InstanceHolder {
        public static final ExternalConsole INSTANCE = new ExternalConsole();

        public static ExternalConsole get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static ExternalConsole getInstance() {
        return InstanceHolder.get();
    }

    public boolean isLogcatFileEnabled() {
        File file = new File(PathUtil.getInnerSdcardPath() + "/amapauto9/" + "cleanerLogcatEnable.txt");
        return file.exists();
    }

    public boolean isCleanerEnabled() {
        File file = new File(PathUtil.getInnerSdcardPath() + "/amapauto9/" + "cleaner.txt");
        return file.exists();
    }

    @Override
    public void enqueue(String str, long j, String str2, String str3) {
        // Read the field once so that the null check and the call use the same sink, even if a
        // connection callback swaps it in between.
        LogConsole current = console;
        if (current == null) return;
        current.enqueue(str, j, str2, str3);
    }

    @Override
    public void enqueue(String str, long j, String str2, String str3, Object... objArr) {
        LogConsole current = console;
        if (current == null) return;
        current.enqueue(str, j, str2, str3, objArr);
    }

    @Override
    public void setListener(ConsoleListener listener) {

    }
}
