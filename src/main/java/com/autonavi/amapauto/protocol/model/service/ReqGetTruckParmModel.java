package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80183, used by GetTruckParamAction and ProtocolDistributeManager.
 */
public class ReqGetTruckParmModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetTruckParmModel> CREATOR = new Parcelable.Creator<ReqGetTruckParmModel>() {
        @Override
        public ReqGetTruckParmModel createFromParcel(Parcel in) {
            return new ReqGetTruckParmModel(in);
        }

        @Override
        public ReqGetTruckParmModel[] newArray(int size) {
            return new ReqGetTruckParmModel[size];
        }
    };

    public ReqGetTruckParmModel() {
        setProtocolID(80183);
    }

    public ReqGetTruckParmModel(Parcel in) {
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
