package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30509 model: favoriteType, poiName, longitude, latitude, entryLon, entryLat,
 * poiAddress, isDev, poiType, poiId after the base fields, in JSON and in a Parcel.
 */
public class RequestFavoritePoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestFavoritePoiModel> CREATOR = new Parcelable.Creator<RequestFavoritePoiModel>() {
        @Override
        public RequestFavoritePoiModel createFromParcel(Parcel in) {
            return new RequestFavoritePoiModel(in);
        }

        @Override
        public RequestFavoritePoiModel[] newArray(int size) {
            return new RequestFavoritePoiModel[size];
        }
    };

    public int favoriteType;
    public String poiName;
    public double longitude;
    public double latitude;
    public double entryLon;
    public double entryLat;
    public String poiAddress;
    public boolean isDev;
    public String poiType;
    public String poiId;

    public RequestFavoritePoiModel() {
        setProtocolID(30509);
    }

    public RequestFavoritePoiModel(int favoriteType, double longitude, double latitude) {
        setProtocolID(30509);
        this.favoriteType = favoriteType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public RequestFavoritePoiModel(Parcel in) {
        super(in);
        this.favoriteType = in.readInt();
        this.poiName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.entryLon = in.readDouble();
        this.entryLat = in.readDouble();
        this.poiAddress = in.readString();
        this.isDev = in.readByte() != 0;
        this.poiType = in.readString();
        this.poiId = in.readString();
    }

    public int getFavoriteType() {
        return this.favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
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

    public double getEntryLon() {
        return this.entryLon;
    }

    public void setEntryLon(double entryLon) {
        this.entryLon = entryLon;
    }

    public double getEntryLat() {
        return this.entryLat;
    }

    public void setEntryLat(double entryLat) {
        this.entryLat = entryLat;
    }

    public String getPoiAddress() {
        return this.poiAddress;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public boolean isDev() {
        return this.isDev;
    }

    public void setDev(boolean isDev) {
        this.isDev = isDev;
    }

    public String getPoiType() {
        return this.poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.favoriteType);
        dest.writeString(this.poiName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.entryLon);
        dest.writeDouble(this.entryLat);
        dest.writeString(this.poiAddress);
        dest.writeByte((byte) (this.isDev ? 1 : 0));
        dest.writeString(this.poiType);
        dest.writeString(this.poiId);
    }
}
