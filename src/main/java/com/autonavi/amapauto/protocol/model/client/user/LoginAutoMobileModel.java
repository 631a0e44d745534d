package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model with no fields of its own beyond the base fields.
 */
public class LoginAutoMobileModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<LoginAutoMobileModel> CREATOR = new Parcelable.Creator<LoginAutoMobileModel>() {
        @Override
        public LoginAutoMobileModel createFromParcel(Parcel in) {
            return new LoginAutoMobileModel(in);
        }

        @Override
        public LoginAutoMobileModel[] newArray(int size) {
            return new LoginAutoMobileModel[size];
        }
    };

    public LoginAutoMobileModel() {
    }

    public LoginAutoMobileModel(Parcel in) {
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
