/*
 * Converts point-of-interest data between JSON text and bean objects for voice-recognition
 * results. The parsers build a JSONObject, log and return null when the text does not parse, then
 * read fields with opt getters, so missing keys become empty strings or 0 instead of errors.
 * Serialisation goes the other way through a JSONStringer: writePoi appends one object, and toJson
 * or toJsonList supply the single object or the enclosing array around it. jsonToBean dispatches
 * on the class name and only handles SearchPoiBean.
 */
package unnamed;

import com.autonavi.iflytek.bean.Poi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonUtil {
    /**
     * Matches by class name, so any class other than SearchPoiBean yields null, as does
     * unparseable text; cl must be non-null because its name is read.
     */
    public static Object jsonToBean(String jsonStr, Class<?> cl) {
        Logger.log("", " [VoiceRecognition] JsonUtil jsonToBean jsonStr = {?} cl = {?}", new Object[]{jsonStr, cl});
        SearchPoiBean poiBean = null;
        if (cl.getName().equals(SearchPoiBean.class.getName())) {
            Logger.log("", " [VoiceRecognition] JsonUtil jsonToBean equals SearchPoiBean class name", new Object[0]);
            poiBean = toSearchPoiBean(jsonStr);
        }

        return poiBean;
    }

    /**
     * A parse failure is the only way to get null here; a well-formed object with none of the
     * expected keys still gives a Poi filled with empty strings and zeros.
     */
    public static Poi toPoi(String jsonStr) {
        Logger.log("JsonUtil", "toPoi jsonStr: " + jsonStr, new Object[0]);
        Logger.log("", " [VoiceRecognition] JsonUtil toPoi jsonStr = {?}", new Object[]{jsonStr});
        JSONObject jobj = null;
        try {
            jobj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            Logger.log("JsonUtil", "toPoi JSONException: " + e.toString(), new Object[0]);
            Logger.log("", " [VoiceRecognition] JsonUtil toPoi JSONException = {?}", new Object[]{e.toString()});
        }
        if (jobj == null) {
            Logger.log("JsonUtil", "toPoi jobj == null", new Object[0]);
            Logger.log("", " [VoiceRecognition] JsonUtil toPoi jobj == null", new Object[0]);
            return null;
        }
        return poiFromJson(jobj);
    }

    public static SearchPoiBean toSearchPoiBean(String json) {
        Logger.log("", " [VoiceRecognition] JsonUtil toSearchPoiBean json = {?}", new Object[]{json});
        JSONObject jobj = null;
        try {
            jobj = new JSONObject(json);
        } catch (JSONException e) {
            Logger.log("", " [VoiceRecognition] JsonUtil toSearchPoiBean JSONException = {?}", new Object[]{e.toString()});
        }
        if (jobj == null) {
            Logger.log("", " [VoiceRecognition] JsonUtil toSearchPoiBean jobj == null", new Object[0]);
            return null;
        }
        // optString gives an empty string and optInt gives 0 for an absent key, so {"name":"A"}
        // yields name "A", city "" and distance 0 rather than failing.
        SearchPoiBean bean = new SearchPoiBean();
        bean.name = jobj.optString("name");
        bean.country = jobj.optString("country");
        bean.province = jobj.optString("province");
        bean.city = jobj.optString("city");
        bean.area = jobj.optString("area");
        jobj.optString("landmark");
        bean.distance = jobj.optInt("distance");
        bean.matchLevel = jobj.optInt("matchLevel");
        bean.street = jobj.optString("street");
        bean.streets = jobj.optString("streets");
        bean.poi = jobj.optString("poi");
        bean.address = jobj.optString("address");
        bean.longitude = jobj.optString("longitude");
        bean.latitude = jobj.optString("latitude");
        // Keys are case-sensitive: the JSON key is lowercase nearname while the field is nearName.
        bean.nearName = jobj.optString("nearname");
        bean.nearby = jobj.optString("nearby");
        bean.spCode = jobj.optString("spCode");
        bean.category = jobj.optString("category");
        bean.phone = jobj.optString("phone");
        bean.telephone = jobj.optString("telephone");
        bean.number = jobj.optString("number");
        return bean;
    }

    /**
     * The null check only guards the log message; a null jobj fails at the first optString, so
     * callers must pass an object, as toPoi does. The keys read here differ from toSearchPoiBean:
     * poiid, poitype, navilat and navilon are mapped, country and nearby are not.
     */
    public static Poi poiFromJson(JSONObject jobj) {
        Logger.log("", " [VoiceRecognition] JsonUtil toPoi jobj = {?}", new Object[]{jobj != null ? jobj.toString() : "null"});
        Poi poi = new Poi();
        poi.setName(jobj.optString("name"));
        poi.setAddress(jobj.optString("address"));
        poi.setLatitude(jobj.optString("latitude"));
        poi.setLongitude(jobj.optString("longitude"));
        poi.setTelephone(jobj.optString("telephone"));
        poi.setDistance(jobj.optInt("distance"));
        poi.setSpCode(jobj.optString("spCode"));
        poi.setPhone(jobj.optString("phone"));
        poi.setArea(jobj.optString("area"));
        poi.setProvince(jobj.optString("province"));
        poi.setCity(jobj.optString("city"));
        poi.setMatchLevel(jobj.optInt("matchLevel"));
        poi.setCategory(jobj.optString("category"));
        poi.setPoi(jobj.optString("poi"));
        poi.setStreet(jobj.optString("street"));
        poi.setPoiid(jobj.optString("poiid"));
        poi.setPoitype(jobj.optString("poitype"));
        poi.setNavilat(jobj.optString("navilat"));
        poi.setNavilon(jobj.optString("navilon"));
        return poi;
    }

    /**
     * A null list gives null and an empty list gives "[]"; two Poi elements give "[{...},{...}]",
     * and a null element adds nothing because writePoi skips it.
     */
    public static String toJsonList(List<Poi> pois) {
        Logger.log("", " [VoiceRecognition] JsonUtil toJson pois = {?}", new Object[]{pois != null ? pois.toString() : "null"});
        if (pois == null) {
            Logger.log("", " [VoiceRecognition] JsonUtil toJson pois == null", new Object[0]);
            return null;
        }
        JSONStringer js = new JSONStringer();
        try {
            js.array();
            for (Poi poi : pois) {
                writePoi(js, poi);
            }
            js.endArray();
            return js.toString();
        } catch (JSONException e) {
            Logger.log("", " [VoiceRecognition] JsonUtil toJson JSONException = {?}", new Object[]{e.toString()});
            return null;
        }
    }

    /**
     * Reads the number key, not telephone, and returns an empty string when that key is absent;
     * null means only that the text did not parse.
     */
    public static String telephoneFromJson(String jsonStr) {
        JSONObject jobj;
        Logger.log("JsonUtil", "jsonToTel jsonStr" + jsonStr, new Object[0]);
        Logger.log("", " [VoiceRecognition] JsonUtil jsonToTel jsonStr = {?}", new Object[]{jsonStr});
        jobj = null;
        try {
            jobj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            Logger.log("JsonUtil", "jsonToTel JSONException" + e.toString(), new Object[0]);
            Logger.log("", " [VoiceRecognition] JsonUtil jsonToTel JSONException = {?}", new Object[]{e.toString()});
        }
        if (jobj == null) {
            Logger.log("JsonUtil", "jsonToTel jobj == null", new Object[0]);
            Logger.log("", " [VoiceRecognition] JsonUtil jsonToTel jobj == null", new Object[0]);
            return null;
        } else {
            return jobj.optString("number");
        }
    }

    public static String toJson(Poi poi) {
        Logger.log("", " [VoiceRecognition] JsonUtil toJson poi = {?}", new Object[]{poi != null ? poi.toString() : "null"});
        if (poi == null) {
            Logger.log("", " [VoiceRecognition] JsonUtil toJson poi == null", new Object[0]);
            return null;
        }
        JSONStringer js = new JSONStringer();
        // writePoi handles its own JSONException, so no catch is needed here.
        writePoi(js, poi);
        return js.toString();
    }

    /**
     * Appends exactly one object to a stringer the caller owns, or nothing for a null poi, so it
     * can be called repeatedly between array and endArray. The poi and street values are not
     * written, so a Poi passed through toJson and then toPoi comes back with both as empty
     * strings.
     */
    public static void writePoi(JSONStringer js, Poi poi) {
        Logger.log("", " [VoiceRecognition] JsonUtil toJson js = {?} poi = {?}", new Object[]{js != null ? js.toString() : "null", poi != null ? poi.toString() : "null"});
        if (poi == null) {
            Logger.log("", " [VoiceRecognition] JsonUtil toJson poi == null", new Object[0]);
            return;
        }
        try {
            js.object();
            js.key("name").value(poi.getName());
            // Address and telephone are normalised so null or empty both become ""; the remaining
            // getters are written as returned without that step.
            if (poi.getAddress() == null || poi.getAddress().isEmpty()) {
                js.key("address").value("");
            } else {
                js.key("address").value(poi.getAddress());
            }
            if (poi.getTelephone() != null && !poi.getTelephone().isEmpty()) {
                js.key("telephone").value(poi.getTelephone());
            } else {
                js.key("telephone").value("");
            }
            js.key("longitude").value(poi.getLongitude());
            js.key("latitude").value(poi.getLatitude());
            js.key("spCode").value(poi.getSpCode());
            js.key("phone").value(poi.getPhone());
            js.key("area").value(poi.getArea());
            js.key("province").value(poi.getProvince());
            js.key("city").value(poi.getCity());
            // Distance and matchLevel are written as numbers, matching the optInt reads on the way
            // back.
            js.key("distance").value(poi.getDistance());
            js.key("matchLevel").value(poi.getMatchLevel());
            js.key("category").value(poi.getCategory());
            js.key("poiid").value(poi.getPoiid());
            js.key("poitype").value(poi.getPoitype());
            js.key("navilat").value(poi.getNavilat());
            js.key("navilon").value(poi.getNavilon());
            js.endObject();
        } catch (JSONException e) {
            Logger.log("", " [VoiceRecognition] JsonUtil toJson JSONException = {?}", new Object[]{e.toString()});
        }
    }
}
