package com.amap.location.gnssrtk;

import java.util.ArrayList;
import java.util.List;

/**
 * The solver's output besides the state: velocity (speed, east and north at 3 and 4), position
 * covariance, dilutions of precision and the satellites used.
 */
public class RtkSolM {
    public double[] speed = new double[6];
    public double[] cov = new double[6];
    public double[] dop = new double[5];
    public int valid_sat_nums;
    public List<SatSol> satSols = new ArrayList<>();
}
