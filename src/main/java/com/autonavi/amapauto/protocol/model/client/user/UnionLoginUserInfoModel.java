package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30506 model: the account a car maker's app has logged in with, handed to the map for a
 * joint login. accoundLoginStatus is 0 when the account is logged in.
 */
public class UnionLoginUserInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<UnionLoginUserInfoModel> CREATOR = new Parcelable.Creator<UnionLoginUserInfoModel>() {
        @Override
        public UnionLoginUserInfoModel createFromParcel(Parcel in) {
            return new UnionLoginUserInfoModel(in);
        }

        @Override
        public UnionLoginUserInfoModel[] newArray(int size) {
            return new UnionLoginUserInfoModel[size];
        }
    };

    public String sourceApp;
    public String sourceAppName;
    public int accoundLoginStatus;
    public String sourceAccountToken;
    public String sourceAutoAccount;
    public String sourceAccount;
    public String deviceId;
    public String deviceNo;
    public String sourceAccountId;
    public String sourceAccountName;
    public String sourceAccountAvatar;
    public String userRequestTime;
    public String bindingId;
    public String bingingAck;
    public String carLoginEnvironment;

    public UnionLoginUserInfoModel() {
        setProtocolID(30506);
    }

    public UnionLoginUserInfoModel(String sourceApp, String sourceAppName, int accoundLoginStatus, String sourceAccountToken, String sourceAutoAccount, String sourceAccount) {
        setProtocolID(30506);
        this.sourceApp = sourceApp;
        this.sourceAppName = sourceAppName;
        this.accoundLoginStatus = accoundLoginStatus;
        this.sourceAccountToken = sourceAccountToken;
        this.sourceAutoAccount = sourceAutoAccount;
        this.sourceAccount = sourceAccount;
    }

    public UnionLoginUserInfoModel(Parcel in) {
        super(in);
        this.sourceApp = in.readString();
        this.sourceAppName = in.readString();
        this.accoundLoginStatus = in.readInt();
        this.sourceAccountToken = in.readString();
        this.sourceAutoAccount = in.readString();
        this.sourceAccount = in.readString();
        this.deviceId = in.readString();
        this.deviceNo = in.readString();
        this.sourceAccountId = in.readString();
        this.sourceAccountName = in.readString();
        this.sourceAccountAvatar = in.readString();
        this.userRequestTime = in.readString();
        this.bindingId = in.readString();
        this.bingingAck = in.readString();
        this.carLoginEnvironment = in.readString();
    }

    public String getSourceApp() {
        return this.sourceApp;
    }

    public String getSourceAppName() {
        return this.sourceAppName;
    }

    public int getAccoundLoginStatus() {
        return this.accoundLoginStatus;
    }

    public String getSourceAccountToken() {
        return this.sourceAccountToken;
    }

    public String getSourceAutoAccount() {
        return this.sourceAutoAccount;
    }

    public String getSourceAccount() {
        return this.sourceAccount;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNo() {
        return this.deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSourceAccountId() {
        return this.sourceAccountId;
    }

    public void setSourceAccountId(String sourceAccountId) {
        this.sourceAccountId = sourceAccountId;
    }

    public String getSourceAccountName() {
        return this.sourceAccountName;
    }

    public void setSourceAccountName(String sourceAccountName) {
        this.sourceAccountName = sourceAccountName;
    }

    public String getSourceAccountAvatar() {
        return this.sourceAccountAvatar;
    }

    public void setSourceAccountAvatar(String sourceAccountAvatar) {
        this.sourceAccountAvatar = sourceAccountAvatar;
    }

    public String getUserRequestTime() {
        return this.userRequestTime;
    }

    public void setUserRequestTime(String userRequestTime) {
        this.userRequestTime = userRequestTime;
    }

    public String getBindingId() {
        return this.bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public String getBingingAck() {
        return this.bingingAck;
    }

    public void setBingingAck(String bingingAck) {
        this.bingingAck = bingingAck;
    }

    public String getCarLoginEnvironment() {
        return this.carLoginEnvironment;
    }

    public void setCarLoginEnvironment(String carLoginEnvironment) {
        this.carLoginEnvironment = carLoginEnvironment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceApp);
        dest.writeString(this.sourceAppName);
        dest.writeInt(this.accoundLoginStatus);
        dest.writeString(this.sourceAccountToken);
        dest.writeString(this.sourceAutoAccount);
        dest.writeString(this.sourceAccount);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceNo);
        dest.writeString(this.sourceAccountId);
        dest.writeString(this.sourceAccountName);
        dest.writeString(this.sourceAccountAvatar);
        dest.writeString(this.userRequestTime);
        dest.writeString(this.bindingId);
        dest.writeString(this.bingingAck);
        dest.writeString(this.carLoginEnvironment);
    }
}
