package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * A plugin of the surface manager (PluginManager): a CoverController that the manager drives.
 * Declared plugins are offered each startup milestone through tryAttachPlugin and attach
 * themselves when it suits them; attached plugins then get every lifecycle, surface and page
 * event. The accessors reach the manager's parts through ManagerAccess.
 */
public interface SurfacePlugin extends CoverController {

    default Handler getHandler() {
        return ManagerAccess.getHandler(this);
    }

    default ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
    }

    default MapController getMapController() {
        return ManagerAccess.getMapController(this);
    }

    default MapRenderer getMapRenderer() {
        return ManagerAccess.getMapRenderer(this);
    }

    default SurfaceViewManager getSurfaceViewManager() {
        return ManagerAccess.getSurfaceViewManager(this);
    }

    default MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    /**
     * The cover view above the map surface.
     */
    default View getView() {
        return ManagerAccess.getView(this);
    }

    default void debugLog(String msg) {
        ManagerAccess.debugLog(this, msg);
    }

    // Page and render events that a plugin follows only when it needs them.

    default void onChildPageChanged(boolean childPage) {
    }

    default void onAutoModeChanged(boolean day) {
    }

    default void onForeground(boolean foreground) {
    }

    default void onGuidingChanged(boolean guiding) {
    }

    default void onEnterWarn() {
    }

    default void onStartFinish() {
    }

    default void onGFrameFirstDraw() {
    }

    default void onMapRenderCreated() {
    }

    default void onMapRenderSwapped() {
    }
}
