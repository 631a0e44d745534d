/*
 * Base class for an external render screen. It stores the state, surfaces and view info, and
 * defers work until the first frame. Runnables given to addPendingRunnable are queued under lock
 * and run in insertion order by onFirstFrame, which then drops the queue. Subclasses supply
 * rendering, input and lifecycle handling.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;

import com.autonavi.amapauto.jni.ViewInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ExtScreen {

    public Context context;
    /**
     * -1 until setState runs; setState only stores the value and does not call onStateChanged.
     */
    public int state = -1;
    public boolean inRender;
    public List<Runnable> pendingRunnables;
    public Object lock = new Object();

    public Surface surface;
    public Surface secondarySurface;

    public ViewInfo viewInfo;

    public ExtScreen(Context context) {
        this.context = context;
    }

    public abstract MultiScreenType getRenderer();

    public abstract void onRelease();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onKeyEvent(final int keyState);

    public abstract void onTouch2(MotionEvent event);

    public abstract void onRenderStart();

    public void onStateChanged(int newState, boolean isEarlier) {
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public Surface getSurface() {
        return surface;
    }

    public Surface getSecondarySurface(){
        return secondarySurface;
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public boolean isInRender() {
        Logger.debug("ExtScreen", "isInRender = {?}", new Object[]{Boolean.valueOf(inRender)});
        return inRender;
    }

    public void onFirstFrame() {
        Logger.debug("ExtScreen", "onFirstFrame", new Object[0]);
        // The flag is set before the queue drains, and nothing in this class sets it back to
        // false.
        inRender = true;
        synchronized (lock) {
            if (pendingRunnables != null) {
                // Runnables execute on the calling thread while the lock is held, so
                // addPendingRunnable from another thread waits until draining ends.
                for (Runnable runnable : pendingRunnables) {
                    runnable.run();
                }
                pendingRunnables.clear();
                pendingRunnables = null;
            }
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSecondarySurface(Surface surface){
        this.secondarySurface = surface;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * A runnable added after the first frame lands in a new queue and waits for the next
     * onFirstFrame call.
     */
    public void addPendingRunnable(Runnable runnable) {
        Logger.debug("ExtScreen", "addPenddingIntent", new Object[0]);
        synchronized (lock) {
            if (pendingRunnables == null) {
                pendingRunnables = new ArrayList<Runnable>();
            }
            pendingRunnables.add(runnable);
        }
    }

    /**
     * By default this always reports failure: the callback gets false and the method returns
     * false.
     */
    public boolean notifyResult(int result, int requestCode, ResultCallback callback) {
        // does nothing on default
        if (callback != null) {
            callback.onResult(false);
        }
        return false;
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

}
