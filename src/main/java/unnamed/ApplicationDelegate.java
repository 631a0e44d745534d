package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The application's real body, created by MapApplicationProxy with the Application and its
 * arguments; the proxy hands each Application callback on to it.
 */
public class ApplicationDelegate {
    public final Application application;
    public final Bundle arguments;

    public ApplicationDelegate(Application application, Bundle arguments) {
        this.application = application;
        this.arguments = arguments;
    }

    public Application getApplication() {
        return application;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void attachBaseContext(Context base) {
    }

    public void onCreate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onTerminate() {
    }
}
