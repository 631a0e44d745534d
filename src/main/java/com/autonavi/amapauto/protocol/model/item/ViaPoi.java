package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by MidPoiInfoDispatchAction.
 */
public class ViaPoi extends ProtocolBaseModel {
    public static final Parcelable.Creator<ViaPoi> CREATOR = new Parcelable.Creator<ViaPoi>() {
        @Override
        public ViaPoi createFromParcel(Parcel in) {
            return new ViaPoi(in);
        }

        @Override
        public ViaPoi[] newArray(int size) {
            return new ViaPoi[size];
        }
    };

    public String name;
    public double latitude;
    public double longitude;
    public String address;

    public ViaPoi() {
    }

    public ViaPoi(Parcel in) {
        super(in);
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
    }

    public String getName() {
        return this.name;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getAddress() {
        return this.address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
    }
}
