package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by ArCameraIdAction2.
 */
public class ReqArCameraIdModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqArCameraIdModel> CREATOR = new Parcelable.Creator<ReqArCameraIdModel>() {
        @Override
        public ReqArCameraIdModel createFromParcel(Parcel in) {
            return new ReqArCameraIdModel(in);
        }

        @Override
        public ReqArCameraIdModel[] newArray(int size) {
            return new ReqArCameraIdModel[size];
        }
    };

    public ReqArCameraIdModel() {
    }

    public ReqArCameraIdModel(Parcel in) {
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
