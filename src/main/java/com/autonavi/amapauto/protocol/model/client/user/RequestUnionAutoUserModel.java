package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30511 model with no fields of its own beyond the base fields.
 */
public class RequestUnionAutoUserModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestUnionAutoUserModel> CREATOR = new Parcelable.Creator<RequestUnionAutoUserModel>() {
        @Override
        public RequestUnionAutoUserModel createFromParcel(Parcel in) {
            return new RequestUnionAutoUserModel(in);
        }

        @Override
        public RequestUnionAutoUserModel[] newArray(int size) {
            return new RequestUnionAutoUserModel[size];
        }
    };

    public RequestUnionAutoUserModel() {
        setProtocolID(30511);
    }

    public RequestUnionAutoUserModel(Parcel in) {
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
