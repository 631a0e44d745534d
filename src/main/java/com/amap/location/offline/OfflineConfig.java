package com.amap.location.offline;

/**
 * Options of the offline location: whether its data may be downloaded, and the coordinate system
 * of the host (4 needs coordinateConverter to compare with stored WGS-84 positions).
 */
public class OfflineConfig {
    /**
     * The cloud switch of the offline module.
     */
    public static volatile boolean enabled = true;

    public boolean downloadEnabled = true;
    public int coordinateType = 0;
    public CoordinateConverter coordinateConverter;

    public interface CoordinateConverter {

        /**
         * Takes and gives {lat, lon}; null when it cannot convert.
         */
        double[] convert(double[] latLon);
    }
}
