package com.amap.location.sdk.engine.core;

import static org.junit.Assert.assertEquals;

import android.os.HandlerThread;

import com.amap.location.TestServer;
import com.amap.location.config.ConfigManager;
import com.amap.location.offline.OfflineConfig2;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.gnss2.SatelliteMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationEngineTest {

    @Test
    public void appliesTheCloudConfigItFetches() throws Exception {
        try (TestServer server = new TestServer()) {
            ServerUrls.setHost(server.url());
            ConfigManager.config = null;
            server.answers.put("/locsdk/config", "{\"locsdk_basic\":\"{\\\"l\\\":{\\\"wage\\\":25},"
                    + "\\\"gnssloss\\\":{\\\"enable\\\":true,\\\"gpc\\\":7}}\"}");
            HandlerThread thread = new HandlerThread("engine");
            thread.start();
            LocationEngine engine = new LocationEngine(RuntimeEnvironment.getApplication(), thread.getLooper());
            engine.start();
            TestServer.waitFor(() -> ConfigManager.getConfig() != null);
            assertEquals(25, OfflineConfig2.getInstance().getWifiMaxAge());
            assertEquals(7, SatelliteMonitor.maxLogCount);
            engine.stop();
            thread.quitSafely();
        }
    }
}
