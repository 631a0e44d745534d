package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80030 model: lat, lon after the base fields, in JSON and in a Parcel.
 */
public class ReqGetAreaInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetAreaInfoModel> CREATOR = new Parcelable.Creator<ReqGetAreaInfoModel>() {
        @Override
        public ReqGetAreaInfoModel createFromParcel(Parcel in) {
            return new ReqGetAreaInfoModel(in);
        }

        @Override
        public ReqGetAreaInfoModel[] newArray(int size) {
            return new ReqGetAreaInfoModel[size];
        }
    };

    public double lat;
    public double lon;

    public ReqGetAreaInfoModel() {
        setProtocolID(80030);
    }

    public ReqGetAreaInfoModel(double lat, double lon) {
        setProtocolID(80030);
        this.lat = lat;
        this.lon = lon;
    }

    public ReqGetAreaInfoModel(Parcel in) {
        super(in);
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return this.lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }
}
