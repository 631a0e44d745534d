package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by TrafficRestrictQueryAction.
 */
public class RspTrafficRestrictQueryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspTrafficRestrictQueryModel> CREATOR = new Parcelable.Creator<RspTrafficRestrictQueryModel>() {
        @Override
        public RspTrafficRestrictQueryModel createFromParcel(Parcel in) {
            return new RspTrafficRestrictQueryModel(in);
        }

        @Override
        public RspTrafficRestrictQueryModel[] newArray(int size) {
            return new RspTrafficRestrictQueryModel[size];
        }
    };

    public int trafficRestrictInfoResult;

    public RspTrafficRestrictQueryModel() {
    }

    public RspTrafficRestrictQueryModel(Parcel in) {
        super(in);
        this.trafficRestrictInfoResult = in.readInt();
    }

    public int getTrafficRestrictInfoResult() {
        return this.trafficRestrictInfoResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.trafficRestrictInfoResult);
    }
}
