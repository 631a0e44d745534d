package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by PowerInfoAction.
 */
public class PowertrainLossInfo extends ProtocolBaseModel {
    public static final Parcelable.Creator<PowertrainLossInfo> CREATOR = new Parcelable.Creator<PowertrainLossInfo>() {
        @Override
        public PowertrainLossInfo createFromParcel(Parcel in) {
            return new PowertrainLossInfo(in);
        }

        @Override
        public PowertrainLossInfo[] newArray(int size) {
            return new PowertrainLossInfo[size];
        }
    };

    public float powerDemand;
    public float costValue;

    public PowertrainLossInfo() {
    }

    public PowertrainLossInfo(float powerDemand, float costValue) {
        this();
        this.powerDemand = powerDemand;
        this.costValue = costValue;
    }

    public PowertrainLossInfo(Parcel in) {
        super(in);
        this.powerDemand = in.readFloat();
        this.costValue = in.readFloat();
    }

    public float getPowerdemand() {
        return this.powerDemand;
    }

    public float getCostValue() {
        return this.costValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.powerDemand);
        dest.writeFloat(this.costValue);
    }
}
