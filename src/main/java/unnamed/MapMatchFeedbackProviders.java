/*
 * Provides two map-matching feedback converters, both always enabled, that turn a
 * LocMMFeedbackInfo into a JSON string. The first builds the JSON itself from the first feedback
 * node only, and the second hands the whole info to LocationConverter.toFeedbackJson.
 */
package unnamed;

import android.os.SystemClock;

import com.autonavi.amapauto.common.Coord3DDouble;
import com.autonavi.amapauto.location.model.LocFeedbackNode;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapMatchFeedbackProviders {
    public static final LocationModuleFuncGroup.FeedbackConverter[] feedbackFuncs = {new LocationModuleFuncGroup.FeedbackConverter() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public String toFeedbackString(LocMMFeedbackInfo locMMFeedbackInfo) {
            JSONArray jSONArray;
            if (locMMFeedbackInfo == null) {
                return null;
            }
            Logger.log("GetMapMatchFeedbackInfoFuncRepository", "DRS Tobin sendMapMatchFeedback elapsedRealtime = {?} ticktime = {?}", new Object[]{Long.valueOf(SystemClock.elapsedRealtime()), Long.valueOf(locMMFeedbackInfo.ticktime)});
            JSONObject jSONObject = new JSONObject();
            String str = null;
            try {
                // ticktime is written as a string, not a number.
                jSONObject.put("ticktime", String.valueOf(locMMFeedbackInfo.ticktime));
                JSONArray jSONArray2 = new JSONArray();
                List<LocFeedbackNode> list = locMMFeedbackInfo.feedbackNodes;
                // An empty node list, or a first node that is null or not of type 2, gives null;
                // nodes after the first are never read.
                if (list != null && list.size() > 0) {
                    LocFeedbackNode locFeedbackNode = list.get(0);
                    if (locFeedbackNode != null && locFeedbackNode.type == 2) {
                        JSONObject jSONObject2 = new JSONObject();
                        Coord3DDouble coord3DDouble = locFeedbackNode.deltaPoint;
                        // Without a deltaPoint, the node object simply omits lon, lat and zLevel.
                        if (coord3DDouble != null) {
                            // The int casts drop fractions toward zero, e.g. 12.9 becomes 12 and
                            // -12.9 becomes -12; zLevel keeps its full value.
                            jSONObject2.put("lon", (int) coord3DDouble.lon);
                            jSONObject2.put("lat", (int) coord3DDouble.lat);
                            jSONObject2.put("zLevel", coord3DDouble.z);
                        }
                        jSONObject2.put("roadAzi", locFeedbackNode.roadAzi);
                        jSONObject2.put("probability", locFeedbackNode.probability);
                        jSONObject2.put("feedBackType", locFeedbackNode.type);
                        jSONObject2.put("roadWidth", locFeedbackNode.roadWidth);
                        // Both accuracy fields are always sent as 0.
                        jSONObject2.put("headAccMM", 0);
                        jSONObject2.put("posAccMM", 0);
                        jSONArray = jSONArray2;
                        // The array holds just this one node, matching the fixed count of 1.
                        jSONArray.put(0, jSONObject2);
                        jSONObject.put("count", 1);
                        jSONObject.put("feedbackNodes", jSONArray);
                        str = jSONObject.toString();
                        Logger.logUntagged("DRS Tobin ====hqy LocationFrontEndFusion sendMapMatchFeedback json = {?}", new Object[]{str});
                        return str;
                    }
                }
                return null;
            } catch (JSONException e) {
                // On a JSON error str is still null, so null is returned.
                e.printStackTrace();
            }
            return str;
        }
    }, new LocationModuleFuncGroup.FeedbackConverter() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public String toFeedbackString(LocMMFeedbackInfo locMMFeedbackInfo) {
            return LocationConverter.toFeedbackJson(locMMFeedbackInfo);
        }
    }};
}
