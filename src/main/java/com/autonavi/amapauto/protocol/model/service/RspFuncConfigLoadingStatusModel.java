package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by FuncConfigLoadingStatusAction.
 */
public class RspFuncConfigLoadingStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspFuncConfigLoadingStatusModel> CREATOR = new Parcelable.Creator<RspFuncConfigLoadingStatusModel>() {
        @Override
        public RspFuncConfigLoadingStatusModel createFromParcel(Parcel in) {
            return new RspFuncConfigLoadingStatusModel(in);
        }

        @Override
        public RspFuncConfigLoadingStatusModel[] newArray(int size) {
            return new RspFuncConfigLoadingStatusModel[size];
        }
    };

    public int state;

    public RspFuncConfigLoadingStatusModel() {
    }

    public RspFuncConfigLoadingStatusModel(Parcel in) {
        super(in);
        this.state = in.readInt();
    }

    public int getState() {
        return this.state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
    }
}
