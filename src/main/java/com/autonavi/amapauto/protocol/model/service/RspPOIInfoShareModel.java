package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80109, used by PoiInfoShareAction and ProtocolDistributeManager.
 */
public class RspPOIInfoShareModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspPOIInfoShareModel> CREATOR = new Parcelable.Creator<RspPOIInfoShareModel>() {
        @Override
        public RspPOIInfoShareModel createFromParcel(Parcel in) {
            return new RspPOIInfoShareModel(in);
        }

        @Override
        public RspPOIInfoShareModel[] newArray(int size) {
            return new RspPOIInfoShareModel[size];
        }
    };

    public String poiName;
    public double entry_latitude;
    public int distance;
    public int homecopType;
    public double longitude;
    public String address;
    public String poiId;
    public String tel;
    public int typeCode;
    public double entry_longitude;
    public double latitude;

    public RspPOIInfoShareModel() {
        setProtocolID(80109);
    }

    public RspPOIInfoShareModel(Parcel in) {
        super(in);
        this.poiName = in.readString();
        this.entry_latitude = in.readDouble();
        this.distance = in.readInt();
        this.homecopType = in.readInt();
        this.longitude = in.readDouble();
        this.address = in.readString();
        this.poiId = in.readString();
        this.tel = in.readString();
        this.typeCode = in.readInt();
        this.entry_longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    public String getPoiName() {
        return this.poiName;
    }

    public double getEntry_latitude() {
        return this.entry_latitude;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getHomecopType() {
        return this.homecopType;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public String getTel() {
        return this.tel;
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    public double getEntry_longitude() {
        return this.entry_longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiName);
        dest.writeDouble(this.entry_latitude);
        dest.writeInt(this.distance);
        dest.writeInt(this.homecopType);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
        dest.writeString(this.poiId);
        dest.writeString(this.tel);
        dest.writeInt(this.typeCode);
        dest.writeDouble(this.entry_longitude);
        dest.writeDouble(this.latitude);
    }
}
