package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80141 model with no fields of its own beyond the base fields.
 */
public class ReqGetAccountInfoFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetAccountInfoFromAutoModel> CREATOR = new Parcelable.Creator<ReqGetAccountInfoFromAutoModel>() {
        @Override
        public ReqGetAccountInfoFromAutoModel createFromParcel(Parcel in) {
            return new ReqGetAccountInfoFromAutoModel(in);
        }

        @Override
        public ReqGetAccountInfoFromAutoModel[] newArray(int size) {
            return new ReqGetAccountInfoFromAutoModel[size];
        }
    };

    public ReqGetAccountInfoFromAutoModel() {
        setProtocolID(80141);
    }

    public ReqGetAccountInfoFromAutoModel(Parcel in) {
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
