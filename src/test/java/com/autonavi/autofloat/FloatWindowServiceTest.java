package com.autonavi.autofloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CruiseTbtInfoWidget;
import unnamed.FloatWindowBase;
import unnamed.FloatWindowManager;
import unnamed.MainHandler;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

    /** A tap on the window brings the map back; the next press, which may start a drag, does not. */
    @Test
    public void pressAfterATapDoesNotBringTheMapBackAgain() {
        Application app = RuntimeEnvironment.getApplication();
        FloatWindowManagerNative.showFloatWindow(2);
        Robolectric.buildService(FloatWindowService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        FloatWindowBase window = FloatWindowManager.getInstance().floatView;

        window.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        window.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNull(shadowOf(app).getNextStartedActivity());

        FloatWindowManagerNative.hideFloatWindow();
        shadowOf(MainHandler.getInstance().getLooper()).idle();
    }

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
