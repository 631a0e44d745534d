package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by NaviPreferSetAction.
 */
public class RspNaviPreferSetModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNaviPreferSetModel> CREATOR = new Parcelable.Creator<RspNaviPreferSetModel>() {
        @Override
        public RspNaviPreferSetModel createFromParcel(Parcel in) {
            return new RspNaviPreferSetModel(in);
        }

        @Override
        public RspNaviPreferSetModel[] newArray(int size) {
            return new RspNaviPreferSetModel[size];
        }
    };

    public RspNaviPreferSetModel() {
    }

    public RspNaviPreferSetModel(Parcel in) {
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
