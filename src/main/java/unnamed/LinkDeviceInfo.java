package unnamed;

/**
 * A phone on the link: its name, its address and the port of its HTTP server.
 */
public class LinkDeviceInfo {
    public String deviceName;
    public String hostAddress;
    public int httpPort;
}
