package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80057, used by CurrentRoadNameDispatchAction and ProtocolDistributeManager.
 */
public class RspCurrentRoadNameDispatchModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspCurrentRoadNameDispatchModel> CREATOR = new Parcelable.Creator<RspCurrentRoadNameDispatchModel>() {
        @Override
        public RspCurrentRoadNameDispatchModel createFromParcel(Parcel in) {
            return new RspCurrentRoadNameDispatchModel(in);
        }

        @Override
        public RspCurrentRoadNameDispatchModel[] newArray(int size) {
            return new RspCurrentRoadNameDispatchModel[size];
        }
    };

    public String curRoadName;

    public RspCurrentRoadNameDispatchModel() {
        setProtocolID(80057);
    }

    public RspCurrentRoadNameDispatchModel(Parcel in) {
        super(in);
        this.curRoadName = in.readString();
    }

    public String getCurRoadName() {
        return this.curRoadName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.curRoadName);
    }
}
