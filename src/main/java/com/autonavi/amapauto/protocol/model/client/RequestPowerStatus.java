package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model with no fields of its own beyond the base fields.
 */
public class RequestPowerStatus extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestPowerStatus> CREATOR = new Parcelable.Creator<RequestPowerStatus>() {
        @Override
        public RequestPowerStatus createFromParcel(Parcel in) {
            return new RequestPowerStatus(in);
        }

        @Override
        public RequestPowerStatus[] newArray(int size) {
            return new RequestPowerStatus[size];
        }
    };

    public RequestPowerStatus() {
    }

    public RequestPowerStatus(Parcel in) {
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
