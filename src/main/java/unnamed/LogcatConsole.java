package unnamed;

import android.util.Log;

/**
 * The console that ExternalConsole falls back to: each record goes to logcat under its tag.
 */
public class LogcatConsole implements LogConsole {
    @Override
    public void setListener(ConsoleListener listener) {
    }

    @Override
    public void enqueue(String tag, long when, String thread, String message) {
        Log.d(tag, "[" + thread + "]" + message);
    }

    @Override
    public void enqueue(String tag, long when, String thread, String format, Object... args) {
        StringBuilder sb = new StringBuilder();
        AutoLogger.appendFormatted(sb, format, args);
        enqueue(tag, when, thread, sb.toString());
    }
}
