package com.amap.location.sdk.gnss;

/**
 * Whether a solver state is a usable position: 1 when its latitude (index 5) and longitude
 * (index 4) are finite, in range and not both 0, else 0.
 */
public class SolutionChecker {

    public static int check(double[] solution) {
        if (solution == null || solution.length < 6) {
            return 0;
        }
        double lon = solution[4];
        double lat = solution[5];
        boolean valid = !Double.isNaN(lat) && !Double.isNaN(lon) && Math.abs(lat) <= 90 && Math.abs(lon) <= 180
                && !(lat == 0 && lon == 0);
        return valid ? 1 : 0;
    }
}
