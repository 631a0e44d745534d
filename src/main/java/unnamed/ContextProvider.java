package unnamed;

import android.content.Context;

/**
 * Hands out the context that app-wide files are kept under: the application context once there
 * is one, else the context given.
 */
public class ContextProvider {
    public static final ContextProvider instance = new ContextProvider();

    public static ContextProvider getInstance() {
        return instance;
    }

    public Context getContext(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }
}
