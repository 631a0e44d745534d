/*
 * Feeds vehicle positions into the dead-reckoning manager along two paths, and
 * frontEndFusionPlayback decides which one runs. When it is false, platform fixes arrive through
 * onLocationChanged, are time-shifted if they come from GPS, and are stored in location;
 * applyCalibration then turns them into a LocDrPos, sets its interval and triggers
 * PosService.drCalibration. When it is true, location updates are neither requested nor accepted,
 * and notifyLocDrPos instead parses a JSON record from the fused source into both location and a
 * LocDrPos. Map-matching feedback flows the other way, serialized to JSON and sent to the GPS
 * provider as an extra command.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Time;

import com.autonavi.amapauto.jni.PosService;
import com.autonavi.amapauto.location.model.GPSDatetime;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;
import com.autonavi.amapauto.location.model.LocViaductValid;

import org.json.JSONException;
import org.json.JSONObject;

public class FrontEndLocationFusion extends LocationManagerWrapper {

    public FrontEndLocationFusion(Context context) {
        super(context);
    }

    @Override
    public void requestLocationUpdates(int type, long minTime, float minDistance, LocationListener listener) {
        // Does nothing while disabled or in playback mode, because in playback positions come in
        // through notifyLocDrPos instead of the platform listener.
        if (!enabled) return;
        if (frontEndFusionPlayback) {
            Logger.log("LocationFrontEndFusion", "LocationFrontEndFusion isModeFrontEndFusionPlayback");
            return;
        }
        Logger.log("LocationFrontEndFusion", "LocationFrontEndFusion requestLocationUpdates,provider={?}", type);
        // The caller's type is passed through only when network location is enabled in FuncConfig;
        // otherwise type 1 is requested whatever type was asked for.
        if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_USE_NETWORK_LOCATION, false)) {
            Logger.log("LocationFrontEndFusion", "LocationFrontEndFusion,provider={?}", type);
            locationManager.requestLocationUpdates(type, minTime, minDistance, listener);
        } else {
            locationManager.requestLocationUpdates(1, minTime, minDistance, listener);
        }
    }

    /**
     * Empty hook that start calls after the base class has started.
     */
    public final void onReady() {
    }

    /**
     * Builds both a GPS Location and a LocDrPos from one JSON record and publishes the LocDrPos. A
     * null string is ignored. Malformed JSON is only printed, and location and the DR manager stay
     * unchanged because only the JSONObject constructor throws, before either is touched.
     */
    public final void applyDrPosJson(String jsonStr) {
        if (jsonStr == null) return;

        // parse
        LocDrPos drPos = new LocDrPos();
        try {
            JSONObject json = new JSONObject(jsonStr);

            // The opt getters do not throw: a missing key gives NaN for doubles, 0 for longs and
            // ints, and false for booleans, unless a default is passed.
            double longitude = json.optDouble("lon");
            double latitude = json.optDouble("lat");
            float direction = (float) json.optDouble("course");

            long gpsTime = json.optLong("time");
            double altitude = (float) json.optDouble("alt");
            float speed = (float) json.optDouble("speed");
            int satellite = json.optInt("satnum");

            String gpsStatusStr = json.optString("gpsStatus", "A");
            // gpsTimeOffset is in hours; with time 1000 and an offset of 8 the result is 1000 + 8
            // * 3600 * 1000 = 28,801,000 ms.
            long realTime = gpsTime + gpsTimeOffset * 3600 * 1000L;
            // When ticktime64 is absent, the current elapsed-realtime clock is used, so the record
            // is stamped as arriving now.
            long tickTime = json.optLong("ticktime64", SystemClock.elapsedRealtime());
            String nsStr = json.optString("ns");
            Logger.log("====kpm LocationFrontEndFusion ns = {?}", new Object[]{nsStr});
            // ns, ew and gpsStatus each become a single byte through firstByteOrDefault, with N, E
            // and A when the string is empty or absent; for example "S" gives 83.
            byte ns = firstByteOrDefault(nsStr, (byte) 'N');
            Logger.log("====kpm LocationFrontEndFusion nsByte = {?}", ns);
            byte ew = firstByteOrDefault( json.optString("ew"), (byte) 'E');
            // Dilution values default to -1 when absent, not NaN like the other doubles.
            float hdop = (float) json.optDouble("hdop", -1.0);
            float vdop = (float) json.optDouble("vdop", -1.0);
            float pdop = (float) json.optDouble("pdop", -1.0);
            byte gpsStatus = firstByteOrDefault(gpsStatusStr, (byte) 'A');
            float posAcc = (float) json.optDouble("posAcc");
            float courseAcc = (float) json.optDouble("courseAcc");
            float altAcc = (float) json.optDouble("altAcc");
            float speedAcc = (float) json.optDouble("speedAcc");
            int drStatus = json.optInt("DRStatus");
            int moveStatus = json.optInt("moveStatus", 0);

            boolean isDeltaAltValid = json.optBoolean("isDeltaAltValid");
            float deltaAlt = (float) json.optDouble("deltaAlt");
            boolean isDeltaAltAccValid = json.optBoolean("isDeltaAltAccValid", false);
            float deltaAltAcc = (float) json.optDouble("deltaAltAcc");
            boolean isSlopeValueValid = json.optBoolean("isSlopeValueValid", false);
            float slopeValue = (float) json.optDouble("slopeValue");
            boolean isSlopeAccValid = json.optBoolean("isSlopeAccValid", false);
            float slopeAcc = (float) json.optDouble("slopeAcc");
            boolean isMoveDistValid = json.optBoolean("isMoveDistValid", false);
            double moveDist = json.optDouble("moveDist");

            // applyLocation
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setLongitude(longitude);
            loc.setLatitude(latitude);

            loc.setTime(realTime);
            loc.setAltitude(altitude);
            // The bearing is taken from "course", which is also sent as drPos.course.
            loc.setBearing(direction);
            loc.setProvider(LocationManager.GPS_PROVIDER);
            loc.setSpeed(speed);
            // Replaces location with this fix; applyCalibration is not run on this path.
            location = loc;

            // datetime
            Time calendar = new Time();
            // set(millis) splits the shifted time into fields using the device's default timezone.
            calendar.set(realTime);
            GPSDatetime gpsDatetime = new GPSDatetime();
            gpsDatetime.year = calendar.year;
            gpsDatetime.month = calendar.month + 1; // Time-0~11;
            gpsDatetime.day = calendar.monthDay;
            gpsDatetime.hour = calendar.hour;
            gpsDatetime.minute = calendar.minute;
            gpsDatetime.second = calendar.second;

            drPos.dateTime = gpsDatetime;
            drPos.dataType = 0x200;
            drPos.stLat = latitude;
            drPos.stLon = longitude;
            drPos.alt = (float) altitude;
            drPos.slopeValue = slopeValue;
            drPos.speed = speed;
            drPos.tickTime = tickTime;
            drPos.NS = ns;
            drPos.EW = ew;
            drPos.satNum = satellite;
            drPos.hdop = hdop;
            drPos.vdop = vdop;
            drPos.pdop = pdop;
            drPos.gpsStatus = gpsStatus;
            drPos.moveStatus = moveStatus;
            drPos.drType = drStatus;

            LocViaductValid locViaductValid = new LocViaductValid();
            locViaductValid.deltaAlt = isDeltaAltValid;
            locViaductValid.deltaAltAcc = isDeltaAltAccValid;
            locViaductValid.slopeValue = isSlopeValueValid;
            locViaductValid.slopeAcc = isSlopeAccValid;
            locViaductValid.moveDist = isMoveDistValid;
            drPos.validField = locViaductValid;

            drPos.deltaAlt = deltaAlt;
            drPos.deltaAltAcc = deltaAltAcc;
            drPos.slopeValue = slopeValue;
            drPos.slopeAcc = slopeAcc;
            drPos.moveDist = moveDist;
            drPos.posAcc = posAcc;
            drPos.courseAcc = courseAcc;
            drPos.altAcc = altAcc;
            drPos.speedAcc = speedAcc;
            drPos.course = direction;

            LocationDrManager.getInstance().setLocDrPos(drPos);

            // location was just assigned, so whenever lastLocation exists it gets GPS as its
            // provider.
            if (location != null && lastLocation != null) {
                lastLocation.setProvider(location.getProvider());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        super.start();
        onReady();
    }

    /**
     * 纠偏处理
     */
    public final void applyCalibration() {
        // Precondition: this.location already holds the fix to process, because onLocationChanged
        // sets it just before calling here. A null result from toDrPos ends the step with nothing
        // published.
        LocDrPos locationInfo = ChannelManager.getSharedInstance().toDrPos(location);

        if (null == locationInfo) {
            Logger.log("DRS setLocDRPos locationInfo is null");
            return;
        }
        Logger.log("DRS setLocDRPos elapsedRealtime = {?} ticktime = {?} moveStatus = {?}",
                SystemClock.elapsedRealtime(), locationInfo.tickTime, locationInfo.moveStatus);
        // A copy is built so that its speed can come from the DR record instead of the platform
        // fix; it replaces this.location only at the end.
        Location location = new Location(this.location.getProvider());
        location.setLongitude(this.location.getLongitude());
        location.setLatitude(this.location.getLatitude());
        location.setTime(this.location.getTime());
        location.setAltitude(this.location.getAltitude());
        location.setBearing(this.location.getBearing());
        location.setProvider(this.location.getProvider());
        location.setSpeed(locationInfo.speed);

        int calibrationStatus = locationInfo.drType;
        // Network fixes skip DR: the raw fix goes to setGpsInfo and the status is forced to 0, so
        // the calibration call below passes 1.
        if (LocationManager.NETWORK_PROVIDER.equals(this.location.getProvider())) {
            calibrationStatus = 0;
            LocationDrManager.getInstance().setGpsInfo(this.location);
        } else {
            locationInfo.speedoMeter = ChannelManager.getSharedInstance().getSmoothedValue(locationInfo.speed);

            // interval is the milliseconds since the previous non-network calibration: with
            // lastTickTime 50,000 and a clock of 51,000 it is 1,000. On the first such call
            // lastTickTime is 0, and the clock reading itself becomes the interval. lastTickTime
            // is then reset to the clock for the next call.
            if (lastTickTime == 0) {
                int tickCount = (int) (SystemClock.elapsedRealtime());
                lastTickTime = tickCount;
            } else {
                int tickCount = (int) (SystemClock.elapsedRealtime() - lastTickTime);
                lastTickTime = tickCount;
            }
            locationInfo.interval = (int) lastTickTime;
            lastTickTime = SystemClock.elapsedRealtime();
            LocationDrManager.getInstance().setLocDrPos(locationInfo);
        }
        Logger.log("LocationFrontEndFusion", "handleCalibration calibrationStatus = {?},{?},", calibrationStatus);
        // Passes 0 when the status is 1 or 2, and 1 for any other value, including the 0 forced
        // for network fixes.
        PosService.drCalibration((calibrationStatus != 2 && calibrationStatus != 1) ? 1 : 0);
        this.location = location;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Platform fixes are ignored in playback mode, where notifyLocDrPos supplies positions
        // instead; a fix at exactly 0,0 is treated as empty and dropped.
        if (frontEndFusionPlayback) return;
        if (location == null || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0)) {
            return;
        }
        Logger.log("LocationFrontEndFusion", "onLocationChanged: longitude and latitude is {?},{?},", location.getLongitude(), location.getLatitude());
        Logger.log("LocationFrontEndFusion", "onLocationChanged: time={?}, direction={?}, speed={?}, isGPS={?}", location.getTime(), location.getBearing(), location.getSpeed(), LocationManager.GPS_PROVIDER.equals(location.getProvider()));

        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            // GPS fix time is shifted by gpsTimeOffset hours, the same shift applyDrPosJson
            // applies, before anything else reads it.
            location.setTime(location.getTime() + (gpsTimeOffset * 3600 * 1000L));
            synchronized (this) {
                handler.obtainMessage(243).sendToTarget();
            }
            updateGpsStatus(0);
        }

        // Coordinates go over as integer microdegrees, for example 30.5 becomes 30500000; accuracy
        // is truncated to an int.
        DensityUtil.getInstance(JniContext.getInstance().getContext()).updateLocation((int) (location.getLongitude() * 1E6), (int) (location.getLatitude() * 1E6), (int) location.getAccuracy());

        if (this.location != null && this.lastLocation != null) {
            lastLocation.setProvider(this.location.getProvider());
        }

        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            handler.obtainMessage(242).sendToTarget();
        }
        // The new fix must be in location before applyCalibration runs, because that method reads
        // it.
        this.location = location;
        applyCalibration();
    }

    @Override
    public void notifyLocDrPos(String jsonStr) {
        // Accepted only in playback mode, the reverse of onLocationChanged.
        if (!frontEndFusionPlayback) return;
        Logger.log("LocationFrontEndFusion", "DR LocationFrontEndFusion notifyLocDrPos drPos = {?}", jsonStr);
        applyDrPosJson(jsonStr);
    }

    /**
     * Returns the first byte of the string in the platform default charset, UTF-8 on Android, so a
     * non-ASCII character yields only the first byte of its encoding. Null or empty gives
     * defaultByte.
     */
    public final byte firstByteOrDefault(String str, byte defaultByte) {
        if (TextUtils.isEmpty(str)) {
            return defaultByte;
        }

        byte[] byte_array = str.getBytes();
        if (byte_array != null && byte_array.length > 0) {
            return byte_array[0];
        }

        return defaultByte;
    }

    @Override
    public void onMapMatchFeedbackUpdate(LocMMFeedbackInfo locMMFeedbackInfo) {
        // Base handling runs first, then the same info is forwarded to the fused source.
        super.onMapMatchFeedbackUpdate(locMMFeedbackInfo);
        Logger.log("====kpm LocationFrontEndFusion onMapMatchFeedbackUpdate locMMFeedbackInfo = {?}", locMMFeedbackInfo);
        sendMapMatchFeedback(locMMFeedbackInfo);
    }

    /**
     * 将地图匹配结果结果反馈给GPS模块：用来抛给前装融合服务
     *
     * @param locMMFeedback 地图匹配结果
     */
    public final void sendMapMatchFeedback(LocMMFeedbackInfo locMMFeedback) {
        Logger.log("====kpm LocationFrontEndFusion sendMapMatchFeedback locMMFeedback = {?}", locMMFeedback);
        // Null feedback, or a formatted string that comes back empty, sends nothing.
        if (null == locMMFeedback) {
            return;
        }

        Logger.log("DRS sendMapMatchFeedback elapsedRealtime = {?} ticktime = {?}",
                SystemClock.elapsedRealtime(), locMMFeedback.ticktime);
        String json = ChannelManager.getSharedInstance().formatFeedback(locMMFeedback);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Logger.log("====kpm LocationFrontEndFusion sendMapMatchFeedback json = {?}", new Object[]{json});
        Bundle data = new Bundle();
        data.putString("AmapAutoMMF", json);
        // The JSON travels as a Bundle extra on a GPS-provider extra command through the system
        // LocationManager, not through the wrapper's locationManager field.
        LocationManager locationManager = (LocationManager) JniContext
                .getInstance().getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "AmapAutoMMF", data);
    }


}
