package com.autonavi.amapauto.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GarageRunnerServiceTest.AccEngineShadow.class)
public class GarageRunnerServiceTest {

    /** The engine's ignition input: records what it is told. */
    @Implements(AndroidProtocolExe.class)
    public static class AccEngineShadow {
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void rawNativeAccOn(int requestId, boolean isOn) {
            calls.add(requestId + " " + isOn);
        }
    }

    /** The scheduled garage job tells the engine the ignition is off, then reports itself done. */
    @Test
    public void jobTellsTheEngineAccOffAndFinishes() throws Exception {
        GarageRunnerService service = Robolectric.setupService(GarageRunnerService.class);
        assertTrue(service.onStartJob(null));
        for (int i = 0; i < 50 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        assertEquals("[1 false]", AccEngineShadow.calls.toString());
    }
}
