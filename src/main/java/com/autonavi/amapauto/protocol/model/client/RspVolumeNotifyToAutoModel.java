package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80013 model: volumeLevel after the base fields, in JSON and in a Parcel.
 */
public class RspVolumeNotifyToAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspVolumeNotifyToAutoModel> CREATOR = new Parcelable.Creator<RspVolumeNotifyToAutoModel>() {
        @Override
        public RspVolumeNotifyToAutoModel createFromParcel(Parcel in) {
            return new RspVolumeNotifyToAutoModel(in);
        }

        @Override
        public RspVolumeNotifyToAutoModel[] newArray(int size) {
            return new RspVolumeNotifyToAutoModel[size];
        }
    };

    public int volumeLevel;

    public RspVolumeNotifyToAutoModel() {
        setProtocolID(80013);
    }

    public RspVolumeNotifyToAutoModel(Parcel in) {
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
