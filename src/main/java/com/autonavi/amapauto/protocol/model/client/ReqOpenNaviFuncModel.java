package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80175 model: requestFunc, requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqOpenNaviFuncModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqOpenNaviFuncModel> CREATOR = new Parcelable.Creator<ReqOpenNaviFuncModel>() {
        @Override
        public ReqOpenNaviFuncModel createFromParcel(Parcel in) {
            return new ReqOpenNaviFuncModel(in);
        }

        @Override
        public ReqOpenNaviFuncModel[] newArray(int size) {
            return new ReqOpenNaviFuncModel[size];
        }
    };

    public int requestFunc;
    public int requestType;

    public ReqOpenNaviFuncModel() {
        setProtocolID(80175);
    }

    public ReqOpenNaviFuncModel(Parcel in) {
        super(in);
        this.requestFunc = in.readInt();
        this.requestType = in.readInt();
    }

    public int getRequestFunc() {
        return this.requestFunc;
    }

    public void setRequestFunc(int requestFunc) {
        this.requestFunc = requestFunc;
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
        dest.writeInt(this.requestFunc);
        dest.writeInt(this.requestType);
    }
}
