package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80113 model: latitudeValue, latlongType, longitudeValue after the base fields, in JSON
 * and in a Parcel.
 */
public class ReqCoordinateTransformInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqCoordinateTransformInfoModel> CREATOR = new Parcelable.Creator<ReqCoordinateTransformInfoModel>() {
        @Override
        public ReqCoordinateTransformInfoModel createFromParcel(Parcel in) {
            return new ReqCoordinateTransformInfoModel(in);
        }

        @Override
        public ReqCoordinateTransformInfoModel[] newArray(int size) {
            return new ReqCoordinateTransformInfoModel[size];
        }
    };

    public double latitudeValue;
    public int latlongType;
    public double longitudeValue;

    public ReqCoordinateTransformInfoModel() {
        setProtocolID(80113);
    }

    public ReqCoordinateTransformInfoModel(double latitudeValue, int latlongType, double longitudeValue) {
        setProtocolID(80113);
        this.latitudeValue = latitudeValue;
        this.latlongType = latlongType;
        this.longitudeValue = longitudeValue;
    }

    public ReqCoordinateTransformInfoModel(Parcel in) {
        super(in);
        this.latitudeValue = in.readDouble();
        this.latlongType = in.readInt();
        this.longitudeValue = in.readDouble();
    }

    public double getLatitudeValue() {
        return this.latitudeValue;
    }

    public void setLatitudeValue(double latitudeValue) {
        this.latitudeValue = latitudeValue;
    }

    public int getLatlongType() {
        return this.latlongType;
    }

    public void setLatlongType(int latlongType) {
        this.latlongType = latlongType;
    }

    public double getLongitudeValue() {
        return this.longitudeValue;
    }

    public void setLongitudeValue(double longitudeValue) {
        this.longitudeValue = longitudeValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.latitudeValue);
        dest.writeInt(this.latlongType);
        dest.writeDouble(this.longitudeValue);
    }
}
