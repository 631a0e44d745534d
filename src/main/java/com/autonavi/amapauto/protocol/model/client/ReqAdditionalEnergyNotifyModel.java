package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80035 model: additioncomsupType, costLoadpwrconsump, energyUnit after the base fields,
 * in JSON and in a Parcel.
 */
public class ReqAdditionalEnergyNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqAdditionalEnergyNotifyModel> CREATOR = new Parcelable.Creator<ReqAdditionalEnergyNotifyModel>() {
        @Override
        public ReqAdditionalEnergyNotifyModel createFromParcel(Parcel in) {
            return new ReqAdditionalEnergyNotifyModel(in);
        }

        @Override
        public ReqAdditionalEnergyNotifyModel[] newArray(int size) {
            return new ReqAdditionalEnergyNotifyModel[size];
        }
    };

    public int additioncomsupType;
    public double costLoadpwrconsump;
    public int energyUnit;

    public ReqAdditionalEnergyNotifyModel() {
        setProtocolID(80035);
    }

    public ReqAdditionalEnergyNotifyModel(Parcel in) {
        super(in);
        this.additioncomsupType = in.readInt();
        this.costLoadpwrconsump = in.readDouble();
        this.energyUnit = in.readInt();
    }

    public int getAdditioncomsupType() {
        return this.additioncomsupType;
    }

    public void setAdditioncomsupType(int additioncomsupType) {
        this.additioncomsupType = additioncomsupType;
    }

    public double getCostLoadpwrconsump() {
        return this.costLoadpwrconsump;
    }

    public void setCostLoadpwrconsump(double costLoadpwrconsump) {
        this.costLoadpwrconsump = costLoadpwrconsump;
    }

    public int getEnergyUnit() {
        return this.energyUnit;
    }

    public void setEnergyUnit(int energyUnit) {
        this.energyUnit = energyUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.additioncomsupType);
        dest.writeDouble(this.costLoadpwrconsump);
        dest.writeInt(this.energyUnit);
    }
}
