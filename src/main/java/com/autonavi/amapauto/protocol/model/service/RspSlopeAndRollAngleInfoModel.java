package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80112, used by CarLocationEvent and ProtocolDistributeManager.
 */
public class RspSlopeAndRollAngleInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSlopeAndRollAngleInfoModel> CREATOR = new Parcelable.Creator<RspSlopeAndRollAngleInfoModel>() {
        @Override
        public RspSlopeAndRollAngleInfoModel createFromParcel(Parcel in) {
            return new RspSlopeAndRollAngleInfoModel(in);
        }

        @Override
        public RspSlopeAndRollAngleInfoModel[] newArray(int size) {
            return new RspSlopeAndRollAngleInfoModel[size];
        }
    };

    public String locationInfo;

    public RspSlopeAndRollAngleInfoModel() {
        setProtocolID(80112);
    }

    public RspSlopeAndRollAngleInfoModel(Parcel in) {
        super(in);
        this.locationInfo = in.readString();
    }

    public String getLocationInfo() {
        return this.locationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.locationInfo);
    }
}
