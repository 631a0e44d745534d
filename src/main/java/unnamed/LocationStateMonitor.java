/*
 * Collects Wi-Fi, location-provider, airplane-mode, connectivity, satellite, NMEA and permission
 * state from Android system services and the fusion location proxy, and forwards it to native code
 * through LocationLinkMonitorNative. A single eagerly built instance holds the system managers.
 * startMonitor registers a broadcast receiver and three listeners and pushes an initial snapshot.
 * After that, broadcasts and listener callbacks push updates until stopMonitor removes them. Most
 * native reports are switchState(slot, value) calls with a 0 or 1 value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.location.sdk.fusion.LocationManagerProxy;
import com.amap.location.sdk.fusion.interfaces.LocationNmeaListener;
import com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener;
import com.autonavi.amapauto.location.LocationLinkMonitorNative;

import java.util.Iterator;
import java.util.List;

public class LocationStateMonitor {
    public static final String TAG = "as";
    public WifiManager wifiManager;
    public LocationManager locationManager;
    public LocationManagerProxy locationManagerProxy;
    public TelephonyManager telephonyManager;
    public Context context;
    /**
     * Created eagerly on class load, so JniContext must already hold a context by the time
     * this class is first touched.
     */
    public static LocationStateMonitor instance = new LocationStateMonitor();
    /**
     * Maps each broadcast action to a local code and handles it: scan results report the scan
     * count, provider changes re-send the GPS and network flags, airplane mode reports slot 1, and
     * connectivity changes re-send slots 4 and 3. Wi-Fi state changes are only logged, and any
     * other action does nothing.
     */
    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            Logger.d(LocationStateMonitor.TAG, "onReceive:intent.getAction()={?}", intent.getAction());
            String action = intent.getAction();
            int c;
            switch (action) {
                case "android.net.wifi.WIFI_STATE_CHANGED":
                    c = 2;
                    break;
                case "android.location.PROVIDERS_CHANGED":
                    c = 1;
                    break;
                case "android.net.conn.CONNECTIVITY_CHANGE":
                    c = 4;
                    break;
                case "android.intent.action.AIRPLANE_MODE":
                    c = 3;
                    break;
                case "android.net.wifi.SCAN_RESULTS":
                    c = 0;
                    break;
                default:
                    c = -1;
                    break;
            }
            if (c == 0) {
                int wifiNum = 0;
                try {
                    // If getScanResults throws, wifiNum stays 0, so native code gets a count of 0
                    // rather than the exception.
                    wifiNum = LocationStateMonitor.this.wifiManager.getScanResults().size();
                } catch (Exception e) {
                }
                LocationLinkMonitorNative.wifiResultMonitor(wifiNum);
                Logger.d(LocationStateMonitor.TAG, "getScanResults.size={?}", Integer.valueOf(wifiNum));
            } else if (c == 1) {
                LocationStateMonitor.this.reportLocationState();
            } else if (c != 2) {
                if (c == 3) {
                    int isAirplaneMode = LocationStateMonitor.this.getAirplaneModeState();
                    LocationLinkMonitorNative.switchState(1, isAirplaneMode);
                    Logger.d(LocationStateMonitor.TAG, "isAirpLane={?}", Integer.valueOf(isAirplaneMode));
                } else if (c == 4) {
                    LocationStateMonitor.this.updateConnectInfo();
                }
            } else {
                Logger.d(LocationStateMonitor.TAG, "state={?}", Integer.valueOf(intent.getIntExtra("wifi_state", -1)));
            }
        }
    };
    /**
     * Only fixes whose provider is "gps" trigger the native notice, so fixes from other providers
     * delivered to this listener are ignored.
     */
    public LocationListener gpsListener = new LocationListener() {

        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            if (location != null && location.getProvider().equals("gps")) {
                Logger.d(LocationStateMonitor.TAG, "GpsListener.onLocationChanged", new Object[0]);
                LocationLinkMonitorNative.sysGpsMonitor();
            }
        }

        @Override // android.location.LocationListener
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override // android.location.LocationListener
        public void onProviderEnabled(String provider) {
        }

        @Override // android.location.LocationListener
        public void onProviderDisabled(String provider) {
        }
    };
    public LocationSatelliteListener satelliteListener = new LocationSatelliteListener() {

        @Override // com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener
        public void onSatelliteChanged(int fixSateSum, int sateSum, float max_cnr) {
            Logger.d(LocationStateMonitor.TAG, "onSatelliteChanged，fixSateSum={?},sateSum={?}", Integer.valueOf(fixSateSum), Integer.valueOf(sateSum));
            // Only the fixed and total satellite counts are forwarded; max_cnr is used for
            // nothing.
            LocationLinkMonitorNative.statelliteMonitor(fixSateSum, sateSum);
        }

        @Override // com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener
        public void onStarted() {
        }

        @Override // com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener
        public void onFirstFix(int timeToFirstFix) {
        }

        @Override // com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener
        public void onStopped() {
        }
    };
    public LocationNmeaListener nmeaListener = new LocationNmeaListener() {
        public long lastNmeaTimestamp = 0;

        @Override // com.amap.location.sdk.fusion.interfaces.LocationNmeaListener
        public void onNmeaStringReceived(long timestamp, String content) {
            // Throttles forwarding by wall-clock time, not by the NMEA timestamp. Because
            // lastNmeaTimestamp starts at 0, the first sentence always passes. With sentences at
            // 0, 200 and 600 ms after that, the first and third are forwarded, since each is
            // measured from the last forwarded one.
            if (System.currentTimeMillis() - this.lastNmeaTimestamp >= 500) {
                this.lastNmeaTimestamp = System.currentTimeMillis();
                Logger.d(LocationStateMonitor.TAG, "onNmeaStringReceived，timestamp={?}", Long.valueOf(timestamp));
                LocationLinkMonitorNative.nmeaMonitor(timestamp);
            }
        }
    };

    /**
     * Looks up every service from the JniContext context, so that context must be set before this
     * runs.
     */
    public LocationStateMonitor() {
        Context appContext = JniContext.getInstance().getContext();
        this.context = appContext;
        this.wifiManager = (WifiManager) appContext.getSystemService("wifi");
        this.locationManager = (LocationManager) this.context.getSystemService("location");
        this.telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
        // result is not used
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        this.locationManagerProxy = LocationManagerProxy.getInstance();
    }

    public static LocationStateMonitor getInstance() {
        return instance;
    }

    /**
     * Pushes the GPS and network flags (slots 7 and 6), the connection flags (slots 4 and 3) and
     * the fine-location permission flag (slot 5) to native code.
     */
    public void updateAllStates() {
        getGpsProviderState();
        reportLocationState();
        updateConnectInfo();
        getAirplaneModeState();
        LocationLinkMonitorNative.switchState(5, hasLocationPermission());
        getWifiState();
    }

    public int getAirplaneModeState() {
        // Reads the system setting and returns 0 when it is absent, so the result is 1 only when
        // airplane mode is on.
        return Settings.System.getInt(this.context.getContentResolver(), "airplane_mode_on", 0);
    }

    public int getGpsState() {
        if (this.locationManager == null) {
            return 0;
        }
        return isGpsEnabled() ? 1 : 0;
    }

    /**
     * Returns 1 only when the system GPS provider is enabled and the proxy also reports its
     * provider 1 as enabled; if either check fails or the proxy is null, it returns 0.
     */
    public int getGpsProviderState() {
        if (!isGpsEnabled()) {
            return 0;
        }
        LocationManagerProxy proxy = this.locationManagerProxy;
        if (proxy == null) {
            return 0;
        }
        return proxy.isProviderEnabled(1) ? 1 : 0;
    }

    public boolean isGpsEnabled() {
        try {
            // Any failure, including a null locationManager, is reported as disabled instead of
            // being thrown to the caller.
            return this.locationManager.isProviderEnabled("gps");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * On API 19 and later, a location_mode of 0, or a missing setting, counts as off. On older
     * releases, an empty or null list of allowed providers counts as off.
     */
    public boolean isLocationModeOn() {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                if (Settings.Secure.getInt(JniContext.getInstance().getContext().getContentResolver(), "location_mode") == 0) {
                    return false;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(JniContext.getInstance().getContext().getContentResolver(), "location_providers_allowed");
            if (TextUtils.isEmpty(locationProviders)) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint({"MissingPermission"})
    public int getCellState() {
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                List<CellInfo> allCellInfos = this.telephonyManager.getAllCellInfo();
                if (allCellInfos == null) {
                    return 0;
                }
                Iterator<CellInfo> it = allCellInfos.iterator();
                while (it.hasNext()) {
                    if (it.next().isRegistered()) {
                        return 1;
                    }
                }
                return 0;
            }
            return this.telephonyManager.getCellLocation() != null ? 1 : 0;
        } catch (SecurityException e) {
            Logger.d(TAG, "SecurityException", new Object[0]);
        }
        return 0;
    }

    public int getNetworkState() {
        if (this.locationManager == null) {
            return 0;
        }
        return isNetworkEnabled() ? 1 : 0;
    }

    public boolean isNetworkEnabled() {
        try {
            return this.locationManager.isProviderEnabled("network");
        } catch (Exception e) {
            return false;
        }
    }

    public int getWifiState() {
        // A missing manager or an ungranted ACCESS_WIFI_STATE gives 0 before the manager is
        // queried.
        if (this.wifiManager == null || !checkPermission("android.permission.ACCESS_WIFI_STATE")) {
            return 0;
        }
        try {
            return this.wifiManager.isWifiEnabled() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public void reportLocationState() {
        boolean isGPS = isGpsEnabled();
        boolean isAN = isNetworkEnabled();
        // Slot 7 carries the GPS provider flag and slot 6 the network provider flag, as 1 or 0.
        LocationLinkMonitorNative.switchState(7, isGPS ? 1 : 0);
        LocationLinkMonitorNative.switchState(6, isAN ? 1 : 0);
        Logger.d(TAG, "isGPS={?},isNetworkLoc={?}", Boolean.valueOf(isGPS), Boolean.valueOf(isAN));
    }

    @SuppressLint({"MissingPermission"})
    public void startMonitor() {
        Logger.d(TAG, "startMonitor", new Object[0]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        JniContext.getInstance().getApplication().registerReceiver(this.wifiStateReceiver, intentFilter);
        this.locationManagerProxy.addSatelliteListener(this.satelliteListener, Looper.getMainLooper());
        this.locationManagerProxy.addNmeaListener(this.nmeaListener, Looper.getMainLooper());
        if (isGpsEnabled() && checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
            try {
                this.locationManager.requestLocationUpdates("gps", 1000, 0.0f, this.gpsListener, Looper.getMainLooper());
                Logger.d(TAG, "mLocationManager.requestLocationUpdates", new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(TAG, "mLocationManager.requestLocationUpdates Exception", new Object[0]);
            }
        }
        Logger.d(TAG, "isProviderEnabled(LocationManagerProxy.AN_LOCATION_GPS)={?}", Boolean.valueOf(isGpsEnabled()));
        Logger.d(TAG, "isProviderEnabled(LocationManagerProxy.AN_LOCATION_NETWORK)={?}", Boolean.valueOf(isNetworkEnabled()));
        LocationLinkMonitorNative.switchState(0, getGpsProviderState());
        updateAllStates();
    }

    @SuppressLint({"MissingPermission"})
    public void stopMonitor() {
        // unregisterReceiver sits outside the try, so calling this without a prior startMonitor
        // lets the platform's exception for an unregistered receiver reach the caller.
        JniContext.getInstance().getApplication().unregisterReceiver(this.wifiStateReceiver);
        try {
            this.locationManagerProxy.removeSatelliteListener(this.satelliteListener);
            this.locationManagerProxy.removeNmeaListener(this.nmeaListener);
            this.locationManager.removeUpdates(this.gpsListener);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(TAG, "mLocationManager.removeUpdates Exception", new Object[0]);
        }
    }

    @SuppressLint({"MissingPermission"})
    public void updateConnectInfo() {
        try {
            if (AutoNetworkUtil.isNetworkConnectByType(JniContext.getInstance().getContext(), 1)) {
                LocationLinkMonitorNative.switchState(4, 1);
                LocationLinkMonitorNative.switchState(3, 0);
            } else if (AutoNetworkUtil.isNetworkConnectByType(JniContext.getInstance().getContext(), 0)) {
                LocationLinkMonitorNative.switchState(4, 0);
                LocationLinkMonitorNative.switchState(3, 1);
            } else {
                LocationLinkMonitorNative.switchState(4, 0);
                LocationLinkMonitorNative.switchState(3, 0);
            }
        } catch (Exception e) {
            Logger.d(TAG, "updateConnectInfo，Exception={?}", e.getMessage());
        }
    }

    public boolean checkPermission(String permission) {
        // A result of 0 from PermissionChecker.checkPermission is treated as granted.
        boolean hasPermission = PermissionChecker.checkPermission(JniContext.getInstance().getContext(), permission) == 0;
        Logger.d(TAG, "checkPermission,permission:{?},hasPermission:{?}", permission, Boolean.valueOf(hasPermission));
        return hasPermission;
    }

    /**
     * Unlike checkPermission, this returns 1 or 0 for the native slot, uses the stored context and
     * logs nothing on success.
     */
    public int hasLocationPermission() {
        try {
            return PermissionChecker.checkPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 1 : 0;
        } catch (Exception e) {
            Logger.d(TAG, "hasLocPermission exception!", new Object[0]);
            return 0;
        }
    }
}
