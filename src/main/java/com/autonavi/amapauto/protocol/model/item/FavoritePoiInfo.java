package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by Protocol10045Message.
 */
public class FavoritePoiInfo extends ProtocolBaseModel {
    public static final Parcelable.Creator<FavoritePoiInfo> CREATOR = new Parcelable.Creator<FavoritePoiInfo>() {
        @Override
        public FavoritePoiInfo createFromParcel(Parcel in) {
            return new FavoritePoiInfo(in);
        }

        @Override
        public FavoritePoiInfo[] newArray(int size) {
            return new FavoritePoiInfo[size];
        }
    };

    public double lat;
    public double lon;
    public double entry_lat;
    public double entry_lon;
    public int category;
    public int poiType;
    public String version;
    public int favoriteType;
    public String poiId;
    public String favoritePoiName;
    public String poiAddress;
    public int poiDistance;

    public FavoritePoiInfo() {
    }

    public FavoritePoiInfo(Parcel in) {
        super(in);
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.entry_lat = in.readDouble();
        this.entry_lon = in.readDouble();
        this.category = in.readInt();
        this.poiType = in.readInt();
        this.version = in.readString();
        this.favoriteType = in.readInt();
        this.poiId = in.readString();
        this.favoritePoiName = in.readString();
        this.poiAddress = in.readString();
        this.poiDistance = in.readInt();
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

    public double getEntryLat() {
        return this.entry_lat;
    }

    public void setEntryLat(double entry_lat) {
        this.entry_lat = entry_lat;
    }

    public double getEntryLon() {
        return this.entry_lon;
    }

    public void setEntryLon(double entry_lon) {
        this.entry_lon = entry_lon;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getPoiType() {
        return this.poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getFavoriteType() {
        return this.favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getFavoritePoiName() {
        return this.favoritePoiName;
    }

    public void setFavoritePoiName(String favoritePoiName) {
        this.favoritePoiName = favoritePoiName;
    }

    public void setPoiName(String favoritePoiName) {
        this.favoritePoiName = favoritePoiName;
    }

    public String getPoiName() {
        return this.favoritePoiName;
    }

    public String getPoiAddress() {
        return this.poiAddress;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public int getPoiDistance() {
        return this.poiDistance;
    }

    public void setPoiDistance(int poiDistance) {
        this.poiDistance = poiDistance;
    }

    public void setDistance(int poiDistance) {
        this.poiDistance = poiDistance;
    }

    public int getDistance() {
        return this.poiDistance;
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
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.entry_lat);
        dest.writeDouble(this.entry_lon);
        dest.writeInt(this.category);
        dest.writeInt(this.poiType);
        dest.writeString(this.version);
        dest.writeInt(this.favoriteType);
        dest.writeString(this.poiId);
        dest.writeString(this.favoritePoiName);
        dest.writeString(this.poiAddress);
        dest.writeInt(this.poiDistance);
    }
}
