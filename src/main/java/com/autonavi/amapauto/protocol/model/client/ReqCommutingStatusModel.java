package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80128 model with no fields of its own beyond the base fields.
 */
public class ReqCommutingStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqCommutingStatusModel> CREATOR = new Parcelable.Creator<ReqCommutingStatusModel>() {
        @Override
        public ReqCommutingStatusModel createFromParcel(Parcel in) {
            return new ReqCommutingStatusModel(in);
        }

        @Override
        public ReqCommutingStatusModel[] newArray(int size) {
            return new ReqCommutingStatusModel[size];
        }
    };

    public ReqCommutingStatusModel() {
        setProtocolID(80128);
    }

    public ReqCommutingStatusModel(Parcel in) {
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
