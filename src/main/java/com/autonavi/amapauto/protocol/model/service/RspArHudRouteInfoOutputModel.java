package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.RoutePointlist;

import java.util.List;

/**
 * Model of protocol 80159, written to JSON by its serializer.
 */
public class RspArHudRouteInfoOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArHudRouteInfoOutputModel> CREATOR = new Parcelable.Creator<RspArHudRouteInfoOutputModel>() {
        @Override
        public RspArHudRouteInfoOutputModel createFromParcel(Parcel in) {
            return new RspArHudRouteInfoOutputModel(in);
        }

        @Override
        public RspArHudRouteInfoOutputModel[] newArray(int size) {
            return new RspArHudRouteInfoOutputModel[size];
        }
    };

    public int routeExist;
    public List<RoutePointlist> routePointlist;

    public RspArHudRouteInfoOutputModel() {
        setProtocolID(80159);
    }

    public RspArHudRouteInfoOutputModel(Parcel in) {
        super(in);
        this.routeExist = in.readInt();
        this.routePointlist = in.createTypedArrayList(RoutePointlist.CREATOR);
    }

    public int getRouteExist() {
        return this.routeExist;
    }

    public List<RoutePointlist> getRoutePointlist() {
        return this.routePointlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.routeExist);
        dest.writeTypedList(this.routePointlist);
    }
}
