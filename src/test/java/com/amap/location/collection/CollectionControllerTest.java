package com.amap.location.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.location.TestServer;
import com.amap.location.collection.util.ApplicationInfoCache;
import com.amap.location.common.device.DeviceCompat;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.runtime.HttpClientAdapter;
import com.amap.location.system.gps.LocationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CollectionControllerTest {

    @Test
    public void collectsGpsTrackAndUploadsItOverWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LocationSettings.instance = null;
        DeviceCompat.init(app);
        ApplicationInfoCache.register(app);
        try (TestServer server = new TestServer()) {
            ServerUrls.setHost(server.url());
            server.answers.put("/locsdk/collect", "{}");
            CollectionConfig config = new CollectionConfig();
            config.getSensorConfig().setFpsEnabled(false);
            CollectionController controller = new CollectionController();
            controller.start(app, config, HttpClientAdapter.getInstance());
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            TestServer.waitFor(() -> !shadowOf(lm).getLocationUpdateListeners(LocationManager.PASSIVE_PROVIDER).isEmpty());

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2);
            fix.setLongitude(121.5);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(fix);
            TestServer.waitFor(() -> controller.collectionManager.locationCache.getPendingSize() > 0);

            assertTrue(controller.collectionManager.networkCollector.uploadNow());
            assertNotNull(server.received.get("/locsdk/collect"));
            assertEquals(0, controller.collectionManager.locationCache.getPendingSize());
            controller.stop();
        }
    }
}
