package com.amap.location.sdk.gnss;

import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * What GnssMeasurementHub hands a GNSS engine with each measurement event: the event, the fixes
 * around it, rotation samples, the fence it runs in (type, version and params) and the callback.
 */
public class GnssDataSource {
    /**
     * Carrier frequencies below this (Hz) are L5/E5a signals, which make a dual-frequency receiver.
     */
    public static final double L5_MAX_HZ = 1.2e9;

    public GnssMeasurementsEvent measurements;
    public Location lastLocation;
    public long lastLocationTime;
    public Location currentLocation;
    public List<RotationSample> samples = new ArrayList<>();
    public boolean navigationMode;
    public boolean dualFreq;
    public LocationCallback callback;
    public int type;
    public String version;
    public double[] fenceParams;

    public void setMeasurements(GnssMeasurementsEvent event) {
        this.measurements = event;
        dualFreq = false;
        if (event != null) {
            for (GnssMeasurement m : event.getMeasurements()) {
                if (m.hasCarrierFrequencyHz() && m.getCarrierFrequencyHz() < L5_MAX_HZ) {
                    dualFreq = true;
                }
            }
        }
    }

    public GnssMeasurementsEvent getMeasurements() {
        return measurements;
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    /**
     * The last gps fix.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * The fix the doppler features are measured against: the last gps fix.
     */
    public Location getDopplerReference() {
        return lastLocation;
    }

    public void setLastLocationTime(long time) {
        this.lastLocationTime = time;
    }

    public long getLastLocationTime() {
        return lastLocationTime;
    }

    public void setCurrentLocation(Location location) {
        this.currentLocation = location;
    }

    /**
     * The fused position the app shows.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setSamples(List<RotationSample> samples) {
        this.samples = samples == null ? new ArrayList<RotationSample>() : samples;
    }

    public List<RotationSample> getSamples() {
        return samples;
    }

    public void setNavigationMode(boolean navigationMode) {
        this.navigationMode = navigationMode;
    }

    public boolean isDualFreq() {
        return dualFreq;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public LocationCallback getCallback() {
        return callback;
    }

    public void setFenceInfo(int type) {
        this.type = type;
    }

    public void setFenceInfo(String version) {
        this.version = version;
    }

    public void setFenceInfo(double[] params) {
        this.fenceParams = params;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }
}
