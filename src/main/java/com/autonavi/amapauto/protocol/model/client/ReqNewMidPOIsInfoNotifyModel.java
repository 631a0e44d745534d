package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80138 model with no fields of its own beyond the base fields.
 */
public class ReqNewMidPOIsInfoNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqNewMidPOIsInfoNotifyModel> CREATOR = new Parcelable.Creator<ReqNewMidPOIsInfoNotifyModel>() {
        @Override
        public ReqNewMidPOIsInfoNotifyModel createFromParcel(Parcel in) {
            return new ReqNewMidPOIsInfoNotifyModel(in);
        }

        @Override
        public ReqNewMidPOIsInfoNotifyModel[] newArray(int size) {
            return new ReqNewMidPOIsInfoNotifyModel[size];
        }
    };

    public ReqNewMidPOIsInfoNotifyModel() {
        setProtocolID(80138);
    }

    public ReqNewMidPOIsInfoNotifyModel(Parcel in) {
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
