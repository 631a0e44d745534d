package com.autonavi.amapauto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.autonavi.amapauto.app.MapApplicationProxy;
import com.autonavi.amapauto.surfaceviewmanager.MapSurfaceViewEx;
import com.autonavi.amapautoclone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.JniContext;
import unnamed.PermissionState;

@RunWith(RobolectricTestRunner.class)
public class MapApplicationTest {
    /** The manifest's application creates MapApplication by name and runs its init chain. */
    @Test
    public void proxyCreatesMapApplicationAndRunsItsInit() {
        MapApplicationProxy app = (MapApplicationProxy) RuntimeEnvironment.getApplication();
        assertTrue(app.delegate instanceof MapApplication);
        assertSame(app.delegate, MapApplication.instance);
        assertSame(app, JniContext.getInstance().getApplication());
    }

    /** The main map screen goes through its whole life; its teardown waits for the engine's. */
    @Test
    public void mainMapActivityRunsItsLifecycle() {
        // The activity re-posts a frame callback every frame: frames only run when time moves.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainMapActivity> controller = Robolectric.buildActivity(MainMapActivity.class).setup();
        assertTrue(controller.get().findViewById(R.id.map_surface) instanceof MapSurfaceViewEx);
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
        assertFalse(JniContext.getInstance().isForeground());
    }

    /** With storage granted and only other permissions missing, the map screen opens without a prompt. */
    @Test
    public void mapScreenOpensWhenOnlyOtherPermissionsAreMissing() {
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionState.setShowPermissionStatus(true);
        ActivityController<MainMapActivity> controller = Robolectric.buildActivity(MainMapActivity.class).setup();
        assertTrue(controller.get().findViewById(R.id.map_surface) instanceof MapSurfaceViewEx);
        assertFalse(PermissionState.getShowPermissionStatus());
        controller.pause().stop().destroy();
    }

    /** A finishing map screen is pending from its pause until its stop, so a new one is not started meanwhile. */
    @Test
    public void finishingMapScreenIsPendingUntilItStops() {
        ShadowChoreographer.setPaused(true);
        ActivityController<MainMapActivity> controller = Robolectric.buildActivity(MainMapActivity.class).setup();
        controller.get().finish();
        controller.pause();
        assertTrue(PermissionState.isPendingReset());
        controller.stop().destroy();
        assertFalse(PermissionState.isPendingReset());
    }
}
