package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80063, used by HeadingDirectionAction and ProtocolDistributeManager.
 */
public class RspHeadingDirectionModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspHeadingDirectionModel> CREATOR = new Parcelable.Creator<RspHeadingDirectionModel>() {
        @Override
        public RspHeadingDirectionModel createFromParcel(Parcel in) {
            return new RspHeadingDirectionModel(in);
        }

        @Override
        public RspHeadingDirectionModel[] newArray(int size) {
            return new RspHeadingDirectionModel[size];
        }
    };

    public String locationInfo;

    public RspHeadingDirectionModel() {
        setProtocolID(80063);
    }

    public RspHeadingDirectionModel(Parcel in) {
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
