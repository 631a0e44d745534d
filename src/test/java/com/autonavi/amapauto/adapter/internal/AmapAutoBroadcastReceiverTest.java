package com.autonavi.amapauto.adapter.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppInitializer;
import unnamed.AutoBackgroundWorker;

@RunWith(RobolectricTestRunner.class)
public class AmapAutoBroadcastReceiverTest {

    /** The engine's load state is process-wide: this run starts unloaded and leaves it so. */
    @After
    public void engineUnloaded() {
        AutoBackgroundWorker.getInstance().workFinished = false;
    }

    /** A car app's standard broadcast waits for the engine to load, then gets its answer broadcast. */
    @Test
    public void standardRequestIsAnsweredOnceTheEngineHasLoaded() throws Exception {
        engineUnloaded();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent("AUTONAVI_STANDARD_BROADCAST_RECV").putExtra("KEY_TYPE", 10061));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies(app).isEmpty());

        AppInitializer.onAutoLoaded();
        for (int i = 0; i < 50 && replies(app).isEmpty(); i++) {
            Thread.sleep(100);
        }
        Intent reply = replies(app).get(0);
        assertEquals(-1, reply.getIntExtra("EXTRA_STATUS_DETAILS", 0));
    }

    /** The answers to the last map state: standard broadcasts of type 10019. */
    private static List<Intent> replies(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        sent.removeIf(intent -> !"AUTONAVI_STANDARD_BROADCAST_SEND".equals(intent.getAction())
                || intent.getIntExtra("KEY_TYPE", 0) != 10019);
        return sent;
    }
}
