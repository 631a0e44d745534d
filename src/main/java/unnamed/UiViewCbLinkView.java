/*
 * Attaches to a SurfaceView and registers itself as that view's SurfaceHolder callback. It turns
 * surface created, changed and destroyed events into surfaceStatus updates and calls on the
 * adapter config. The view is held only through a weak reference set in bindView and cleared in
 * removeAllCallbacks, so bindView must run before getSurfaceView, surfaceCreated or hideView.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.autonavi.eaglet.surfacemng.cfg.Config;

import java.lang.ref.WeakReference;

public class UiViewCbLinkView extends SurfaceViewManagerView implements SurfaceHolder.Callback {
    public WeakReference<SurfaceView> surfaceView;

    public UiViewCbLinkView(SurfaceView surface) {
        super(surface);
        debugLog("UiViewCbLinkView init");
    }

    @Override
    public void bindView(final SurfaceView surfaceView2) {
        super.bindView(surfaceView2);
        // A weak reference keeps this object from holding the view alive.
        this.surfaceView = new WeakReference<>(surfaceView2);
        if (Config.firstStartup.getBoolean()) {
            surfaceView2.setZOrderMediaOverlay(true);
        }
        if (Config.wndReuse.getBoolean()) {
            surfaceView2.setZOrderOnTop(true);
        }
        // The callback is registered last, after the z-order flags from Config have been applied.
        surfaceView2.getHolder().addCallback(this);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Calls get on the field directly, so it needs bindView to have run first and fails once
        // removeAllCallbacks has cleared the field.
        return this.surfaceView.get();
    }

    @Override
    public void removeAllCallbacks() {
        super.removeAllCallbacks();
        WeakReference<SurfaceView> weakReference = this.surfaceView;
        // If the view was already collected, the callback is not removed and the field stays
        // non-null.
        if (weakReference != null && weakReference.get() != null) {
            debugLog("UiViewCbLinkView reset " + this.childIndex);
            this.surfaceView.get().getHolder().removeCallback(this);
            this.surfaceView = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
        debugLog("UiViewCbLinkView surfaceChanged wh=" + width + "," + height);
        this.surfaceStatus = ActivityHost.LifecycleState.Changed;
        getAdapterConfig().onUISizeChanged(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        debugLog("UiViewCbLinkView surfaceCreated visible=" + this.surfaceView.get().getVisibility() + ", index=" + this.childIndex);
        this.surfaceStatus = ActivityHost.LifecycleState.Created;
        getAdapterConfig().onUICreated();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        debugLog("UiViewCbLinkView surfaceDestroyed index=" + this.childIndex);
        this.surfaceStatus = ActivityHost.LifecycleState.Destroyed;
        getAdapterConfig().onUIDestroyed();
    }

    @Override
    public void hideView(boolean hide) {
        super.hideView(hide);
        debugLog("ui enable enable=" + hide);
        // Passes the weak reference rather than the view itself.
        updateView(this.surfaceView, hide);
    }
}
