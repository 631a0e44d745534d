package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80187, used by ProtocolDistributeManager and ViaEndPoiNotifyAction.
 */
public class RspNotifyViaAndEndPoiInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNotifyViaAndEndPoiInfoModel> CREATOR = new Parcelable.Creator<RspNotifyViaAndEndPoiInfoModel>() {
        @Override
        public RspNotifyViaAndEndPoiInfoModel createFromParcel(Parcel in) {
            return new RspNotifyViaAndEndPoiInfoModel(in);
        }

        @Override
        public RspNotifyViaAndEndPoiInfoModel[] newArray(int size) {
            return new RspNotifyViaAndEndPoiInfoModel[size];
        }
    };

    public double arrivePoiLatitude;
    public double arrivePoiLongitude;
    public int arrivePoiType;
    public String endPoiAddr;
    public String endPoiCityName;
    public String endPoiDistrictName;
    public double endPoiLatitude;
    public double endPoiLongitude;
    public String endPoiName;
    public int endPoiType;
    public String nearestViaPoiAddr;
    public String nearestViaPoiCityName;
    public String nearestViaPoiDistrictName;
    public double nearestViaPoiLatitude;
    public double nearestViaPoiLongitude;
    public String nearestViaPoiName;
    public String nearestViaPoiProvinceName;
    public String nearestViaPoiTypeCode;
    public int viaPoiArrivalTime;
    public int viaPoiDistance;
    public int viaPoiTime;

    public RspNotifyViaAndEndPoiInfoModel() {
        setProtocolID(80187);
    }

    public RspNotifyViaAndEndPoiInfoModel(Parcel in) {
        super(in);
        this.arrivePoiLatitude = in.readDouble();
        this.arrivePoiLongitude = in.readDouble();
        this.arrivePoiType = in.readInt();
        this.endPoiAddr = in.readString();
        this.endPoiCityName = in.readString();
        this.endPoiDistrictName = in.readString();
        this.endPoiLatitude = in.readDouble();
        this.endPoiLongitude = in.readDouble();
        this.endPoiName = in.readString();
        this.endPoiType = in.readInt();
        this.nearestViaPoiAddr = in.readString();
        this.nearestViaPoiCityName = in.readString();
        this.nearestViaPoiDistrictName = in.readString();
        this.nearestViaPoiLatitude = in.readDouble();
        this.nearestViaPoiLongitude = in.readDouble();
        this.nearestViaPoiName = in.readString();
        this.nearestViaPoiProvinceName = in.readString();
        this.nearestViaPoiTypeCode = in.readString();
        this.viaPoiArrivalTime = in.readInt();
        this.viaPoiDistance = in.readInt();
        this.viaPoiTime = in.readInt();
    }

    public double getArrivePoiLatitude() {
        return this.arrivePoiLatitude;
    }

    public double getArrivePoiLongitude() {
        return this.arrivePoiLongitude;
    }

    public int getArrivePoiType() {
        return this.arrivePoiType;
    }

    public String getEndPoiAddr() {
        return this.endPoiAddr;
    }

    public String getEndPoiCityName() {
        return this.endPoiCityName;
    }

    public String getEndPoiDistrictName() {
        return this.endPoiDistrictName;
    }

    public double getEndPoiLatitude() {
        return this.endPoiLatitude;
    }

    public double getEndPoiLongitude() {
        return this.endPoiLongitude;
    }

    public String getEndPoiName() {
        return this.endPoiName;
    }

    public int getEndPoiType() {
        return this.endPoiType;
    }

    public String getNearestViaPoiAddr() {
        return this.nearestViaPoiAddr;
    }

    public String getNearestViaPoiCityName() {
        return this.nearestViaPoiCityName;
    }

    public String getNearestViaPoiDistrictName() {
        return this.nearestViaPoiDistrictName;
    }

    public double getNearestViaPoiLatitude() {
        return this.nearestViaPoiLatitude;
    }

    public double getNearestViaPoiLongitude() {
        return this.nearestViaPoiLongitude;
    }

    public String getNearestViaPoiName() {
        return this.nearestViaPoiName;
    }

    public String getNearestViaPoiProvinceName() {
        return this.nearestViaPoiProvinceName;
    }

    public String getNearestViaPoiTypeCode() {
        return this.nearestViaPoiTypeCode;
    }

    public int getViaPoiArrivalTime() {
        return this.viaPoiArrivalTime;
    }

    public int getViaPoiDistance() {
        return this.viaPoiDistance;
    }

    public int getViaPoiTime() {
        return this.viaPoiTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.arrivePoiLatitude);
        dest.writeDouble(this.arrivePoiLongitude);
        dest.writeInt(this.arrivePoiType);
        dest.writeString(this.endPoiAddr);
        dest.writeString(this.endPoiCityName);
        dest.writeString(this.endPoiDistrictName);
        dest.writeDouble(this.endPoiLatitude);
        dest.writeDouble(this.endPoiLongitude);
        dest.writeString(this.endPoiName);
        dest.writeInt(this.endPoiType);
        dest.writeString(this.nearestViaPoiAddr);
        dest.writeString(this.nearestViaPoiCityName);
        dest.writeString(this.nearestViaPoiDistrictName);
        dest.writeDouble(this.nearestViaPoiLatitude);
        dest.writeDouble(this.nearestViaPoiLongitude);
        dest.writeString(this.nearestViaPoiName);
        dest.writeString(this.nearestViaPoiProvinceName);
        dest.writeString(this.nearestViaPoiTypeCode);
        dest.writeInt(this.viaPoiArrivalTime);
        dest.writeInt(this.viaPoiDistance);
        dest.writeInt(this.viaPoiTime);
    }
}
