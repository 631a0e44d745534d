/*
 * Routes incoming sensor and positioning messages, each a JSON string tagged with an integer code,
 * to parsers that turn them into calls on the location service obtained from JniContext.
 * dispatchMessage picks the handler; each handler first runs initThreadPool, which on first use
 * reads the fusion, playback and executor settings. It then parses either on a single background
 * thread or on the caller's thread. Accelerometer, gyro and pulse parsers keep per-sensor tick
 * fields that measure the time between successive samples, while mount-angle lookup and command
 * sending query the running AmapAutoService directly.
 */
package unnamed;

import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import com.autonavi.amapauto.adapter.internal.AmapAutoService;
import com.autonavi.amapauto.location.model.LocGpgsv;
import com.autonavi.amapauto.location.model.LocMountAngle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorDataHandler {
    /**
     * isBackFusion and isPlayback keep these defaults until initThreadPool first runs inside a
     * handler, so the first message reaching dispatchMessage is gated by the defaults.
     */
    public boolean isBackFusion = true;
    public boolean started = false;
    public boolean isPlayback = false;

    public boolean useExecutor = false;
    /**
     * Elapsed realtime of the previous sample per sensor; 0 means no sample yet, which gives an
     * interval of 0 for the next one.
     */
    public long lastGyroTick;
    public long lastAcceTick;
    public long lastPulseTick;

    /**
     * Created once by initThreadPool; being single-threaded, queued conversions run one at a time
     * in submission order.
     */
    public ExecutorService executor;

    public static class SingletonHolder {
        /**
         * Built during class initialization of SingletonHolder, which the JVM performs once, on
         * first use through getInstance.
         */
        public static SensorDataHandler sharedInstance = new SensorDataHandler();

        public static SensorDataHandler getSharedInstance() {
            return sharedInstance;
        }
    }

    public static SensorDataHandler getInstance() {
        return SingletonHolder.getSharedInstance();
    }

    public SensorDataHandler() {
    }

    /**
     * Codes 1073741830 to 1073741833 are handled only while back fusion is on and playback is off;
     * codes not listed are ignored.
     */
    public void dispatchMessage(int msgWhat, final String json) {
        switch (msgWhat) {
            // 仅在后台融合且非回放模式时处理
            case 1073741831:
                if (isBackFusion && !isPlayback) {
                    handleAcce(json);
                }
                break;
            case 1073741832:
                if (isBackFusion && !isPlayback) {
                    handlePulse(json);
                }
                break;
            case 1073741833:
                if (isBackFusion && !isPlayback) {
                    handleW4M(json);
                }
                break;
            case 1073741830:
                // Reports locate status (1, 0) on the first such message outside playback, even
                // when back fusion is off; started keeps the report from repeating.
                if (!started && !isPlayback) {
                    LocationDrManager.getInstance().reportLocateStatus(1, 0);
                    started = true;
                }
                if (isBackFusion && !isPlayback) {
                    handleGyro(json);
                }
                break;
            // These codes reach the same handlers without checking isBackFusion or isPlayback;
            // 1073741840 and 1073741844 share the pulse handler.
            case 1073741839:
                handleAcce(json);
                break;
            case 1073741838:
                handleGyro(json);
                break;
            case 1073741840:
            case 1073741844:
                handlePulse(json);
                break;
            case 1073741841:
                handleW4M(json);
                break;
            case 1073741837:
                handleGps(json);
                break;
            case 1073741836:
                handleGsv(json);
                break;
            case 1073741829:
                feedLocator(json);
                break;
            default:
                break;

        }
    }

    public final void initThreadPool() {
        // Runs its body only while executor is null, so the settings below are read once and later
        // config changes are not picked up.
        if (null == executor) {
            executor = Executors.newSingleThreadExecutor();
            // Back fusion is on only when the position type is 1.
            isBackFusion = 1 == FuncConfig.getInstance().getPosType();
            isPlayback = LocationModeHelper.isCustomLocationMode();
            useExecutor = ChannelManager.getSharedInstance().hasValue(10026);
            Logger.log("initThreadPool", "mIsBackFusion={?},isModeBackFusionPlayback={?}", isBackFusion, isPlayback);
        }
    }

    public void handleAcce(final String json) {
        initThreadPool();
        // With useExecutor set, the parse is queued on the single executor thread and this method
        // returns at once; otherwise it runs on the caller's thread. The other handle methods and
        // feedLocator follow the same pattern.
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    convertJsonToAcce(json);
                }
            });
        } else {
            convertJsonToAcce(json);
        }
    }

    public void handlePulse(final String json) {
        Logger.log("DR", "AmapAutoService handlerLocPulse value = {?}", json);
        initThreadPool();
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    convertJsonToPulse(json);
                }
            });
        } else {
            convertJsonToPulse(json);
        }
    }

    public final void handleGyro(final String json) {
        Logger.log("DR", "AmapAutoService handlerLocGyro value = {?}", json);
        initThreadPool();
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    convertJsonToGyro(json);
                }
            });
        } else {
            convertJsonToGyro(json);
        }
    }

    public void handleW4M(final String json) {
        initThreadPool();
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    convertJsonToW4M(json);
                }
            });
        } else {
            convertJsonToW4M(json);
        }
    }

    public final void handleGps(final String json) {
        initThreadPool();
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    convertJsonToGps(json);
                }
            });
        } else {
            convertJsonToGps(json);
        }
    }

    public void handleGsv(final String json) {
        initThreadPool();
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    convertJsonToGsv(json);
                }
            });
        } else {
            convertJsonToGsv(json);
        }
    }

    public final void feedLocator(final String json) {
        initThreadPool();
        if (useExecutor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Passes the raw JSON on unparsed, with no empty check and no tick tracking;
                    // the location service is looked up when the task runs, not when it is queued.
                    if (JniContext.getInstance().getLocationService() != null) {
                        JniContext.getInstance().getLocationService().feedJson(json);
                    } else {
                        Logger.log("DR", "DR JNIContext.getInstance().getLocator()=null");
                    }

                }
            });
        } else {
            if (JniContext.getInstance().getLocationService() != null) {
                JniContext.getInstance().getLocationService().feedJson(json);
            } else {
                Logger.log("DR", "DR JNIContext.getInstance().getLocator()=null");
            }
        }

    }

    /**
     * 解析加速度计数据
     */
    public final void convertJsonToAcce(String jsonInfo) {
        // Parses one accelerometer sample and passes it on with a locally measured interval and
        // timestamp; the JSON interval and tickTime are only logged.
        Logger.log("DR", "AmapAutoService convertJson2LocAcceInfo jsonInfo = {?}", jsonInfo);
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }

        int interval = 0;
        // The tick is updated before parsing, so a sample whose JSON fails to parse, or that finds
        // no location service, still advances it. E.g. a previous tick of 1000 ms and a current
        // time of 1040 ms give interval 40, while the first sample gives 0.
        if (0 == lastAcceTick) {
            lastAcceTick = SystemClock.elapsedRealtime();
        } else {
            long now = SystemClock.elapsedRealtime();
            interval = (int) (now - lastAcceTick);
            lastAcceTick = now;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            // Outside playback, the parsed object is replaced by what ChannelManager.applyJson
            // returns before any field is read.
            if (!isPlayback) {
                jsonObject = ChannelManager.getSharedInstance().applyJson(jsonObject);
            }
            // Axis defaults to 7 when absent; missing angles read through optDouble become NaN,
            // and missing optInt or optLong fields become 0.
            int axis = jsonObject.optInt("axis", 7);

            float valueYaw = (float) jsonObject.optDouble("valueYaw");
            float valuePitch = (float) jsonObject.optDouble("valuePitch");
            float valueRoll = (float) jsonObject.optDouble("valueRoll");
            int intervalOrg = jsonObject.optInt("interval");
            long tickTimeOrg = jsonObject.optLong("tickTime");

            BaseLocationService locationService = JniContext.getInstance().getLocationService();
            if (null == locationService) {
                return;
            }
            locationService.setAcceData(axis, valueYaw, valuePitch, valueRoll, interval, lastAcceTick);
            Logger.log("DR", "@ACC {?} {?} {?} {?}", interval, lastAcceTick, intervalOrg, tickTimeOrg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析陀螺仪数据
     */
    public final void convertJsonToGyro(String jsonInfo) {
        // Same flow as convertJsonToAcce, but with its own tick, ChannelManager.mergeJson in place
        // of applyJson, and an extra temperature field that defaults to 0.
        Logger.log("DR", "AmapAutoService convertJson2LocGyroInfo jsonInfo = {?}", jsonInfo);
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        int interval = 0;
        if (0 == lastGyroTick) {
            lastGyroTick = SystemClock.elapsedRealtime();
        } else {
            long now = SystemClock.elapsedRealtime();
            interval = (int) (now - lastGyroTick);
            lastGyroTick = now;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            if (!isPlayback) {
                jsonObject = ChannelManager.getSharedInstance().mergeJson(jsonObject);
            }
            int axis =  jsonObject.optInt("axis", 7);
            float valueYaw = (float) jsonObject.optDouble("valueYaw");
            float valuePitch = (float) jsonObject.optDouble("valuePitch");
            float valueRoll = (float) jsonObject.optDouble("valueRoll");
            float temperature = (float) jsonObject.optDouble("temperature", 0);
            int intervalOrg = jsonObject.optInt("interval");
            long tickTimeOrg = jsonObject.optLong("tickTime");

            BaseLocationService locationService = JniContext.getInstance().getLocationService();
            if (null == locationService) {
                return;
            }
            locationService.setGyroData(axis, valueYaw, valuePitch, valueRoll, temperature, interval, lastGyroTick);
            Logger.log("DR", "@GYR {?} {?} {?} {?}", interval, lastGyroTick, intervalOrg, tickTimeOrg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析脉冲数据
     */
    public final void convertJsonToPulse(String jsonInfo) {
        Logger.log("DR", "AmapAutoService convertJson2LocPulseInfo jsonInfo = {?}", jsonInfo);
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        // The location service is checked before the tick update, so pulses that arrive with no
        // service leave lastPulseTick unchanged and the next interval spans them.
        if (JniContext.getInstance().getLocationService() == null) {
            Logger.log("DR", "AmapAutoService getLocator is null");
            return;
        }

        int interval = 0;
        if (0 == lastPulseTick) {
            lastPulseTick = SystemClock.elapsedRealtime();
        } else {
            long now = SystemClock.elapsedRealtime();
            interval = (int) (now - lastPulseTick);
            lastPulseTick = now;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            if (!isPlayback) {
                // Outside playback the object comes from ChannelManager.packJson.
                jsonObject = ChannelManager.getSharedInstance().packJson(jsonObject);
            }

            float value = (float) jsonObject.optDouble("value");
            int intervalOrg = jsonObject.optInt("interval");
            long tickTimeOrg = jsonObject.optLong("tickTime");

            BaseLocationService locationService = JniContext.getInstance().getLocationService();
            if (null == locationService) {
                return;
            }

            locationService.setPulseData(value, interval, lastPulseTick);
            Logger.log("DR", "@MOV {?} {?} {?} {?}", interval, lastPulseTick, intervalOrg, tickTimeOrg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析w4m数据
     */
    public final void convertJsonToW4M(String jsonInfo) {
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        Logger.log("DR", "AmapAutoService convertJson2LocW4MInfo jsonInfo = {?}", jsonInfo);
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            float vrl = (float) jsonObject.optDouble("VRL");
            float vrr = (float) jsonObject.optDouble("VRR");
            float vfl = (float) jsonObject.optDouble("VFL");
            float vfr = (float) jsonObject.optDouble("VFR");

            float steerAngle = (float) jsonObject.optDouble("steerAngle");
            float yawRate = (float) jsonObject.optDouble("yawRate");
            float lonAcc = (float) jsonObject.optDouble("lonAcc");
            float latAcc = (float) jsonObject.optDouble("latAcc");

            // The gear comes from the gearState key and defaults to 0.
            int gear = jsonObject.optInt("gearState");
            int intervalOrg = jsonObject.optInt("interval");
            long tickTimeOrg = jsonObject.optLong("tickTime");
            // No tick field is kept for this sensor: the JSON interval is forwarded as is, with
            // the current elapsed realtime as the timestamp.
            long tickTime = SystemClock.elapsedRealtime();

            BaseLocationService locationService = JniContext.getInstance().getLocationService();
            if (null == locationService) {
                return;
            }
            locationService.setW4mData(vrl, vrr, vfl, vfr, steerAngle, yawRate, lonAcc, latAcc, gear, intervalOrg, tickTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析收星数据
     */
    public final void convertJsonToGsv(String jsonInfo) {
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        Logger.log("DR", "AmapAutoService convertJson2LocGSVDataInfo jsonInfo = {?}", jsonInfo);

        LocGpgsv locGpgsv = new LocGpgsv();
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            int type = jsonObject.optInt("type");
            locGpgsv.type = type;
            int num = jsonObject.optInt("num");
            locGpgsv.num = num;

            // getJSONArray throws JSONException when GsvArray is missing or not an array, and the
            // catch turns that into a dropped message.
            JSONArray dataArray = jsonObject.getJSONArray("GsvArray");
            int length = dataArray.length();
            // Only an array of exactly 16 entries is accepted; any other length drops the whole
            // message without logging.
            if (length < 16 || length > 16) {
                return;
            }
            locGpgsv.prn = new int[16];
            locGpgsv.elevation = new int[16];
            locGpgsv.azimuth = new int[16];
            locGpgsv.snr = new int[16];
            locGpgsv.isUsed = new int[16];

            for (int i = 0; i < dataArray.length(); i++) {
                // getJSONObject throws for an entry that is not an object, which drops the whole
                // message.
                JSONObject jo = dataArray.getJSONObject(i);
                Logger.log("DR", "AmapAutoService convertJson2LocGSVDataInfo jo = " + jo);
                // The satellite number is read from the key PNR.
                locGpgsv.prn[i] = jo.optInt("PNR");
                locGpgsv.elevation[i] = jo.optInt("elevation");
                locGpgsv.azimuth[i] = jo.optInt("azimuth");
                locGpgsv.snr[i] = jo.optInt("SNR");

                int snr = jo.optInt("SNR");
                // A satellite counts as used only when its SNR exceeds 20: 21 gives 1, 20 gives 0.
                if (snr > 20) {
                    locGpgsv.isUsed[i] = 1;
                } else {
                    locGpgsv.isUsed[i] = 0;
                }
            }
            long tickTimeOrg = jsonObject.optLong("tickTime");
            long tickTime = SystemClock.elapsedRealtime();
            // The stamp is the local elapsed realtime at parse time, not the JSON tickTime.
            locGpgsv.tickTime = tickTime;

            BaseLocationService locationService = JniContext.getInstance().getLocationService();
            if (null == locationService) {
                return;
            }
            locationService.setGsvData(locGpgsv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析GPS数据
     */
    public final void convertJsonToGps(String jsonInfo) {
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        Logger.log("DR", "AmapAutoService convertJson2LocGPSDataInfo jsonInfo = {?}", jsonInfo);
        // The provider given here is replaced by the JSON provider below, which is the empty
        // string when absent.
        Location location = new Location("Default");
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            // Missing lon, lat or other numeric fields become NaN rather than raising an error.
            double lon = jsonObject.optDouble("lon");
            double lat = jsonObject.optDouble("lat");

            long time = jsonObject.optLong("time");
            float altitude = (float) jsonObject.optDouble("alt");
            float speed = (float) jsonObject.optDouble("speed");
            float bearing = (float) jsonObject.optDouble("bearing");

            float accuracy = (float) jsonObject.optDouble("accuracy");
            String provider = jsonObject.optString("provider");

            location.setLongitude(lon);
            location.setLatitude(lat);

            // The fix time is the wall-clock time at parsing; the JSON time value is not applied.
            location.setTime(System.currentTimeMillis());
            location.setAltitude(altitude);
            location.setSpeed(speed);
            location.setBearing(bearing);
            location.setAccuracy(accuracy);
            location.setProvider(provider);

            BaseLocationService locationService = JniContext.getInstance().getLocationService();
            if (null == locationService) {
                return;
            }
            locationService.setGpsData(location);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when no service is running; the string returned by getStringData is discarded.
     */
    public void sendCommand(int cmd) {
        if (AmapAutoService.getRunningInstance() == null) {
            return;
        }
        AmapAutoService.getRunningInstance().getStringData(cmd);
    }

    /**
     * 获取到安装角
     */
    public LocMountAngle getMountAngle() {
        // Returns null when no service is running, when the reply stays empty after the retries,
        // or when it is not valid JSON.
        AmapAutoService amapAutoService = AmapAutoService.getRunningInstance();
        if (amapAutoService == null) {
            return null;
        }

        String json = AmapAutoService.getRunningInstance().getStringData(1073741834);
        Logger.log("DR", "AmapAutoService getMountAngleInfo json = {?}", json);
        if (TextUtils.isEmpty(json)) {
            // Retries up to 10 more times back to back with no delay, so at most 11 queries are
            // made.
            for (int i = 0; i < 10; i++) {
                json = AmapAutoService.getRunningInstance().getStringData(1073741834);
                if (!TextUtils.isEmpty(json)) {
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Logger.log("DR", "AmapAutoService getMountAngleInfo end json = {?}", json);
        LocMountAngle locMountAngle = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing fields give isValid false and NaN angles rather than an error.
            boolean hasMountAngle = jsonObject.optBoolean("hasMountAngle");
            double yawMountAngle = jsonObject.optDouble("yawMountAngle");
            double pitchMountAngle = jsonObject.optDouble("pitchMountAngle");
            double rollMountAngle = jsonObject.optDouble("rollMountAngle");
            // Constructed only after the JSON parses, so a parse failure leaves the result null.
            locMountAngle = new LocMountAngle();
            locMountAngle.isValid = hasMountAngle;
            locMountAngle.yaw = yawMountAngle;
            locMountAngle.pitch = pitchMountAngle;
            locMountAngle.roll = rollMountAngle;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return locMountAngle;
    }
}
