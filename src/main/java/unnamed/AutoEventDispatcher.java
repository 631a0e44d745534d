/*
 * Forwards lifecycle, surface, touch and memory events from one shared dispatcher to whichever
 * MainScreenHandler was set last, so callers never hold the handler themselves. The shared
 * instance lives in a nested holder class. setMainScreenHandler installs the handler and gives it
 * a fresh EagletEventHandler callback. Every forwarding method first checks the handler for null,
 * so events sent before a handler is set, or after it is cleared, are dropped without error. Each
 * dispatch method calls one handler method whose name often differs from its own (dispatchPause
 * calls surfaceDestroyed, for example), so check the pairing before changing either side.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Dispatcher for auto related events.
 */
public class AutoEventDispatcher {
    /**
     * Stays null until a handler is set. Because the field is public it can be assigned directly,
     * but that skips the callback wiring done in setMainScreenHandler.
     */
    public MainScreenHandler mainScreenHandler;

    /**
     * Returns the same instance on every call. The JVM creates the holder's static field once,
     * thread-safely, when Holder is first loaded.
     */
    public static AutoEventDispatcher getInstance() {
        return Holder.getDispatcher();
    }

    public static class Holder {
        public static final AutoEventDispatcher INSTANCE = new AutoEventDispatcher();

        public static AutoEventDispatcher getDispatcher() {
            return INSTANCE;
        }
    }

    /**
     * Passing null clears the handler, and every dispatch call then does nothing. Each non-null
     * handler gets a new EagletEventHandler as its callback.
     */
    public void setMainScreenHandler(MainScreenHandler mainScreenHandler) {
        this.mainScreenHandler = mainScreenHandler;
        Logger.debug("AutoEventDispatcher", "setMainScreenHandler", new Object[0]);
        if (this.mainScreenHandler != null) {
            this.mainScreenHandler.setCallback(new EagletEventHandler());
        }
    }

    public void dispatchFocus(boolean force) {
        if (mainScreenHandler != null) {
            mainScreenHandler.onPause(force);
        }
    }

    public void dispatchStart() {
        if (mainScreenHandler != null) {
            mainScreenHandler.retryBackgroundStart();
        }
    }

    public void dispatchPause(boolean isFocused) {
        if (this.mainScreenHandler != null) {
            this.mainScreenHandler.surfaceDestroyed(isFocused);
        }
    }

    public void dispatchDestroy() {
        if (mainScreenHandler != null) {
            mainScreenHandler.onResume();
        }
    }

    public void dispatchLowMemory() {
        if (mainScreenHandler != null) {
            mainScreenHandler.onLowMemory();
        }
    }

    /**
     * The first log line is written even when no handler is set; only the handler call depends on
     * one.
     */
    public void notifyStartBackgroundService() {
        Logger.debug("AutoEventDispatcher", "notifyStartBackgroundService", new Object[0]);
        if (this.mainScreenHandler != null) {
            Logger.debug("AutoEventDispatcher", "Call onInitBackgrounndService", new Object[0]);
            this.mainScreenHandler.onInitBackgroundService();
        }
    }

    /**
     * Because the constructor is public, other instances can exist beside the shared one, each
     * with its own handler field.
     */
    public AutoEventDispatcher() {
    }

    public void dispatchStop() {
        if (mainScreenHandler != null) {
            mainScreenHandler.onDestroy();
        }
    }

    public void onIdle() {
    }

    public void dispatchBackground(boolean isAudioBackground) {
        if (mainScreenHandler != null) {
            mainScreenHandler.onStop(isAudioBackground);
        }
    }

    public void dispatchResume() {
        if (mainScreenHandler != null) {
            mainScreenHandler.onStart();
        }
    }

    public void dispatchMute(boolean isFromMuteGesture) {
        if (mainScreenHandler != null) {
            mainScreenHandler.onWindowFocusChanged(isFromMuteGesture);
        }
    }

    public void dispatchContextAttached(Context context) {
        if (mainScreenHandler != null) {
            mainScreenHandler.onBindApplication(context);
        }
    }

    public void dispatchFullscreen(boolean isFullscreen) {
        if (mainScreenHandler != null) {
            mainScreenHandler.onCreate(isFullscreen);
        }
    }

    public void dispatchSurfaceCreated(Surface surface) {
        if (mainScreenHandler != null) {
            mainScreenHandler.surfaceCreated(surface);
        }
    }

    public void dispatchSurfaceChanged(Surface surface, int width, int height, int density) {
        if (mainScreenHandler != null) {
            mainScreenHandler.surfaceChanged(surface, width, height, density);
        }
    }

    public void dispatchTouch(MotionEvent ev) {
        if (mainScreenHandler != null) {
            mainScreenHandler.onTouchEvent(ev);
        }
    }

    public void dispatchInit() {
        if (mainScreenHandler != null) {
            mainScreenHandler.onConfigurationChanged();
        }
    }
}
