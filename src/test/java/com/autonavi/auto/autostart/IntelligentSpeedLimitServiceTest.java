package com.autonavi.auto.autostart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.autonavi.amapauto.jni.AndroidDriveNavigation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntelligentSpeedLimitServiceTest {
    /** The engine's stop event ends the speed-limit service a second later, on the UI thread. */
    @Test
    public void engineStopsTheServiceASecondLater() {
        IntelligentSpeedLimitService service = Robolectric.setupService(IntelligentSpeedLimitService.class);
        assertSame(service, IntelligentSpeedLimitService.getInstance());
        AndroidDriveNavigation.jniISLEventNotify(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
