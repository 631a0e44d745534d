package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80179 model: routePreferSet after the base fields, in JSON and in a Parcel.
 */
public class ReqNaviPreferSetModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqNaviPreferSetModel> CREATOR = new Parcelable.Creator<ReqNaviPreferSetModel>() {
        @Override
        public ReqNaviPreferSetModel createFromParcel(Parcel in) {
            return new ReqNaviPreferSetModel(in);
        }

        @Override
        public ReqNaviPreferSetModel[] newArray(int size) {
            return new ReqNaviPreferSetModel[size];
        }
    };

    public int routePreferSet;

    public ReqNaviPreferSetModel() {
        setProtocolID(80179);
    }

    public ReqNaviPreferSetModel(Parcel in) {
        super(in);
        this.routePreferSet = in.readInt();
    }

    public int getRoutePreferSet() {
        return this.routePreferSet;
    }

    public void setRoutePreferSet(int routePreferSet) {
        this.routePreferSet = routePreferSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.routePreferSet);
    }
}
