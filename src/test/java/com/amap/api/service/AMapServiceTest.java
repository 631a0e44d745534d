package com.amap.api.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.api.service.locationprovider.ILocationProviderService;
import com.amap.location.TestServer;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.provider.ThirdLocationProvider;
import com.amap.location.sdk.runtime.Scheduler;
import com.amap.location.system.gps.LocationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AMapServiceTest {

    @Test
    public void boundAppGetsGpsFixesUntilItStops() throws Exception {
        try (TestServer server = new TestServer()) {
            ServerUrls.setHost(server.url());
            LocationSettings.instance = null;
            ServiceDelegate.instance = null;
            ThirdLocationManager.instance = null;
            ThirdLocationProvider.instance = null;
            Scheduler.instance = null;
            ServiceController<AMapService> controller = Robolectric.buildService(AMapService.class).create();
            ILocationProviderService service = ILocationProviderService.Stub.asInterface(controller.get().onBind(new Intent()));

            Bundle start = new Bundle();
            start.putInt("type", 1);
            start.putString("config", "{\"channel\":\"car\",\"tid\":\"t1\"}");
            assertEquals(1, service.handleRequest(start));

            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(fix);
            TestServer.waitFor(() -> AMapService.getLatestLocation() != null);
            assertEquals(116.4, AMapService.getLatestLocation().getLongitude(), 1e-9);

            Bundle stop = new Bundle();
            stop.putInt("type", 2);
            assertEquals(1, service.handleRequest(stop));
            assertEquals(0, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
            assertEquals(-1, service.handleRequest(new Bundle()));
            controller.destroy();
        }
    }
}
