package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by IsArNaviEnableAction.
 */
public class ReqIsARNaviEnableModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqIsARNaviEnableModel> CREATOR = new Parcelable.Creator<ReqIsARNaviEnableModel>() {
        @Override
        public ReqIsARNaviEnableModel createFromParcel(Parcel in) {
            return new ReqIsARNaviEnableModel(in);
        }

        @Override
        public ReqIsARNaviEnableModel[] newArray(int size) {
            return new ReqIsARNaviEnableModel[size];
        }
    };

    public ReqIsARNaviEnableModel() {
    }

    public ReqIsARNaviEnableModel(Parcel in) {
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
