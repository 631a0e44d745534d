package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80097 model: carPlateNumber, date, lat, lon after the base fields, in JSON and in a
 * Parcel.
 */
public class ReqTrafficRestrictQueryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqTrafficRestrictQueryModel> CREATOR = new Parcelable.Creator<ReqTrafficRestrictQueryModel>() {
        @Override
        public ReqTrafficRestrictQueryModel createFromParcel(Parcel in) {
            return new ReqTrafficRestrictQueryModel(in);
        }

        @Override
        public ReqTrafficRestrictQueryModel[] newArray(int size) {
            return new ReqTrafficRestrictQueryModel[size];
        }
    };

    public String carPlateNumber;
    public String date;
    public double lat;
    public double lon;

    public ReqTrafficRestrictQueryModel() {
        setProtocolID(80097);
    }

    public ReqTrafficRestrictQueryModel(Parcel in) {
        super(in);
        this.carPlateNumber = in.readString();
        this.date = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public String getCarPlateNumber() {
        return this.carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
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
        dest.writeString(this.carPlateNumber);
        dest.writeString(this.date);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }
}
