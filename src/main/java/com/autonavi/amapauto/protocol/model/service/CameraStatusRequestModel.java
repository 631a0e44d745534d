package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by CameraStatusRequestEvent.
 */
public class CameraStatusRequestModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<CameraStatusRequestModel> CREATOR = new Parcelable.Creator<CameraStatusRequestModel>() {
        @Override
        public CameraStatusRequestModel createFromParcel(Parcel in) {
            return new CameraStatusRequestModel(in);
        }

        @Override
        public CameraStatusRequestModel[] newArray(int size) {
            return new CameraStatusRequestModel[size];
        }
    };

    public CameraStatusRequestModel() {
    }

    public CameraStatusRequestModel(Parcel in) {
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
