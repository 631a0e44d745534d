package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30005 model: type after the base fields, in JSON and in a Parcel.
 */
public class RequestRouteInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestRouteInfoModel> CREATOR = new Parcelable.Creator<RequestRouteInfoModel>() {
        @Override
        public RequestRouteInfoModel createFromParcel(Parcel in) {
            return new RequestRouteInfoModel(in);
        }

        @Override
        public RequestRouteInfoModel[] newArray(int size) {
            return new RequestRouteInfoModel[size];
        }
    };

    public int type;

    public RequestRouteInfoModel() {
        setProtocolID(30005);
    }

    public RequestRouteInfoModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }
}
