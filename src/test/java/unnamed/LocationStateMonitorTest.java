package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.system.gps.LocationSettings;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.location.LocationLinkMonitorNative;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationStateMonitorTest.LinkMonitorShadow.class)
public class LocationStateMonitorTest {

    /** The engine's location link monitor: keeps what it is handed. */
    @Implements(LocationLinkMonitorNative.class)
    public static class LinkMonitorShadow {
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void locLinkMonitor(int monitorType, int wifiNum, int signalNum, int weakNum, long nmeaTime) {
            calls.add(monitorType + ":" + signalNum + ":" + weakNum + ":" + nmeaTime);
        }

        @Implementation
        protected static void switchState(int switchType, int state) {
            calls.add("switch" + switchType);
        }
    }

    /** Status 315 starts the monitor on a worker; satellites and NMEA then reach the engine's link monitor. */
    @Test
    public void satellitesAndNmeaReachTheEngineAfterStatus315() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager android = shadowOf(app.getSystemService(LocationManager.class));
        // Positioning starts as in a new process: the process-wide location objects are dropped first.
        GAdaAndroid.onLocServiceStop();
        JniContext.getInstance().locator = null;
        LocationSettings.instance = null;
        LocationStateMonitor.instance = new LocationStateMonitor();
        GAdaAndroid.onLocServiceStart();
        shadowOf(JniContext.getInstance().locationHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        AndroidProtocolExe.sendAutoStatus(315);
        // The monitor's last step reports the location permission (switch 5).
        for (int i = 0; i < 100 && !LinkMonitorShadow.calls.contains("switch5"); i++) {
            Thread.sleep(50);
        }
        android.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 45f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 20f, 10f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        // The monitor passes one sentence per 500 ms; the test clock starts at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.simulateNmeaMessage("$GPGGA,120000.00,3012.0,N,12006.0,E,1,07,1.0,10.0,M,0.0,M,,*6A", 1234L);
        shadowOf(Looper.getMainLooper()).idle();

        // One of two satellites is used in the fix; the NMEA sentence's time is passed on.
        assertTrue(LinkMonitorShadow.calls.toString(), LinkMonitorShadow.calls.contains("2:1:2:-1"));
        assertTrue(LinkMonitorShadow.calls.toString(), LinkMonitorShadow.calls.contains("3:-1:-1:1234"));
    }
}
