package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.hardware.display.DisplayManager;
import android.view.SurfaceHolder;
import android.view.View;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.splitscreen.SplitScreenManager;
import com.autonavi.extscreen.ExtScreenNative;
import com.autonavi.extscreen.dto.PresentationConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenTest {

    private MultiScreenManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // No virtual display tool is installed here, so its touch service cannot be bound.
        shadowOf(app).declareComponentUnbindable(new ComponentName("me.efficient.tool.virtualdisplay",
                "me.efficient.tool.baselib.services.MultiScreenMotionService"));
        manager = MultiScreenManager.getInstance();
        // The manager lives as long as the process; each test has its own application.
        manager.context = app;
        manager.displayManager = app.getSystemService(DisplayManager.class);
        manager.displayManager.registerDisplayListener(manager.displayListener, null);
    }

    private int addPresentationDisplay() {
        // Display.TYPE_EXTERNAL (2): an external display, which is a presentation display.
        return ShadowDisplayManager.addDisplay("w640dp-h360dp", 2);
    }

    private static PresentationConfig systemPresentation(int deviceId) {
        PresentationConfig config = new PresentationConfig();
        config.deviceId = deviceId;
        config.renderType = 1;
        config.width = 640;
        config.height = 360;
        config.createSurfaceWhenInit = 1;
        return config;
    }

    /** The engine asks for a screen on an external display: a presentation shows the map there. */
    @Test
    public void externalScreenShowsMapPresentationOnItsDisplay() {
        int displayId = addPresentationDisplay();
        ExtScreenNative.createExternalScreen(systemPresentation(1000 + displayId));
        ShadowLooper.idleMainLooper();

        SystemPresentationScreen screen = (SystemPresentationScreen) manager.getScreenByDeviceId(displayId);
        SurfaceViewPresentation presentation = screen.presentation;
        assertTrue(presentation.isShowing());
        assertEquals(displayId, presentation.getDisplay().getDisplayId());

        // The map surface comes: the screen keeps it and the engine's size query reads it.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(presentation.mapView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceChanged(holder, 1, 320, 200);
        }
        assertSame(holder.getSurface(), screen.getSurface());
        assertEquals(320, MapSurfaceView.getMapSurfaceWidth(1000 + displayId));

        ExtScreenNative.controlSurfaceVisibility(1000 + displayId, ExtScreenNative.UI_SURFACE_TYPE, false);
        assertEquals(View.GONE, presentation.uiView.getVisibility());

        ExtScreenNative.destoryExternalScreen(1000 + displayId);
        ShadowLooper.idleMainLooper();
        assertFalse(presentation.isShowing());
        assertNull(manager.getScreenByDeviceId(displayId));
    }

    /** A screen asked for before its display exists waits, and is made when the display comes. */
    @Test
    public void pendingScreenIsCreatedWhenItsDisplayIsAdded() {
        int nextId = addPresentationDisplay() + 1;
        ExtScreenNative.createExternalScreen(systemPresentation(1000 + nextId));
        assertNull(manager.getScreenByDeviceId(nextId));

        assertEquals(nextId, addPresentationDisplay());
        ShadowLooper.idleMainLooper();
        assertTrue(manager.getScreenByDeviceId(nextId) instanceof SystemPresentationScreen);
        manager.stopRenderScreen(nextId);
    }

    /** The display goes away: its screen is stopped and no longer found by its device id. */
    @Test
    public void removedDisplayDropsItsScreen() {
        int displayId = addPresentationDisplay();
        PresentationConfig config = systemPresentation(1000 + displayId);
        ExtScreenNative.createExternalScreen(config);
        ShadowLooper.idleMainLooper();
        SystemPresentationScreen screen = (SystemPresentationScreen) manager.getScreenByDeviceId(displayId);

        ShadowDisplayManager.removeDisplay(displayId);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.presentation.isShowing());
        assertNull(manager.getScreenByDeviceId(displayId));
        // The config waits for its display to come back; the tests that follow start without it.
        assertTrue(manager.pendingConfigs.remove(config));
    }

    /** The default channel offers no split-screen model: the engine's requests fail. */
    @Test
    public void splitScreenFailsWithoutChannelModel() {
        assertFalse(SplitScreenManager.getInstance().doSplitScreen());
        assertFalse(SplitScreenManager.getInstance().goSplitScreenHome());
    }
}
