/*
 * Carries energy-prediction parameters, some of them in arrays, from native code to Java. Its
 * static entry point logs the received instance and hands it to the shared ChannelManager through
 * onEnergyPrediction.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.util.Arrays;

import unnamed.ChannelManager;
import unnamed.Logger;

public class EnergyPredictionSysData {

    public static final String TAG = "EnergyPredictionSysData";
    public long clientID;
    public long callContext;
    public byte[] chargingSOCThresholds;
    public byte[] batteryTemperature;
    public int[] chargingMaxPower;

    /**
     * The instance goes on as received; no field is checked, so null arrays reach
     * onEnergyPrediction unchanged.
     */
    public static void jniEnergyPredictionSysData(EnergyPredictionSysData energyPredictionSysData) {
        Logger.debug(TAG, "jniEnergyPredictionSysData energyPredictionSysData:{?}", new Object[]{energyPredictionSysData});
        ChannelManager.getSharedInstance().onEnergyPrediction(energyPredictionSysData);
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array, so logging a partly filled instance does
        // not throw.
        return "EnergyPredictionSysData{clientID=" + this.clientID + ", callContext=" + this.callContext + ", chargingSOCThresholds=" + Arrays.toString(this.chargingSOCThresholds) + ", batteryTemperature=" + Arrays.toString(this.batteryTemperature) + ", chargingMaxPower=" + Arrays.toString(this.chargingMaxPower) + '}';
    }
}
