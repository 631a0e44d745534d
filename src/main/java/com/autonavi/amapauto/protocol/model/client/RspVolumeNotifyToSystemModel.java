package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model: volumeLevel after the base fields, in JSON and in a Parcel.
 */
public class RspVolumeNotifyToSystemModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspVolumeNotifyToSystemModel> CREATOR = new Parcelable.Creator<RspVolumeNotifyToSystemModel>() {
        @Override
        public RspVolumeNotifyToSystemModel createFromParcel(Parcel in) {
            return new RspVolumeNotifyToSystemModel(in);
        }

        @Override
        public RspVolumeNotifyToSystemModel[] newArray(int size) {
            return new RspVolumeNotifyToSystemModel[size];
        }
    };

    public int volumeLevel;

    public RspVolumeNotifyToSystemModel() {
    }

    public RspVolumeNotifyToSystemModel(Parcel in) {
        super(in);
        this.volumeLevel = in.readInt();
    }

    public int getVolumeLevel() {
        return this.volumeLevel;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.volumeLevel);
    }
}
