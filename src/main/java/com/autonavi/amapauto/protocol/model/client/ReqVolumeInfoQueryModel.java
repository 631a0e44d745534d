package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80015 model: asks the system for its volume; the reply carries volumeLevel and
 * volumeMax after the base fields.
 */
public class ReqVolumeInfoQueryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqVolumeInfoQueryModel> CREATOR = new Parcelable.Creator<ReqVolumeInfoQueryModel>() {
        @Override
        public ReqVolumeInfoQueryModel createFromParcel(Parcel in) {
            return new ReqVolumeInfoQueryModel(in);
        }

        @Override
        public ReqVolumeInfoQueryModel[] newArray(int size) {
            return new ReqVolumeInfoQueryModel[size];
        }
    };

    public int volumeLevel;
    public int volumeMax;

    public ReqVolumeInfoQueryModel() {
        setProtocolID(80015);
    }

    public ReqVolumeInfoQueryModel(Parcel in) {
        super(in);
        this.volumeLevel = in.readInt();
        this.volumeMax = in.readInt();
    }

    public int getVolumeLevel() {
        return this.volumeLevel;
    }

    public int getVolumeMax() {
        return this.volumeMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.volumeLevel);
        dest.writeInt(this.volumeMax);
    }
}
