/*
 * Builds location requests from a position fix plus nearby cell and Wi-Fi data and passes the
 * encoded bytes to the cache's send method. Callers call start to begin cell and Wi-Fi scanning
 * and to listen for NMEA sentences, then call reportLocation for each fix, and finally call stop
 * to undo this setup. reportLocation skips fixes within 10 meters of the last accepted one and
 * asks both scanners for data. It sends a request only when a scanner returns something and the
 * encoder produces bytes.
 */
package com.amap.location.positioning;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.cache.LocationRequestEncoder;
import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.model.BaseInfo;
import com.amap.location.collection.model.CellInfo;
import com.amap.location.collection.cache.LocationCache;
import com.amap.location.collection.model.WifiSignal;
import com.amap.location.collection.util.LocationParamsUtil;
import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.system.gps.NmeaReceiver;

import java.util.List;

public class LocationReporter {
    public Context context;
    public LocationCache callback;
    public Handler handler;

    public long lastReportTime;
    public Location lastLocation;
    public LocationRequestEncoder encoder;
    public BaseInfo locationParams = new BaseInfo();
    public CellScanner cellScanner;
    public WifiScanner wifiScanner;

    public NmeaReceiver nmeaListener;
    /**
     * Timestamp of the latest NMEA sentence, written by the listener on the handler's looper and
     * read by reportLocation when filling the request parameters; it stays 0 until a sentence
     * arrives.
     */
    public long lastNmeaTime;

    public LocationReporter(Context context, LocationCache callback, CollectionConfig.SensorConfig sensorConfig, Looper looper) {
        this.context = context;
        this.callback = callback;
        // The scanners are built on the same looper, and stop clears every callback still pending
        // on this handler.
        this.handler = new Handler(looper);

        cellScanner = new CellScanner(this.context, looper);
        wifiScanner = new WifiScanner(this.context, looper);

        encoder = new LocationRequestEncoder();
    }

    public void start() {
        cellScanner.start();
        wifiScanner.start();

        nmeaListener = new NmeaReceiver() {
            @Override
            public void onNmeaReceived(long time, String nmea) {
                lastNmeaTime = time;
            }
        };

        try {
            // Listener callbacks are delivered on the handler's looper; both failure kinds are
            // only logged, so reporting continues without NMEA times.
            LocationSettings.getInstance(context).addNmeaListener(nmeaListener, handler.getLooper());
        } catch (SecurityException e) {
            Logger.log(e);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void stop() {
        try {
            LocationSettings.getInstance(context).removeNmeaListener(nmeaListener);
        } catch (Exception e) {
            Logger.log(e);
        }

        handler.removeCallbacksAndMessages(null);
        cellScanner.stop();
        wifiScanner.stop();
    }

    public void reportLocation(Location location, List<ScanResult> scanResults, long scanTime, long gpsFailedTime) {
        long time = SystemClock.elapsedRealtime();

        // only report after moving at least 10 meters from the last reported location
        if (lastLocation != null && location.distanceTo(lastLocation) < 10.0F) {
            return;
        }

        CellInfo cellInfo = cellScanner.getCellInfo(location);
        List<WifiSignal> wifiSignals = wifiScanner.getFilteredResults(location, scanResults, scanTime, gpsFailedTime);

        // Either source alone is enough, so the encoder can receive null for the cell info or the
        // Wi-Fi list.
        if (cellInfo != null || wifiSignals != null) {
            // locationParams is a single reused object that is refilled on each call rather than
            // recreated.
            LocationParamsUtil.fillParams(locationParams, location, lastNmeaTime, gpsFailedTime);
            byte[] request = encoder.buildRequest(context, locationParams, cellInfo, wifiScanner.getConnectedBssid(), wifiSignals);

            if (request != null) {
                callback.send(0, request);
            }
        }

        // Updated whenever the distance check passes, even if nothing was sent. If fixes arrive 8
        // m apart, the second returns early and the baseline stays put, so the third, 16 m away,
        // is accepted.
        lastLocation = location;
        lastReportTime = time;
    }
}
