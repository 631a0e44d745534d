/*
 * Decides, for each incoming location, whether fence-bounded GNSS data collection should run and
 * whether a fixed result applies. onLocation walks a chain of gates: the config flag, API 26+, a
 * non-null location, loaded fences, the location lying in a fence, and the checker allowing that
 * fence and device pair. It also checks how long the controller has gone without a fix. Only then
 * does it call start(), which registers dataSource on the hub. Status values from dataSource flow
 * back through callback, which flips fixed, stops collection or blocks the outside area. The fixed
 * and lastFixTime fields tie these paths together.
 */
package com.amap.location.sdk.gnss2;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.location.sdk.gnss.FenceChecker;
import com.amap.location.sdk.gnss.FenceManager;
import com.amap.location.sdk.gnss.GnssConfig;
import com.amap.location.sdk.gnss.GnssDataSource;
import com.amap.location.sdk.gnss.GnssMeasurementHub;
import com.amap.location.sdk.gnss.LocationCallback;

public class GnssFixController {

    public Context context;
    public FenceManager fences;
    public FenceChecker checker;

    public Handler handler;
    public GnssMeasurementHub hub;

    public boolean started = false;
    public GnssDataSource dataSource = new GnssDataSource();
    public long lastFixTime;
    public String deviceModel = "";

    public boolean fixed = false;
    /**
     * Status numbers are reported by dataSource. 4 stops collection. 2 marks a fix. 3 blocks the
     * outside area and then stops. 1 clears the fix. Any other value is ignored.
     */
    public LocationCallback callback = new LocationCallback() {
        @Override
        public void onStatusChanged(int status, Location location) {
            switch(status) {
                case 4:
                    stop();
                    return;
                case 2:
                    fixed = true;
                    return;
                case 3:
                    fences.setBlockOutside(true);
                    stop();
                    return;
                case 1:
                    // lastFixTime is refreshed only when a fix is lost, so the expiry check in
                    // onLocation measures the time since the last fix ended rather than since
                    // start.
                    if (fixed) {
                        lastFixTime = System.currentTimeMillis();
                    }

                    fixed = false;
                    return;
            }
        }
    };

    public GnssFixController(Context context, Looper looper, GnssMeasurementHub hub) {
        handler = new Handler(looper);
        this.context = context;
        this.hub = hub;

        fences = new FenceManager(handler, context);
        checker = new FenceChecker(handler);

        dataSource.setCallback(callback);

        readDeviceModel();
    }

    /**
     * Runs only on the first call after a stop. It resets the fix state, restarts the expiry clock
     * and copies the current fence's flag, params and id into dataSource before registering it, so
     * that the source sees the fence at once. Repeated calls while started do nothing.
     */
    private void start() {
        if (!started) {
            fixed = false;
            lastFixTime = System.currentTimeMillis();

            dataSource.setFenceInfo(fences.getCurrentFence().fenceFlag);
            dataSource.setFenceInfo(fences.getCurrentFence().params);
            dataSource.setFenceInfo(fences.getCurrentFence().fenceId);

            if (hub != null) {
                hub.register(1, dataSource);
            }
        }

        started = true;
    }

    public void stop() {
        if (started) {
            if (hub != null) {
                hub.unregister(1);
            }
            fixed = false;
        }

        started = false;
    }

    public boolean onLocation(Location location) {
        if (!GnssConfig.filterEnabled || Build.VERSION.SDK_INT < 26 || location == null) {
            return false;
        }

        if (!fences.hasFences()) {
            // init if no fences
            fences.load();
            return false;
        }

        // Leaving every fence sets lastFixTime to 0, which disables the expiry check on the next
        // fence entry until start() sets a fresh time.
        if (!fences.findFence(location)) {
            // reset and return if not in fence
            lastFixTime = 0;
            stop();
            return false;
        }

        String module = fences.getCurrentFence().fenceId + "." + deviceModel;
        checker.update(fences.getCurrentFence().fenceId, module);

        if (!checker.isAllowed()) {
            // do nothing if not allow
            return false;
        }

        // The expiry check applies only while there is no fix and a time is recorded. If
        // ephemerisRefreshMs were 60000 and 61000 ms had passed since lastFixTime, collection
        // stops and the outside area is blocked.
        if (!fixed && lastFixTime != 0) {
            long now = System.currentTimeMillis();
            if (now - lastFixTime > GnssConfig.ephemerisRefreshMs) {
                // stop and return if not fixed and expired
                stop();
                fences.setBlockOutside(true);
                return false;
            }
        }

        // start outside or inside fence
        start();

        // Only fences flagged blockGps report the fix state. Elsewhere collection still starts but
        // the caller always gets false.
        if (fences.getCurrentFence().blockGps) {
            // inside fence
            return fixed;
        } else {
            // no result outside fence
            return false;
        }
    }

    /**
     * Builds "brand.model" in lower case, with spaces in the model turned into dashes, so brand
     * "Brand" and model "Model X 2" give "brand.model-x-2". If either value is empty, deviceModel
     * stays "".
     */
    private void readDeviceModel() {
        String model = Build.MODEL;
        String manufacturer = Build.BRAND;

        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(manufacturer)) {
            return;
        }

        model = model.replaceAll(" ", "-").toLowerCase();
        deviceModel = manufacturer.toLowerCase() + "." + model;
    }
}
