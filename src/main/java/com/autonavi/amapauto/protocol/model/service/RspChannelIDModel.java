package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80143, used by ChannelIdDispatchAction and ProtocolDistributeManager.
 */
public class RspChannelIDModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspChannelIDModel> CREATOR = new Parcelable.Creator<RspChannelIDModel>() {
        @Override
        public RspChannelIDModel createFromParcel(Parcel in) {
            return new RspChannelIDModel(in);
        }

        @Override
        public RspChannelIDModel[] newArray(int size) {
            return new RspChannelIDModel[size];
        }
    };

    public String channelID;

    public RspChannelIDModel() {
        setProtocolID(80143);
    }

    public RspChannelIDModel(Parcel in) {
        super(in);
        this.channelID = in.readString();
    }

    public String getChannelID() {
        return this.channelID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelID);
    }
}
