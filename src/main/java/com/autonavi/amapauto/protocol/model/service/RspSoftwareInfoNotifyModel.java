package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80070, used by ProtocolDistributeManager and VersionInfoEvent.
 */
public class RspSoftwareInfoNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSoftwareInfoNotifyModel> CREATOR = new Parcelable.Creator<RspSoftwareInfoNotifyModel>() {
        @Override
        public RspSoftwareInfoNotifyModel createFromParcel(Parcel in) {
            return new RspSoftwareInfoNotifyModel(in);
        }

        @Override
        public RspSoftwareInfoNotifyModel[] newArray(int size) {
            return new RspSoftwareInfoNotifyModel[size];
        }
    };

    public String dataVer;
    public String versionNum;
    public String channelNum;

    public RspSoftwareInfoNotifyModel() {
        setProtocolID(80070);
    }

    public RspSoftwareInfoNotifyModel(Parcel in) {
        super(in);
        this.dataVer = in.readString();
        this.versionNum = in.readString();
        this.channelNum = in.readString();
    }

    public String getDataVer() {
        return this.dataVer;
    }

    public String getVersionNum() {
        return this.versionNum;
    }

    public String getChannelNum() {
        return this.channelNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dataVer);
        dest.writeString(this.versionNum);
        dest.writeString(this.channelNum);
    }
}
