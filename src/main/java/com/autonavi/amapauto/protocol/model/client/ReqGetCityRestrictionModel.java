package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80182 model: cityName, requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqGetCityRestrictionModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetCityRestrictionModel> CREATOR = new Parcelable.Creator<ReqGetCityRestrictionModel>() {
        @Override
        public ReqGetCityRestrictionModel createFromParcel(Parcel in) {
            return new ReqGetCityRestrictionModel(in);
        }

        @Override
        public ReqGetCityRestrictionModel[] newArray(int size) {
            return new ReqGetCityRestrictionModel[size];
        }
    };

    public String cityName;
    public int requestType;

    public ReqGetCityRestrictionModel() {
        setProtocolID(80182);
    }

    public ReqGetCityRestrictionModel(Parcel in) {
        super(in);
        this.cityName = in.readString();
        this.requestType = in.readInt();
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cityName);
        dest.writeInt(this.requestType);
    }
}
