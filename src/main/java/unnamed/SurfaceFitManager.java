/*
 * Keeps the map's render surface matched to the UI SurfaceView's size, window position and offset,
 * storing that geometry in configuration. tryAttachPlugin reads the feature switches at
 * application initialisation and attaches the plugin on activity creation only if one is on. On UI
 * creation or resize, SizeSync compares the view with cached and configured geometry and, on a
 * mismatch, writes new values through setConfig and refreshes the map surface. With
 * mapRebindChangedSize on, a map size change after a buffer swap posts a destroy-then-create cycle
 * to the handler. The lifecycle callbacks share the mutable fields below.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.ConfigHmiVar;
import com.autonavi.eaglet.surfacemng.cfg.VarBuilder;

public class SurfaceFitManager implements SurfacePlugin {

    /**
     * Feature switches loaded from Config on application init; they stay false until then and
     * decide attachment and which callbacks act.
     */
    public boolean uiOffset;
    public boolean fitMapSize;
    public boolean mapRebindMultiWnd;
    public boolean mapRebindChangedSize;

    /**
     * Last offset of the SurfaceView from the map view, restored from and saved to the
     * u_mapSurfaceOffset keys.
     */
    public int offsetX;
    public int offsetY;

    /**
     * inMultiWindow holds the mode seen at the last start; multiWindowChanged is true only between
     * a start that saw a different mode and the next stop.
     */
    public boolean inMultiWindow;
    public boolean multiWindowChanged;

    /**
     * Delay in milliseconds before the surface is re-created after a rebind destroy; 0 re-creates
     * within the same run.
     */
    public int mapRebindDelay;
    // map size
    public int mapWidth;
    public int mapHeight;

    // cache config, updated on start/destroy
    public int cachedWidth;
    public int cachedHeight;
    // loaded already
    public boolean cacheLoaded;
    // read config
    public int configX;
    public int configY;
    public int configWidth;
    public int configHeight;

    /**
     * control when ui/map size/pos changed
     * check ui/map size/pos
     */
    public class SizeSync {
        /**
         * Window x,y of the SurfaceView from the latest readWindowLocation; isLocationChanged
         * refreshes it, and checkSizeChanged relies on that having run first.
         */
        public final int[] location = new int[2];

        /**
         * Acts only on a change, then copies the view's current size into the cache before
         * applySizeUpdate uses it.
         */
        public final void syncSize() {
            if (isLocationChanged()) {
                cachedWidth = getSurfaceView().getWidth();
                cachedHeight = getSurfaceView().getHeight();
                applySizeUpdate();
            }
        }

        // get current location in window

        public final void readWindowLocation() {
            getSurfaceView().getLocationInWindow(location);
            debugLog("configXY=" + configX + "," + configY + ", uiXY=" + location[0] + "," + location[1]);
        }

        /**
         * Size is compared with the cache and position with the stored config; for example a
         * cached 1920x720 view still 1920x720 but now at (0,80) against config (0,0) counts as
         * changed.
         */
        public final boolean isLocationChanged() {
            readWindowLocation();
            final int uiW = getSurfaceView().getWidth();
            final int uiH = getSurfaceView().getHeight();

            debugLog("before wh=" + cachedWidth + "," + cachedHeight + ", now=" + uiW + "," + uiH);
            if (cachedWidth != uiW || cachedHeight != uiH) {
                return true;
            }
            if (location[0] != configX || location[1] != configY) {
                debugLog("before xy=" + configX + "," + configY + ", now=" + location[0] + "," + location[1]);
                return true;
            }
            return false;
        }

        /**
         * Refreshes only when a config write happened, the map is not Destroyed, and the map
         * surface is at least the configured size: config 1920x720 with map 1920x1080 refreshes,
         * map 1280x720 only logs.
         */
        public final void applySizeUpdate() {
            if (checkSizeChanged()) {
                if (getMap().getStatus() == ActivityHost.LifecycleState.Destroyed) {
                    debugLog("RunReCreate, map will be created later");
                    return;
                }
                if (getMap().getSurfaceWidth() >= configWidth && getMap().getSurfaceHeight() >= configHeight) {
                    getMap().onSurfaceRefresh();
                } else {
                    debugLog("map size invalid");
                }
            }
        }

        public final boolean checkSizeChanged() {
            final int mapWidth = getMap().getSurfaceWidth();
            final int mapHeight = getMap().getSurfaceHeight();
            debugLog("ui=" + cachedWidth + "," + cachedHeight);

            // Any non-positive dimension means the map or UI is not laid out yet, so nothing is
            // written and cacheLoaded stays as it was.
            if (mapWidth <= 0 || mapHeight <= 0 || cachedWidth <= 0 || cachedHeight <= 0) {
                debugLog("setConfigMainScreenSize map/ui not ready");
                return false;
            }
            // Marks real geometry as known, so a later readCache in this activity skips the stored
            // values.
            cacheLoaded = true;
            // No write is needed only when map, UI and config all agree on size and the config
            // already holds the current position.
            if (mapWidth == cachedWidth && mapHeight == cachedHeight
                    && configWidth == cachedWidth && configHeight == cachedHeight
                    && configX == location[0] && configY == location[1]
            ) {
                debugLog("setConfigMainScreenSize ui=map");
                return false;
            }
            return setConfig(cachedWidth, cachedHeight, location[0], location[1]);
        }

    }//SizeSync


    public final SizeSync sizeSync = new SizeSync();

    /**
     * Re-creation half of a rebind: notifies the adapter, then hands over the current surface if
     * one exists.
     */
    public final Runnable onCreatedRunnable = () -> {
        getMapViewAdapter().notifyState(1);
        if (getMap().getSurface() != null) {
            debugLog("cbRunCreated start ");
            getMapViewAdapter().onSurfaceCreated(getMap().getSurface());
        }
    };

    public final Runnable onDestroyRunnable = new Runnable() {
        @Override
        public void run() {
            getMapViewAdapter().notifyState(3);
            if (getMap().getSurface() != null) {
                debugLog("cbRunDestroy start ");
                getMapViewAdapter().onSurfaceDestroyed(getMap().getSurface());

                // This runs inside the surface check, so creation follows only a destroy that
                // actually happened; a delay of 0 runs it synchronously.
                if (mapRebindDelay == 0) {
                    onCreatedRunnable.run();
                } else {
                    getHandler().postDelayed(onCreatedRunnable, mapRebindDelay);
                }
            }

        }
    };

    /**
     * write config, returns true if it changed
     */
    public final boolean setConfig(final int w, final int h, final int x, final int y) {
        debugLog("setConfig in w=" + w + ",h=" + h + ",x=" + x + ", y=" + y);

        // A width and height of 0 mean the config has not been read yet, so stored values are
        // loaded before comparing.
        if (configWidth == 0 && configHeight == 0) {
            readConfig();
        }
        debugLog("setConfig before: w=" + configWidth + ", h=" + configHeight + ", x=" + configX + ", y=" + configY);

        if (configWidth == w && configHeight == h && configX == x && configY == y) {
            debugLog("setConfig, same size");
            return false;
        }

        // TurboConfig is updated in every mode, but the HMI copy is written only outside
        // multi-window; true is returned either way.
        cacheConfig(w, h, x, y);

        if (!getActivityHost().isInMultiWindowMode()) {
            saveConfigToHmi(w, h, x, y);
        } else {
            debugLog("isInMultiWindowMode, no set cache");
        }

        return true;
    }

    /**
     * Missing keys default to "0"; a parse failure stops midway, so with width "1920" and height
     * "abc" configWidth becomes 1920 while the other three keep their values.
     */
    public final void readConfig() {
        final String w = Adapter.TurboConfig().getValue(ConfigHmiVar.CONFIG_MapViewParam_width.name, "0");
        final String h = Adapter.TurboConfig().getValue(ConfigHmiVar.CONFIG_MapViewParam_height.name, "0");
        final String x = Adapter.TurboConfig().getValue(ConfigHmiVar.CONFIG_MapViewParam_x.name, "0");
        final String y = Adapter.TurboConfig().getValue(ConfigHmiVar.CONFIG_MapViewParam_y.name, "0");

        try {
            configWidth = Integer.parseInt(w);
            configHeight = Integer.parseInt(h);
            configX = Integer.parseInt(x);
            configY = Integer.parseInt(y);
        } catch (Exception e) {
            debugLog("setConfig error: " + "w=" + w + ",h=" + h + ",x=" + x + ",y=" + y);
        }

    }


    /**
     * Loads the stored geometry once per load cycle and pushes it through setConfig; cacheLoaded
     * is set before that call, and a failure while reading leaves it false so a later call
     * retries.
     */
    public final void readCache() {
        if (cacheLoaded) {
            return;
        }
        debugLog("try reading from cache, as map or ui not created");
        try {
            cachedWidth = ConfigHmiVar.CONFIG_MapViewParam_width.getInt();
            cachedHeight = ConfigHmiVar.CONFIG_MapViewParam_height.getInt();
            final int x = ConfigHmiVar.CONFIG_MapViewParam_x.getInt();
            final int y = ConfigHmiVar.CONFIG_MapViewParam_y.getInt();
            cacheLoaded = true;
            setConfig(cachedWidth, cachedHeight, x, y);
        } catch (Exception e) {
            debugLog("no cache, return");
        }
    }

    /**
     * All four values are set before setVarIntoHmi pushes them in one step.
     */
    public final void saveConfigToHmi(final int w, final int h, final int x, final int y) {
        ConfigHmiVar.CONFIG_MapViewParam_width.setValue(String.valueOf(w));
        ConfigHmiVar.CONFIG_MapViewParam_height.setValue(String.valueOf(h));
        ConfigHmiVar.CONFIG_MapViewParam_x.setValue(String.valueOf(x));
        ConfigHmiVar.CONFIG_MapViewParam_y.setValue(String.valueOf(y));

        ConfigHmiVar.setVarIntoHmi();
    }

    public final void cacheConfig(int w, int h, int x, int y) {

        // The write-enable variable is raised before and lowered after the TurboConfig writes;
        // only fields that differ are written, and the in-memory config is updated with them.
        VarBuilder.setEagletVariable("sm_is_verDevelop", 1);
        VarBuilder.setEagletVariable("sm_func_config_write_enable", 1);
        if (configWidth != w) {
            configWidth = w;
            Adapter.TurboConfig().setValue(ConfigHmiVar.CONFIG_MapViewParam_width.name, String.valueOf(w));
        }

        if (configHeight != h) {
            configHeight = h;
            Adapter.TurboConfig().setValue(ConfigHmiVar.CONFIG_MapViewParam_height.name, String.valueOf(h));
        }

        if (configX != x) {
            configX = x;
            Adapter.TurboConfig().setValue(ConfigHmiVar.CONFIG_MapViewParam_x.name, String.valueOf(x));
        }

        if (configY != y) {
            configY = y;
            Adapter.TurboConfig().setValue(ConfigHmiVar.CONFIG_MapViewParam_y.name, String.valueOf(y));
        }

        VarBuilder.setEagletVariable("sm_func_config_write_enable", 0);
    }

    /**
     * Switches are read only on OnApplicationInitiated, so that event must come before
     * OnActivityCreated; otherwise all are false and the plugin is never attached.
     */
    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
        if (ActivityHost.LifecycleEvent.OnApplicationInitiated == event) {
            uiOffset = Config.uiOffset.getBoolean();
            fitMapSize = Config.fitMapSize.getBoolean();
            mapRebindMultiWnd = Config.mapRebindMultiWnd.getBoolean();
            mapRebindChangedSize = Config.mapRebindChangedSize.getBoolean();

            mapRebindDelay = Config.mapRebindDelay.getInt();
        }

        boolean needsAttach = fitMapSize || uiOffset || mapRebindMultiWnd || mapRebindChangedSize;
        if (ActivityHost.LifecycleEvent.OnActivityCreated == event && needsAttach) {
            getSurfaceViewManager().attachPlugin(this);
        }
    }

    /**
     * Restores the saved offset when uiOffset is on, silently keeping the old values if either key
     * fails to parse, then loads the cached geometry.
     */
    @Override
    public void onActivityCreated() {
        if (uiOffset) {
            try {
                offsetX = Integer.parseInt(Adapter.TurboConfig().getValue("u_mapSurfaceOffsetX", "0"));
                offsetY = Integer.parseInt(Adapter.TurboConfig().getValue("u_mapSurfaceOffsetY", "0"));
                debugLog("old offsetXY=" + offsetX + "," + offsetY);
            } catch (Exception e) {
            }

        }
        readCache();
    }

    /**
     * Clearing cacheLoaded lets the next activity reload stored geometry, and zeroing the map size
     * keeps the first size notification after re-creation from being dropped as a repeat.
     */
    @Override
    public void onActivityDestroyed() {
        Adapter.JNIContext().removeLayoutListener(getSurfaceProvider().getSurfaceView());

        // update status
        cacheLoaded = false;
        mapWidth = 0;
        mapHeight = 0;
    }

    /**
     * Because inMultiWindow starts false, the first start already in multi-window counts as a
     * change.
     */
    @Override
    public void onActivityStarted() {
        // check multi-wnd
        final boolean activityInMultiWnd = getActivityHost().isInMultiWindowMode();
        multiWindowChanged = inMultiWindow != activityInMultiWnd;
        inMultiWindow = activityInMultiWnd;
    }

    @Override
    public void onActivityStopped() {
        multiWindowChanged = false;
    }

    /**
     * Stored geometry is reloaded only when fitMapSize is on and the activity has just left
     * multi-window mode.
     */
    @Override
    public void onMapCreated() {
        // update current size
        mapWidth = getMap().getSurfaceWidth();
        mapHeight = getMap().getSurfaceHeight();

        if (fitMapSize) {
            if (multiWindowChanged && !inMultiWindow) {
                // multi-window change
                cacheLoaded = false;
                readCache();
            }
        }
    }

    /**
     * Cancels pending destroy and create runnables so a rebind cycle does not run against a
     * destroyed map.
     */
    @Override
    public void onMapDestroyed() {
        if (!mapRebindChangedSize) {
            return;
        }

        getHandler().removeCallbacks(onDestroyRunnable);
        getHandler().removeCallbacks(onCreatedRunnable);
    }

    /**
     * The new size is recorded even when rebinding is off; a rebind is posted only after the map
     * buffer has swapped.
     */
    @Override
    public void onMapSizeChanged(final int w, final int h) {
        if (mapWidth == w && mapHeight == h) {
            return;
        }
        debugLog(String.format("onMapSizeChanged (%d,%d)->(%d,%d)", mapWidth, mapHeight, w, h));

        // update
        mapWidth = w;
        mapHeight = h;

        if (!mapRebindChangedSize) {
            return;
        }

        //if changed, first doDestroy
        if (getMapStatusProvider().isMapBufferSwapped()) {
            getHandler().post(onDestroyRunnable);
        }
    }

    /**
     * The offset is synced only while the activity is still being created; later UI creations only
     * resize.
     */
    @Override
    public void onUICreated() {
        debugLog("onUICreated");

        if (uiOffset) {
            if(getActivityHost().isActivityCreating()){
                syncSurfaceOffset();
            }
        }

        if (fitMapSize) {
            sizeSync.syncSize();
        }
    }

    @Override
    public void onUISizeChanged(final int w, final int h) {
        debugLog("onUISizeChanged");

        if (fitMapSize) {
            sizeSync.syncSize();
        }
    }


    /**
     * Returns early when either view is missing. The offset is the SurfaceView's window position
     * minus the map view's: (100,50) and (0,50) give (100,0). It is saved and the surface
     * refreshed only when it differs from the last value.
     */
    public final void syncSurfaceOffset() {
        if (getMapRenderer().getUiViewCbLinkView() == null || getMapRenderer().getMapViewCbLinkView() == null) {
            return;
        }
        final int[] surfaceViewLocation = new int[2];
        final int[] mapViewLocation = new int[2];

        getSurfaceView().getLocationInWindow(surfaceViewLocation);
        getMap().getLocationInWindow(mapViewLocation);

        int newOffsetX = surfaceViewLocation[0] - mapViewLocation[0];
        int newOffsetY = surfaceViewLocation[1] - mapViewLocation[1];
        debugLog("offsetXY=" + newOffsetX + "," + newOffsetY);
        if (newOffsetX != offsetX || newOffsetY != offsetY) {
            offsetX = newOffsetX;
            offsetY = newOffsetY;
            Adapter.TurboConfig().setValue("u_mapSurfaceOffsetX", String.valueOf(offsetX));
            Adapter.TurboConfig().setValue("u_mapSurfaceOffsetY", String.valueOf(offsetY));
            getMap().onSurfaceRefresh();
        }
    }

    /**
     * These accessors look the views up through the map renderer on every call instead of holding
     * them.
     */
    public final SurfaceView getSurfaceView() {
        return getSurfaceProvider().getSurfaceView();
    }

    public MapViewAdapter getMapViewAdapter() {
        return Adapter.MapViewAdapter();
    }

    public final UiViewCbLinkView getSurfaceProvider() {
        return getMapRenderer().getUiViewCbLinkView();
    }

    public final MapViewCbLinkView getMap() {
        return getMapRenderer().getMapViewCbLinkView();
    }

    @Override
    public String getName() {
        return "SurfaceViewManagerFitSz";
    }

    @Override
    public void onApplicationCreated(Context context) {}


}
