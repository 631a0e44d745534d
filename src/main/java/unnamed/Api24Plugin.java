/*
 * Captures the map surfaces into cache bitmaps and shows the result as a cover background while
 * the activity leaves the foreground. A lifecycle trigger calls scheduleCopy. The trigger is pause
 * or focus loss, chosen once in onMapRenderCreated. scheduleCopy posts mRunCopyCache on the shared
 * handler, and that runnable makes sure the bitmaps exist through refreshCache and asks PixelCopy
 * to fill them. The PixelCopy listeners record the result in Status, build mAlloc from the map
 * copy, and blend it with the UI copy through RenderScript. setCoverVisible uses mBitmapTop as the
 * view background only after a successful copy.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlend;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;

import com.autonavi.eaglet.surfacemng.cfg.Config;

public class Api24Plugin implements SurfacePlugin {
    /**
     * Result code of the latest PixelCopy callback, where 0 means success. It starts at 1 and is
     * reset to 1 on destroy, so no cover is shown before a copy has succeeded.
     */
    public int Status = 1;
    /**
     * RenderScript context created once in onMapRenderCreated; while it is null that setup has not
     * run. blendScript and both allocations are bound to it.
     */
    public RenderScript checkedOrder;
    /**
     * Built from mBitmapMain after a successful map-view copy; blendFinishListener skips blending
     * while it is null.
     */
    public Allocation mAlloc;
    /**
     * mBitmapMain caches the map view and mBitmapBase caches the UI view, each sized to its
     * surface. mBitmapTop owns no bitmap: refreshCache points it at one of the other two, and it
     * becomes the cover background.
     */
    public BitmapDrawable mBitmapBase;
    public BitmapDrawable mBitmapMain;
    public BitmapDrawable mBitmapTop;
    /**
     * Rebuilt from mBitmapBase on every blend and written back into that same bitmap afterwards.
     */
    public Allocation mDstAlloc;
    /**
     * Picks which surfaces to copy from two flags. If the index is foreground on the main surface,
     * only the map view is copied into mBitmapMain. If the index is not foreground, the baseCache
     * surface is copied into mBitmapTop. If the index is foreground on a non-main surface, the map
     * view goes to mBitmapMain and then the UI view to mBitmapBase for blending. Each branch first
     * calls refreshCache when a needed bitmap is missing, and only logs if it stays missing, as it
     * does while a surface has zero size.
     */
    public final Runnable mRunCopyCache = new Runnable() {
        @Override
        public void run() {
            Api24Plugin.this.debugLog("mRunCopyCache");
            boolean isIndexForeground = Api24Plugin.this.isIndexForeground();
            if (isIndexForeground && Api24Plugin.this.isMainSurface()) {
                if (Api24Plugin.this.mBitmapMain == null) {
                    Api24Plugin.this.refreshCache();
                }
                if (Api24Plugin.this.mBitmapMain != null) {
                    Api24Plugin.this.copyToMainAlloc(Api24Plugin.this.getMainBaseView(), Api24Plugin.this.mBitmapMain.getBitmap());
                } else {
                    Api24Plugin.this.debugLog("mRunCopyCache mBitmapMainCache is NULL");
                }
            } else if (!isIndexForeground) {
                if (Api24Plugin.this.mBitmapTop == null) {
                    Api24Plugin.this.refreshCache();
                }
                if (Api24Plugin.this.mBitmapTop != null) {
                    // Unless the index turns foreground before the callback, blendFinishListener
                    // only logs here; the copied pixels stay in mBitmapTop either way.
                    Api24Plugin.this.blendChildCache(Api24Plugin.this.baseCache, Api24Plugin.this.mBitmapTop.getBitmap());
                } else {
                    Api24Plugin.this.debugLog("mRunCopyCache mTopBitmapCache is NULL");
                }
            } else {
                if (Api24Plugin.this.mBitmapMain == null || Api24Plugin.this.mBitmapBase == null) {
                    Api24Plugin.this.refreshCache();
                }
                if (Api24Plugin.this.mBitmapMain != null && Api24Plugin.this.mBitmapBase != null) {
                    // The map copy is requested before the UI copy, and both callbacks arrive on
                    // the same handler; if mAlloc is still null when the blend callback runs, the
                    // blend is skipped.
                    Api24Plugin.this.copyToMainAlloc(Api24Plugin.this.getMainBaseView(), Api24Plugin.this.mBitmapMain.getBitmap());
                    Api24Plugin.this.blendChildCache(Api24Plugin.this.getChildBaseView(), Api24Plugin.this.mBitmapBase.getBitmap());
                } else {
                    Api24Plugin.this.debugLog("mRunCopyCache fail");
                }
            }
        }
    };
    /**
     * Queued when the cache may need rebuilding. refreshCache removes other queued instances when
     * it runs, so several posts collapse into one run.
     */
    public final Runnable updateCacheRunnable = () -> refreshCache();
    /**
     * Fallback used by requestPixelCopy when no listener is given; it only records and logs the
     * result.
     */
    public final PixelCopy.OnPixelCopyFinishedListener copyDoneListener = new PixelCopy.OnPixelCopyFinishedListener() {
        @Override
        public void onPixelCopyFinished(int i) {
            Api24Plugin.this.Status = i;
            if (i == 0) {
                Api24Plugin.this.debugLog("onPixelCopyFinished: true");
            } else {
                Api24Plugin.this.debugLog("onPixelCopyFinished: fail");
            }
        }
    };
    /**
     * Runs after the UI surface has been copied into a cache bitmap. On success it blends only on
     * a non-main surface with the index foreground and mAlloc already built; every other case just
     * logs.
     */
    public final PixelCopy.OnPixelCopyFinishedListener blendFinishListener = new PixelCopy.OnPixelCopyFinishedListener() {
        @Override
        public void onPixelCopyFinished(int i) {
            Api24Plugin.this.Status = i;
            if (i == 0) {
                Api24Plugin.this.debugLog("cbBlendOnFinish: top");
                if (!Api24Plugin.this.isMainSurface() && Api24Plugin.this.isIndexForeground()) {
                    if (Api24Plugin.this.mAlloc == null) {
                        Api24Plugin.this.debugLog("mMainAlloc is not ready ");
                        return;
                    }
                    Api24Plugin.this.debugLog("blend begin");
                    // Draws the main surface copy over the child surface copy.
                    Api24Plugin.this.mDstAlloc = Allocation.createFromBitmap(Api24Plugin.this.checkedOrder, Api24Plugin.this.mBitmapBase.getBitmap());
                    // Porter-Duff destination-over keeps each UI pixel on top and lets the map
                    // pixel from mAlloc show through where the UI is transparent. For example, a
                    // UI pixel with alpha 0 takes the map pixel unchanged.
                    Api24Plugin.this.blendScript.forEachDstOver(Api24Plugin.this.mAlloc, Api24Plugin.this.mDstAlloc);
                    // The blend lands in mBitmapBase's bitmap, which mBitmapTop shares on a
                    // non-main surface, so the cover shows the composite.
                    Api24Plugin.this.mDstAlloc.copyTo(Api24Plugin.this.mBitmapBase.getBitmap());
                    Api24Plugin.this.debugLog("blend end");
                    return;
                }
                Api24Plugin api24Plugin = Api24Plugin.this;
                api24Plugin.debugLog(String.format("error isIndexFragmentForeground=%b", Boolean.valueOf(Api24Plugin.this.isIndexForeground())));
                return;
            }
            Api24Plugin.this.debugLog("cbBlendOnFinish: fail");
        }
    };
    /**
     * After the map view copy lands in mBitmapMain, builds mAlloc from it for the later blend. On
     * the main surface the blend listener never blends, so mAlloc is left as it is.
     */
    public final PixelCopy.OnPixelCopyFinishedListener mainAllocListener = new PixelCopy.OnPixelCopyFinishedListener() {
        @Override
        public void onPixelCopyFinished(int i) {
            Api24Plugin.this.Status = i;
            if (i == 0) {
                Api24Plugin.this.debugLog("cbMainAllocOnFinish: finish");
                if (!Api24Plugin.this.isMainSurface()) {
                    Api24Plugin.this.mAlloc = Allocation.createFromBitmap(Api24Plugin.this.checkedOrder, Api24Plugin.this.mBitmapMain.getBitmap());
                }
            } else {
                Api24Plugin.this.debugLog("cbMainAllocOnFinish: fail");
            }
        }
    };
    /**
     * Surface view whose pixels fill mBitmapTop; refreshCache sets it, and setCoverVisible will
     * not show the cover while it is null.
     */
    public SurfaceViewManagerView baseCache;
    /**
     * Lifecycle event that triggers the copy: onPause or onFocusChanged.
     */
    public LifecycleState checkedLayer;
    /**
     * Blend intrinsic for 4-channel 8-bit pixels, matching the ARGB_8888 cache bitmaps.
     */
    public ScriptIntrinsicBlend blendScript;
    /**
     * True from waitTranslucentGone until the next setTranslucentGone; onActivityResumed and
     * onMapDestroyed act on it.
     */
    public boolean waitingTranslucentGone;

    public enum LifecycleState {
        onPause,
        onFocusChanged
    }

    public Api24Plugin() {
    }

    /**
     * Returns false here, which makes refreshCache pick the UI view as baseCache and lets
     * blendFinishListener blend; being public and non-final, a subclass can override it.
     */
    public boolean isMainSurface() {
        return false;
    }

    /**
     * A request that matches the cover's current state is ignored. Showing needs baseCache and
     * Status 0; without them nothing happens. scheduleCopy calls this right after queuing the
     * copy, so Status then holds the result of an earlier copy, not the one just queued. Hiding
     * always goes through.
     */
    public void setCoverVisible(final boolean visible) {
        if (getView() == null) {
            return;
        }
        debugLog("makeCoverVisible: mBlendStatus=" + this.Status);
        if (getCoverPlugin().isCoverVisible() == visible) {
            debugLog("makeCoverVisible: ignore the same visible= " + visible);
            return;
        }
        if (visible) {
            if (this.baseCache != null && this.Status == 0) {
                // The background is set before the cover turns visible, so the cover appears with
                // the cached image.
                getView().setBackground(this.mBitmapTop);
                getCoverPlugin().makeCoverVisible(true);
            }
        } else {
            debugLog("Cover gone");
            getCoverPlugin().makeCoverVisible(false);
        }
    }

    public final SurfaceCoverPlugin getCoverPlugin() {
        return getSurfaceViewManager().getPlugin(SurfaceCoverPlugin.class);
    }

    /**
     * Clears the waiting flag in every case; only gone=true also asks the cover plugin to hide
     * with zero delay.
     */
    public final void setTranslucentGone(boolean gone) {
        debugLog("setTranslucentGone  mIsWaitTranslucentGone=" + this.waitingTranslucentGone + ", gone=" + gone);
        this.waitingTranslucentGone = false;
        if (gone) {
            getCoverPlugin().postDelayCoverGone("setTranslucentGone", 0);
        }
    }

    @Override
    public void onMapRenderCreated() {
        if (this.checkedOrder == null) {
            String layerData = Config.coverCopyProxy.getValue();
            if (LifecycleState.onFocusChanged.toString().equals(layerData)) {
                this.checkedLayer = LifecycleState.onFocusChanged;
            } else {
                this.checkedLayer = LifecycleState.onPause;
            }
            this.checkedOrder = RenderScript.create(getActivityHost().getActivity());
            this.blendScript = ScriptIntrinsicBlend.create(this.checkedOrder, Element.U8_4(this.checkedOrder));
        }
    }

    public boolean isIndexForeground() {
        return getMapStatusProvider().isIndexFragmentForeground();
    }

    /**
     * Copies the view's surface into bmp and finishes in blendFinishListener.
     */
    public void blendChildCache(SurfaceViewManagerView cache, Bitmap bmp) {
        copyViewPixels(cache, bmp, this.blendFinishListener);
    }

    /**
     * Entry point for the pause and focus triggers, and it does nothing if the surface to be
     * copied is destroyed. Otherwise it queues mRunCopyCache. When exit animation is configured it
     * also shows the cover and, while the index is foreground, arms the delayed hide.
     */
    public final void scheduleCopy() {
        if (isSurfaceNotReady()) {
            debugLog("Surface is not ready");
            return;
        }
        getHandler().post(this.mRunCopyCache);
        if (Config.exitAnimate.getBoolean()) {
            setCoverVisible(true);
            if (isIndexForeground()) {
                waitTranslucentGone();
            }
        }
    }

    /**
     * Copies the view's surface into bmp and finishes in mainAllocListener.
     */
    public void copyToMainAlloc(SurfaceViewManagerView cache, Bitmap bmp) {
        copyViewPixels(cache, bmp, this.mainAllocListener);
    }

    /**
     * cache must be non-null; its surface is the PixelCopy source.
     */
    public final void copyViewPixels(SurfaceViewManagerView cache, Bitmap bmp, PixelCopy.OnPixelCopyFinishedListener listener) {
        requestPixelCopy(cache.getSurface(), bmp, listener);
    }

    public final SurfaceViewManagerView getMainBaseView() {
        return getMapRenderer().getMapViewCbLinkView();
    }

    public final SurfaceViewManagerView getChildBaseView() {
        return getMapRenderer().getUiViewCbLinkView();
    }

    /**
     * Asynchronous: the result arrives later on the getHandler thread through listener, or through
     * copyDoneListener when listener is null. An exception from the request is logged and dropped,
     * leaving Status as it was.
     */
    public final void requestPixelCopy(Surface surface, Bitmap target, PixelCopy.OnPixelCopyFinishedListener listener) {
        try {
            if (listener == null) {
                PixelCopy.request(surface, target, this.copyDoneListener, getHandler());
            } else {
                PixelCopy.request(surface, target, listener, getHandler());
            }
        } catch (Exception e) {
            debugLog("copyPixel: fail");
        }
    }

    @Override
    public void onActivityDestroyed() {
        getHandler().removeCallbacks(this.mRunCopyCache);
        getHandler().removeCallbacks(this.updateCacheRunnable);
        this.waitingTranslucentGone = false;
        this.Status = 1;
        this.baseCache = null;
        this.mBitmapMain = null;
        this.mBitmapBase = null;
        this.mBitmapTop = null;
        getSurfaceViewManager().detachPlugin(this);
    }

    @Override
    public void onActivityPaused() {
        if (isActivityFinishing()) {
            debugLog("Activity is finishing");
            return;
        }
        if (this.mBitmapMain == null) {
            refreshCache();
        }
        if (LifecycleState.onPause == this.checkedLayer) {
            scheduleCopy();
        }
    }

    @Override
    public void onActivityResumed() {
        debugLog("onActivityResume");
        if (this.waitingTranslucentGone) {
            setTranslucentGone(true);
        }
    }

    @Override
    public void onMapDestroyed() {
        getHandler().removeCallbacks(this.mRunCopyCache);
        getHandler().removeCallbacks(this.updateCacheRunnable);
        if (this.waitingTranslucentGone) {
            setTranslucentGone(false);
        }
        if (!isActivityFinishing()) {
            setCoverVisible(true);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus, MapStatusProvider.MapRenderStatus mapState) {
        if (this.mBitmapMain == null) {
            refreshCache();
        }
        if (!hasWindowFocus && LifecycleState.onFocusChanged == this.checkedLayer) {
            scheduleCopy();
        }
    }

    public final boolean isActivityFinishing() {
        return getActivityHost().getActivity().isFinishing();
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
        boolean isNeedAttach = Build.VERSION.SDK_INT >= 24 && Config.cover.getBoolean();
        if (ActivityHost.LifecycleEvent.OnGFrameFirstDraw == event && isNeedAttach) {
            getSurfaceViewManager().attachPlugin(this);
        }
    }

    /**
     * Checks the view that will be copied: the map view while the index is foreground, otherwise
     * the UI view. A null map view counts as ready, so scheduleCopy goes ahead.
     */
    public final boolean isSurfaceNotReady() {
        MapViewCbLinkView view = getMapRenderer().getMapViewCbLinkView();
        if (view == null) {
            return false;
        }
        boolean isMainViewNotReady = getMapRenderer().getMapViewCbLinkView().getStatus() == ActivityHost.LifecycleState.Destroyed;
        boolean isChildViewNotReady = getMapRenderer().getUiViewCbLinkView().getStatus() == ActivityHost.LifecycleState.Destroyed;
        return isIndexForeground() ? isMainViewNotReady : isChildViewNotReady;
    }

    /**
     * Creates only the bitmaps that are missing, so an existing one keeps its size. It then points
     * baseCache and mBitmapTop at the map view and mBitmapMain on the main surface, or at the UI
     * view and mBitmapBase otherwise. Queued updateCacheRunnable posts are removed first, so they
     * do not repeat this work.
     */
    public void refreshCache() {
        getHandler().removeCallbacks(this.updateCacheRunnable);
        Resources resources = getActivityHost().getActivity().getResources();
        if (this.mBitmapMain == null) {
            createCacheDrawable(getMainBaseView(), true, resources);
        }
        if (this.mBitmapBase == null) {
            createCacheDrawable(getChildBaseView(), false, resources);
        }
        if (isMainSurface()) {
            debugLog("getBaseView: main");
            this.baseCache = getMainBaseView();
            this.mBitmapTop = this.mBitmapMain;
        } else {
            debugLog("getBaseView: child isIndexFragmentForeground=" + isIndexForeground() + ", isPageBlend=" + !isMainSurface());
            this.baseCache = getChildBaseView();
            this.mBitmapTop = this.mBitmapBase;
        }
    }

    /**
     * Sets the waiting flag and calls cancel on the cover plugin's delayedGone before posting a
     * new delayed hide with getWaitDelay().
     */
    public final void waitTranslucentGone() {
        int delayTime = getWaitDelay();
        debugLog("waitTranslucentGone " + delayTime);
        this.waitingTranslucentGone = true;
        getCoverPlugin().delayedGone.cancel();
        getCoverPlugin().postDelayCoverGone("waitTranslucentGone", delayTime);
    }

    /**
     * Fixed value of 1000, passed to postDelayCoverGone as the delay.
     */
    public final int getWaitDelay() {
        return 1000;
    }

    /**
     * A null view, or a zero width or height, leaves the target field as it was, which is null on
     * first use. Otherwise it allocates a surface-sized ARGB_8888 bitmap at 4 bytes per pixel; for
     * example, a 1920x720 surface takes 1920*720*4 = 5,529,600 bytes.
     */
    public final void createCacheDrawable(SurfaceViewManagerView cacheView, boolean isMainCache, Resources res) {
        if (cacheView == null || cacheView.getSurfaceWidth() == 0 || cacheView.getSurfaceHeight() == 0) {
            debugLog(String.format("view is invalid, isMain=%b", Boolean.valueOf(isMainCache)));
            return;
        }
        debugLog(String.format("create mBitmapChildCache, isMain=%b", Boolean.valueOf(isMainCache)));
        Bitmap cacheBitmap = Bitmap.createBitmap(cacheView.getSurfaceWidth(), cacheView.getSurfaceHeight(), Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(res, cacheBitmap);
        if (isMainCache) {
            this.mBitmapMain = drawable;
        } else {
            this.mBitmapBase = drawable;
        }
    }

    @Override
    public void onAutoModeChanged(boolean z) {
        getHandler().post(this.updateCacheRunnable);
    }

    @Override
    public void onForeground(boolean changed) {
        if (changed) {
            getHandler().post(this.updateCacheRunnable);
        }
    }

    @Override
    public ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
    }

    @Override
    public MapController getMapController() {
        return ManagerAccess.getMapController(this);
    }

    @Override
    public MapRenderer getMapRenderer() {
        return ManagerAccess.getMapRenderer(this);
    }

    @Override
    public View getView() {
        return ManagerAccess.getView(this);
    }

    @Override
    public SurfaceViewManager getSurfaceViewManager() {
        return ManagerAccess.getSurfaceViewManager(this);
    }

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    @Override
    public Handler getHandler() {
        return ManagerAccess.getHandler(this);
    }

    @Override
    public void clear(boolean visible) {
        ConfigApplier.clearWithFlag(this, visible);
    }

    @Override
    public void refresh(boolean enabled) {
        ConfigApplier.refreshWithFlag(this, enabled);
    }

    @Override
    public void refresh() {
        ConfigApplier.refreshDefault(this);
    }

    @Override
    public void release() {
        ConfigApplier.releaseDefault(this);
    }

    @Override
    public void apply() {
        ConfigApplier.applyDefault(this);
    }

    @Override
    public void reset() {
    }

    @Override
    public void debugLog(String msg) {
        ManagerAccess.debugLog(this, msg);
    }

    @Override
    public void onApplicationCreated(Context ctx) {
        LifecycleDispatch.dispatchApplicationCreated(this, ctx);
    }

    @Override
    public String getName() {
        return "SurfaceViewManagerBlend";
    }

    @Override
    public void onCoverVisibleChange(boolean coverVisible) {
        ConfigApplier.applyWithFlag(this, coverVisible);
    }

    @Override
    public void onMapSizeChanged(int newWidth, int newHeight) {
        MapEventDispatch.dispatchMapSizeChanged(this, newWidth, newHeight);
    }

    @Override
    public void onUISizeChanged(int newWidth, int newHeight) {
        MapEventDispatch.dispatchUISizeChanged(this, newWidth, newHeight);
    }

    @Override
    public void onActivityStopped() {
        LifecycleDispatch.dispatchActivityStopped(this);
    }

    @Override
    public void onMapRedrawNeeded() {
        MapEventDispatch.dispatchMapRedrawNeeded(this);
    }

    @Override
    public void onMapCreated() {
    }

    @Override
    public void onActivityStarted() {
        LifecycleDispatch.dispatchActivityStarted(this);
    }

    @Override
    public void onUIDestroyed() {
        MapEventDispatch.dispatchUIDestroyed(this);
    }

    @Override
    public void onUICreated() {
        MapEventDispatch.dispatchUICreated(this);
    }

    @Override
    public void onActivityCreated() {
        LifecycleDispatch.dispatchActivityCreated(this);
    }

    @Override
    public void onViewInflated() {
        LifecycleDispatch.dispatchViewInflated(this);
    }

    @Override
    public void onUiTouched(View rootView, MotionEvent event) {
        LifecycleDispatch.dispatchUiTouched(this, rootView, event);
    }
}
