package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80050, used by ProtocolDistributeManager and ResidualEnergyInfoDisAction.
 */
public class RspResidualEnergyInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspResidualEnergyInfoModel> CREATOR = new Parcelable.Creator<RspResidualEnergyInfoModel>() {
        @Override
        public RspResidualEnergyInfoModel createFromParcel(Parcel in) {
            return new RspResidualEnergyInfoModel(in);
        }

        @Override
        public RspResidualEnergyInfoModel[] newArray(int size) {
            return new RspResidualEnergyInfoModel[size];
        }
    };

    public int percentOfResidualEnergy;
    public float residualEnergy;

    public RspResidualEnergyInfoModel() {
        setProtocolID(80050);
    }

    public RspResidualEnergyInfoModel(Parcel in) {
        super(in);
        this.percentOfResidualEnergy = in.readInt();
        this.residualEnergy = in.readFloat();
    }

    public int getPercentOfResidualEnergy() {
        return this.percentOfResidualEnergy;
    }

    public float getResidualEnergy() {
        return this.residualEnergy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.percentOfResidualEnergy);
        dest.writeFloat(this.residualEnergy);
    }
}
