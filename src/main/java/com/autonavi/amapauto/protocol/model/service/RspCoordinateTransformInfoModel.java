package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by LocationConvertAction.
 */
public class RspCoordinateTransformInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspCoordinateTransformInfoModel> CREATOR = new Parcelable.Creator<RspCoordinateTransformInfoModel>() {
        @Override
        public RspCoordinateTransformInfoModel createFromParcel(Parcel in) {
            return new RspCoordinateTransformInfoModel(in);
        }

        @Override
        public RspCoordinateTransformInfoModel[] newArray(int size) {
            return new RspCoordinateTransformInfoModel[size];
        }
    };

    public double latitudeValue;
    public int latlongType;
    public double longitudeValue;

    public RspCoordinateTransformInfoModel() {
    }

    public RspCoordinateTransformInfoModel(Parcel in) {
        super(in);
        this.latitudeValue = in.readDouble();
        this.latlongType = in.readInt();
        this.longitudeValue = in.readDouble();
    }

    public double getLatitudeValue() {
        return this.latitudeValue;
    }

    public int getLatlongType() {
        return this.latlongType;
    }

    public double getLongitudeValue() {
        return this.longitudeValue;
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
