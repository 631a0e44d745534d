package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model: poiId, poiName, longitude, latitude, entry_longitude, entry_latitude, address,
 * typeCode, type, dev after the base fields, in JSON and in a Parcel.
 */
public class SetSpecialPoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SetSpecialPoiModel> CREATOR = new Parcelable.Creator<SetSpecialPoiModel>() {
        @Override
        public SetSpecialPoiModel createFromParcel(Parcel in) {
            return new SetSpecialPoiModel(in);
        }

        @Override
        public SetSpecialPoiModel[] newArray(int size) {
            return new SetSpecialPoiModel[size];
        }
    };

    public String poiId;
    public String poiName;
    public double longitude;
    public double latitude;
    public double entry_longitude;
    public double entry_latitude;
    public String address;
    public String typeCode;
    public int type;
    public int dev;

    public SetSpecialPoiModel() {
    }

    public SetSpecialPoiModel(Parcel in) {
        super(in);
        this.poiId = in.readString();
        this.poiName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.entry_longitude = in.readDouble();
        this.entry_latitude = in.readDouble();
        this.address = in.readString();
        this.typeCode = in.readString();
        this.type = in.readInt();
        this.dev = in.readInt();
    }

    public String getPoiId() {
        return this.poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getEntry_longitude() {
        return this.entry_longitude;
    }

    public void setEntry_longitude(double entry_longitude) {
        this.entry_longitude = entry_longitude;
    }

    public double getEntry_latitude() {
        return this.entry_latitude;
    }

    public void setEntry_latitude(double entry_latitude) {
        this.entry_latitude = entry_latitude;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDev() {
        return this.dev;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiId);
        dest.writeString(this.poiName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.entry_longitude);
        dest.writeDouble(this.entry_latitude);
        dest.writeString(this.address);
        dest.writeString(this.typeCode);
        dest.writeInt(this.type);
        dest.writeInt(this.dev);
    }
}
