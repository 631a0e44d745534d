package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80083 model with no fields of its own beyond the base fields.
 */
public class ReqRepeatBroadcastModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqRepeatBroadcastModel> CREATOR = new Parcelable.Creator<ReqRepeatBroadcastModel>() {
        @Override
        public ReqRepeatBroadcastModel createFromParcel(Parcel in) {
            return new ReqRepeatBroadcastModel(in);
        }

        @Override
        public ReqRepeatBroadcastModel[] newArray(int size) {
            return new ReqRepeatBroadcastModel[size];
        }
    };

    public ReqRepeatBroadcastModel() {
        setProtocolID(80083);
    }

    public ReqRepeatBroadcastModel(Parcel in) {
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
