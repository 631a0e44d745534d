package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80045 model with no fields of its own beyond the base fields.
 */
public class ReqExitAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqExitAutoModel> CREATOR = new Parcelable.Creator<ReqExitAutoModel>() {
        @Override
        public ReqExitAutoModel createFromParcel(Parcel in) {
            return new ReqExitAutoModel(in);
        }

        @Override
        public ReqExitAutoModel[] newArray(int size) {
            return new ReqExitAutoModel[size];
        }
    };

    public ReqExitAutoModel() {
        setProtocolID(80045);
    }

    public ReqExitAutoModel(Parcel in) {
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
