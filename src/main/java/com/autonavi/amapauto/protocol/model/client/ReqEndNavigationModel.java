package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80078 model with no fields of its own beyond the base fields.
 */
public class ReqEndNavigationModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqEndNavigationModel> CREATOR = new Parcelable.Creator<ReqEndNavigationModel>() {
        @Override
        public ReqEndNavigationModel createFromParcel(Parcel in) {
            return new ReqEndNavigationModel(in);
        }

        @Override
        public ReqEndNavigationModel[] newArray(int size) {
            return new ReqEndNavigationModel[size];
        }
    };

    public ReqEndNavigationModel() {
        setProtocolID(80078);
    }

    public ReqEndNavigationModel(Parcel in) {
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
