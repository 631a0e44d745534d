package com.amap.location.offline.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.amap.api.service.AMapService;
import com.amap.api.service.AMapServiceTest;
import com.amap.api.service.ServiceDelegate;
import com.amap.location.TestServer;
import com.amap.location.common.model.AmapLoc;
import com.amap.location.common.model.CellState;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.WiFi;
import com.amap.location.config.ConfigManager;
import com.amap.location.offline.cell.CellSaver;
import com.amap.location.offline.database.CacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OfflineManagerTest {

    @Test
    public void downloadsTheSeenCellsDataAndLocatesByWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        CacheStore.instance = null;
        ConfigManager.config = null;
        CellSaver.getInstance().keys.clear();
        try (TestServer server = new TestServer()) {
            server.answers.put("/locsdk/offline", "{\"cells\":[{\"key\":\"460#0#4566#12345\",\"lon\":116400000,"
                    + "\"lat\":39900000,\"acc\":500,\"count\":80}],\"wifis\":[{\"id\":11,\"lon\":116410000,"
                    + "\"lat\":39910000,\"acc\":30,\"count\":70},{\"id\":22,\"lon\":116430000,\"lat\":39930000,"
                    + "\"acc\":30,\"count\":70}]}");
            ServiceController<AMapService> service = AMapServiceTest.bindAndRequestFixes(server);
            OfflineManager manager = ServiceDelegate.instance.engine.engine.offlineManager;
            FPS fps = new FPS();
            CellState cell = new CellState(1, true);
            cell.mcc = 460;
            cell.lac = 4566;
            cell.cid = 12345;
            fps.cellStatus.mainCell = cell;
            fps.wifiStatus.wifiList.add(new WiFi(11, "a", -50, 2412, System.currentTimeMillis()));
            fps.wifiStatus.wifiList.add(new WiFi(22, "b", -60, 2437, System.currentTimeMillis()));

            assertNull(manager.locate(fps, 0, false));
            assertTrue(CellSaver.getInstance().getKeys(app).contains("460#0#4566#12345"));
            // The download that the service's start scheduled asks for the cell.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            TestServer.waitFor(() -> !manager.cacheManager.mTaskScheduler.isRunning()
                    && CacheStore.getInstance(app).queryCell("460#0#4566#12345", 0).valid);

            AmapLoc loc = manager.locate(fps, 0, false);
            assertEquals("wifioff", loc.getType());
            assertEquals(116.42, loc.getLon(), 1e-6);
            assertEquals(39.92, loc.getLat(), 1e-6);
            assertEquals(30, loc.getAccuracy());
            service.destroy();
        }
    }
}
