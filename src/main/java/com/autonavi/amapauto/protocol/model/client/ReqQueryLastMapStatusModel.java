package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80026 model with no fields of its own beyond the base fields.
 */
public class ReqQueryLastMapStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqQueryLastMapStatusModel> CREATOR = new Parcelable.Creator<ReqQueryLastMapStatusModel>() {
        @Override
        public ReqQueryLastMapStatusModel createFromParcel(Parcel in) {
            return new ReqQueryLastMapStatusModel(in);
        }

        @Override
        public ReqQueryLastMapStatusModel[] newArray(int size) {
            return new ReqQueryLastMapStatusModel[size];
        }
    };

    public ReqQueryLastMapStatusModel() {
        setProtocolID(80026);
    }

    public ReqQueryLastMapStatusModel(Parcel in) {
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
