package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80089, used by ProtocolDistributeManager and Send2CarAction.
 */
public class ReqSend2carInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSend2carInfoModel> CREATOR = new Parcelable.Creator<ReqSend2carInfoModel>() {
        @Override
        public ReqSend2carInfoModel createFromParcel(Parcel in) {
            return new ReqSend2carInfoModel(in);
        }

        @Override
        public ReqSend2carInfoModel[] newArray(int size) {
            return new ReqSend2carInfoModel[size];
        }
    };

    public String poiid;
    public double dlat;
    public double dlon;
    public String poitype;
    public String send2carData;
    public String address;
    public String phone;
    public int distance;
    public String poiName;

    public ReqSend2carInfoModel() {
        setProtocolID(80089);
    }

    public ReqSend2carInfoModel(Parcel in) {
        super(in);
        this.poiid = in.readString();
        this.dlat = in.readDouble();
        this.dlon = in.readDouble();
        this.poitype = in.readString();
        this.send2carData = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.distance = in.readInt();
        this.poiName = in.readString();
    }

    public String getPoiid() {
        return this.poiid;
    }

    public double getDlat() {
        return this.dlat;
    }

    public double getDlon() {
        return this.dlon;
    }

    public String getPoitype() {
        return this.poitype;
    }

    public String getSend2carData() {
        return this.send2carData;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getDistance() {
        return this.distance;
    }

    public String getPoiName() {
        return this.poiName;
    }

    @Override
    public int getModelVersion() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiid);
        dest.writeDouble(this.dlat);
        dest.writeDouble(this.dlon);
        dest.writeString(this.poitype);
        dest.writeString(this.send2carData);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeInt(this.distance);
        dest.writeString(this.poiName);
    }
}
