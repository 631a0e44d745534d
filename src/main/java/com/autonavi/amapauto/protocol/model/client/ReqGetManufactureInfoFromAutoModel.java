package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80148 model with no fields of its own beyond the base fields.
 */
public class ReqGetManufactureInfoFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetManufactureInfoFromAutoModel> CREATOR = new Parcelable.Creator<ReqGetManufactureInfoFromAutoModel>() {
        @Override
        public ReqGetManufactureInfoFromAutoModel createFromParcel(Parcel in) {
            return new ReqGetManufactureInfoFromAutoModel(in);
        }

        @Override
        public ReqGetManufactureInfoFromAutoModel[] newArray(int size) {
            return new ReqGetManufactureInfoFromAutoModel[size];
        }
    };

    public ReqGetManufactureInfoFromAutoModel() {
        setProtocolID(80148);
    }

    public ReqGetManufactureInfoFromAutoModel(Parcel in) {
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
