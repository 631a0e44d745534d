package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class SendAutoLoginStateModel extends ProtocolBaseModel {
    public String accountAvatar;
    public String accountID;
    public String accountName;
    /**
     * In JSON this field travels under the key isLogin, not loginState.
     */
    public int loginState;

    /**
     * Installed as CREATOR so the platform can rebuild single instances and arrays when
     * unparcelling.
     */
    static class ModelCreator implements Parcelable.Creator<SendAutoLoginStateModel> {
        ModelCreator() {
        }

        @Override
        // android.os.Parcelable.Creator
        public SendAutoLoginStateModel createFromParcel(Parcel parcel) {
            return new SendAutoLoginStateModel(parcel);
        }

        @Override
        // android.os.Parcelable.Creator
        public SendAutoLoginStateModel[] newArray(int size) {
            return new SendAutoLoginStateModel[size];
        }
    }

    public SendAutoLoginStateModel(int loginState) {
        setProtocolID(30510);
        this.loginState = loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public int getLoginState() {
        return this.loginState;
    }

    public String getAccountID() {
        return this.accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountAvatar() {
        return this.accountAvatar;
    }

    public void setAccountAvatar(String accountAvatar) {
        this.accountAvatar = accountAvatar;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<SendAutoLoginStateModel> CREATOR = new ModelCreator();

    /**
     * Reads must follow writeToParcel exactly: base fields first, then loginState, accountID,
     * accountName and accountAvatar. Swapping any two would shift every later value.
     */
    public SendAutoLoginStateModel(Parcel parcel) {
        super(parcel);
        this.loginState = parcel.readInt();
        this.accountID = parcel.readString();
        this.accountName = parcel.readString();
        this.accountAvatar = parcel.readString();
    }

    @Override // com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel, android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.loginState);
        dest.writeString(this.accountID);
        dest.writeString(this.accountName);
        dest.writeString(this.accountAvatar);
    }
}
