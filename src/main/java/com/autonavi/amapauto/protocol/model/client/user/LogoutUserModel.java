package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30504 model: logoutUserPhone, sourceApp, sourceAppName, logoutUserId after the base
 * fields, in JSON and in a Parcel.
 */
public class LogoutUserModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<LogoutUserModel> CREATOR = new Parcelable.Creator<LogoutUserModel>() {
        @Override
        public LogoutUserModel createFromParcel(Parcel in) {
            return new LogoutUserModel(in);
        }

        @Override
        public LogoutUserModel[] newArray(int size) {
            return new LogoutUserModel[size];
        }
    };

    public String logoutUserPhone;
    public String sourceApp;
    public String sourceAppName;
    public String logoutUserId;

    public LogoutUserModel() {
        setProtocolID(30504);
    }

    public LogoutUserModel(Parcel in) {
        super(in);
        this.logoutUserPhone = in.readString();
        this.sourceApp = in.readString();
        this.sourceAppName = in.readString();
        this.logoutUserId = in.readString();
    }

    public String getLogoutUserPhone() {
        return this.logoutUserPhone;
    }

    public void setLogoutUserPhone(String logoutUserPhone) {
        this.logoutUserPhone = logoutUserPhone;
    }

    public String getSourceApp() {
        return this.sourceApp;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public String getSourceAppName() {
        return this.sourceAppName;
    }

    public void setSourceAppName(String sourceAppName) {
        this.sourceAppName = sourceAppName;
    }

    public String getLogoutUserId() {
        return this.logoutUserId;
    }

    public void setLogoutUserId(String logoutUserId) {
        this.logoutUserId = logoutUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.logoutUserPhone);
        dest.writeString(this.sourceApp);
        dest.writeString(this.sourceAppName);
        dest.writeString(this.logoutUserId);
    }
}
