package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by DefaultChannelImpl.
 */
public class RequestUnionLoginInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestUnionLoginInfoModel> CREATOR = new Parcelable.Creator<RequestUnionLoginInfoModel>() {
        @Override
        public RequestUnionLoginInfoModel createFromParcel(Parcel in) {
            return new RequestUnionLoginInfoModel(in);
        }

        @Override
        public RequestUnionLoginInfoModel[] newArray(int size) {
            return new RequestUnionLoginInfoModel[size];
        }
    };

    public RequestUnionLoginInfoModel() {
    }

    public RequestUnionLoginInfoModel(Parcel in) {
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
