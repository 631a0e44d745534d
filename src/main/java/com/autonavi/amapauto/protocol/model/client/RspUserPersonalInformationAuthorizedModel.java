package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80186 model: authorizationStatus after the base fields, in JSON and in a Parcel.
 */
public class RspUserPersonalInformationAuthorizedModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspUserPersonalInformationAuthorizedModel> CREATOR = new Parcelable.Creator<RspUserPersonalInformationAuthorizedModel>() {
        @Override
        public RspUserPersonalInformationAuthorizedModel createFromParcel(Parcel in) {
            return new RspUserPersonalInformationAuthorizedModel(in);
        }

        @Override
        public RspUserPersonalInformationAuthorizedModel[] newArray(int size) {
            return new RspUserPersonalInformationAuthorizedModel[size];
        }
    };

    public int authorizationStatus;

    public RspUserPersonalInformationAuthorizedModel() {
        setProtocolID(80186);
    }

    public RspUserPersonalInformationAuthorizedModel(Parcel in) {
        super(in);
        this.authorizationStatus = in.readInt();
    }

    public int getAuthorizationStatus() {
        return this.authorizationStatus;
    }

    public void setAuthorizationStatus(int authorizationStatus) {
        this.authorizationStatus = authorizationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.authorizationStatus);
    }
}
