/*
 * Carries a charging-power prediction from native code: the start state of charge, the charging
 * mode and per-slot arrays of duration, power and temperature. Two static entry points forward
 * data to the shared ChannelManager. A raw int array of target state-of-charge values goes through
 * onValuesUpdated, and a complete instance goes through onPowerPrediction.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.util.Arrays;

import unnamed.ChannelManager;
import unnamed.Logger;

public class PowerPredictionSysData {

    public static final String TAG = "PowerPredictionSysData";
    public long clientID;
    public long callContext;
    public byte startSoC;
    public int chargingMode;
    public int[] slotDuration;
    public int[] slotPower;
    public byte[] slotTemperature;

    public static void jniNavTargetSocData(int[] socData) {
        Logger.debug(TAG, "jniNavTargetSocData:{?}", new Object[]{socData});
        ChannelManager.getSharedInstance().onValuesUpdated(socData);
    }

    /**
     * The instance is passed on unchecked, so null or differently sized slot arrays reach the
     * receiver as they are.
     */
    public static void jniPowerPredictionSysData(PowerPredictionSysData powerPredictionSysData) {
        Logger.debug(TAG, "jniPowerPredictionSysData:{?}", new Object[]{powerPredictionSysData});
        ChannelManager.getSharedInstance().onPowerPrediction(powerPredictionSysData);
    }

    @Override
    public String toString() {
        // A Java byte is signed, so a stored startSoC above 127 prints as a negative number here.
        return "PowerPredictionSysData{clientID=" + this.clientID + ", callContext=" + this.callContext + ", startSoC=" + ((int) this.startSoC) + ", chargingMode=" + this.chargingMode + ", slotDuration=" + Arrays.toString(this.slotDuration) + ", slotPower=" + Arrays.toString(this.slotPower) + ", slotTemperature=" + Arrays.toString(this.slotTemperature) + '}';
    }
}
