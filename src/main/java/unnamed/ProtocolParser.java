package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Bluetooth handshake's payload: a JSON text with the device's name and id, and the network
 * name, key and port that the link goes on over.
 */
public class ProtocolParser {

    /** Null name stands for this device as DeviceInfoProvider describes it. */
    public static byte[] buildHandshake(String deviceName, String networkName, String networkKey) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceName", deviceName != null ? deviceName : DeviceInfoProvider.get().getDeviceInfo());
            json.put("deviceId", DeviceInfoProvider.get().getDeviceId());
            json.put("networkName", networkName);
            json.put("networkKey", networkKey);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static DeviceInfo parseConfig(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        DeviceInfo info = new DeviceInfo();
        info.deviceName = json.optString("deviceName", null);
        info.deviceId = json.optString("deviceId", null);
        info.networkName = json.optString("networkName", null);
        info.networkKey = json.optString("networkKey", null);
        info.port = json.optInt("port");
        return info;
    }
}
