package com.autonavi.amapauto.protocol.constant;

/**
 * Constants of the standard broadcast protocol.
 */
public class StandardProtocolKey {
    /**
     * The route preferences (EXTRA_M, "strategy") that a route request may name, sorted ascending
     * for binary search; any other value means the app's own preference (-1).
     */
    public static final int[] STYLE_TYPE_ARRAY = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
}
