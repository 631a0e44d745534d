package com.amap.location.sdk.gnss;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.Location;

import java.util.Collection;

/**
 * Features of the signal strength and decoding state of a measurement event: the satellite count,
 * mean and extremes of C/N0, how many decoded their time, counts per constellation (8), the epoch
 * number, the clock's discontinuity count and how far the fix moved since the previous epoch,
 * whose position refPosition keeps.
 */
public class PseudorangeFeatures {

    public static double[] extract(Collection<GnssMeasurement> measurements, GnssClock clock, int sequence, Location location,
                                   double[] refPosition) {
        double[] f = new double[17];
        double cn0Sum = 0;
        double cn0Min = Double.MAX_VALUE;
        double cn0Max = 0;
        int count = 0;
        for (GnssMeasurement m : measurements) {
            count++;
            double cn0 = m.getCn0DbHz();
            cn0Sum += cn0;
            cn0Min = Math.min(cn0Min, cn0);
            cn0Max = Math.max(cn0Max, cn0);
            if ((m.getState() & GnssMeasurement.STATE_TOW_DECODED) != 0) {
                f[4]++;
            }
            int c = m.getConstellationType();
            if (c >= 0 && c < 8) {
                f[5 + c]++;
            }
        }
        f[0] = count;
        if (count > 0) {
            f[1] = cn0Sum / count;
            f[2] = cn0Min;
            f[3] = cn0Max;
        }
        f[13] = sequence;
        f[14] = clock == null ? 0 : clock.getHardwareClockDiscontinuityCount();
        if (location != null) {
            if (refPosition[0] != 0 || refPosition[1] != 0) {
                float[] d = new float[1];
                Location.distanceBetween(refPosition[0], refPosition[1], location.getLatitude(), location.getLongitude(), d);
                f[15] = d[0];
                f[16] = 1;
            }
            refPosition[0] = location.getLatitude();
            refPosition[1] = location.getLongitude();
        }
        return f;
    }
}
