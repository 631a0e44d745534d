package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80068, used by LastMileEvent and ProtocolDistributeManager.
 */
public class RspSendDesInfoLastMileModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSendDesInfoLastMileModel> CREATOR = new Parcelable.Creator<RspSendDesInfoLastMileModel>() {
        @Override
        public RspSendDesInfoLastMileModel createFromParcel(Parcel in) {
            return new RspSendDesInfoLastMileModel(in);
        }

        @Override
        public RspSendDesInfoLastMileModel[] newArray(int size) {
            return new RspSendDesInfoLastMileModel[size];
        }
    };

    public double entryLon;
    public String name;
    public double entryLat;
    public String address;
    public String poiid;
    public int distance;
    public String poiTypeCode;
    public String phone;

    public RspSendDesInfoLastMileModel() {
        setProtocolID(80068);
    }

    public RspSendDesInfoLastMileModel(Parcel in) {
        super(in);
        this.entryLon = in.readDouble();
        this.name = in.readString();
        this.entryLat = in.readDouble();
        this.address = in.readString();
        this.poiid = in.readString();
        this.distance = in.readInt();
        this.poiTypeCode = in.readString();
        this.phone = in.readString();
    }

    public double getEntryLon() {
        return this.entryLon;
    }

    public String getName() {
        return this.name;
    }

    public double getEntryLat() {
        return this.entryLat;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPoiid() {
        return this.poiid;
    }

    public int getDistance() {
        return this.distance;
    }

    public String getPoiTypeCode() {
        return this.poiTypeCode;
    }

    public String getPhone() {
        return this.phone;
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
        dest.writeDouble(this.entryLon);
        dest.writeString(this.name);
        dest.writeDouble(this.entryLat);
        dest.writeString(this.address);
        dest.writeString(this.poiid);
        dest.writeInt(this.distance);
        dest.writeString(this.poiTypeCode);
        dest.writeString(this.phone);
    }
}
