package unnamed;

import java.io.Serializable;

/**
 * The peer that a Bluetooth handshake describes: its name and id, and the network and port that
 * the link then uses. It travels in a Bundle, so it is Serializable.
 */
public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String deviceName;
    public String deviceId;
    public String networkName;
    public String networkKey;
    public String ipAddress;
    public int port;

    @Override
    public String toString() {
        return "DeviceInfo{deviceName=" + deviceName + ", deviceId=" + deviceId + ", networkName=" + networkName
                + ", ipAddress=" + ipAddress + ", port=" + port + "}";
    }
}
