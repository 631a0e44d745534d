package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80129 model with no fields of its own beyond the base fields.
 */
public class ReqPathConfigInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqPathConfigInfoModel> CREATOR = new Parcelable.Creator<ReqPathConfigInfoModel>() {
        @Override
        public ReqPathConfigInfoModel createFromParcel(Parcel in) {
            return new ReqPathConfigInfoModel(in);
        }

        @Override
        public ReqPathConfigInfoModel[] newArray(int size) {
            return new ReqPathConfigInfoModel[size];
        }
    };

    public ReqPathConfigInfoModel() {
        setProtocolID(80129);
    }

    public ReqPathConfigInfoModel(Parcel in) {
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
