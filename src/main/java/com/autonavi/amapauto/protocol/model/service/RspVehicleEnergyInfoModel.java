package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80146, used by ProtocolDistributeManager, VehicleEnergyInfoAction and VehicleInfoAction.
 */
public class RspVehicleEnergyInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspVehicleEnergyInfoModel> CREATOR = new Parcelable.Creator<RspVehicleEnergyInfoModel>() {
        @Override
        public RspVehicleEnergyInfoModel createFromParcel(Parcel in) {
            return new RspVehicleEnergyInfoModel(in);
        }

        @Override
        public RspVehicleEnergyInfoModel[] newArray(int size) {
            return new RspVehicleEnergyInfoModel[size];
        }
    };

    public int powerType;

    public RspVehicleEnergyInfoModel() {
        setProtocolID(80146);
    }

    public RspVehicleEnergyInfoModel(Parcel in) {
        super(in);
        this.powerType = in.readInt();
    }

    public int getPowerType() {
        return this.powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.powerType);
    }
}
