package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30515 model: carLoginEnvironment, sourceApp, sourceAppName, accoundLoginStatus,
 * sourceAccountToken, sourceAutoAccount, sourceAccount, deviceId, deviceNo, sourceAccountId,
 * sourceAccountName, sourceAccountAvatar, userRequestTime, bindingId, bingingAck after the base
 * fields, in JSON and in a Parcel.
 */
public class RequestSilentAutoLoginModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestSilentAutoLoginModel> CREATOR = new Parcelable.Creator<RequestSilentAutoLoginModel>() {
        @Override
        public RequestSilentAutoLoginModel createFromParcel(Parcel in) {
            return new RequestSilentAutoLoginModel(in);
        }

        @Override
        public RequestSilentAutoLoginModel[] newArray(int size) {
            return new RequestSilentAutoLoginModel[size];
        }
    };

    public String carLoginEnvironment;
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
    public int bingingAck;

    public RequestSilentAutoLoginModel() {
        setProtocolID(30515);
    }

    public RequestSilentAutoLoginModel(Parcel in) {
        super(in);
        this.carLoginEnvironment = in.readString();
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
        this.bingingAck = in.readInt();
    }

    public String getCarLoginEnvironment() {
        return this.carLoginEnvironment;
    }

    public void setCarLoginEnvironment(String carLoginEnvironment) {
        this.carLoginEnvironment = carLoginEnvironment;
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

    public int getAccoundLoginStatus() {
        return this.accoundLoginStatus;
    }

    public void setAccoundLoginStatus(int accoundLoginStatus) {
        this.accoundLoginStatus = accoundLoginStatus;
    }

    public String getSourceAccountToken() {
        return this.sourceAccountToken;
    }

    public void setSourceAccountToken(String sourceAccountToken) {
        this.sourceAccountToken = sourceAccountToken;
    }

    public String getSourceAutoAccount() {
        return this.sourceAutoAccount;
    }

    public void setSourceAutoAccount(String sourceAutoAccount) {
        this.sourceAutoAccount = sourceAutoAccount;
    }

    public String getSourceAccount() {
        return this.sourceAccount;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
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

    public int getBingingAck() {
        return this.bingingAck;
    }

    public void setBingingAck(int bingingAck) {
        this.bingingAck = bingingAck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.carLoginEnvironment);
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
        dest.writeInt(this.bingingAck);
    }
}
