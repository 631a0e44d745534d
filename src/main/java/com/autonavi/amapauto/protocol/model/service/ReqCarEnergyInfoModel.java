package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, written to JSON by its serializer.
 */
public class ReqCarEnergyInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqCarEnergyInfoModel> CREATOR = new Parcelable.Creator<ReqCarEnergyInfoModel>() {
        @Override
        public ReqCarEnergyInfoModel createFromParcel(Parcel in) {
            return new ReqCarEnergyInfoModel(in);
        }

        @Override
        public ReqCarEnergyInfoModel[] newArray(int size) {
            return new ReqCarEnergyInfoModel[size];
        }
    };

    public ReqCarEnergyInfoModel() {
    }

    public ReqCarEnergyInfoModel(Parcel in) {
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
