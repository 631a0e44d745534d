package com.amap.location.sdk.gnss;

import com.amap.location.gnssrtk.RtkSolM;
import com.amap.location.gnssrtk.SatSol;

import java.util.List;

/**
 * Features of a solution's fit: the mean absolute residual of its satellites, and how much the car
 * turned over the rotation samples (the spread of the rotation vector's z).
 */
public class ResidualFeatures {

    public double[] extract(RtkSolM solution, long time, List<RotationSample> samples) {
        double[] f = new double[2];
        if (solution != null && !solution.satSols.isEmpty()) {
            double sum = 0;
            for (SatSol sat : solution.satSols) {
                sum += Math.abs(sat.resp);
            }
            f[0] = sum / solution.satSols.size();
        }
        if (samples != null && samples.size() > 1) {
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (RotationSample s : samples) {
                min = Math.min(min, s.values[2]);
                max = Math.max(max, s.values[2]);
            }
            f[1] = max - min;
        }
        return f;
    }
}
