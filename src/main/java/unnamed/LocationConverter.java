package unnamed;

import android.location.Location;
import android.os.SystemClock;
import android.text.format.Time;

import com.autonavi.amapauto.common.Coord3DDouble;
import com.autonavi.amapauto.location.model.GPSDatetime;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocFeedbackNode;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a vehicle's fused Location into the engine's dead-reckoning position, and the engine's
 * map-matching feedback into the JSON that the vehicle side reads back. The adapters call both
 * under several names.
 */
public class LocationConverter {

    /**
     * Null gives null. The fix is stamped with the current elapsedRealtime as its tick time, and
     * the satellite count is taken from the "satellites" extra when the provider gives one.
     */
    public static LocDrPos toLocDrPos(Location location) {
        if (location == null) {
            return null;
        }
        LocDrPos drPos = new LocDrPos();
        Time time = new Time();
        time.set(location.getTime());
        GPSDatetime dateTime = new GPSDatetime();
        dateTime.year = time.year;
        // Time months run 0 to 11 while GPSDatetime expects 1 to 12.
        dateTime.month = time.month + 1;
        dateTime.day = time.monthDay;
        dateTime.hour = time.hour;
        dateTime.minute = time.minute;
        dateTime.second = time.second;
        drPos.dateTime = dateTime;
        drPos.stLat = location.getLatitude();
        drPos.stLon = location.getLongitude();
        drPos.NS = (byte) (location.getLatitude() < 0 ? 'S' : 'N');
        drPos.EW = (byte) (location.getLongitude() < 0 ? 'W' : 'E');
        drPos.alt = (float) location.getAltitude();
        drPos.speed = location.getSpeed();
        drPos.course = location.getBearing();
        drPos.posAcc = location.getAccuracy();
        drPos.tickTime = SystemClock.elapsedRealtime();
        drPos.gpsStatus = (byte) 'A';
        drPos.satNum = location.getExtras() == null ? 0 : location.getExtras().getInt("satellites");
        return drPos;
    }

    public static LocDrPos convertDrPos(Location location) {
        return toLocDrPos(location);
    }

    /**
     * Every feedback node becomes one entry of "feedbackNodes", with "count" giving their number;
     * null feedback gives null.
     */
    public static String toFeedbackJson(LocMMFeedbackInfo info) {
        if (info == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("ticktime", String.valueOf(info.ticktime));
            JSONArray nodes = new JSONArray();
            if (info.feedbackNodes != null) {
                for (LocFeedbackNode node : info.feedbackNodes) {
                    if (node == null) {
                        continue;
                    }
                    JSONObject item = new JSONObject();
                    Coord3DDouble delta = node.deltaPoint;
                    if (delta != null) {
                        item.put("lon", delta.lon);
                        item.put("lat", delta.lat);
                        item.put("zLevel", delta.z);
                    }
                    item.put("roadAzi", node.roadAzi);
                    item.put("probability", node.probability);
                    item.put("feedBackType", node.type);
                    item.put("roadWidth", node.roadWidth);
                    nodes.put(item);
                }
            }
            json.put("count", nodes.length());
            json.put("feedbackNodes", nodes);
            return json.toString();
        } catch (JSONException e) {
            Logger.log("LocationConverter", "toFeedbackJson", e, new Object[0]);
            return null;
        }
    }

    public static String toFeedbackString(LocMMFeedbackInfo info) {
        return toFeedbackJson(info);
    }

    public static String convertFeedback(LocMMFeedbackInfo info) {
        return toFeedbackJson(info);
    }
}
