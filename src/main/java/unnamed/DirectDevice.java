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
     * How the link to the peer runs: 1 a Wi-Fi Direct group, 2 the peer's Wi-Fi hotspot.
     */
    public int role;
    /** The error code that goes with a disconnect. */
    public int stateCode;
    /** The hotspot's key, for role 2. */
    public String password;
    /** Set when the user unbinds the peer, so its saved network is forgotten on disconnect. */
    public boolean unbound;

    /**
     * Returns null for null.
     */
    public static DirectDevice copy(DirectDevice device) {
        if (device == null) {
            return null;
        }
        DirectDevice copy = new DirectDevice();
        copy.deviceId = device.deviceId;
        copy.deviceName = device.deviceName;
        copy.aliasId = device.aliasId;
        copy.model = device.model;
        copy.appName = device.appName;
        copy.appInfo = device.appInfo;
        copy.deviceInfo = device.deviceInfo;
        copy.hostAddress = device.hostAddress;
        copy.extraInfo = device.extraInfo;
        copy.displayName = device.displayName;
        copy.featureCode = device.featureCode;
        copy.role = device.role;
        copy.stateCode = device.stateCode;
        copy.password = device.password;
        copy.unbound = device.unbound;
        return copy;
    }

    /**
     * The handshake carries who the peer is: ids, names, feature code, model and app.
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
            json.put("displayName", device.displayName);
            json.put("featureCode", device.featureCode);
            json.put("extraInfo", device.extraInfo);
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
        device.displayName = json.optString("displayName", null);
        device.featureCode = json.optString("featureCode", null);
        device.extraInfo = json.optString("extraInfo", null);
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
