package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80041, used by ProtocolDistributeManager and VehicleStateAction.
 */
public class ReqGetVehicleStateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetVehicleStateModel> CREATOR = new Parcelable.Creator<ReqGetVehicleStateModel>() {
        @Override
        public ReqGetVehicleStateModel createFromParcel(Parcel in) {
            return new ReqGetVehicleStateModel(in);
        }

        @Override
        public ReqGetVehicleStateModel[] newArray(int size) {
            return new ReqGetVehicleStateModel[size];
        }
    };

    public int type;

    public ReqGetVehicleStateModel() {
        setProtocolID(80041);
    }

    public ReqGetVehicleStateModel(int type) {
        this();
        this.type = type;
    }

    public ReqGetVehicleStateModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }
}
