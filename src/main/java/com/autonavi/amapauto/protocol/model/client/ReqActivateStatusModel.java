package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80067 model with no fields of its own beyond the base fields.
 */
public class ReqActivateStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqActivateStatusModel> CREATOR = new Parcelable.Creator<ReqActivateStatusModel>() {
        @Override
        public ReqActivateStatusModel createFromParcel(Parcel in) {
            return new ReqActivateStatusModel(in);
        }

        @Override
        public ReqActivateStatusModel[] newArray(int size) {
            return new ReqActivateStatusModel[size];
        }
    };

    public ReqActivateStatusModel() {
        setProtocolID(80067);
    }

    public ReqActivateStatusModel(Parcel in) {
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
