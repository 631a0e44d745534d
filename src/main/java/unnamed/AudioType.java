package unnamed;

/**
 * Satellite system codes that the adapters give the positioning engine for a satellite number,
 * using the NMEA system ids. The callers name the same codes by the role a number range plays in
 * their own mapping, so each code also stands under those names.
 */
public final class AudioType {
    /** A satellite that is left out. */
    public static final int INVALID = -1;
    public static final int OTHER = 0;
    public static final int GPS = 1;
    public static final int GLONASS = 2;
    public static final int GALILEO = 3;
    public static final int BEIDOU = 4;

    // GPS: the low range (1 to 64), which every mapping falls back to.
    public static final int DEFAULT = GPS;
    public static final int DEFAULT_TYPE = GPS;
    public static final int LOW_RANGE = GPS;
    public static final int DRIVER = GPS;
    public static final int UNKNOWN = GPS;
    public static final int a = GPS;

    // GLONASS: the middle range (65 to 96).
    public static final int MID_RANGE = GLONASS;
    public static final int REAR = GLONASS;
    public static final int SHIFTED = GLONASS;
    public static final int SPECIAL = GLONASS;
    public static final int c = GLONASS;

    // BeiDou: the high ranges (above 100, 160 to 197, 201 to 237, 401 to 437).
    public static final int HIGH_RANGE = BEIDOU;
    public static final int PASSENGER = BEIDOU;
    public static final int EXTENDED = BEIDOU;
    public static final int MAPPED_TYPE = BEIDOU;
    public static final int MATCH = BEIDOU;
    public static final int b = BEIDOU;

    public static final int e = OTHER;

    private AudioType() {
    }
}
