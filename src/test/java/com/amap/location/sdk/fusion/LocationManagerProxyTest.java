package com.amap.location.sdk.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.TestServer;
import com.amap.location.sdk.fusion.interfaces.LocationNmeaListener;
import com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener;
import com.amap.location.system.gps.LocationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerProxyTest {
    final List<String> events = new ArrayList<>();

    @Test
    public void nmeaSatellitesAndMeasurementsReachTheirListeners() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocationSettings.instance = null;
        LocationManagerProxy proxy = new LocationManagerProxy();
        proxy.init(context);
        assertTrue(proxy.addNmeaListener(new LocationNmeaListener() {
            @Override
            public void onNmeaStringReceived(long timestamp, String nmea) {
                events.add(nmea);
            }
        }, Looper.getMainLooper()));
        assertTrue(proxy.addSatelliteListener(new LocationSatelliteListener() {
            public void onStarted() {
            }

            public void onStopped() {
            }

            public void onFirstFix(int timeToFirstFix) {
            }

            public void onSatelliteChanged(int fixSateSum, int sateSum, float maxCnr) {
                events.add(fixSateSum + "/" + sateSum + "@" + maxCnr);
            }
        }, Looper.getMainLooper()));
        assertTrue(LocationSettings.getInstance(context).registerGnssMeasurementsCallback(new GnssMeasurementsEvent.Callback() {
            @Override
            public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                events.add("measurements");
            }
        }, null));

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateNmeaMessage("$GPGGA,1", 1000L);
        shadowOf(lm).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 30f, 100f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 9, 25f, 20f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        shadowOf(lm).simulateGnssMeasurementsEvent(new GnssMeasurementsEvent.Builder().build());
        TestServer.waitFor(() -> events.size() == 3);
        assertTrue(events.contains("$GPGGA,1"));
        assertTrue(events.contains("1/2@40.0"));
        assertTrue(events.contains("measurements"));
        assertEquals(true, proxy.isProviderEnabled(LocationManagerProxy.AN_LOCATION_GPS));
    }
}
