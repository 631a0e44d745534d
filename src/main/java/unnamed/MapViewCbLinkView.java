/*
 * Links a SurfaceView's lifecycle to the map view adapter and the adapter config. bindView stores
 * a weak reference to the view and registers this object as the adapter's surface callback; when
 * Config.mapCallback2 is on, it also adds a SurfaceDrawingCallback to the view's holder, and
 * removeAllCallbacks undoes all of these. The surface callbacks record status and size and forward
 * to getAdapterConfig. Redraws go through onSurfaceRefresh, which can schedule a delayed
 * drawing-finished notice on the handler. surfaceStatus, mainForegrounded and surfaceCallback are
 * shared across these paths.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;

import java.lang.ref.WeakReference;

public class MapViewCbLinkView extends SurfaceViewManagerView implements SurfaceCallback {
    /**
     * Weak so this manager does not keep the view alive; it is null before bindView and after
     * removeAllCallbacks.
     */
    public WeakReference<SurfaceView> surfaceViewRef;

    /**
     * Set in onSurfaceCreated and onSurfaceChanged; getSurfaceWidth and the size comparison in
     * onSurfaceChanged read it.
     */
    public int surfaceWidth;

    public int surfaceHeight;

    public boolean mainForegrounded;

    /**
     * Created only when Config.mapCallback2 is on, so otherwise it stays null and
     * notifyDrawingDelay does nothing.
     */
    public SurfaceDrawingCallback surfaceCallback;

    @Override
    public int getSurfaceHeight() {
        return this.surfaceHeight;
    }

    /**
     * Handles a holder redraw request: it first forwards the surface to the adapter and, with
     * mapCallback2 on, schedules the drawing-finished notice, and only then notifies the config.
     */
    public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
        onSurfaceRefresh();
        getAdapterConfig().onMapRedrawNeeded();
    }

    public MapViewCbLinkView(SurfaceView surfaceView) {
        super(surfaceView);
        debugLog("MapViewCbLinkView init");
    }

    @Override
    public SurfaceView getSurfaceView() {
        if (this.surfaceViewRef != null)
            return this.surfaceViewRef.get();
        return null;
    }

    @Override
    public int getSurfaceWidth() {
        return this.surfaceWidth;
    }

    @Override
    public void removeAllCallbacks() {
        super.removeAllCallbacks();
        // The adapter callback is cleared only while the view is still reachable; if the view was
        // already collected, the adapter registration is left untouched.
        if (this.surfaceViewRef != null && this.surfaceViewRef.get() != null) {
            debugLog("MapViewCbLinkView reset " + this.childIndex);
            getMapViewAdapter().setSurfaceCallback((SurfaceCallback) null);
        }
        this.surfaceViewRef = null;
        // clearDrawingFinished is called on the old callback before the field is dropped, so any
        // later notifyDrawingDelay finds null.
        if (this.surfaceCallback != null) {
            this.surfaceCallback.clearDrawingFinished();
            this.surfaceCallback = null;
        }
    }

    @Override
    public void bindView(SurfaceView surfaceView) {
        super.bindView(surfaceView);
        // Must be assigned before bindSurfaceCallback, which dereferences surfaceViewRef.get() to
        // reach the holder.
        this.surfaceViewRef = new WeakReference<>(surfaceView);
        getMapViewAdapter().setSurfaceCallback(this);
        bindSurfaceCallback();
    }

    public void bindSurfaceCallback() {
        if (Config.mapCallback2.getBoolean()) {
            this.surfaceCallback = new SurfaceDrawingCallback();
            this.surfaceCallback.setView(this);
            this.surfaceCallback.setHandler(getHandler());
            (this.surfaceViewRef.get()).getHolder().addCallback(this.surfaceCallback);
        }
    }

    /**
     * Runs enableNextRunnable only on the first call after the surface comes up. The flag is reset
     * in onSurfaceDestroyed, so a destroyed surface never triggers it.
     */
    public void onMainForeground() {
        // Returning here leaves mainForegrounded false, so the first call after a new surface can
        // still run enableNextRunnable.
        if (ActivityHost.LifecycleState.Destroyed == this.surfaceStatus) {
            debugLog("MapViewCbLinkView onNaviMapForeground SurfaceStatus.Destroyed");
            return;
        }
        debugLog("enableSubView mMainForegrounded=" + this.mainForegrounded);
        if (!this.mainForegrounded)
            this.enableNextRunnable.run();
        this.mainForegrounded = true;
    }

    public MapViewAdapter getMapViewAdapter() {
        return Adapter.MapViewAdapter();
    }

    public void postDrawingFinished() {
        // isPager is true when render init is not finished and the page is not the main page;
        // isPagerWarn is true when isPager holds and the activity is not being created. For
        // example, with warn checked and init finished, isPager is false, so isPagerWarn is false
        // and nothing is posted.
        boolean isPager = !(getManager().getRenderState().isInitFinished() || getManager().getRenderState().isMainPage());
        boolean isPagerWarn = !(getManager().getActivityState().isActivityCreating() || !isPager);
        if (getManager().getRenderState().isWarnChecked() && !isPagerWarn)
            return;
        // Uses coverDelayOnCreate while the activity is being created and mapCb2Delay otherwise;
        // the value is fixed before posting.
        int time = getManager().getActivityState().isActivityCreating() ? Config.coverDelayOnCreate.getInt() : Config.mapCb2Delay.getInt();
        debugLog("In active/warn pager, postDrawingFinished in " + time);
        // Posted rather than called directly, so delivery runs on the handler's thread after the
        // current message.
        getHandler().post(() -> notifyDrawingDelay(time));
    }

    public void onSurfaceRefresh() {
        // Skipped once the weak reference is cleared or collected, but the drawing-finished step
        // below still runs.
        if (this.surfaceViewRef != null && this.surfaceViewRef.get() != null)
            getMapViewAdapter().onSurfaceRedrawNeeded(getSurface());
        if (Config.mapCallback2.getBoolean())
            postDrawingFinished();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        this.surfaceStatus = ActivityHost.LifecycleState.Destroyed;
        this.mainForegrounded = false;
        getAdapterConfig().onMapDestroyed();
        debugLog("MapViewCbLinkView SurfaceDestroyed");
    }

    @Override
    public void onSurfaceCreated(final SurfaceHolder holder) {
        this.surfaceStatus = ActivityHost.LifecycleState.Created;
        // The first size comes from the holder's frame here; later sizes come from the
        // onSurfaceChanged arguments.
        this.surfaceWidth = holder.getSurfaceFrame().width();
        this.surfaceHeight = holder.getSurfaceFrame().height();
        getAdapterConfig().onMapCreated();
        debugLog("MapViewCbLinkView afterSurfaceCreated wh=" + this.surfaceWidth + "," + this.surfaceHeight);
    }

    /**
     * After removeAllCallbacks the callback is null, so late posts are dropped.
     */
    public void notifyDrawingDelay(int time) {
        if (this.surfaceCallback != null)
            this.surfaceCallback.postDrawingFinished(time);
    }

    @Override
    public boolean onSurfaceChanged(final SurfaceHolder holder, int format, int newWidth, int newHeight) {
        this.surfaceStatus = ActivityHost.LifecycleState.Changed;
        // Returns true when the size is unchanged, for example 1280x720 followed by 1280x720; the
        // stored size is updated and the config is told either way.
        boolean isSame = this.surfaceWidth == newWidth && this.surfaceHeight == newHeight;
        debugLog("MapViewCbLinkView SurfaceChanged wh=" + newWidth + "," + newHeight + ", isSame=" + isSame);
        this.surfaceWidth = newWidth;
        this.surfaceHeight = newHeight;
        getAdapterConfig().onMapSizeChanged(this.surfaceWidth, this.surfaceHeight);
        return isSame;
    }

    @Override
    public void hideView(boolean enable) {
        super.hideView(enable);
        debugLog("map enable enable=" + enable);
        updateView(this.surfaceViewRef, enable);
    }
}
