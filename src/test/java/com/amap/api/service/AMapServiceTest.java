package com.amap.api.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.amap.api.service.locationprovider.ILocationProviderService;
import com.amap.location.TestServer;
import com.amap.location.gnss.provider.measurement.GnssMeasurementManager.GnssMeasurementEntry;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.engine.core.LocationEngine;
import com.amap.location.sdk.gnss.GnssConfig;
import com.amap.location.sdk.gnss2.TunnelDispatcher;
import com.amap.location.sdk.provider.ThirdLocationProvider;
import com.amap.location.sdk.runtime.Scheduler;
import com.amap.location.system.gps.LocationSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapServiceTest {

    @Test
    public void boundAppGetsGpsFixesUntilItStops() throws Exception {
        try (TestServer server = new TestServer()) {
            ServiceController<AMapService> controller = createService(server);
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

    /** Creates the service as in a new process, with its servers on the test server. */
    private static ServiceController<AMapService> createService(TestServer server) {
        ServerUrls.setHost(server.url());
        LocationSettings.instance = null;
        ServiceDelegate.instance = null;
        ThirdLocationManager.instance = null;
        ThirdLocationProvider.instance = null;
        Scheduler.instance = null;
        return Robolectric.buildService(AMapService.class).create();
    }

    /** Binds the service as a client app does and asks it for gps fixes. */
    public static ServiceController<AMapService> bindAndRequestFixes(TestServer server) throws Exception {
        ServiceController<AMapService> controller = createService(server);
        Bundle start = new Bundle();
        start.putInt("type", 1);
        ILocationProviderService.Stub.asInterface(controller.get().onBind(new Intent())).handleRequest(start);
        return controller;
    }

    private static void simulateFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private static LocationEngine engine() {
        return ServiceDelegate.instance.engine.engine;
    }

    @Test
    public void onlineLocationTakesTheFixesToTheServer() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answers.put("/locsdk/online", "feedback");
            ServiceController<AMapService> controller = bindAndRequestFixes(server);
            simulateFix(39.9, 116.4);
            TestServer.waitFor(() -> AMapService.getLatestLocation() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestServer.waitFor(() -> server.received.containsKey("/locsdk/online") && new String(Base64.decode(
                    server.received.get("/locsdk/online"), Base64.NO_WRAP)).contains("116.4,39.9,5"));
            TestServer.waitFor(() -> engine().onlineHandler.getState() == 2);
            assertEquals("feedback", new String(Base64.decode(engine().onlineHandler.getFeedbackData(), Base64.NO_WRAP)));
            controller.destroy();
        }
    }

    @Test
    public void cloudConfigStartsTheSoftSolverOnTheGnssHub() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answers.put("/locsdk/config", new JSONObject().put("locsdk_basic", new JSONObject().put("gnsssoft",
                    new JSONObject().put("soft", true).put("lurl", server.url() + "/eph/latest.txt")).toString()).toString());
            ServiceController<AMapService> controller = bindAndRequestFixes(server);
            TestServer.waitFor(() -> engine().gnssForwarder.isStarted());
            // The hub's measurement callback is registered with the system, and it asks for the ephemeris.
            assertEquals(1, LocationSettings.getInstance(RuntimeEnvironment.getApplication()).measurementManager.listeners.size());
            TestServer.waitFor(() -> server.received.containsKey("/eph/latest.txt"));
            controller.destroy();
            assertEquals(0, LocationSettings.getInstance(RuntimeEnvironment.getApplication()).measurementManager.listeners.size());
            GnssConfig.softEnabled = false;
        }
    }

    @Test
    public void fenceFilterRegistersOnTheGnssHubInsideADownloadedFence() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answers.put("/locsdk/config", new JSONObject().put("locsdk_basic", new JSONObject().put("gnssrtk",
                    new JSONObject().put("filter", true).put("furl", server.url() + "/fences")
                    .put("lurl", server.url() + "/eph/latest.txt")).toString()).toString());
            String fence = Base64.encodeToString("f1,0,39.8,40.0,116.3,116.5,-0.75,30".getBytes(), Base64.NO_WRAP);
            server.answers.put("/fences", "[{\"fence\":\"" + fence + "\"}]");
            ServiceController<AMapService> controller = bindAndRequestFixes(server);
            TestServer.waitFor(() -> GnssConfig.filterEnabled);
            simulateFix(39.9, 116.4);
            TestServer.waitFor(() -> engine().gnssFixController.fences.hasFences());
            simulateFix(39.9, 116.4);
            TestServer.waitFor(() -> engine().gnssFixController.started);
            assertEquals(1, LocationSettings.getInstance(RuntimeEnvironment.getApplication()).measurementManager.listeners.size());
            controller.destroy();
            GnssConfig.filterEnabled = false;
        }
    }

    @Test
    public void cloudConfigLetsTheMeasurementSamplerRegisterOnAGpsFix() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answers.put("/locsdk/config", new JSONObject().put("locsdk_basic", new JSONObject().put("gdd",
                    new JSONObject().put("enable", true).put("mindt", 1000)).toString()).toString());
            ServiceController<AMapService> controller = bindAndRequestFixes(server);
            TestServer.waitFor(() -> TunnelDispatcher.enabled);
            simulateFix(39.9, 116.4);
            // The sampler's measurement callback is registered with the system until the service goes.
            List<GnssMeasurementEntry> listeners = LocationSettings.getInstance(RuntimeEnvironment.getApplication()).measurementManager.listeners;
            TestServer.waitFor(() -> listeners.stream().anyMatch(e -> e.callback == engine().tunnelDispatcher.callback));
            controller.destroy();
            assertEquals(0, listeners.size());
            TunnelDispatcher.enabled = false;
        }
    }

    @Test
    public void measurementSamplerUnregistersOnTheFirstEventAfterTheConfigSwitchesItOff() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answers.put("/locsdk/config", new JSONObject().put("locsdk_basic", new JSONObject().put("gdd",
                    new JSONObject().put("enable", true)).toString()).toString());
            ServiceController<AMapService> controller = bindAndRequestFixes(server);
            TestServer.waitFor(() -> TunnelDispatcher.enabled);
            simulateFix(39.9, 116.4);
            List<GnssMeasurementEntry> listeners = LocationSettings.getInstance(RuntimeEnvironment.getApplication()).measurementManager.listeners;
            TestServer.waitFor(() -> listeners.stream().anyMatch(e -> e.callback == engine().tunnelDispatcher.callback));
            TunnelDispatcher.enabled = false;
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                    .simulateGnssMeasurementsEvent(new GnssMeasurementsEvent.Builder().build());
            TestServer.waitFor(() -> listeners.stream().noneMatch(e -> e.callback == engine().tunnelDispatcher.callback));
            controller.destroy();
        }
    }
}
