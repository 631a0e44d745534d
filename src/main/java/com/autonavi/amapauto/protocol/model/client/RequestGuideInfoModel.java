package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30407 model: type after the base fields, in JSON and in a Parcel.
 */
public class RequestGuideInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestGuideInfoModel> CREATOR = new Parcelable.Creator<RequestGuideInfoModel>() {
        @Override
        public RequestGuideInfoModel createFromParcel(Parcel in) {
            return new RequestGuideInfoModel(in);
        }

        @Override
        public RequestGuideInfoModel[] newArray(int size) {
            return new RequestGuideInfoModel[size];
        }
    };

    public int type;

    public RequestGuideInfoModel() {
        setProtocolID(30407);
    }

    public RequestGuideInfoModel(Parcel in) {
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
