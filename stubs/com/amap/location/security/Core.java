package com.amap.location.security;

import com.amap.location.gnssrtk.GnssObservation;
import com.amap.location.gnssrtk.LinkInfo;
import com.amap.location.gnssrtk.RtkSolM;

/**
 * Stand-in for the SDK's native security and positioning library, which is not here. Offline
 * data is kept unencoded (degrees times 1E6), requests go out unencrypted, offline positions are
 * worked out plainly from the stored records, and the RTK solver finds no solution.
 */
public class Core {

    /**
     * Decodes a stored coordinate; the stand-in stores them plain.
     */
    public static double cd(int value) {
        return value;
    }

    /**
     * The position of a cell record as "lon,lat,accuracy".
     */
    public static String gcl(int lon, int lat, int accuracy) {
        return cd(lon) / 1E6 + "," + cd(lat) / 1E6 + "," + accuracy;
    }

    /**
     * The position of a wifi scan from its hits, "lon,lat,accuracy;" entries each, weighted by
     * 1/accuracy; the accuracy is the best hit's, or null without hits.
     */
    public static String gwl(String hits, int hitCount, int minHits, String hint, int status) {
        if (hits == null || hitCount <= 0) {
            return null;
        }
        double lon = 0;
        double lat = 0;
        double weights = 0;
        int best = Integer.MAX_VALUE;
        for (String entry : hits.split(";")) {
            String[] f = entry.split(",");
            if (f.length < 3) {
                continue;
            }
            int acc = Math.max(1, Integer.parseInt(f[2]));
            double w = 1.0 / acc;
            lon += cd(Integer.parseInt(f[0])) / 1E6 * w;
            lat += cd(Integer.parseInt(f[1])) / 1E6 * w;
            weights += w;
            best = Math.min(best, acc);
        }
        if (weights == 0) {
            return null;
        }
        return lon / weights + "," + lat / weights + "," + best;
    }

    /**
     * Encrypts a request; the stand-in sends it as it is.
     */
    public static byte[] xxt(byte[] data, int mode) {
        return data;
    }

    /**
     * The RTK solver; the stand-in gives no solution (0) and leaves the outputs as they are.
     */
    public static int rtknchip(GnssObservation observation, double[] initState, double[] solverState, int[] statusCodes,
                               double[] config, RtkSolM solution, LinkInfo linkInfo) {
        return 0;
    }
}
