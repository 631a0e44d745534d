package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80047 model with no fields of its own beyond the base fields.
 */
public class ReqOpenSavesModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqOpenSavesModel> CREATOR = new Parcelable.Creator<ReqOpenSavesModel>() {
        @Override
        public ReqOpenSavesModel createFromParcel(Parcel in) {
            return new ReqOpenSavesModel(in);
        }

        @Override
        public ReqOpenSavesModel[] newArray(int size) {
            return new ReqOpenSavesModel[size];
        }
    };

    public ReqOpenSavesModel() {
        setProtocolID(80047);
    }

    public ReqOpenSavesModel(Parcel in) {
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
