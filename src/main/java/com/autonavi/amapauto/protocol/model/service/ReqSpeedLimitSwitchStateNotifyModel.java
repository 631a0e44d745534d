package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by SpeedLimitSwitchStateNotifyDisAction.
 */
public class ReqSpeedLimitSwitchStateNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSpeedLimitSwitchStateNotifyModel> CREATOR = new Parcelable.Creator<ReqSpeedLimitSwitchStateNotifyModel>() {
        @Override
        public ReqSpeedLimitSwitchStateNotifyModel createFromParcel(Parcel in) {
            return new ReqSpeedLimitSwitchStateNotifyModel(in);
        }

        @Override
        public ReqSpeedLimitSwitchStateNotifyModel[] newArray(int size) {
            return new ReqSpeedLimitSwitchStateNotifyModel[size];
        }
    };

    public ReqSpeedLimitSwitchStateNotifyModel() {
    }

    public ReqSpeedLimitSwitchStateNotifyModel(Parcel in) {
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
