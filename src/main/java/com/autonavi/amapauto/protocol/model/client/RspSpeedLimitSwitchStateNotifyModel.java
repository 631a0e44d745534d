package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80075 model: adasSpeedlimitState after the base fields, in JSON and in a Parcel.
 */
public class RspSpeedLimitSwitchStateNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSpeedLimitSwitchStateNotifyModel> CREATOR = new Parcelable.Creator<RspSpeedLimitSwitchStateNotifyModel>() {
        @Override
        public RspSpeedLimitSwitchStateNotifyModel createFromParcel(Parcel in) {
            return new RspSpeedLimitSwitchStateNotifyModel(in);
        }

        @Override
        public RspSpeedLimitSwitchStateNotifyModel[] newArray(int size) {
            return new RspSpeedLimitSwitchStateNotifyModel[size];
        }
    };

    public boolean adasSpeedlimitState;

    public RspSpeedLimitSwitchStateNotifyModel() {
        setProtocolID(80075);
    }

    public RspSpeedLimitSwitchStateNotifyModel(Parcel in) {
        super(in);
        this.adasSpeedlimitState = in.readByte() != 0;
    }

    public boolean getAdasSpeedlimitState() {
        return this.adasSpeedlimitState;
    }

    public void setAdasSpeedlimitState(boolean adasSpeedlimitState) {
        this.adasSpeedlimitState = adasSpeedlimitState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.adasSpeedlimitState ? 1 : 0));
    }
}
