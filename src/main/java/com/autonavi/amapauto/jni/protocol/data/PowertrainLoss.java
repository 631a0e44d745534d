package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by PowerInfoAction.
 */
public class PowertrainLoss {
    public float costValue;
    public float powerdemand;

    public float getCostValue() {
        return this.costValue;
    }

    public void setCostValue(float costValue) {
        this.costValue = costValue;
    }

    public float getPowerdemand() {
        return this.powerdemand;
    }

    public void setPowerdemand(float powerdemand) {
        this.powerdemand = powerdemand;
    }
}
