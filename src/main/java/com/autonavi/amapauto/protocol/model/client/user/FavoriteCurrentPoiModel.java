package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30004 model: poiId, poiName, addr, phone, lat, lon, isFavoriteSuccess after the base
 * fields, in JSON and in a Parcel. Fields added in a later model version (up to 1) reach the
 * Parcel only when the data version is at least that version.
 */
public class FavoriteCurrentPoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<FavoriteCurrentPoiModel> CREATOR = new Parcelable.Creator<FavoriteCurrentPoiModel>() {
        @Override
        public FavoriteCurrentPoiModel createFromParcel(Parcel in) {
            return new FavoriteCurrentPoiModel(in);
        }

        @Override
        public FavoriteCurrentPoiModel[] newArray(int size) {
            return new FavoriteCurrentPoiModel[size];
        }
    };

    public String poiId;
    public String poiName;
    public String addr;
    public String phone;
    public double lat;
    public double lon;
    public int isFavoriteSuccess;

    public FavoriteCurrentPoiModel() {
        setProtocolID(30004);
    }

    public FavoriteCurrentPoiModel(Parcel in) {
        super(in);
        this.poiId = in.readString();
        this.poiName = in.readString();
        this.addr = in.readString();
        this.phone = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        if (getDataVersion() >= 1) {
            this.isFavoriteSuccess = in.readInt();
        }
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

    public String getAddr() {
        return this.addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getIsFavoriteSuccess() {
        return this.isFavoriteSuccess;
    }

    public void setIsFavoriteSuccess(int isFavoriteSuccess) {
        this.isFavoriteSuccess = isFavoriteSuccess;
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
        dest.writeString(this.poiId);
        dest.writeString(this.poiName);
        dest.writeString(this.addr);
        dest.writeString(this.phone);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.isFavoriteSuccess);
        }
    }
}
