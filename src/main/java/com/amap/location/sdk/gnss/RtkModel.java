package com.amap.location.sdk.gnss;

/**
 * The filter's model for mode 1: a logistic regression over the feature vector, loaded per fence
 * and device as "name" then weights, the last one the bias, comma separated. predict gives 1 for
 * a trusted epoch, 0 for an untrusted one and -1 without a model.
 */
public class RtkModel {
    public static volatile String name;
    public static volatile double[] weights;
    public static volatile int size;

    public static synchronized boolean load(String content) {
        try {
            String[] parts = content.trim().split(",");
            double[] w = new double[parts.length - 1];
            for (int i = 1; i < parts.length; i++) {
                w[i - 1] = Double.parseDouble(parts[i].trim());
            }
            name = parts[0].trim();
            weights = w;
            size = w.length - 1;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int predict(double[] features) {
        double[] w = weights;
        if (w == null || w.length == 0) {
            return -1;
        }
        double z = w[w.length - 1];
        for (int i = 0; i < w.length - 1 && i < features.length; i++) {
            z += w[i] * features[i];
        }
        return 1 / (1 + Math.exp(-z)) >= 0.5 ? 1 : 0;
    }
}
