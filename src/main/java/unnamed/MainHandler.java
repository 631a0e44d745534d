package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the Handler that the app posts UI work to. It is the main-looper Handler until the
 * application sets its own with setHandler.
 */
public class MainHandler {
    public static volatile Handler handler;

    public static void setHandler(Handler newHandler) {
        handler = newHandler;
    }

    public static Handler getHandler() {
        Handler current = handler;
        if (current == null) {
            synchronized (MainHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                current = handler;
            }
        }
        return current;
    }

    public static Handler getMainHandler() {
        return getHandler();
    }

    public static Handler getInstance() {
        return getHandler();
    }

    public static Handler get() {
        return getHandler();
    }
}
