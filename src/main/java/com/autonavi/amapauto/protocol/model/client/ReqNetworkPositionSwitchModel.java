package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80115 model: autoIsOpenNetworkLocation after the base fields, in JSON and in a Parcel.
 */
public class ReqNetworkPositionSwitchModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqNetworkPositionSwitchModel> CREATOR = new Parcelable.Creator<ReqNetworkPositionSwitchModel>() {
        @Override
        public ReqNetworkPositionSwitchModel createFromParcel(Parcel in) {
            return new ReqNetworkPositionSwitchModel(in);
        }

        @Override
        public ReqNetworkPositionSwitchModel[] newArray(int size) {
            return new ReqNetworkPositionSwitchModel[size];
        }
    };

    public boolean autoIsOpenNetworkLocation;

    public ReqNetworkPositionSwitchModel() {
        setProtocolID(80115);
    }

    public ReqNetworkPositionSwitchModel(Parcel in) {
        super(in);
        this.autoIsOpenNetworkLocation = in.readByte() != 0;
    }

    public boolean getAutoIsOpenNetworkLocation() {
        return this.autoIsOpenNetworkLocation;
    }

    public void setAutoIsOpenNetworkLocation(boolean autoIsOpenNetworkLocation) {
        this.autoIsOpenNetworkLocation = autoIsOpenNetworkLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.autoIsOpenNetworkLocation ? 1 : 0));
    }
}
