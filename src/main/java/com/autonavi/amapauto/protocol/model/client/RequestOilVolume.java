package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model with no fields of its own beyond the base fields.
 */
public class RequestOilVolume extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestOilVolume> CREATOR = new Parcelable.Creator<RequestOilVolume>() {
        @Override
        public RequestOilVolume createFromParcel(Parcel in) {
            return new RequestOilVolume(in);
        }

        @Override
        public RequestOilVolume[] newArray(int size) {
            return new RequestOilVolume[size];
        }
    };

    public RequestOilVolume() {
    }

    public RequestOilVolume(Parcel in) {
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
