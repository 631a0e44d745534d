/*
 * Callback contract for power and energy updates. Implementers receive power value and state
 * changes, raw value arrays, charge-state changes and energy and power predictions, and they
 * return the current PowerInfoData when asked.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.EnergyPredictionSysData;
import com.autonavi.amapauto.jni.protocol.data.PowerInfoData;
import com.autonavi.amapauto.jni.protocol.data.PowerPredictionSysData;

public interface PowerPredictionListener {
    void onPowerChanged(int powerValue, int powerState);

    void onValuesUpdated(int[] valuesArray);

    void onChargeStateChanged(int chargeState, int presentChargingState, int timeRemaining, boolean fullChargeCapacity);

    PowerInfoData getPowerInfo();

    void onEnergyPrediction(EnergyPredictionSysData energyData);

    void onPowerPrediction(PowerPredictionSysData powerData);
}
