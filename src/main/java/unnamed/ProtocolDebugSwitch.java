package unnamed;

/**
 * Whether collected protocol samples are also checked against their model rules on this device:
 * on when the protocol test properties (galtest.prop) set "protocol_debug" to true.
 */
public class ProtocolDebugSwitch {
    public static boolean isProtocolDebugOpen() {
        return ProtocolTestConfig.propTestGal != null
                && Boolean.parseBoolean(ProtocolTestConfig.propTestGal.getProperty("protocol_debug"));
    }
}
