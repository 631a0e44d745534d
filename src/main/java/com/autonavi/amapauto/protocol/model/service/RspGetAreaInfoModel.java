package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80030, used by AreaInfoAction, AreaInfoEvent and ProtocolDistributeManager.
 */
public class RspGetAreaInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetAreaInfoModel> CREATOR = new Parcelable.Creator<RspGetAreaInfoModel>() {
        @Override
        public RspGetAreaInfoModel createFromParcel(Parcel in) {
            return new RspGetAreaInfoModel(in);
        }

        @Override
        public RspGetAreaInfoModel[] newArray(int size) {
            return new RspGetAreaInfoModel[size];
        }
    };

    public String areaCode;
    public String cityName;
    public String countryName;
    public String districyName;
    public String provinceName;
    public double longitude;
    public double latitude;
    public String countryCode;
    public String cityCode;
    public String address;
    public String fullAddress;

    public RspGetAreaInfoModel() {
        setProtocolID(80030);
    }

    public RspGetAreaInfoModel(Parcel in) {
        super(in);
        this.areaCode = in.readString();
        this.cityName = in.readString();
        this.countryName = in.readString();
        this.districyName = in.readString();
        this.provinceName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.countryCode = in.readString();
        this.cityCode = in.readString();
        this.address = in.readString();
        this.fullAddress = in.readString();
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getDistricyName() {
        return this.districyName;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getAddress() {
        return this.address;
    }

    public String getFullAddress() {
        return this.fullAddress;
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
        dest.writeString(this.areaCode);
        dest.writeString(this.cityName);
        dest.writeString(this.countryName);
        dest.writeString(this.districyName);
        dest.writeString(this.provinceName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.countryCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.address);
        dest.writeString(this.fullAddress);
    }
}
