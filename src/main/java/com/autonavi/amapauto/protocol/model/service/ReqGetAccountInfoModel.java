package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80140, used by GetAccountInfoAction and ProtocolDistributeManager.
 */
public class ReqGetAccountInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetAccountInfoModel> CREATOR = new Parcelable.Creator<ReqGetAccountInfoModel>() {
        @Override
        public ReqGetAccountInfoModel createFromParcel(Parcel in) {
            return new ReqGetAccountInfoModel(in);
        }

        @Override
        public ReqGetAccountInfoModel[] newArray(int size) {
            return new ReqGetAccountInfoModel[size];
        }
    };

    public ReqGetAccountInfoModel() {
        setProtocolID(80140);
    }

    public ReqGetAccountInfoModel(Parcel in) {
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
