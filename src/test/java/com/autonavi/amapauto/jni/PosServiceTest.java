package com.autonavi.amapauto.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.service.ServiceDelegate;
import com.amap.api.service.ThirdLocationManager;
import com.amap.location.sdk.provider.ThirdLocationProvider;
import com.amap.location.system.gps.LocationSettings;
import com.autonavi.amapauto.adapter.internal.AmapAutoService;
import com.autonavi.amapauto.location.model.LocMountAngle;
import com.autonavi.amapauto.location.model.LocSignData;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.ChannelManager;
import unnamed.DefaultChannelImpl;
import unnamed.ICarService;
import unnamed.IGetter;
import unnamed.JniContext;
import unnamed.LocationBackFusion;
import unnamed.ModuleFactory;
import unnamed.PathUtil;
import unnamed.ServiceInterface;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PosServiceTest.PositioningShadow.class, PosServiceTest.CollectionShadow.class})
public class PosServiceTest {

    /** The engine's positioning library: keeps the signals it is handed. */
    @Implements(PosService.class)
    public static class PositioningShadow {
        static final List<LocSignData> signals = new ArrayList<>();

        @Implementation
        protected static void nativeSetSignInfo(LocSignData data) {
            signals.add(data);
        }
    }

    /** The engine's statistics: keeps the GPS collection records. */
    @Implements(GAdaAndroid.class)
    public static class CollectionShadow {
        static final List<String> gps = new ArrayList<>();

        @Implementation
        protected static void nativeCollectionDataEx(String module, int id, String data, int weight) {
            if ("AUTO_GPS".equals(module)) {
                gps.add(data);
            }
        }
    }

    private static LocSignData last(int dataType) {
        for (int i = PositioningShadow.signals.size() - 1; i >= 0; i--) {
            if (PositioningShadow.signals.get(i).dataType == dataType) {
                return PositioningShadow.signals.get(i);
            }
        }
        return null;
    }

    /** The engine (re)starts positioning; the process-wide location objects are dropped first, as in a new process. */
    private static void startLocation() {
        GAdaAndroid.onLocServiceStop();
        JniContext.getInstance().locator = null;
        LocationSettings.instance = null;
        ServiceDelegate.instance = null;
        ThirdLocationManager.instance = null;
        ThirdLocationProvider.instance = null;
        GAdaAndroid.onLocServiceStart();
        shadowOf(JniContext.getInstance().locationHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixesAndSatellitesFromAndroidReachThePositioningEngine() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager android = shadowOf(app.getSystemService(LocationManager.class));
        startLocation();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        android.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(JniContext.getInstance().locationHandler.getLooper()).idle();
        LocSignData gnss = last(0);
        assertEquals(30.2, gnss.gnss.lat, 1e-9);
        assertEquals(36f, gnss.gnss.speed, 1e-3f);
        // The collector and the GPS instrument each record the first fix (type 0 and 1, status 1).
        assertTrue(CollectionShadow.gps.contains("[100000101][3][0][1][0]"));
        assertTrue(CollectionShadow.gps.contains("[100000101][3][1][1][0]"));

        android.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 45f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 20f, 10f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        shadowOf(Looper.getMainLooper()).idle();
        LocSignData satellites = last(1);
        assertEquals(2, satellites.gpgsv.num);
        assertEquals(7, satellites.gpgsv.prn[0]);
        assertEquals(1, satellites.gpgsv.isUsed[0]);
        assertEquals(0, satellites.gpgsv.isUsed[1]);
    }

    /** The engine stops and starts positioning again: the GPS collector listens again and records the first fix. */
    @Test
    public void restartedPositioningCollectsTheFirstFixAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager android = shadowOf(app.getSystemService(LocationManager.class));
        startLocation();
        GAdaAndroid.onLocServiceStop();
        GAdaAndroid.onLocServiceStart();
        shadowOf(JniContext.getInstance().locationHandler.getLooper()).idle();
        CollectionShadow.gps.clear();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        fix.setTime(System.currentTimeMillis());
        android.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(JniContext.getInstance().locationHandler.getLooper()).idle();
        assertTrue(CollectionShadow.gps.toString(), CollectionShadow.gps.contains("[100000101][3][0][1][0]"));
    }

    interface CarCheck {
        void run(ICarService car) throws Exception;
    }

    /** Runs the check with positioning started in back-end fusion (3, picked by the tester's location mode file) and the car service bound. */
    private static void inBackEndFusion(CarCheck check) throws Exception {
        File mode = new File(PathUtil.getRootPath(), "amapautoadapter/locationMode.txt");
        mode.getParentFile().mkdirs();
        Files.writeString(mode.toPath(), "3");
        try {
            startLocation();
            assertTrue(JniContext.getInstance().getLocationService() instanceof LocationBackFusion);
            check.run((ICarService) Robolectric.buildService(AmapAutoService.class).create().get().onBind(new Intent()));
        } finally {
            mode.delete();
            GAdaAndroid.onLocServiceStop();
            JniContext.getInstance().locator = null;
        }
    }

    @Test
    public void carGyroReachesThePositioningEngineInBackEndFusion() throws Exception {
        inBackEndFusion(car -> {
            car.getEventStub().setStringValue(0x4000000e, "{\"axis\":7,\"valueYaw\":1.5,\"valuePitch\":0.5,\"valueRoll\":0.25}");
            assertEquals(1.5f, last(4).gyro.valueZ, 0f);
            assertEquals(7, last(4).gyro.axis);
        });
    }

    @Test
    public void carWheelSpeedsReachThePositioningEngineAsW4mInBackEndFusion() throws Exception {
        inBackEndFusion(car -> {
            car.getEventStub().setStringValue(0x40000011, "{\"VRL\":10.5,\"VRR\":10.25,\"VFL\":10,\"VFR\":10,\"gearState\":4}");
            // The record is tagged as W4M (256), not left as a GNSS fix (0).
            assertEquals(10.5f, last(256).locW4M.vrl, 0f);
        });
    }

    @Test
    public void gyroscopeReachesThePositioningEngineInLocateMode1() {
        ChannelManager channel = ChannelManager.getSharedInstance();
        ServiceInterface before = channel.getDelegate();
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(gyroscope);
        try {
            // Locate mode 1 starts the legacy GPS status and sensor listener.
            channel.setDelegate(new DefaultChannelImpl() {
                @Override
                public int getMode() {
                    return 1;
                }
            });
            startLocation();
            // Three events 20 ms apart: the second and third each send the time since the one before.
            List<Integer> intervals = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                        .setValues(new float[]{0.1f, 0.2f, 0.3f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), gyroscope);
                intervals.add(last(4).gyro.interval);
                SystemClock.sleep(20);
            }
            LocSignData gyro = last(4);
            assertEquals(7, gyro.gyro.axis);
            assertEquals(0.1f, gyro.gyro.valueZ, 0f);
            assertEquals(0.2f, gyro.gyro.valueY, 0f);
            assertEquals(0.3f, gyro.gyro.valueX, 0f);
            assertEquals(List.of(20, 20), intervals.subList(1, 3));
        } finally {
            GAdaAndroid.onLocServiceStop();
            JniContext.getInstance().locator = null;
            channel.setDelegate(before);
        }
    }

    @Test
    public void mountAngleComesFromTheCarOrTheVehicleDefault() {
        ChannelManager channel = ChannelManager.getSharedInstance();
        ServiceInterface before = channel.getDelegate();
        try {
            // The Chery channel picks the vehicle's interaction by device: the m01ev has fixed angles.
            ShadowBuild.setDevice("m01ev");
            channel.setDelegate(ModuleFactory.create("C04010241010", null));
            LocMountAngle fixed = PosService.getMountAngleInfo();
            assertEquals(50.0, fixed.yaw, 0);
            assertEquals(91.3, fixed.roll, 0);

            // Other devices ask the car, which answers through the bound AmapAutoService.
            ShadowBuild.setDevice("generic");
            channel.setDelegate(ModuleFactory.create("C04010241010", null));
            ICarService car = (ICarService) Robolectric.buildService(AmapAutoService.class).create().get().onBind(new Intent());
            car.setDataProvider((IGetter) Proxy.newProxyInstance(IGetter.class.getClassLoader(), new Class<?>[]{IGetter.class},
                    (proxy, method, args) -> "getStringProperty".equals(method.getName()) && (int) args[0] == 1073741834
                            ? "{\"hasMountAngle\":true,\"yawMountAngle\":2.5,\"pitchMountAngle\":-1,\"rollMountAngle\":0.5}" : null));
            LocMountAngle measured = PosService.getMountAngleInfo();
            assertTrue(measured.isValid);
            assertEquals(2.5, measured.yaw, 0);
            assertEquals(-1.0, measured.pitch, 0);
        } finally {
            channel.setDelegate(before);
        }
    }
}
