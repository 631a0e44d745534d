package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80033, used by AndroidProtocolExe, GpsStatusEvent and ProtocolDistributeManager.
 */
public class RspGpsStatusNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGpsStatusNotifyModel> CREATOR = new Parcelable.Creator<RspGpsStatusNotifyModel>() {
        @Override
        public RspGpsStatusNotifyModel createFromParcel(Parcel in) {
            return new RspGpsStatusNotifyModel(in);
        }

        @Override
        public RspGpsStatusNotifyModel[] newArray(int size) {
            return new RspGpsStatusNotifyModel[size];
        }
    };

    public int geolocation;

    public RspGpsStatusNotifyModel() {
        setProtocolID(80033);
    }

    public RspGpsStatusNotifyModel(int geolocation) {
        this();
        this.geolocation = geolocation;
    }

    public RspGpsStatusNotifyModel(Parcel in) {
        super(in);
        this.geolocation = in.readInt();
    }

    public int getGeolocation() {
        return this.geolocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.geolocation);
    }
}
