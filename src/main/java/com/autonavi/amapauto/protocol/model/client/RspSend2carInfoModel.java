package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80089 model: send2carData after the base fields, in JSON and in a Parcel.
 */
public class RspSend2carInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSend2carInfoModel> CREATOR = new Parcelable.Creator<RspSend2carInfoModel>() {
        @Override
        public RspSend2carInfoModel createFromParcel(Parcel in) {
            return new RspSend2carInfoModel(in);
        }

        @Override
        public RspSend2carInfoModel[] newArray(int size) {
            return new RspSend2carInfoModel[size];
        }
    };

    public String send2carData;

    public RspSend2carInfoModel() {
        setProtocolID(80089);
    }

    public RspSend2carInfoModel(Parcel in) {
        super(in);
        this.send2carData = in.readString();
    }

    public String getSend2carData() {
        return this.send2carData;
    }

    public void setSend2carData(String send2carData) {
        this.send2carData = send2carData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.send2carData);
    }
}
