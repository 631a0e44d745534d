package unnamed;

/**
 * Product switches of the protocol notices, from the functional configuration.
 */
public class FeatureChecker {
    public static final String KEY_IGNORE_CROSS_MAP_STATE = "isIgnoreCrossMapState";

    /**
     * Whether the junction view's showing and hiding are kept from the clients.
     */
    public static boolean isCrossMapStateIgnored() {
        return FuncConfig.getInstance().getBoolean(KEY_IGNORE_CROSS_MAP_STATE, false);
    }
}
