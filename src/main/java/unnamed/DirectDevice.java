package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A peer in the Wi-Fi direct link. The handshake and connect messages that both ends of the
 * heartbeat link exchange carry it as JSON.
 */
public class DirectDevice {
    public String deviceId;
    public String deviceName;
    public String aliasId;
    public String model;
    public String appName;
    public String appInfo;
    public String deviceInfo;
    public String hostAddress;
    public String extraInfo;
    public String displayName;
    public String featureCode;
    /**
     * 1 when this unit is the group owner of the link.
     */
    public int role;
    public int stateCode;

    /**
     * The handshake carries who the peer is: ids, names, model and app.
     */
    public static String toHandshakeMessage(DirectDevice device) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", device.deviceId);
            json.put("deviceName", device.deviceName);
            json.put("aliasId", device.aliasId);
            json.put("model", device.model);
            json.put("appName", device.appName);
            json.put("appInfo", device.appInfo);
            json.put("deviceInfo", device.deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns null when the text is not a JSON object.
     */
    public static DirectDevice fromHandshakeMessage(String message) {
        JSONObject json = parse(message);
        if (json == null) {
            return null;
        }
        DirectDevice device = fromIds(json);
        device.model = json.optString("model", null);
        device.appName = json.optString("appName", null);
        device.appInfo = json.optString("appInfo", null);
        device.deviceInfo = json.optString("deviceInfo", null);
        return device;
    }

    /**
     * Connect and unbind requests carry the ids and the name only.
     */
    public static String toConnectMessage(DirectDevice device) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", device.deviceId);
            json.put("deviceName", device.deviceName);
            json.put("aliasId", device.aliasId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns null when the text is not a JSON object.
     */
    public static DirectDevice fromConnectMessage(String message) {
        JSONObject json = parse(message);
        return json == null ? null : fromIds(json);
    }

    private static DirectDevice fromIds(JSONObject json) {
        DirectDevice device = new DirectDevice();
        device.deviceId = json.optString("deviceId", null);
        device.deviceName = json.optString("deviceName", null);
        device.aliasId = json.optString("aliasId", null);
        return device;
    }

    private static JSONObject parse(String message) {
        try {
            return new JSONObject(message);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "DirectDevice{deviceId=" + deviceId + ", deviceName=" + deviceName + ", aliasId=" + aliasId
                + ", role=" + role + ", stateCode=" + stateCode + ", hostAddress=" + hostAddress + "}";
    }
}
