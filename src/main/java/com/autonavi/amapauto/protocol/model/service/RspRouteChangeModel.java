package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by RouteChangeAction.
 */
public class RspRouteChangeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspRouteChangeModel> CREATOR = new Parcelable.Creator<RspRouteChangeModel>() {
        @Override
        public RspRouteChangeModel createFromParcel(Parcel in) {
            return new RspRouteChangeModel(in);
        }

        @Override
        public RspRouteChangeModel[] newArray(int size) {
            return new RspRouteChangeModel[size];
        }
    };

    public RspRouteChangeModel() {
    }

    public RspRouteChangeModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
