package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.Route;

import java.util.List;

/**
 * Model of protocol 80155, used by ProtocolDistributeManager and RouteInfoContrastAction.
 */
public class RspRouteInfoContrastModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspRouteInfoContrastModel> CREATOR = new Parcelable.Creator<RspRouteInfoContrastModel>() {
        @Override
        public RspRouteInfoContrastModel createFromParcel(Parcel in) {
            return new RspRouteInfoContrastModel(in);
        }

        @Override
        public RspRouteInfoContrastModel[] newArray(int size) {
            return new RspRouteInfoContrastModel[size];
        }
    };

    public List<Route> route;

    public RspRouteInfoContrastModel() {
        setProtocolID(80155);
    }

    public RspRouteInfoContrastModel(Parcel in) {
        super(in);
        this.route = in.createTypedArrayList(Route.CREATOR);
    }

    public List<Route> getRoute() {
        return this.route;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.route);
    }
}
