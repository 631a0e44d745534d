/*
 * Collects location inputs on Android and passes each to PosService.setSignInfo as a LocSignData
 * record tagged with a numeric data type. The inputs are GPS fixes, satellite status from either
 * the legacy GpsStatus listener or the API 24 GnssStatus callback, gyroscope events, and
 * externally supplied pulse, accelerometer, wheel, gear and dead-reckoning values. One shared
 * instance, reached through getInstance, holds the state these paths share: satellite counts, the
 * located flag, and throttle and interval timestamps. init must run first, because it stores the
 * static location service that the listener and registration code read, and it starts the
 * located-check timer. Two main-looper handlers drive timed work: one clears the satellite record
 * when status updates stop for three seconds, and the other reports to analytics, at growing
 * intervals, whether a fix has arrived.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Time;

import com.autonavi.amapauto.jni.PosService;
import com.autonavi.amapauto.location.model.LocAcce3d;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocGnss;
import com.autonavi.amapauto.location.model.LocGpgsv;
import com.autonavi.amapauto.location.model.LocGyro;
import com.autonavi.amapauto.location.model.LocModeType;
import com.autonavi.amapauto.location.model.LocPulse;
import com.autonavi.amapauto.location.model.LocSignData;
import com.autonavi.amapauto.location.model.LocW4M;
import com.autonavi.amapauto.location.model.PosWorkPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class LocationDrManager {

    public static final String TAG = "ur";
    /**
     * Static, so the instance and the nested listener classes share the one service set by init.
     * It stays null until init runs; handleGpsStatus, registerGnssCallback and
     * unregisterGnssCallback check for that, while SensorGpsListener.start and stop do not.
     */
    public static GpsLocationService locationManager;
    /**
     * Monitor shared by registerGnssCallback and GnssCallback.onSatelliteStatusChanged, so
     * creating the callback and handling a satellite update do not overlap.
     */
    public static final Object LOCK = new Object();
    /**
     * Created lazily by registerGnssCallback and then kept, so unregisterGnssCallback removes the
     * same object that was added.
     */
    public GnssStatus.Callback gnssCallback;
    /**
     * Read once in init; when true, each GNSS record sent by setGpsInfo is marked isEncrypted = 1.
     */
    public boolean encrypted = false;
    /**
     * Elapsed-realtime stamp of the previous setGpsInfo call, 0 before the first; setGpsInfo
     * derives the interval field from it.
     */
    public long lastTickTime;
    /**
     * Minute of the last logged fix time, so setGpsInfo logs the raw fix time only when the minute
     * changes.
     */
    public int lastMinute;
    /**
     * Holder idiom: the JVM creates instance when InstanceHolder is first initialised, which
     * happens on the first getInstance call, and class initialisation is thread-safe.
     */
    public static class InstanceHolder {
        public static LocationDrManager instance = new LocationDrManager();

        public static LocationDrManager getInstance() {
            return instance;
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static LocationDrManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Stores the service, initialises PosService with a fresh work path and mode, reads the
     * encryption flag, and schedules the located check two minutes out. Pending callbacks are
     * cleared first, so calling init again restarts the check schedule at its first step.
     */
    public void init(GpsLocationService gpsLocationService) {
        locationManager = gpsLocationService;
        LocModeType locModeType = new LocModeType();
        PosService.init(new PosWorkPath(), locModeType);
        encrypted = FuncConfig.getInstance().isLocationDecryptedIntoGcj02();
        if (locateHandler != null) {
            locateIntervalMs = 2 * 60 * 1000;
            locateHandler.removeCallbacks(locateCheckTask);
            locateHandler.removeCallbacksAndMessages(null);
            locateHandler.postDelayed(locateCheckTask, locateIntervalMs);
        }
    }

    /**
     * Current step of the located-check schedule in milliseconds. checkLocate compares it exactly
     * against 2, 3 and 5 minutes, so any other value, including the initial 0, makes checkLocate
     * do nothing while no fix has arrived.
     */
    public int locateIntervalMs = 0;
    /**
     * Bound to the main looper, so checkLocate always runs on the main thread.
     */
    public Handler locateHandler = new Handler(Looper.getMainLooper());
    public Runnable locateCheckTask = new Runnable() {
        @Override
        public void run() {
            checkLocate();
        }

    };

    /**
     * Legacy source: a GpsStatus.Listener for satellite updates plus a gyroscope listener whose
     * events arrive on a private HandlerThread. start and stop add and remove both together.
     */
    public static final class SensorGpsListener implements SensorEventListener, GpsStatus.Listener {

        public SensorManager sensorManager;

        public HandlerThread sensorThread;

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * Only GPS_EVENT_SATELLITE_STATUS does work: it has the shared instance pull the current
         * status through handleGpsStatus. The other events are only logged.
         */
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_STARTED:
                    Logger.log(getTag(), "定位启动", new Object[0]);
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    Logger.log(getTag(), "定位结束", new Object[0]);
                    break;
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    Logger.log(getTag(), "第一次定位", new Object[0]);
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    LocationDrManager.getInstance().handleGpsStatus();
                    Logger.log(getTag(), "卫星状态改变", new Object[0]);
                    break;
            }
        }

        /**
         * Runs on sensorThread, because registration passes that thread's handler. values[0], [1]
         * and [2] are passed as yaw, pitch and roll with axis 7.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only gyroscope events, which the listener is registered for, are forwarded.
            if (null != event && null != event.sensor
                    && Sensor.TYPE_GYROSCOPE == event.sensor.getType()) {
                // The first event sends the absolute elapsed time; later events send the time
                // since the previous event.
                long now = SystemClock.elapsedRealtime();
                long interval = (0 == lastSensorTime) ? now : now - lastSensorTime;
                lastSensorTime = now;
                LocationDrManager.getInstance().setGyro(0, 7, event.values[0],
                        event.values[1], event.values[2], 0.0f,
                        (int) interval, now);
            }
        }

        /**
         * Elapsed time of the previous gyroscope event, 0 meaning none yet. stopSensor does not
         * reset it, so after a restart the first interval spans the whole pause.
         */
        public long lastSensorTime;

        /**
         * Any failure in the service lookup leaves sensorManager null, and a null sensorManager
         * turns startSensor and stopSensor into no-ops.
         */
        public SensorGpsListener() {
            try {
                sensorManager = (SensorManager) JniContext.getInstance().getContext()
                        .getSystemService(Context.SENSOR_SERVICE);
            } catch (Throwable ignore) {
                sensorManager = null;
            }
        }

        /**
         * Returns at once while a live sensor thread exists, so repeated calls register only once.
         * Otherwise stopSensor clears any stale registration and thread, then a new thread starts
         * and the default gyroscope is registered at SENSOR_DELAY_NORMAL with a handler on that
         * thread. A registration exception is logged and the thread keeps running.
         */
        public final void startSensor() {
            if (null != sensorManager) {
                if (null != sensorThread && sensorThread.isAlive()) {
                    return;
                }
                stopSensor();
                sensorThread = new HandlerThread(SensorGpsListener.class.getName() + "_SensorThread");
                sensorThread.start();
                Handler handler = new Handler(sensorThread.getLooper());
                try {
                    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL, handler);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("Location&DR", "sensorManager.registerListener Exception,e={?}", e.getMessage());
                }
            }
        }

        /**
         * The listener is unregistered before the thread stops. quitSafely on API 18 and later
         * lets events already queued finish, and older releases fall back to quit. Setting the
         * field to null lets the next startSensor create a fresh thread.
         */
        public final void stopSensor() {
            if (null != sensorManager) {
                sensorManager.unregisterListener(this);
                if (null != sensorThread) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        sensorThread.quitSafely();
                    } else {
                        sensorThread.quit();
                    }
                    sensorThread = null;
                }
            }
        }

        /**
         * Needs init to have set the static locationManager; the GpsStatus listener is added
         * before the gyroscope starts.
         */
        public void start() {
            Logger.log("Location&DR", "Listener.start() sdk_int={?}", Build.VERSION.SDK_INT);
            Logger.log("Location&DR", "addGpsStatusListener", new Object[0]);
            locationManager.addGpsStatusListener(this);
            startSensor();
        }

        public void stop() {
            Logger.log("Location&DR", "Listener.stop()", new Object[0]);
            locationManager.removeGpsStatusListener(this);
            stopSensor();
        }

    }

    /**
     * Counts from the latest satellite update, zeroed by resetSignInfo; reportLocate and
     * reportLocateStatus send both counts to analytics.
     */
    public int satelliteCount = 0;
    public int usedSatelliteCount = 0;


    /**
     * Rebuilt on each handleGpsStatus call. It holds the satellites not used in the fix, in
     * iteration order, and these fill the slots after the used ones.
     */
    public List<GpsSatellite> unusedSatellites;
    /**
     * Main-looper handler for the reset task. Each satellite update cancels the task and posts it
     * again, so the task fires only after three seconds with no update.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable task = new Runnable() {
        @Override
        public void run() {
            resetSignInfo();
        }

    };

    /**
     * Sends a record with 64 zeroed slots and num 0, the same shape the satellite handlers build,
     * and zeroes both counts so later reports show no satellites.
     */
    public void resetSignInfo() {
        LocSignData signData = new LocSignData();
        signData.dataType = 1;
        LocGpgsv gpgsv = new LocGpgsv();
        signData.gpgsv = gpgsv;
        gpgsv.dataType = 64;
        gpgsv.type = 0;
        gpgsv.prn = new int[64];
        gpgsv.prnLocType = new int[64];
        gpgsv.elevation = new int[64];
        gpgsv.azimuth = new int[64];
        gpgsv.snr = new int[64];
        gpgsv.isUsed = new int[64];
        gpgsv.num = 0;
        satelliteCount = 0;
        usedSatelliteCount = 0;
        PosService.setSignInfo(signData);
    }

    /**
     * Legacy satellite path. It re-arms the reset timer, reads the current GpsStatus, places used
     * satellites first and unused ones after in up to 64 slots, and sends the result at most once
     * per 500 ms.
     */
    public void handleGpsStatus() {
        if (locationManager == null) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(task);
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, 3000);
        }
        // If this returns null nothing is sent, although the reset timer has already been re-armed
        // above.
        GpsStatus status = locationManager.getGpsStatus(null);
        if (status != null) {
            int maxSatellites;//用来存放最大卫星数，用于循环迭代
            Iterator<GpsSatellite> iters;
            LocSignData signData = new LocSignData();
            signData.dataType = 1;
            LocGpgsv locGpgsv = new LocGpgsv();
            signData.gpgsv = locGpgsv;
            //通用设置
            locGpgsv.dataType = 64;
            locGpgsv.type = 0;
            locGpgsv.prn = new int[64];
            locGpgsv.prnLocType = new int[64];
            locGpgsv.elevation = new int[64];
            locGpgsv.azimuth = new int[64];
            locGpgsv.snr = new int[64];
            locGpgsv.isUsed = new int[64];

            // Max number of satellites in a constellation
            maxSatellites = status.getMaxSatellites();
            iters = status.getSatellites().iterator();
            unusedSatellites = new ArrayList<GpsSatellite>();
            int count = 0;
            StringBuilder sbGsvInfo = new StringBuilder();
            // count advances only for used satellites, so the bound compares the used count, not
            // the number iterated, with getMaxSatellites. Used satellites beyond the 64th are
            // skipped and are not added to unusedSatellites either.
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite satellite = iters.next();
                if (satellite.usedInFix()) {
                    // 最大卫星分析数不能超出
                    if (count < 64) {
                        // For used slots, prnLocType and prn come from ChannelManager lookups on
                        // the raw PRN; the log records the mapped value.
                        signData.gpgsv.prnLocType[count] = ChannelManager.getSharedInstance().getPriority(satellite.getPrn());
                        int mappedPrn = ChannelManager.getSharedInstance().getStatusCode(satellite.getPrn());
                        signData.gpgsv.prn[count] = mappedPrn;
                        signData.gpgsv.elevation[count] = (int) satellite.getElevation();//卫星仰角
                        signData.gpgsv.azimuth[count] = (int) satellite.getAzimuth();//卫星方位角
                        signData.gpgsv.snr[count] = (int) satellite.getSnr();//信噪比
                        signData.gpgsv.isUsed[count] = 1;
                        sbGsvInfo.append("{prn=").append(mappedPrn).append(",getElevation=").append(satellite.getElevation()).append(",getAzimuth=").append(satellite.getAzimuth()).append(",getSnr=").append(satellite.getSnr()).append("}");
                        count++;
                    }
                } else {
                    unusedSatellites.add(satellite);
                }
            }
            usedSatelliteCount = count;
            Logger.log(TAG, "start count ={?},logGsvInfo={?}", count, sbGsvInfo.toString());

            // Example: 10 used and 60 unused give 70, capped to 64, so slots 10 to 63 take the
            // first 54 unused satellites. visibleSatellites never exceeds count + size, so
            // hasFilled stays inside the list.
            int size = unusedSatellites.size();
            int visibleSatellites = count + size;
            if (visibleSatellites >= 64) {
                visibleSatellites = 64;
            }
            int hasFilled = 0;
            int i = count;
            while (i < visibleSatellites) {
                GpsSatellite unusedSatellite = unusedSatellites.get(hasFilled);
                signData.gpgsv.prnLocType[i] = ChannelManager.getSharedInstance().getPriority(unusedSatellite.getPrn());
                signData.gpgsv.prn[i] = unusedSatellite.getPrn();
                signData.gpgsv.elevation[i] = (int) unusedSatellite.getElevation();//卫星仰角
                signData.gpgsv.azimuth[i] = (int) unusedSatellite.getAzimuth();//卫星方位角
                signData.gpgsv.snr[i] = (int) unusedSatellite.getSnr();//信噪比
                signData.gpgsv.isUsed[i] = 0;
                hasFilled++;
                i++;
            }
            satelliteCount = i;
            Logger.log(TAG, "end count ={?}", satelliteCount);
            // After the loop satelliteCount equals visibleSatellites, which is at most 64, so num
            // is the number of filled slots.
            signData.gpgsv.num = (satelliteCount < 64) ? visibleSatellites : 64;
            if (signData.gpgsv.num >= 0) {
                signData.gpgsv.tickTime = SystemClock.elapsedRealtime();
                // Throttle: a record built within 500 ms of the last one sent is dropped, although
                // the counts above are already updated. lastSignTime is 0 until the first send, so
                // the first record always goes out.
                if (lastSignTime > 0 && (signData.gpgsv.tickTime - lastSignTime) < 500) {
                    return;
                }
                lastSignTime = signData.gpgsv.tickTime;
                PosService.setSignInfo(signData);
            }
        }
    }

    /**
     * Elapsed time of the last record handleGpsStatus sent; handleGnssStatus neither reads nor
     * writes it.
     */
    public long lastSignTime = 0;

    /**
     * Sends a freshly built DriveSignal record under data type 4096.
     */
    public void setDriveSig(final double nSpeed, final long nTickTime, final double[] value, final double[] acce, final double[] vel) {
        DriveSignal driveSignal = new DriveSignal();

        LocSignData locSignData = new LocSignData();
        locSignData.dataType = 4096;
        locSignData.driveSig = driveSignal;

        PosService.setSignInfo(locSignData);
    }

    /**
     * Pulse record tagged 8 on both levels; value is narrowed from double to float, and interval
     * and tickTime pass through unchanged.
     */
    public void setPulse(final double value, final int interval, final long tickTime) {
        LocSignData signData = new LocSignData();
        LocPulse locPulse = new LocPulse();
        signData.pulse = locPulse;
        locPulse.dataType = 8;
        signData.dataType = 8;
        locPulse.interval = interval;
        locPulse.value = (float) value;
        locPulse.tickTime = tickTime;
        PosService.setSignInfo(signData);
    }


    /**
     * API 24 source. Lifecycle events are only logged, and each satellite update is handled while
     * holding LOCK.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static class GnssCallback extends GnssStatus.Callback {

        @Override
        public void onStarted() {
            Logger.log(getTag(), "定位启动", new Object[0]);
        }

        @Override
        public void onStopped() {
            Logger.log(getTag(), "定位结束", new Object[0]);
        }

        @Override
        public void onFirstFix(int ttffMillis) {
            Logger.log(getTag(), "第一次定位", new Object[0]);
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            Logger.log("Location&DR", "onSatelliteStatusChanged", new Object[0]);
            synchronized (LOCK) {
                LocationDrManager.getInstance().handleGnssStatus(status);
            }
        }

    }

    /**
     * Picks the satellite source from ChannelManager's mode. Mode 1 forces the legacy listener and
     * mode 2 forces the GnssStatus callback; any other value uses the callback on API 24 and later
     * and the legacy listener below that. On the legacy path a null listener falls back to the
     * location service held by JniContext. unregisterGnssStatus repeats this choice, so a mode
     * change between the two calls makes it stop a different source.
     */
    public void registerGnssStatus(SensorGpsListener listener) {
        int type = ChannelManager.getSharedInstance().getMode();
        Logger.log(TAG, "registerGnssStatus(). type = {?}", type);
        if (1 == type) {
            if (null != listener) {
                listener.start();
            } else {
                JniContext.getInstance().getLocationService().start();
            }
        } else if (2 == type) {
            registerGnssCallback();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                registerGnssCallback();
            } else {
                if (null != listener) {
                    listener.start();
                } else {
                    JniContext.getInstance().getLocationService().start();
                }
            }
        }
    }

    /**
     * Creation is guarded by LOCK so that concurrent calls build a single callback; the callback
     * is added only when init has set locationManager.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void registerGnssCallback() {
        Logger.log("Location&DR", "registerGnssStatusCallback", new Object[0]);
        synchronized (LOCK) {
            if (null == gnssCallback) {
                gnssCallback = new GnssCallback();
            }
        }
        if (locationManager != null) {
            locationManager.addGnssStatusCallback(gnssCallback);
        }
    }

    /**
     * Gyroscope record tagged 4 on both levels. valueX takes roll and valueZ takes yaw, so a call
     * from onSensorChanged puts event.values[2] in valueX and event.values[0] in valueZ. nType
     * appears only in the log.
     */
    public void setGyro(
            final int nType, final int nAxis, final float yaw, final float pitch, final float roll, final float temperature, final int nInterval, final long tickTime) {
        LocSignData signData = new LocSignData();
        LocGyro locGyro = new LocGyro();
        signData.gyro = locGyro;
        locGyro.dataType = 4;
        signData.dataType = 4;
        locGyro.axis = nAxis;
        locGyro.interval = nInterval;
        locGyro.temperature = temperature;
        locGyro.valueX = roll;
        locGyro.valueY = pitch;
        locGyro.valueZ = yaw;
        locGyro.tickTime = tickTime;

        // The three trailing values fill the bracketed section of the visual log in the order
        // roll, pitch, yaw.
        logDrVisual("LocWrapper", "setGyro", "PosEnum_LocDataGyro",
                4,
                "{\"nType\":\"" + nType + "\", "
                        + "\"nAxis\":\"" + nAxis + "\", "
                        + "\"yaw\":\"" + yaw + "\", "
                        + "\"roll\":\"" + pitch + "\", "
                        + "\"pitch\":\"" + roll + "\", "
                        + "\"nTemperature\":\"" + temperature + "\", "
                        + "\"nInterval\":\"" + nInterval + "\", "
                        + "\"ticktime\":\"" + tickTime + "\"}",
                roll, pitch, yaw);
        PosService.setSignInfo(signData);
    }

    /**
     * Writes one structured log line. The last three numbers print inside $$$[...] in the order
     * given, whatever they hold: the position setters pass speed, latitude and longitude, and the
     * sensor setters pass axis readings. The realtime field is taken when the line is logged, not
     * from the record.
     */
    public static void logDrVisual(String tag, String methodName, String annotation,
                                   int sensorType, String param, double speed, double lat, double lon) {
        Logger.log(tag, "DR_GNSS_VISUAL_LOG method:{?}, annotation:{?}, lineNumbers:{?}, indrsensortype:{?}, params:{?},realtime:{?} $$$[{?}, {?}, {?}]",
                methodName, annotation, 874, sensorType, param,
                SystemClock.elapsedRealtime(), speed, lat, lon);
    }

    /**
     * Same mode decision as registerGnssStatus: mode 1 stops the legacy source, mode 2 removes the
     * callback, and any other mode chooses by API level.
     */
    public void unregisterGnssStatus(SensorGpsListener listener) {
        int type = ChannelManager.getSharedInstance().getMode();
        Logger.log(TAG, "unRegisterGnssStatus(). type = {?}", type);
        if (1 == type) {
            if (null != listener) {
                listener.stop();
            } else {
                JniContext.getInstance().getLocationService().stop();
            }
        } else if (2 == type) {
            unregisterGnssCallback();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                unregisterGnssCallback();
            } else {
                if (null != listener) {
                    listener.stop();
                } else {
                    JniContext.getInstance().getLocationService().stop();
                }
            }
        }
    }

    /**
     * Removes the object built by registerGnssCallback, and only when locationManager is set.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void unregisterGnssCallback() {
        if (locationManager != null) {
            locationManager.removeGnssStatusCallback(gnssCallback);
        }
    }

    /**
     * Wraps a satellite record built by the caller. Here the outer record is tagged 64, whereas
     * the satellite handlers tag the outer record 1 and the inner one 64.
     */
    public void setGpgsv(LocGpgsv gpgsv) {
        LocSignData locSignData = new LocSignData();
        locSignData.dataType = 64;
        locSignData.gpgsv = gpgsv;
        PosService.setSignInfo(locSignData);
    }

    /**
     * Turns an Android Location into a GNSS record. Any non-null location marks the device as
     * located for checkLocate, including one from a provider other than GPS or network, which
     * returns before anything is sent.
     */
    public void setGpsInfo(Location location) {
        if (location == null) {
            return;
        }
        mHasLocation = true;
        LocSignData locSignData = new LocSignData();
        locSignData.dataType = 0;
        locSignData.gnss = new LocGnss();
        String locationProvider = location.getProvider();
        switch (locationProvider) {
            case LocationManager.GPS_PROVIDER:
                locSignData.gnss.sourType = 0;
                break;
            case LocationManager.NETWORK_PROVIDER:
                locSignData.gnss.sourType = 1;
                break;
            default:
                return;
        }
        // Time.set splits the epoch milliseconds using the default time zone, whose id is logged
        // next. Time months run from 0 to 11, hence the +1.
        Time time = new Time();
        time.set(location.getTime());
        Logger.log("DR", "LocationUtils getLocationInfo zoneId:{?}", TimeZone.getDefault().getID());
        locSignData.gnss.year = time.year;
        locSignData.gnss.month = time.month + 1;
        locSignData.gnss.day = time.monthDay;
        locSignData.gnss.hour = time.hour;
        locSignData.gnss.minute = time.minute;
        locSignData.gnss.second = time.second;
        if (lastMinute != time.minute) {
            lastMinute = time.minute;
            Logger.log(getTag(), "setGpsInfo location.getTime() ={?},hour={?}", location.getTime(), time.hour);
        }
        locSignData.gnss.lon = location.getLongitude();
        locSignData.gnss.lat = location.getLatitude();
        locSignData.gnss.accuracy = location.getAccuracy();
        locSignData.gnss.alt = (float) location.getAltitude();
        locSignData.gnss.course = location.getBearing();
        // getSpeed is in metres per second and multiplying by 3.6 gives km/h; for example, 10 m/s
        // becomes 36.
        locSignData.gnss.speed = (float) ((double) location.getSpeed() * 3.6D);
        locSignData.gnss.tickTime = SystemClock.elapsedRealtime();
        // The fields from here through mode are fixed values and are not read from the Location.
        locSignData.gnss.isNS = 78;
        locSignData.gnss.isEW = 69;
        locSignData.gnss.num = 9;
        locSignData.gnss.hdop = 0.9F;
        locSignData.gnss.vdop = 0.9F;
        locSignData.gnss.pdop = 0.9F;
        locSignData.gnss.status = 65;
        locSignData.gnss.mode = 78;
        // The smoothed value is derived from the km/h speed set above.
        locSignData.gnss.speedoMeter = ChannelManager.getSharedInstance().getSmoothedValue(locSignData.gnss.speed);
        // The first call sends the full elapsed realtime, and later calls send the gap since the
        // previous call; for example, a last stamp of 5,000 and a current time of 6,200 give
        // 1,200. The long is narrowed to int.
        int tickTime = (int) ((lastTickTime == 0) ? SystemClock.elapsedRealtime() : SystemClock.elapsedRealtime() - lastTickTime);
        locSignData.gnss.interval = tickTime;
        lastTickTime = SystemClock.elapsedRealtime();
        if (encrypted) {
            locSignData.gnss.isEncrypted = 1;
        }
        String loc = "{\"location\":\"" + location + "\"}";
        LocationDrManager.logDrVisual("LocWrapper",
                "setGpsInfo",
                "PosEnum_LocDrTypeGNSS", 0, loc,
                locSignData.gnss.speed, locSignData.gnss.lat, locSignData.gnss.lon);
        PosService.setSignInfo(locSignData);
    }

    /**
     * Forwards a dead-reckoning position under type 512; its speed and start coordinates feed the
     * visual log.
     */
    public void setLocDrPos(LocDrPos locDrPos) {
        LocSignData locSignData = new LocSignData();
        locSignData.dataType = 512;
        locSignData.drPos = locDrPos;
        logDrVisual("LocWrapper", "setLocDrPos", "PosEnum_LocDrTypeGNSS",
                0, "{\"locDrPos\":\"" + locDrPos + "\"}",
                locDrPos.speed, locDrPos.stLat, locDrPos.stLon);
        PosService.setSignInfo(locSignData);
    }

    /**
     * Accelerometer record tagged 2 on both levels. pitch goes to acceX, roll to acceY and yaw to
     * acceZ, and the log receives them in that order.
     */
    public void setAcc3D(int axis, float yaw, float pitch, float roll, int interval, long tickTime) {
        LocSignData locSignData = new LocSignData();
        LocAcce3d locAcce3d = new LocAcce3d();
        locSignData.acce3D = locAcce3d;
        locAcce3d.dataType = 2;
        locSignData.dataType = 2;
        locAcce3d.axis = axis;
        locAcce3d.interval = interval;
        locAcce3d.acceX = pitch;
        locAcce3d.acceY = roll;
        locAcce3d.acceZ = yaw;
        locAcce3d.tickTime = tickTime;

        logDrVisual("LocWrapper",
                "setLocAcc3D",
                "PosEnum_LocDataAcce3D",
                2,
                "{\"axis\":\"" + axis + "\", "
                        + "\"yaw\":\"" + yaw + "\", "
                        + "\"pitch\":\"" + pitch + "\", "
                        + "\"roll\":\"" + roll + "\", "
                        + "\"interval\":\"" + interval + "\", "
                        + "\"ticktime\":\"" + tickTime + "\"}",
                pitch, roll, yaw);
        PosService.setSignInfo(locSignData);
    }

    /**
     * Both the outer record and the W4M record are tagged 256.
     */
    public void setW4M(float vrl, float vrr, float vfl, float vfr, float steerAngle, float yawRate, int gearState, float lonAcc, float latAcc, int interval, long tick) {
        // Each argument is copied unchanged; no unit conversion or range check happens here.
        LocSignData locSignData = new LocSignData();
        LocW4M locW4M = new LocW4M();
        locSignData.locW4M = locW4M;
        locW4M.dataType = 256;
        locSignData.dataType = 256;
        locW4M.vrl = vrl;
        locW4M.vrr = vrr;
        locW4M.vfl = vfl;
        locW4M.vfr = vfr;
        locW4M.steerAngle = steerAngle;
        locW4M.yawRate = yawRate;
        locW4M.lonAcc = lonAcc;
        locW4M.latAcc = latAcc;
        locW4M.gearState = gearState;
        locW4M.interval = interval;
        locW4M.tickTime = tick;
        PosService.setSignInfo(locSignData);
    }

    /**
     * Maps the four named constellations to AudioType codes; any other constellation, such as SBAS
     * or QZSS, becomes AudioType.OTHER.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public int toGnssType(int type) {
        switch (type) {
            case GnssStatus.CONSTELLATION_GPS:
                return AudioType.GPS;
            case GnssStatus.CONSTELLATION_GLONASS:
                return AudioType.GLONASS;
            case GnssStatus.CONSTELLATION_BEIDOU:
                return AudioType.BEIDOU;
            case GnssStatus.CONSTELLATION_GALILEO:
                return AudioType.GALILEO;
            default:
                return AudioType.OTHER;
        }
    }

    /**
     * API 24 counterpart of handleGpsStatus, with the same reset timer and 64-slot layout. It
     * reads indexed values from GnssStatus, can drop satellites through ChannelManager, and sends
     * each update without the 500 ms throttle.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void handleGnssStatus(GnssStatus status) {
        if (handler != null) {
            handler.removeCallbacks(task);
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, 3000);
        }
        if (status != null) {
            int svCount;//用来存放卫星数，用于循环迭代
            List<IntFields> infos;
            LocSignData signData = new LocSignData();
            signData.dataType = 1;
            LocGpgsv locGpgsv = new LocGpgsv();
            signData.gpgsv = locGpgsv;
            //通用设置
            locGpgsv.dataType = 64;
            locGpgsv.type = 0;
            locGpgsv.prn = new int[64];
            locGpgsv.prnLocType = new int[64];
            locGpgsv.elevation = new int[64];
            locGpgsv.azimuth = new int[64];
            locGpgsv.snr = new int[64];
            locGpgsv.isUsed = new int[64];
            svCount = status.getSatelliteCount();
            int type;
            int svid;
            int count = 0;
            int gnssType;
            StringBuilder sbGsvInfo = new StringBuilder();
            StringBuilder sbGnssTypeInfo = new StringBuilder();
            infos = new ArrayList<IntFields>();
            for (int i = 0; i < svCount; i++) {
                // 在 API 24 就得根据星座信息来区分 GPS 类型
                type = status.getConstellationType(i);
                svid = status.getSvid(i);
                // When ChannelManager is enabled, its corrected value replaces the constellation
                // mapping. A satellite it marks AudioType.INVALID is skipped entirely and counts
                // as neither used nor seen.
                if (ChannelManager.getSharedInstance().isEnabled()) {
                    gnssType = ChannelManager.getSharedInstance().getCorrectedValue(svid);
                    if (AudioType.INVALID == gnssType) {
                        continue;
                    }
                } else {
                    gnssType = toGnssType(type);
                }
                sbGnssTypeInfo.append("{svid=").append(svid).append(",type=").append(type).append(",gnssType=").append(gnssType).append("},");
                if (status.usedInFix(i)) {
                    if (count < 64) {
                        locGpgsv.prnLocType[count] = gnssType;
                        locGpgsv.prn[count] = svid;
                        locGpgsv.elevation[count] = (int) status.getElevationDegrees(i);
                        locGpgsv.azimuth[count] = (int) status.getAzimuthDegrees(i);
                        // snr comes from ChannelManager, computed from svid and the C/N0 value in
                        // dB-Hz, rather than being truncated directly.
                        locGpgsv.snr[count] = ChannelManager.getSharedInstance().computeValue(svid, status.getCn0DbHz(i));
                        locGpgsv.isUsed[count] = 1;
                        sbGsvInfo.append("{Svid=").append(svid).append(",getElevation=").append(status.getElevationDegrees(i)).append(",getAzimuth=").append(status.getAzimuthDegrees(i)).append(",getCn0DbHz=").append(status.getCn0DbHz(i)).append(",type=").append(type).append(",gnssType=").append(gnssType).append("}");
                        count++;
                    }
                } else {
                    // Each unused satellite is held as an IntFields with type in left, svid in
                    // top, elevation in right, azimuth in bottom and signal in level; the fill
                    // loop below copies these back into the slots.
                    IntFields info = new IntFields();
                    info.left = gnssType;
                    info.top = svid;
                    info.right = (int) status.getElevationDegrees(i);
                    info.bottom = (int) status.getAzimuthDegrees(i);
                    info.level = ChannelManager.getSharedInstance().computeValue(svid, status.getCn0DbHz(i));
                    infos.add(info);
                }
            }
            usedSatelliteCount = count;
            Logger.log(TAG, "Gnss sbGnssTypeInfo:{?}", sbGnssTypeInfo);
            Logger.log(TAG, "Gnss start UsedSatellite count ={?},logGsvInfo={?}", count, sbGsvInfo.toString());
            int size = infos.size();
            // Same cap as the legacy path: 30 used and 40 unused, for example, put the used
            // satellites in slots 0 to 29 and the first 34 unused ones in slots 30 to 63.
            int visibleSatellites = count + size;
            if (visibleSatellites >= 64) {
                visibleSatellites = 64;
            }
            int hasFilled = 0;
            int i = count;
            while (i < visibleSatellites) {
                IntFields info = infos.get(hasFilled);
                locGpgsv.prnLocType[i] = info.left;
                locGpgsv.prn[i] = info.top;
                locGpgsv.elevation[i] = info.right;
                locGpgsv.azimuth[i] = info.bottom;
                locGpgsv.snr[i] = info.level;
                locGpgsv.isUsed[i] = 0;
                hasFilled++;
                i++;
            }
            satelliteCount = i;
            Logger.log(TAG, "Gnss end SeeSatellite count ={?}", satelliteCount);
            signData.gpgsv.num = (satelliteCount < 64) ? visibleSatellites : 64;
            if (signData.gpgsv.num >= 0) {
                signData.gpgsv.tickTime = SystemClock.elapsedRealtime();
                PosService.setSignInfo(signData);
            }
        }
    }

    /**
     * Set only by setGpsInfo and never cleared in this class; checkLocate reads it.
     */
    public boolean mHasLocation = false;

    /**
     * 若仍未定位，依次在 2、3、5 分钟后检查并上报；已定位则上报一次并停止检查
     */
    public void checkLocate() {
        // Starting from init's two-minute post, the steps fire at 2, 5 and 10 minutes after init
        // and report status 2, 5 and 10. The last step posts nothing, which ends the checks. Once
        // a fix has arrived, the next check reports hasLocated=1 and stops the schedule.
        if (!mHasLocation) {
            if (locateIntervalMs == 2 * 60 * 1000) {
                locateIntervalMs = 3 * 60 * 1000;
                locateHandler.removeCallbacks(locateCheckTask);
                locateHandler.removeCallbacksAndMessages(null);
                locateHandler.postDelayed(locateCheckTask, locateIntervalMs);
                reportLocateStatus(0, 2);
            } else if (locateIntervalMs == 3 * 60 * 1000) {
                locateIntervalMs = 5 * 60 * 1000;
                locateHandler.removeCallbacks(locateCheckTask);
                locateHandler.removeCallbacksAndMessages(null);
                locateHandler.postDelayed(locateCheckTask, locateIntervalMs);
                reportLocateStatus(0, 5);
            } else if (locateIntervalMs == 5 * 60 * 1000) {
                locateHandler.removeCallbacks(locateCheckTask);
                locateHandler.removeCallbacksAndMessages(null);
                reportLocateStatus(0, 10);
            }
        } else {
            Logger.log(TAG, "checkLocate hasLocated", new Object[0]);
            locateHandler.removeCallbacks(locateCheckTask);
            locateHandler.removeCallbacksAndMessages(null);
            reportLocate("hasLocated=1");
        }
    }

    /**
     * Located report: locType 0 and status 0, with the given message and the current counts.
     */
    public void reportLocate(String msg) {
        reportLocateData(0, 0, usedSatelliteCount, satelliteCount, msg);
    }

    /**
     * Sends no message, and the counts are whatever the latest satellite update or resetSignInfo
     * left.
     */
    public void reportLocateStatus(int locType, int status) {
        reportLocateData(locType, status, usedSatelliteCount, satelliteCount, "");
    }

    /**
     * Example: locType 0, status 2, 8 used, 20 seen and an empty message format to
     * [100000193][5][0][2][8][20][]. That text is logged and then passed to Analytics.logEvent
     * under the same event id.
     */
    public void reportLocateData(int locType, int status, int usedCount, int seenCount, String msg) {
        String format = String.format("[%d][5][%d][%d][%d][%d][%s]", 100000193, locType, status, usedCount, seenCount, msg);
        Logger.log(TAG, "collectLocateData format={?}", format);
        Analytics.logEvent("AUTO_AL", 100000193, format, 50);
    }

}
