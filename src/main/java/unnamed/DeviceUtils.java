package unnamed;

import android.net.wifi.p2p.WifiP2pDevice;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;

/**
 * The pairing's names and saved feature codes. Over Wi-Fi Direct this unit names itself
 * "A:model:code". A phone names itself "M:model:codeF" when it owns a Wi-Fi Direct group (role 1),
 * or "ssid:key:codeF" when it offers its hotspot "DIRECT-ssid" (role 2); F is the flag of the
 * pairing protocol that the phone speaks. A code is six letters or digits; a phone that invites a
 * unit carries that unit's code. Codes are kept as files in the callback's direct folder.
 */
public class DeviceUtils {
    public static final String CODE_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public static final int CODE_LENGTH = 6;
    /** The flag of the protocol that HeartbeatServer and HeartbeatClient speak. */
    public static final char PROTOCOL_FLAG = '1';
    /** Wi-Fi Direct names are at most 32 bytes: "A:" + model + ":" + code stays below. */
    public static final int MODEL_LENGTH = 20;

    public static String generateFeatureCode() {
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    public static boolean isValidFeatureCode(String code) {
        return code != null && code.matches("[0-9A-Za-z]{" + CODE_LENGTH + "}");
    }

    public static boolean isSupportedDeviceFlag(char flag) {
        return flag == PROTOCOL_FLAG;
    }

    /**
     * Drops the ':' that separates the name's parts and cuts the model to MODEL_LENGTH.
     */
    public static String formatModelName(String model) {
        String name = model == null ? "" : model.replace(":", "").trim();
        return name.length() > MODEL_LENGTH ? name.substring(0, MODEL_LENGTH) : name;
    }

    /**
     * The name as the framework reports it, trimmed; "" for none.
     */
    public static String parseDeviceName(String deviceName) {
        return deviceName == null ? "" : deviceName.trim();
    }

    /**
     * A phone's Wi-Fi Direct entry as a pairing peer, or null when its name does not follow the
     * pairing's form (other units, printers and the like).
     */
    public static DirectDevice toPeerDevice(WifiP2pDevice p2pDevice) {
        if (p2pDevice == null || TextUtils.isEmpty(p2pDevice.deviceName)) {
            return null;
        }
        String[] parts = p2pDevice.deviceName.split(":");
        if (parts.length != 3 || "A".equals(parts[0])) {
            return null;
        }
        String code = parts[2];
        if (code.length() == CODE_LENGTH + 1) {
            code = code.substring(0, CODE_LENGTH);
        }
        if (!isValidFeatureCode(code)) {
            return null;
        }
        DirectDevice device = new DirectDevice();
        device.deviceName = p2pDevice.deviceName;
        device.deviceId = p2pDevice.deviceAddress;
        device.hostAddress = p2pDevice.deviceAddress;
        device.featureCode = code;
        if ("M".equals(parts[0])) {
            device.role = 1;
            device.displayName = parts[1];
        } else {
            device.role = 2;
            device.displayName = "DIRECT-" + parts[0];
            device.password = parts[1];
        }
        return device;
    }

    /**
     * This unit as the framework reports it; the model and code are read back from its
     * "A:model:code" name once it carries one.
     */
    public static DirectDevice toLocalDevice(WifiP2pDevice p2pDevice) {
        if (p2pDevice == null) {
            return null;
        }
        DirectDevice device = new DirectDevice();
        device.deviceName = p2pDevice.deviceName;
        device.deviceId = DeviceInfoProvider.getInstance().getDeviceId();
        device.hostAddress = p2pDevice.deviceAddress;
        device.role = 1;
        device.displayName = p2pDevice.deviceName;
        String[] parts = p2pDevice.deviceName == null ? new String[0] : p2pDevice.deviceName.split(":");
        if (parts.length == 3 && "A".equals(parts[0])) {
            device.displayName = parts[1];
            device.featureCode = parts[2];
        }
        return device;
    }

    /**
     * Starts the heartbeat link with the peer: this unit serves it when it owns the group.
     */
    public static HeartBeatInterface startHeartBeat(ConnectionEvents events, DirectDevice localDevice, boolean groupOwner) {
        HeartBeatInterface heartBeat = new HeartBeatInterface(events, localDevice, groupOwner);
        heartBeat.task.start();
        return heartBeat;
    }

    /**
     * The Wi-Fi Direct side's last call and its result, told with a disconnect.
     */
    public static String getP2pFeatureCode() {
        return WifiP2pController.getInstance().operateStatus;
    }

    public static String loadFeatureCode(String directPath) {
        return readFile(new File(directPath, "feature_code")).trim();
    }

    public static void saveFeatureCode(String code, String directPath) {
        writeFile(new File(directPath, "feature_code"), code);
    }

    /**
     * Slot 0 holds the recently connected phones, newest first; slot 1 the user's own phones.
     * Adds the saved codes to list.
     */
    public static void loadFeatureCodes(List<String> list, String directPath, int slot) {
        for (String code : readFile(new File(directPath, "feature_codes_" + slot)).split("\n")) {
            if (isValidFeatureCode(code) && !list.contains(code)) {
                list.add(code);
            }
        }
    }

    public static void saveFeatureCodes(List<String> list, String directPath, int slot) {
        writeFile(new File(directPath, "feature_codes_" + slot), TextUtils.join("\n", list));
    }

    /**
     * "" when the file is missing or unreadable.
     */
    public static String readFile(File file) {
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger2.log("DeviceUtils", "read {?} failed: {?}", file, e.getMessage());
            return "";
        }
    }

    public static void writeFile(File file, String text) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger2.log("DeviceUtils", "write {?} failed: {?}", file, e.getMessage());
        }
    }
}
