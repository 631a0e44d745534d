package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by GetMapOperateResultAction.
 */
public class RspGetMapOperateResultModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetMapOperateResultModel> CREATOR = new Parcelable.Creator<RspGetMapOperateResultModel>() {
        @Override
        public RspGetMapOperateResultModel createFromParcel(Parcel in) {
            return new RspGetMapOperateResultModel(in);
        }

        @Override
        public RspGetMapOperateResultModel[] newArray(int size) {
            return new RspGetMapOperateResultModel[size];
        }
    };

    public String cityName;
    public String districtName;
    public double entryLatitude;
    public double entryLongitude;
    public double latitude;
    public double longitude;
    public String phoneNumber;
    public String poiID;
    public String poiName;

    public RspGetMapOperateResultModel() {
    }

    public RspGetMapOperateResultModel(Parcel in) {
        super(in);
        this.cityName = in.readString();
        this.districtName = in.readString();
        this.entryLatitude = in.readDouble();
        this.entryLongitude = in.readDouble();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.phoneNumber = in.readString();
        this.poiID = in.readString();
        this.poiName = in.readString();
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public double getEntryLatitude() {
        return this.entryLatitude;
    }

    public double getEntryLongitude() {
        return this.entryLongitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPoiID() {
        return this.poiID;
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
        dest.writeString(this.cityName);
        dest.writeString(this.districtName);
        dest.writeDouble(this.entryLatitude);
        dest.writeDouble(this.entryLongitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.poiID);
        dest.writeString(this.poiName);
    }
}
