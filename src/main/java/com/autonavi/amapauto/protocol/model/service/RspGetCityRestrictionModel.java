package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, written to JSON by its serializer.
 */
public class RspGetCityRestrictionModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetCityRestrictionModel> CREATOR = new Parcelable.Creator<RspGetCityRestrictionModel>() {
        @Override
        public RspGetCityRestrictionModel createFromParcel(Parcel in) {
            return new RspGetCityRestrictionModel(in);
        }

        @Override
        public RspGetCityRestrictionModel[] newArray(int size) {
            return new RspGetCityRestrictionModel[size];
        }
    };

    public int restrictedNumber;

    public RspGetCityRestrictionModel() {
    }

    public RspGetCityRestrictionModel(Parcel in) {
        super(in);
        this.restrictedNumber = in.readInt();
    }

    public int getRestrictedNumber() {
        return this.restrictedNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.restrictedNumber);
    }
}
