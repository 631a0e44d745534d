package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80116, used by MessageDisappearDispatchAction and ProtocolDistributeManager.
 */
public class RspMessageDisappearNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspMessageDisappearNotifyModel> CREATOR = new Parcelable.Creator<RspMessageDisappearNotifyModel>() {
        @Override
        public RspMessageDisappearNotifyModel createFromParcel(Parcel in) {
            return new RspMessageDisappearNotifyModel(in);
        }

        @Override
        public RspMessageDisappearNotifyModel[] newArray(int size) {
            return new RspMessageDisappearNotifyModel[size];
        }
    };

    public int messageType;

    public RspMessageDisappearNotifyModel() {
        setProtocolID(80116);
    }

    public RspMessageDisappearNotifyModel(Parcel in) {
        super(in);
        this.messageType = in.readInt();
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.messageType);
    }
}
