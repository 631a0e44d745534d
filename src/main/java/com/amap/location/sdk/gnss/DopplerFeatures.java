package com.amap.location.sdk.gnss;

import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Features of the pseudorange rates (doppler) of a measurement event.
 */
public class DopplerFeatures {
    /**
     * A spread of the rates (m/s) below this with four or more satellites counts as a consistent
     * epoch.
     */
    public static final double MAX_SPREAD = 500.0;

    public static List<Double> rates(GnssMeasurementsEvent event) {
        List<Double> rates = new ArrayList<>();
        for (GnssMeasurement m : event.getMeasurements()) {
            if (m.getCn0DbHz() > 0) {
                rates.add(m.getPseudorangeRateMetersPerSecond());
            }
        }
        return rates;
    }

    /**
     * count, mean, standard deviation, minimum and maximum of the rates, the reference fix's speed
     * and whether it had one.
     */
    public static double[] extract(GnssMeasurementsEvent event, Location reference) {
        double[] f = new double[7];
        List<Double> rates = rates(event);
        if (!rates.isEmpty()) {
            double sum = 0;
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (double r : rates) {
                sum += r;
                min = Math.min(min, r);
                max = Math.max(max, r);
            }
            double mean = sum / rates.size();
            double var = 0;
            for (double r : rates) {
                var += (r - mean) * (r - mean);
            }
            f[0] = rates.size();
            f[1] = mean;
            f[2] = Math.sqrt(var / rates.size());
            f[3] = min;
            f[4] = max;
        }
        if (reference != null && reference.hasSpeed()) {
            f[5] = reference.getSpeed();
            f[6] = 1;
        }
        return f;
    }

    /**
     * 1 for a consistent epoch, 0 for an inconsistent one, -1 with fewer than four satellites.
     */
    public static int evaluate(GnssMeasurementsEvent event) {
        double[] f = extract(event, null);
        if (f[0] < 4) {
            return -1;
        }
        return f[2] < MAX_SPREAD ? 1 : 0;
    }
}
