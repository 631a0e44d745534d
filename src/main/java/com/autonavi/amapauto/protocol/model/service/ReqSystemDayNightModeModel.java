package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80056, used by SystemDayNightModeAction.
 */
public class ReqSystemDayNightModeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSystemDayNightModeModel> CREATOR = new Parcelable.Creator<ReqSystemDayNightModeModel>() {
        @Override
        public ReqSystemDayNightModeModel createFromParcel(Parcel in) {
            return new ReqSystemDayNightModeModel(in);
        }

        @Override
        public ReqSystemDayNightModeModel[] newArray(int size) {
            return new ReqSystemDayNightModeModel[size];
        }
    };

    public ReqSystemDayNightModeModel() {
        setProtocolID(80056);
    }

    public ReqSystemDayNightModeModel(Parcel in) {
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
