/*
 * Keeps the map view adapter informed about a surface this class does not create. The
 * drawing-callback events store a weak reference to the Surface and push sizes to the adapter,
 * then call this view's onSurface* handlers. The created, changed, redraw and destroyed runnables
 * report state codes 1 to 3 and the surface to the adapter. The callbacks and runnables share
 * surfaceStatus, surfaceRef, surfaceValid and the inherited size fields. takeSurface binds the
 * callback before handing it to the activity window.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.autonavi.eaglet.surfacemng.cfg.Config;

import java.lang.ref.WeakReference;

public class SurfaceViewManagerReuse extends MapViewCbLinkView {

    /**
     * Weak so that a released Surface is not held alive. getSurface treats a cleared or invalid
     * reference as no surface.
     */
    public WeakReference<Surface> surfaceRef;
    /**
     * Set when surfaceChanged sees a new size and cleared once changedRunnable reports it, so a
     * size reaches onSurfaceChanged only once.
     */
    public boolean surfaceValid;
    public final Runnable createdRunnable = () -> {
        debugLog("cbRunCreated start ");
        surfaceStatus = ActivityHost.LifecycleState.Created;
        getMapViewAdapter().notifyState(1);
        // getSurface can return null here if the surface is no longer valid.
        getMapViewAdapter().onSurfaceCreated(getSurface());
    };

    public final Runnable changedRunnable = new Runnable() {
        @Override
        public void run() {
            debugLog("cbRunChanged start ");
            surfaceStatus = ActivityHost.LifecycleState.Changed;
            // Removes any still-queued copy of itself so a burst of changes is handled once.
            getHandler().removeCallbacks(changedRunnable);
            // A zero size, as left by surfaceDestroyed, skips both the state notification and the
            // size report.
            if (surfaceWidth > 0 && surfaceHeight > 0) {
                getMapViewAdapter().notifyState(2);
                // Only pass the size on when it changed since the last time
                if (surfaceValid) {
                    getMapViewAdapter().onSurfaceChanged(getSurface(), surfaceWidth, surfaceHeight);
                    surfaceValid = false;
                }
            }
        }
    };
    public final Runnable redrawRunnable = () -> {
        debugLog("cbRunReDraw start ");
        if (getSurface() != null) {
            getMapViewAdapter().onSurfaceRedrawNeeded(getSurface());
        }
    };
    public final Runnable destroyedRunnable = new Runnable() {
        @Override
        public void run() {
            surfaceStatus = ActivityHost.LifecycleState.Destroyed;
            getMapViewAdapter().notifyState(3);
            if (surfaceRef != null) {
                debugLog("cbRunDestroy start ");
                // surfaceRef.get() can be null if the Surface was already collected; the adapter
                // receives whatever it returns.
                getMapViewAdapter().onSurfaceDestroyed(surfaceRef.get());
            }
        }

    };

    public final SurfaceDrawingCallback surfaceCallback2 = new SurfaceDrawingCallback() {
        @Override
        public Handler getHandler() {
            return SurfaceViewManagerReuse.this.getHandler();
        }


        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            super.surfaceCreated(holder);
            log("surfaceCreated before cb: valid=" + holder.getSurface().isValid());
            // The size comes from the holder's frame; a 1280x720 frame calls updateSize(1280, 720)
            // before the created handler runs.
            surfaceRef = new WeakReference<>(holder.getSurface());
            int w = holder.getSurfaceFrame().width();
            int h = holder.getSurfaceFrame().height();
            updateSize(w, h);
            SurfaceViewManagerReuse.this.onSurfaceCreated(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            super.surfaceDestroyed(holder);
            log("surfaceDestroyed reuse before cb");
            SurfaceViewManagerReuse.this.onSurfaceDestroyed(holder);
            // The reference and sizes are cleared only after the destroyed handler runs, so work
            // it triggers right away can still see the old surface.
            surfaceRef = null;
            surfaceWidth = 0;
            surfaceHeight = 0;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.surfaceChanged(holder, format, width, height);
            // After surfaceDestroyed zeroes the stored sizes, any positive size counts as a
            // change.
            if (surfaceWidth != width || surfaceHeight != height) {
                log("sizeChanged..");

                surfaceValid = true;
                updateSize(width, height);
            }
            // Forwarded on every change event, even when the size is the same.
            SurfaceViewManagerReuse.this.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
            super.surfaceRedrawNeeded(holder);
            log("surfaceRedrawNeeded reuse after cb");
        }
    };

    public SurfaceViewManagerReuse() {
        super(null);
    }

    @Override
    public Surface getSurface() {
        if (surfaceRef == null || surfaceRef.get() == null || !surfaceRef.get().isValid()) {
            return null;
        }
        return surfaceRef.get();
    }

    @Override
    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    @Override
    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    @Override
    public void getLocationInWindow(int[] location) {
        // Always reports the origin; the caller's array needs at least two elements.
        location[0] = location[1] = 0;
    }

    @Override
    public void removeAllCallbacks() {
        // Marks the surface destroyed, drops its reference and resets the callback's
        // drawing-finished state before the parent removes its callbacks.
        surfaceStatus = ActivityHost.LifecycleState.Destroyed;
        this.surfaceRef = null;
        this.surfaceCallback2.clearDrawingFinished();
        super.removeAllCallbacks();
    }

    @Override
    public void bindSurfaceCallback() {
        // Only with the mapCallback2 flag on does surfaceCallback2 become the active
        // surfaceCallback; otherwise the inherited one is kept.
        if (Config.mapCallback2.getBoolean()) {
            surfaceCallback2.setView(this);
            SurfaceViewManagerReuse.this.surfaceCallback = surfaceCallback2;
        }
    }

    @Override
    public void onSurfaceRefresh() {
        // Both branches redraw; only with the flag on is drawing-finished posted afterwards.
        if (Config.mapCallback2.getBoolean()) {
            redrawRunnable.run();
            postDrawingFinished();
        } else {
            redrawRunnable.run();
        }
    }

    public void takeSurface() {
        bindSurfaceCallback();
        // The window stops managing its own surface and sends surface events to surfaceCallback2.
        // It is passed even when the flag left it unbound.
        getManager().getActivityState().getActivity().getWindow().takeSurface(surfaceCallback2);
    }

    @Override
    public void bindView(SurfaceView v) {
        super.bindView(v);
    }

    @Override
    public void hideView(boolean hide) {
        // Showing cancels any pending enableNextRunnable; hiding does nothing here.
        if (!hide) {
            getHandler().removeCallbacks(enableNextRunnable);
        }
    }

    public static void debugLog(String msg) {
        Config.debugLog("SurfaceViewManagerReuseCb", msg);
    }

    public final void updateSize(int w, int h) {
        getMapViewAdapter().setSurfaceSize(w, h);
    }
}
