package com.amap.location.sdk.engine.core;

import static org.junit.Assert.assertEquals;

import com.amap.api.service.AMapService;
import com.amap.api.service.AMapServiceTest;
import com.amap.location.TestServer;
import com.amap.location.config.ConfigManager;
import com.amap.location.offline.OfflineConfig2;
import com.amap.location.sdk.gnss2.SatelliteMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LocationEngineTest {

    @Test
    public void appliesTheCloudConfigItFetches() throws Exception {
        try (TestServer server = new TestServer()) {
            ConfigManager.config = null;
            server.answers.put("/locsdk/config", "{\"locsdk_basic\":\"{\\\"l\\\":{\\\"wage\\\":25},"
                    + "\\\"gnssloss\\\":{\\\"enable\\\":true,\\\"gpc\\\":7}}\"}");
            ServiceController<AMapService> service = AMapServiceTest.bindAndRequestFixes(server);
            TestServer.waitFor(() -> ConfigManager.getConfig() != null);
            assertEquals(25, OfflineConfig2.getInstance().getWifiMaxAge());
            assertEquals(7, SatelliteMonitor.maxLogCount);
            service.destroy();
        }
    }
}
