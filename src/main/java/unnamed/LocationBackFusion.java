/*
 * Feeds the fused location and raw vehicle sensor callbacks into the LocationDrManager singleton:
 * gyro, acceleration, speed pulses, IMU and satellite GSV data. Every gyro sample also sends a
 * drive signal built from the latest bearing and the accel, gyro and magnetic arrays. While
 * frontEndFusionPlayback is set, location requests and location changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;

import com.autonavi.amapauto.location.model.LocGpgsv;

public class LocationBackFusion extends LocationManagerWrapper {
    /**
     * Updated from each non-null fused location and sent with every drive signal.
     */
    public double bearing = 0;
    public double[] accelValues = new double[3];
    public double[] gyroValues = new double[3];
    public double[] magValues = new double[3];

    public LocationBackFusion(Context context) {
        super(context);
    }

    @Override
    public void requestLocationUpdates(int provider, long minTime, float minDistance, LocationListener listener) {
        if (frontEndFusionPlayback) {
            Logger.log("LocationbackFusion", "LocationbackFusion isModeFrontEndFusionPlayback", new Object[0]);
        } else if (enabled) {
            Logger.log("LocationbackFusion", "LocationbackFusion requestLocationUpdates,provider={?}", provider);
            // Unless network location is turned on in FuncConfig, provider 1 is requested whatever
            // argument was passed.
            if (!FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_USE_NETWORK_LOCATION, false)) {
                this.locationManager.requestLocationUpdates(1, minTime, minDistance, listener);
            } else {
                Logger.log("LocationbackFusion", "LocationbackFusion,provider={?}", provider);
                this.locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
            }
        }

    }

    public final void updateLocation(Location location) {
        if (location.getProvider().equals("gps")) {
        }

        this.location = location;
        LocationDrManager.getInstance().setGpsInfo(location);
        // Keeps the previous location's provider in step with the newest fix.
        if (this.lastLocation != null) {
            this.lastLocation.setProvider(this.location.getProvider());
        }

    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (frontEndFusionPlayback) {
        } else {
            super.onLocationChanged(location);
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onGyroData(int type, float z, float x, float y, double temperature, int interval, long time) {
        // The callback passes z, x, y; the values are stored in x, y, z order, while setGyro
        // receives them as z, y, x.
        this.gyroValues[0] = (double) x;
        this.gyroValues[1] = (double) y;
        this.gyroValues[2] = (double) z;
        LocationDrManager.getInstance().setGyro(0, type, z, y, x, (float) temperature, interval, time);
        // Uses whatever acceleration values the most recent onAccelData stored, and the bearing
        // from the last fused location.
        LocationDrManager.getInstance().setDriveSig(this.bearing, time, this.accelValues, this.gyroValues, this.magValues);
    }

    @Override
    public void onAccelData(int type, double z, double x, double y, int interval, long time) {
        // The same reordering as for the gyro: stored as x, y, z, then passed to setAcc3D as z, x,
        // y.
        this.accelValues[0] = x;
        this.accelValues[1] = y;
        this.accelValues[2] = z;
        LocationDrManager.getInstance().setAcc3D(type, (float) z, (float) x, (float) y, interval, time);
    }

    @Override
    public void onSpeedData(double value, int interval, long time) {
        LocationDrManager.getInstance().setPulse(value, interval, time);
    }

    @Override
    public void onImuData(double value1, double value2, double value3, double value4, double value5, double value6, double value7, double value8, int type, int interval, long time) {
        // The doubles are narrowed to float, and value7 and value8 are passed after type.
        LocationDrManager.getInstance().setW4M((float) value1, (float) value2, (float) value3, (float) value4, (float) value5, (float) value6, type, (float) value7, (float) value8, interval, time);
    }

    @Override
    public void onGpgsv(LocGpgsv gpgsv) {
        LocationDrManager.getInstance().setGpgsv(gpgsv);
    }

    @Override
    public void onFusedLocation(Location location) {
        // Null locations are ignored. The bearing is stored before updateLocation so that later
        // drive signals use it.
        if (location != null) {
            this.bearing = (double) location.getBearing();
            this.updateLocation(location);
        }

    }
}
