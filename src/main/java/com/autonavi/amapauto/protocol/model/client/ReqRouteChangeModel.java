package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80156 model: num after the base fields, in JSON and in a Parcel.
 */
public class ReqRouteChangeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqRouteChangeModel> CREATOR = new Parcelable.Creator<ReqRouteChangeModel>() {
        @Override
        public ReqRouteChangeModel createFromParcel(Parcel in) {
            return new ReqRouteChangeModel(in);
        }

        @Override
        public ReqRouteChangeModel[] newArray(int size) {
            return new ReqRouteChangeModel[size];
        }
    };

    public long num;

    public ReqRouteChangeModel() {
        setProtocolID(80156);
    }

    public ReqRouteChangeModel(Parcel in) {
        super(in);
        this.num = in.readLong();
    }

    public long getNum() {
        return this.num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.num);
    }
}
