package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80133 model: netStatus, netType, strength after the base fields, in JSON and in a
 * Parcel.
 */
public class RspNetworkStatusInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNetworkStatusInfoModel> CREATOR = new Parcelable.Creator<RspNetworkStatusInfoModel>() {
        @Override
        public RspNetworkStatusInfoModel createFromParcel(Parcel in) {
            return new RspNetworkStatusInfoModel(in);
        }

        @Override
        public RspNetworkStatusInfoModel[] newArray(int size) {
            return new RspNetworkStatusInfoModel[size];
        }
    };

    public int netStatus;
    public int netType;
    public int strength;

    public RspNetworkStatusInfoModel() {
        setProtocolID(80133);
    }

    public RspNetworkStatusInfoModel(Parcel in) {
        super(in);
        this.netStatus = in.readInt();
        this.netType = in.readInt();
        this.strength = in.readInt();
    }

    public int getNetStatus() {
        return this.netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public int getNetType() {
        return this.netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public int getStrength() {
        return this.strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.netStatus);
        dest.writeInt(this.netType);
        dest.writeInt(this.strength);
    }
}
