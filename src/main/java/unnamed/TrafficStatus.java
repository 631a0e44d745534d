package unnamed;

/**
 * Traffic state of a route segment, with the colour that the traffic bar draws it in.
 */
public enum TrafficStatus {
    UNBLOCK(0x00a938),
    SLOW(0xf79701),
    BLOCK(0xee2e20),
    GRIDLOCKED(0x8d0747),
    FASTEST(0x007d5d),
    UNKNOWN(0x929da5);

    public final int rgb;

    TrafficStatus(int rgb) {
        this.rgb = rgb;
    }

    public int getRed() {
        return (rgb >> 16) & 0xff;
    }

    public int getGreen() {
        return (rgb >> 8) & 0xff;
    }

    public int getBlue() {
        return rgb & 0xff;
    }
}
