package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by ShowMyLocationAction.
 */
public class MyLocationInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<MyLocationInfoModel> CREATOR = new Parcelable.Creator<MyLocationInfoModel>() {
        @Override
        public MyLocationInfoModel createFromParcel(Parcel in) {
            return new MyLocationInfoModel(in);
        }

        @Override
        public MyLocationInfoModel[] newArray(int size) {
            return new MyLocationInfoModel[size];
        }
    };

    public String poiName;
    public String address;
    public String cityName;
    public String districtName;

    public MyLocationInfoModel() {
    }

    public MyLocationInfoModel(Parcel in) {
        super(in);
        this.poiName = in.readString();
        this.address = in.readString();
        this.cityName = in.readString();
        this.districtName = in.readString();
    }

    public String getPoiName() {
        return this.poiName;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    @Override
    public int getModelVersion() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiName);
        dest.writeString(this.address);
        dest.writeString(this.cityName);
        dest.writeString(this.districtName);
    }
}
