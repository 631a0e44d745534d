package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80186, used by ProtocolDistributeManager.
 */
public class ReqUserPersonalInformationAuthorizedModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqUserPersonalInformationAuthorizedModel> CREATOR = new Parcelable.Creator<ReqUserPersonalInformationAuthorizedModel>() {
        @Override
        public ReqUserPersonalInformationAuthorizedModel createFromParcel(Parcel in) {
            return new ReqUserPersonalInformationAuthorizedModel(in);
        }

        @Override
        public ReqUserPersonalInformationAuthorizedModel[] newArray(int size) {
            return new ReqUserPersonalInformationAuthorizedModel[size];
        }
    };

    public ReqUserPersonalInformationAuthorizedModel() {
        setProtocolID(80186);
    }

    public ReqUserPersonalInformationAuthorizedModel(Parcel in) {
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
