package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80076 model: isShow after the base fields, in JSON and in a Parcel.
 */
public class ReqRouteOverviewModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqRouteOverviewModel> CREATOR = new Parcelable.Creator<ReqRouteOverviewModel>() {
        @Override
        public ReqRouteOverviewModel createFromParcel(Parcel in) {
            return new ReqRouteOverviewModel(in);
        }

        @Override
        public ReqRouteOverviewModel[] newArray(int size) {
            return new ReqRouteOverviewModel[size];
        }
    };

    public int isShow;

    public ReqRouteOverviewModel() {
        setProtocolID(80076);
    }

    public ReqRouteOverviewModel(Parcel in) {
        super(in);
        this.isShow = in.readInt();
    }

    public int getIsShow() {
        return this.isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isShow);
    }
}
