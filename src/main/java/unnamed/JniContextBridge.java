package unnamed;

import android.app.Application;
import android.view.SurfaceView;

/**
 * What the surface manager reads from the app: its version, channel, paths and the layout
 * listeners that follow a surface view.
 */
public interface JniContextBridge {
    boolean getShowPermissionStatus();

    String getAppVersionName();

    String getRootPath();

    Application getApplication();

    String getChannelId();

    void addLayoutListener(SurfaceView surfaceView);

    void removeLayoutListener(SurfaceView surfaceView);
}
