package unnamed;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.service.ThirdLocationManager;
import com.amap.location.sdk.fusion.LocationManagerProxy;
import com.autonavi.amapauto.location.model.LocGpgsv;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

/**
 * The app's location source: fixes come from the location SDK (ThirdLocationManager), satellite
 * status from Android's LocationManager, and both go to the positioning engine through
 * LocationDrManager. Samples that the car's location service sends in arrive through the on...
 * hooks, which the fusion modes override.
 */
public class BaseLocationManager implements GpsLocationService, LocationListener {
    public Context context;
    public ThirdLocationManager locationManager;
    public LocationManager systemLocationManager;
    public Handler handler = new Handler(Looper.getMainLooper());
    public LocationDrManager.SensorGpsListener sensorListener;
    /** The fix last taken. */
    public Location location;
    /** The last fix the system knew when this source started. */
    public Location lastLocation;
    public boolean enabled = false;
    /** Fusion playback: fixes come from recorded dead-reckoning JSON, not from the platform. */
    public boolean frontEndFusionPlayback;
    /** Hours added to GPS fix times. */
    public int gpsTimeOffset;
    public int gpsStatus = -1;
    public long lastTickTime;

    public BaseLocationManager(Context context) {
        this.context = context;
        this.systemLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.frontEndFusionPlayback = LocationModeHelper.isMockLocationMode();
        this.gpsTimeOffset = FuncConfig.getInstance().getGpsTimeOffset();
        LocationManagerProxy.getInstance().init(context);
    }

    @Override
    public void prepare() {
        LocationDrManager.getInstance().init(this);
        locationManager = ThirdLocationManager.getInstance();
        locationManager.init(context, "");
    }

    @Override
    public void bind() {
        if (sensorListener == null) {
            sensorListener = new LocationDrManager.SensorGpsListener();
        }
        LocationDrManager.getInstance().registerGnssStatus(sensorListener);
    }

    @Override
    public void enable() {
        enabled = true;
        requestLocationUpdates(LocationProvider.PROVIDER_GPS.getProviderId(),
                FuncConfig.getInstance().getLocationInterval(), 0.0f, this);
    }

    public void requestLocationUpdates(int provider, long minTime, float minDistance, LocationListener listener) {
        if (enabled) {
            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
        }
    }

    @Override
    public void setLocationMode(int mode) {
        if (mode == 2) {
            requestLocationUpdates(LocationProvider.PROVIDER_NETWORK.getProviderId(),
                    FuncConfig.getInstance().getLocationInterval(), 0.0f, this);
        } else if (locationManager != null) {
            locationManager.removeUpdates();
            enable();
        }
    }

    @Override
    public void start() {
        try {
            lastLocation = systemLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            Logger.log("LocationManager", "getLastKnownLocation: {?}", e.getMessage());
        }
    }

    @Override
    public void stop() {
        release();
    }

    public void release() {
        enabled = false;
        if (locationManager != null) {
            locationManager.removeUpdates();
        }
        LocationDrManager.getInstance().unregisterGnssStatus(sensorListener);
    }

    @Override
    public void reset() {
        location = null;
        lastTickTime = 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        this.location = location;
        LocationDrManager.getInstance().setGpsInfo(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public void updateGpsStatus(int status) {
        gpsStatus = status;
    }

    @Override
    public void addGpsStatusListener(GpsStatus.Listener listener) {
        try {
            systemLocationManager.addGpsStatusListener(listener);
        } catch (RuntimeException e) {
            Logger.log("LocationManager", "addGpsStatusListener: {?}", e.getMessage());
        }
    }

    @Override
    public void removeGpsStatusListener(GpsStatus.Listener listener) {
        try {
            systemLocationManager.removeGpsStatusListener(listener);
        } catch (RuntimeException e) {
            Logger.log("LocationManager", "removeGpsStatusListener: {?}", e.getMessage());
        }
    }

    @Override
    public GpsStatus getGpsStatus(GpsStatus status) {
        try {
            return systemLocationManager.getGpsStatus(status);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void addGnssStatusCallback(GnssStatus.Callback callback) {
        try {
            systemLocationManager.registerGnssStatusCallback(callback, handler);
        } catch (SecurityException e) {
            Logger.log("LocationManager", "registerGnssStatusCallback: {?}", e.getMessage());
        }
    }

    @Override
    public void removeGnssStatusCallback(GnssStatus.Callback callback) {
        if (callback != null) {
            systemLocationManager.unregisterGnssStatusCallback(callback);
        }
    }

    @Override
    public boolean isProviderEnabled(int provider) {
        return LocationManagerProxy.getInstance().isProviderEnabled(provider);
    }

    @Override
    public void setLocationData(String locale, String country, String countryISO) {
        Logger.log("LocationManager", "setLocationData {?} {?} {?}", locale, country, countryISO);
    }

    @Override
    public void onMapMatchFeedbackUpdate(LocMMFeedbackInfo info) {
    }

    @Override
    public void setAcceData(int axis, float yaw, float pitch, float roll, int interval, long tickTime) {
        onAccelData(axis, yaw, pitch, roll, interval, tickTime);
    }

    @Override
    public void setGyroData(int axis, float yaw, float pitch, float roll, float temperature, int interval, long tickTime) {
        onGyroData(axis, yaw, pitch, roll, temperature, interval, tickTime);
    }

    @Override
    public void setPulseData(float value, int interval, long tickTime) {
        onSpeedData(value, interval, tickTime);
    }

    @Override
    public void setW4mData(float vrl, float vrr, float vfl, float vfr, float steerAngle, float yawRate,
                           float lonAcc, float latAcc, int gearState, int interval, long tickTime) {
        onImuData(vrl, vrr, vfl, vfr, steerAngle, yawRate, lonAcc, latAcc, gearState, interval, tickTime);
    }

    @Override
    public void setGsvData(LocGpgsv gpgsv) {
        onGpgsv(gpgsv);
    }

    @Override
    public void setGpsData(Location location) {
        onFusedLocation(location);
    }

    @Override
    public void feedJson(String json) {
        onMessage(json);
    }

    @Override
    public void feedBackLog() {
        Logger.log("LocationManager", "feedBackLog");
    }

    public void onMessage(String message) {
        notifyLocDrPos(message);
    }

    /** A dead-reckoning position as JSON; used in fusion playback. */
    public void notifyLocDrPos(String json) {
    }

    public void onGyroData(int type, float z, float x, float y, double temperature, int interval, long time) {
    }

    public void onAccelData(int type, double z, double x, double y, int interval, long time) {
    }

    public void onSpeedData(double value, int interval, long time) {
    }

    public void onImuData(double value1, double value2, double value3, double value4, double value5, double value6,
                          double value7, double value8, int type, int interval, long time) {
    }

    public void onGpgsv(LocGpgsv gpgsv) {
    }

    public void onFusedLocation(Location location) {
    }
}
