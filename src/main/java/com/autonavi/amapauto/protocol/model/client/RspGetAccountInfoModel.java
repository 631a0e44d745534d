package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80140 model: accountID, accountRole after the base fields, in JSON and in a Parcel.
 */
public class RspGetAccountInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetAccountInfoModel> CREATOR = new Parcelable.Creator<RspGetAccountInfoModel>() {
        @Override
        public RspGetAccountInfoModel createFromParcel(Parcel in) {
            return new RspGetAccountInfoModel(in);
        }

        @Override
        public RspGetAccountInfoModel[] newArray(int size) {
            return new RspGetAccountInfoModel[size];
        }
    };

    public String accountID;
    public int accountRole;

    public RspGetAccountInfoModel() {
        setProtocolID(80140);
    }

    public RspGetAccountInfoModel(Parcel in) {
        super(in);
        this.accountID = in.readString();
        this.accountRole = in.readInt();
    }

    public String getAccountID() {
        return this.accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public int getAccountRole() {
        return this.accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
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
