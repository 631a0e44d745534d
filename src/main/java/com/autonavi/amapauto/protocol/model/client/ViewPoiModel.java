package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30012 model: poiid, entryLongitude, entryLatitude, type, longitude, latitude,
 * encryptType, address, poiName after the base fields, in JSON and in a Parcel. Fields added in a
 * later model version (up to 1) reach the Parcel only when the data version is at least that
 * version.
 */
public class ViewPoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ViewPoiModel> CREATOR = new Parcelable.Creator<ViewPoiModel>() {
        @Override
        public ViewPoiModel createFromParcel(Parcel in) {
            return new ViewPoiModel(in);
        }

        @Override
        public ViewPoiModel[] newArray(int size) {
            return new ViewPoiModel[size];
        }
    };

    public String poiid;
    public double entryLongitude;
    public double entryLatitude;
    public int type;
    public double longitude;
    public double latitude;
    public int encryptType;
    public String address;
    public String poiName;

    public ViewPoiModel() {
        setProtocolID(30012);
    }

    public ViewPoiModel(Parcel in) {
        super(in);
        this.poiid = in.readString();
        this.entryLongitude = in.readDouble();
        this.entryLatitude = in.readDouble();
        this.type = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.encryptType = in.readInt();
        this.address = in.readString();
        if (getDataVersion() >= 1) {
            this.poiName = in.readString();
        }
    }

    public String getPoiid() {
        return this.poiid;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    public double getEntryLongitude() {
        return this.entryLongitude;
    }

    public void setEntryLongitude(double entryLongitude) {
        this.entryLongitude = entryLongitude;
    }

    public double getEntryLatitude() {
        return this.entryLatitude;
    }

    public void setEntryLatitude(double entryLatitude) {
        this.entryLatitude = entryLatitude;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getEncryptType() {
        return this.encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiid);
        dest.writeDouble(this.entryLongitude);
        dest.writeDouble(this.entryLatitude);
        dest.writeInt(this.type);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.encryptType);
        dest.writeString(this.address);
        if (getDataVersion() >= 1) {
            dest.writeString(this.poiName);
        }
    }
}
