package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80124, used by ProtocolDistributeManager.
 */
public class ReqIsNOAFunctionOpenModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqIsNOAFunctionOpenModel> CREATOR = new Parcelable.Creator<ReqIsNOAFunctionOpenModel>() {
        @Override
        public ReqIsNOAFunctionOpenModel createFromParcel(Parcel in) {
            return new ReqIsNOAFunctionOpenModel(in);
        }

        @Override
        public ReqIsNOAFunctionOpenModel[] newArray(int size) {
            return new ReqIsNOAFunctionOpenModel[size];
        }
    };

    public ReqIsNOAFunctionOpenModel() {
        setProtocolID(80124);
    }

    public ReqIsNOAFunctionOpenModel(Parcel in) {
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
