package com.autonavi.amapauto.jni.protocol.data;

import java.util.Arrays;
import java.util.List;

/**
 * The vehicle's energy state and consumption model, handed to the engine for range and charging
 * plans. Energies are in the unit energyUnit names.
 */
public class PowerInfoData {
    public double batteryEnergy;
    public int lowEnergyAlert;
    public int reachableDistance;
    public boolean isCharging;
    public int driveMode;
    public int energyUnit;
    public int topSpeed;
    public int weight;
    public double[] slopeCostList;
    public double[] speedCostList;
    public double[] transCostList;
    public double[] curveCostList;
    public double auxCost;
    public double ferryrateCost;
    public double maxBatteryEnergy;
    public double percentOfResidualEnergy;
    public List<PowertrainLoss> powertrainLoss;

    public PowerInfoData(double batteryEnergy, int lowEnergyAlert, int reachableDistance, boolean isCharging, int driveMode, int energyUnit, int topSpeed, int weight,
            double[] slopeCostList, double[] speedCostList, double[] transCostList, double[] curveCostList, double auxCost, double ferryrateCost,
            double maxBatteryEnergy, double percentOfResidualEnergy) {
        this.batteryEnergy = batteryEnergy;
        this.lowEnergyAlert = lowEnergyAlert;
        this.reachableDistance = reachableDistance;
        this.isCharging = isCharging;
        this.driveMode = driveMode;
        this.energyUnit = energyUnit;
        this.topSpeed = topSpeed;
        this.weight = weight;
        this.slopeCostList = slopeCostList;
        this.speedCostList = speedCostList;
        this.transCostList = transCostList;
        this.curveCostList = curveCostList;
        this.auxCost = auxCost;
        this.ferryrateCost = ferryrateCost;
        this.maxBatteryEnergy = maxBatteryEnergy;
        this.percentOfResidualEnergy = percentOfResidualEnergy;
    }

    public double getBatteryEnergy() {
        return this.batteryEnergy;
    }

    public int getLowEnergyAlert() {
        return this.lowEnergyAlert;
    }

    public int getReachableDistance() {
        return this.reachableDistance;
    }

    public boolean isCharging() {
        return this.isCharging;
    }

    public int getDriveMode() {
        return this.driveMode;
    }

    public int getEnergyUnit() {
        return this.energyUnit;
    }

    public int getTopSpeed() {
        return this.topSpeed;
    }

    public int getWeight() {
        return this.weight;
    }

    public double[] getSpeedCostList() {
        return this.speedCostList;
    }

    public double[] getTransCostList() {
        return this.transCostList;
    }

    public double[] getCurveCostList() {
        return this.curveCostList;
    }

    public double getAuxCost() {
        return this.auxCost;
    }

    public double getFerryrateCost() {
        return this.ferryrateCost;
    }

    public double getMaxBatteryEnergy() {
        return this.maxBatteryEnergy;
    }

    public double getPercentOfResidualEnergy() {
        return this.percentOfResidualEnergy;
    }

    public List<PowertrainLoss> getPowertrainLoss() {
        return this.powertrainLoss;
    }

    public void setPowertrainLoss(List<PowertrainLoss> powertrainLoss) {
        this.powertrainLoss = powertrainLoss;
    }

    @Override
    public String toString() {
        return "PowerInfoData{batteryEnergy=" + batteryEnergy + ", lowEnergyAlert=" + lowEnergyAlert + ", reachableDistance=" + reachableDistance
                + ", isCharging=" + isCharging + ", driveMode=" + driveMode + ", energyUnit=" + energyUnit + ", topSpeed=" + topSpeed
                + ", weight=" + weight + ", slopeCostList=" + Arrays.toString(slopeCostList) + ", speedCostList=" + Arrays.toString(speedCostList)
                + ", transCostList=" + Arrays.toString(transCostList) + ", curveCostList=" + Arrays.toString(curveCostList) + ", auxCost=" + auxCost
                + ", ferryrateCost=" + ferryrateCost + ", maxBatteryEnergy=" + maxBatteryEnergy
                + ", percentOfResidualEnergy=" + percentOfResidualEnergy + ", powertrainLoss=" + powertrainLoss + "}";
    }
}
