/*
 * Scores one RTK solution by building 30 features and taking their weighted sum with fixed
 * weights. The features come from the solution's covariance, DOP and per-satellite residual,
 * elevation and azimuth, plus carrier-to-noise values from the matching observations. Counts and
 * histograms live in static fields that are cleared at the start of each call, so after a call
 * they hold only that call's values. A negative sum is replaced by 50.
 */
package com.amap.location.sdk.gnss;

import com.amap.location.gnssrtk.GnssObservation;
import com.amap.location.gnssrtk.RtkSolM;
import com.amap.location.gnssrtk.SatObservation;
import com.amap.location.gnssrtk.SatSol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GnssQualityCalculator {

    /**
     * There is one weight per feature: weights[j] multiplies features[j], so the feature order
     * built below must stay aligned with this array and its length of 30.
     */
    public static final double[] weights = {1.61403345, -18.4811958, -0.00773260791, 0.00269695868, -0.0127136034,
            3.15873631, 3.89902189,
            -16.8305306, -33.4182612, 89.9890861, 49.9983534, -4.21319244, -0.287385074, -1.75805681, -0.171234378,
            0.284232216,
            0.120254754, -0.980609262, 2.70616657, -0.984614692, -0.167583498, 0.256734963, 0.226479577, 0.367552216,
            0.0106256471,
            0.0026695405, 0.11030149, -0.109043843, -6.93189579, -0.424318461};

    /**
     * Each histogram maps a distinct value to how many satellites had it, so repeated values share
     * one key with a larger count.
     */
    public static TreeMap<Double, Long> respHistogram = new TreeMap<Double, Long>();

    public static TreeMap<Double, Long> elevationHistogram = new TreeMap<Double, Long>();

    public static TreeMap<Double, Long> azimuthHistogram = new TreeMap<Double, Long>();

    public static TreeMap<Double, Long> cn0Histogram = new TreeMap<Double, Long>();

    public static Set<String> usedSatNums = new HashSet<String>();

    /**
     * Counts satellites per constellation, keyed by the first character of each satellite number.
     */
    public static HashMap<String, Integer> constellationCounts = new HashMap<String, Integer>();

    public static double computeQuality(GnssObservation obsBuffer, RtkSolM solMBuffer) {
        double[] features = new double[30];
        // Every average and standard deviation below divides by this valid_sat_nums count, not by
        // the number of satSols or matched observations.
        int hasPseudoSatNum = solMBuffer.valid_sat_nums;
        constellationCounts.clear();
        usedSatNums.clear();
        respHistogram.clear();
        elevationHistogram.clear();
        azimuthHistogram.clear();
        cn0Histogram.clear();
        double respAverage = 0.0D;
        double elevationAverage = 0.0D;
        double azimuthAverage = 0.0D;

        for (SatSol sat : solMBuffer.satSols) {
            String satNum = sat.satNum;
            // The residual's sign is dropped, so -2 and 2 fall in the same histogram bucket.
            double resp = Math.abs(sat.resp);
            double elevation = sat.elevation;
            double azimuth = sat.azimuth;

            // calc constellation num and sat num

            respAverage += resp;
            elevationAverage += elevation;
            azimuthAverage += azimuth;
            usedSatNums.add(satNum);

            // An empty satNum makes substring throw StringIndexOutOfBoundsException.
            String con = satNum.substring(0, 1);
            Integer count = constellationCounts.get(con);
            constellationCounts.put(con, (null == count ? 1 : count + 1));

            // gen histogram table
            Long v = respHistogram.get(resp);
            respHistogram.put(resp, null == v ? 1L : v + 1L);
            v = elevationHistogram.get(elevation);
            elevationHistogram.put(elevation, null == v ? 1L : v + 1L);
            v = azimuthHistogram.get(azimuth);
            azimuthHistogram.put(azimuth, null == v ? 1L : v + 1L);
        }

        double cn0Average = 0;
        for (SatObservation obs : obsBuffer.satObservations) {
            String satNum = obs.satNum;
            // Only observations of satellites present in the solution count towards C/N0; if a
            // satellite appears twice in the observations, both entries count.
            if (!usedSatNums.contains(satNum)) {
                continue;
            }

            double cn0 = obs.cn0DbHz;
            cn0Average += cn0;

            Long v = cn0Histogram.get(cn0);
            cn0Histogram.put(cn0, null == v ? 1L : v + 1L);
        }

        int contellations = constellationCounts.size();

        // TreeMap keys are sorted, so lastKey and firstKey give the maximum and minimum. With no
        // satSols these calls throw NoSuchElementException.
        double respMaximum = respHistogram.lastKey().doubleValue();
        double respMinimum = respHistogram.firstKey().doubleValue();
        respAverage = respAverage / (double) hasPseudoSatNum;
        double respStandardDev = 0;
        // Population deviation from the histogram: each distinct value adds (value - mean)^2 times
        // its count. E.g. residuals 1, 1, 3 with a count of 3 give mean 5/3 and sum 2*(4/9)+16/9 =
        // 24/9; dividing by 3 gives 8/9, a deviation of about 0.943.
        for (Map.Entry<Double, Long> item : respHistogram.entrySet()) {
            Double key = item.getKey();
            Long value = item.getValue();
            respStandardDev += Math.pow(key.doubleValue() - respAverage, 2.0D) * value.longValue();
        }
        respStandardDev = Math.sqrt(respStandardDev / (double) hasPseudoSatNum);

        double elevationMax = elevationHistogram.lastKey().doubleValue();
        double elevationMin = elevationHistogram.firstKey().doubleValue();
        elevationAverage = elevationAverage / (double) hasPseudoSatNum;
        double elevationStandardDev = 0;
        for (Map.Entry<Double, Long> item : elevationHistogram.entrySet()) {
            Double key = item.getKey();
            Long value = item.getValue();
            elevationStandardDev += Math.pow(key.doubleValue() - elevationAverage, 2.0D) * value.longValue();
        }
        elevationStandardDev = Math.sqrt(elevationStandardDev / (double) hasPseudoSatNum);

        double azimuthMax = azimuthHistogram.lastKey().doubleValue();
        double azimuthMin = azimuthHistogram.firstKey().doubleValue();
        azimuthAverage = azimuthAverage / (double) hasPseudoSatNum;
        double azimuthStandardDev = 0;
        for (Map.Entry<Double, Long> item : azimuthHistogram.entrySet()) {
            Double key = item.getKey();
            Long value = item.getValue();
            azimuthStandardDev += Math.pow(key.doubleValue() - azimuthAverage, 2.0D) * value.longValue();
        }
        azimuthStandardDev = Math.sqrt(azimuthStandardDev / (double) hasPseudoSatNum);

        // If no observation matches a used satellite, cn0Histogram is empty and lastKey throws
        // NoSuchElementException.
        double cn0MaxValue = cn0Histogram.lastKey().doubleValue();
        double cn0MinValue = cn0Histogram.firstKey().doubleValue();
        cn0Average = cn0Average / (double) hasPseudoSatNum;
        double cn0StandardDev = 0;
        for (Map.Entry<Double, Long> item : cn0Histogram.entrySet()) {
            Double key = item.getKey();
            Long value = item.getValue();
            cn0StandardDev += Math.pow(key.doubleValue() - cn0Average, 2.0D) * value.longValue();
        }
        cn0StandardDev = Math.sqrt(cn0StandardDev / (double) hasPseudoSatNum);

        int i = 0;
        // Features go in this order: satellite and constellation counts, cov[0..2], square roots
        // of |cov[0]| and |cov[2]|, dop[0..3], dop[2] squared, then max, min, mean and deviation
        // for C/N0, residual, elevation and azimuth, then satellites per constellation and
        // elevation span.
        features[(i++)] = (double) hasPseudoSatNum;
        features[(i++)] = (double) contellations;
        features[(i++)] = solMBuffer.cov[0];
        features[(i++)] = solMBuffer.cov[1];
        features[(i++)] = solMBuffer.cov[2];
        features[(i++)] = Math.sqrt(Math.abs(solMBuffer.cov[0]));
        features[(i++)] = Math.sqrt(Math.abs(solMBuffer.cov[2]));
        features[(i++)] = solMBuffer.dop[0];
        features[(i++)] = solMBuffer.dop[1];
        features[(i++)] = solMBuffer.dop[2];
        features[(i++)] = solMBuffer.dop[3];
        features[(i++)] = Math.pow(solMBuffer.dop[2], 2.0D);
        features[(i++)] = cn0MaxValue;
        features[(i++)] = cn0MinValue;
        features[(i++)] = cn0Average;
        features[(i++)] = cn0StandardDev;
        features[(i++)] = respMaximum;
        features[(i++)] = respMinimum;
        features[(i++)] = respAverage;
        features[(i++)] = respStandardDev;
        features[(i++)] = elevationMax;
        features[(i++)] = elevationMin;
        features[(i++)] = elevationAverage;
        features[(i++)] = elevationStandardDev;
        features[(i++)] = azimuthMax;
        features[(i++)] = azimuthMin;
        features[(i++)] = azimuthAverage;
        features[(i++)] = azimuthStandardDev;
        // Satellites per constellation uses the valid count; e.g. 12 satellites over 3
        // constellations gives 4.0.
        features[(i++)] = (1.0D * hasPseudoSatNum / contellations);
        features[(i++)] = elevationMax - elevationMin;

        double result = 0.0D;

        // linear model: weighted sum of the features
        for (int j = 0; j < weights.length; j++) {
            result += weights[j] * features[j];
        }

        // Any negative sum becomes 50, while zero and positive sums pass through: -3.2 returns 50
        // and 0.0 returns 0.0.
        result = result < 0.0D ? 50.0D : result;
        return result;
    }
}
