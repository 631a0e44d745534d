package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by GetOddInfoAction.
 */
public class RspGetODDInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetODDInfoModel> CREATOR = new Parcelable.Creator<RspGetODDInfoModel>() {
        @Override
        public RspGetODDInfoModel createFromParcel(Parcel in) {
            return new RspGetODDInfoModel(in);
        }

        @Override
        public RspGetODDInfoModel[] newArray(int size) {
            return new RspGetODDInfoModel[size];
        }
    };

    public int ODDLinkLength;
    public String ODDLinkName;

    public RspGetODDInfoModel() {
    }

    public RspGetODDInfoModel(Parcel in) {
        super(in);
        this.ODDLinkLength = in.readInt();
        this.ODDLinkName = in.readString();
    }

    public int getODDLinkLength() {
        return this.ODDLinkLength;
    }

    public String getODDLinkName() {
        return this.ODDLinkName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.ODDLinkLength);
        dest.writeString(this.ODDLinkName);
    }
}
