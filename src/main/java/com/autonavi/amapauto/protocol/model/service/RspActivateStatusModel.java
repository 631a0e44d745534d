package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80067, used by ActivateStatusAction.
 */
public class RspActivateStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspActivateStatusModel> CREATOR = new Parcelable.Creator<RspActivateStatusModel>() {
        @Override
        public RspActivateStatusModel createFromParcel(Parcel in) {
            return new RspActivateStatusModel(in);
        }

        @Override
        public RspActivateStatusModel[] newArray(int size) {
            return new RspActivateStatusModel[size];
        }
    };

    public int activateState;
    public String deviceId;

    public RspActivateStatusModel() {
        setProtocolID(80067);
    }

    public RspActivateStatusModel(Parcel in) {
        super(in);
        this.activateState = in.readInt();
        this.deviceId = in.readString();
    }

    public int getActivateState() {
        return this.activateState;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.activateState);
        dest.writeString(this.deviceId);
    }
}
