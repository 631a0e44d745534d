package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80150 model with no fields of its own beyond the base fields.
 */
public class ReqGetPlateNumberFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetPlateNumberFromAutoModel> CREATOR = new Parcelable.Creator<ReqGetPlateNumberFromAutoModel>() {
        @Override
        public ReqGetPlateNumberFromAutoModel createFromParcel(Parcel in) {
            return new ReqGetPlateNumberFromAutoModel(in);
        }

        @Override
        public ReqGetPlateNumberFromAutoModel[] newArray(int size) {
            return new ReqGetPlateNumberFromAutoModel[size];
        }
    };

    public ReqGetPlateNumberFromAutoModel() {
        setProtocolID(80150);
    }

    public ReqGetPlateNumberFromAutoModel(Parcel in) {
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
