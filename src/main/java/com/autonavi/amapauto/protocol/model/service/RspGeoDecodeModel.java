package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, written to JSON by its serializer.
 */
public class RspGeoDecodeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGeoDecodeModel> CREATOR = new Parcelable.Creator<RspGeoDecodeModel>() {
        @Override
        public RspGeoDecodeModel createFromParcel(Parcel in) {
            return new RspGeoDecodeModel(in);
        }

        @Override
        public RspGeoDecodeModel[] newArray(int size) {
            return new RspGeoDecodeModel[size];
        }
    };

    public String geoAddress;
    public String geoCitycode;
    public String geoCityname;
    public String geoCountrycode;
    public String geoCountryname;
    public String geoDistrictcode;
    public String geoDistrictname;
    public String geofullAddress;
    public String geoProvincecode;
    public String geoProvincename;
    public double poiLatitude;
    public double poiLongitude;
    public String poiName;

    public RspGeoDecodeModel() {
    }

    public RspGeoDecodeModel(Parcel in) {
        super(in);
        this.geoAddress = in.readString();
        this.geoCitycode = in.readString();
        this.geoCityname = in.readString();
        this.geoCountrycode = in.readString();
        this.geoCountryname = in.readString();
        this.geoDistrictcode = in.readString();
        this.geoDistrictname = in.readString();
        this.geofullAddress = in.readString();
        this.geoProvincecode = in.readString();
        this.geoProvincename = in.readString();
        this.poiLatitude = in.readDouble();
        this.poiLongitude = in.readDouble();
        this.poiName = in.readString();
    }

    public String getGeoAddress() {
        return this.geoAddress;
    }

    public String getGeoCitycode() {
        return this.geoCitycode;
    }

    public String getGeoCityname() {
        return this.geoCityname;
    }

    public String getGeoCountrycode() {
        return this.geoCountrycode;
    }

    public String getGeoCountryname() {
        return this.geoCountryname;
    }

    public String getGeoDistrictcode() {
        return this.geoDistrictcode;
    }

    public String getGeoDistrictname() {
        return this.geoDistrictname;
    }

    public String getGeofullAddress() {
        return this.geofullAddress;
    }

    public String getGeoProvincecode() {
        return this.geoProvincecode;
    }

    public String getGeoProvincename() {
        return this.geoProvincename;
    }

    public double getPoiLatitude() {
        return this.poiLatitude;
    }

    public double getPoiLongitude() {
        return this.poiLongitude;
    }

    public String getPoiName() {
        return this.poiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.geoAddress);
        dest.writeString(this.geoCitycode);
        dest.writeString(this.geoCityname);
        dest.writeString(this.geoCountrycode);
        dest.writeString(this.geoCountryname);
        dest.writeString(this.geoDistrictcode);
        dest.writeString(this.geoDistrictname);
        dest.writeString(this.geofullAddress);
        dest.writeString(this.geoProvincecode);
        dest.writeString(this.geoProvincename);
        dest.writeDouble(this.poiLatitude);
        dest.writeDouble(this.poiLongitude);
        dest.writeString(this.poiName);
    }
}
