package com.autonavi.autofloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CruiseTbtInfoWidget;
import unnamed.FloatWindowManager;
import unnamed.MainHandler;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

    @Test
    public void engineOpensAndClosesTheCruiseWindowThroughTheService() {
        Application app = RuntimeEnvironment.getApplication();
        FloatWindowManagerNative.showFloatWindow(2);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), start.getComponent().getClassName());
        assertTrue(FloatWindowManagerNative.existFloatWindowShown());

        Robolectric.buildService(FloatWindowService.class, start).create().startCommand(0, 1);
        FloatWindowManager manager = FloatWindowManager.getInstance();
        assertTrue(manager.isShowing());
        assertTrue(manager.floatView instanceof CruiseTbtInfoWidget);

        FloatWindowManagerNative.hideFloatWindow();
        // The application's UI handler (MainHandler) runs on the engine's main thread.
        shadowOf(MainHandler.getInstance().getLooper()).idle();
        assertFalse(manager.isShowing());
        assertFalse(FloatWindowManagerNative.existFloatWindowShown());
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
