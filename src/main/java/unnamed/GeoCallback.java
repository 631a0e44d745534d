package unnamed;

/**
 * Delivers a resolved address either as coordinates or as text, with the caller's userData passed
 * back.
 */
public interface GeoCallback {

    /**
     * 坐标类型地址
     * @param longitude 经度
     * @param latitude 纬度
     * @param userData
     */
    void onCoordinate(double longitude, double latitude, int userData);

    /**
     * 带附加值的坐标类型地址
     * @param longitude 经度
     * @param latitude 纬度
     * @param value
     * @param userData
     */
    void onCoordinateRange(double longitude, double latitude, int value, int userData);

    /**
     * 文字类型地址
     * @param address 文字地址
     * @param userData
     */
    void onText(String address, int userData);
}
