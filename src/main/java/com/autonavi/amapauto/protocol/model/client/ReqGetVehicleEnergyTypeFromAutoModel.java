package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80145 model with no fields of its own beyond the base fields.
 */
public class ReqGetVehicleEnergyTypeFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetVehicleEnergyTypeFromAutoModel> CREATOR = new Parcelable.Creator<ReqGetVehicleEnergyTypeFromAutoModel>() {
        @Override
        public ReqGetVehicleEnergyTypeFromAutoModel createFromParcel(Parcel in) {
            return new ReqGetVehicleEnergyTypeFromAutoModel(in);
        }

        @Override
        public ReqGetVehicleEnergyTypeFromAutoModel[] newArray(int size) {
            return new ReqGetVehicleEnergyTypeFromAutoModel[size];
        }
    };

    public ReqGetVehicleEnergyTypeFromAutoModel() {
        setProtocolID(80145);
    }

    public ReqGetVehicleEnergyTypeFromAutoModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
