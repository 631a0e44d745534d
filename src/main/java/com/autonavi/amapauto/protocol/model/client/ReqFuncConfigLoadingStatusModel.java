package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80154 model with no fields of its own beyond the base fields.
 */
public class ReqFuncConfigLoadingStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqFuncConfigLoadingStatusModel> CREATOR = new Parcelable.Creator<ReqFuncConfigLoadingStatusModel>() {
        @Override
        public ReqFuncConfigLoadingStatusModel createFromParcel(Parcel in) {
            return new ReqFuncConfigLoadingStatusModel(in);
        }

        @Override
        public ReqFuncConfigLoadingStatusModel[] newArray(int size) {
            return new ReqFuncConfigLoadingStatusModel[size];
        }
    };

    public ReqFuncConfigLoadingStatusModel() {
        setProtocolID(80154);
    }

    public ReqFuncConfigLoadingStatusModel(Parcel in) {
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
