package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by GetAccountInfoAction2.
 */
public class RspGetAccountInfoFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetAccountInfoFromAutoModel> CREATOR = new Parcelable.Creator<RspGetAccountInfoFromAutoModel>() {
        @Override
        public RspGetAccountInfoFromAutoModel createFromParcel(Parcel in) {
            return new RspGetAccountInfoFromAutoModel(in);
        }

        @Override
        public RspGetAccountInfoFromAutoModel[] newArray(int size) {
            return new RspGetAccountInfoFromAutoModel[size];
        }
    };

    public String accountID;
    public int accountRole;

    public RspGetAccountInfoFromAutoModel() {
    }

    public RspGetAccountInfoFromAutoModel(Parcel in) {
        super(in);
        this.accountID = in.readString();
        this.accountRole = in.readInt();
    }

    public String getAccountID() {
        return this.accountID;
    }

    public int getAccountRole() {
        return this.accountRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.accountID);
        dest.writeInt(this.accountRole);
    }
}
