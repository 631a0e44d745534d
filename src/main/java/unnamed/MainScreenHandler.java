package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Takes the main screen's activity, surface and touch events to the engine's thread
 * (AutoEventDispatcher hands them on; AutoEventProcessor is the handler).
 */
public interface MainScreenHandler {
    void setCallback(EagletCallback callback);

    void onBindApplication(Context context);

    void onCreate(boolean isLaunchApp);

    void onStart();

    void onResume();

    void onPause(boolean onPendingScreen);

    void onStop(boolean isStop);

    void onDestroy();

    void onConfigurationChanged();

    void onLowMemory();

    void onWindowFocusChanged(boolean hasFocus);

    void onInitBackgroundService();

    void retryBackgroundStart();

    void surfaceCreated(Surface surface);

    void surfaceChanged(Surface surface, int format, int width, int height);

    void surfaceDestroyed(boolean onPendingScreen);

    void onTouchEvent(MotionEvent event);
}
