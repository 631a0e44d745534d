package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30502 model: sourceApp, sourceAppName, bindUserLoginId, bindUserLoginName,
 * bindUserLoginAvata, bindUserRequestTime, bindUserDeviceId, hasBindAutoUserId, isBindAck after
 * the base fields, in JSON and in a Parcel.
 */
public class AckRequestBindUserModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<AckRequestBindUserModel> CREATOR = new Parcelable.Creator<AckRequestBindUserModel>() {
        @Override
        public AckRequestBindUserModel createFromParcel(Parcel in) {
            return new AckRequestBindUserModel(in);
        }

        @Override
        public AckRequestBindUserModel[] newArray(int size) {
            return new AckRequestBindUserModel[size];
        }
    };

    public String sourceApp;
    public String sourceAppName;
    public String bindUserLoginId;
    public String bindUserLoginName;
    public String bindUserLoginAvata;
    public String bindUserRequestTime;
    public String bindUserDeviceId;
    public String hasBindAutoUserId;
    public int isBindAck;

    public AckRequestBindUserModel() {
        setProtocolID(30502);
    }

    public AckRequestBindUserModel(Parcel in) {
        super(in);
        this.sourceApp = in.readString();
        this.sourceAppName = in.readString();
        this.bindUserLoginId = in.readString();
        this.bindUserLoginName = in.readString();
        this.bindUserLoginAvata = in.readString();
        this.bindUserRequestTime = in.readString();
        this.bindUserDeviceId = in.readString();
        this.hasBindAutoUserId = in.readString();
        this.isBindAck = in.readInt();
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

    public String getBindUserLoginId() {
        return this.bindUserLoginId;
    }

    public void setBindUserLoginId(String bindUserLoginId) {
        this.bindUserLoginId = bindUserLoginId;
    }

    public String getBindUserLoginName() {
        return this.bindUserLoginName;
    }

    public void setBindUserLoginName(String bindUserLoginName) {
        this.bindUserLoginName = bindUserLoginName;
    }

    public String getBindUserLoginAvata() {
        return this.bindUserLoginAvata;
    }

    public void setBindUserLoginAvata(String bindUserLoginAvata) {
        this.bindUserLoginAvata = bindUserLoginAvata;
    }

    public String getBindUserRequestTime() {
        return this.bindUserRequestTime;
    }

    public void setBindUserRequestTime(String bindUserRequestTime) {
        this.bindUserRequestTime = bindUserRequestTime;
    }

    public String getBindUserDeviceId() {
        return this.bindUserDeviceId;
    }

    public void setBindUserDeviceId(String bindUserDeviceId) {
        this.bindUserDeviceId = bindUserDeviceId;
    }

    public String getHasBindAutoUserId() {
        return this.hasBindAutoUserId;
    }

    public void setHasBindAutoUserId(String hasBindAutoUserId) {
        this.hasBindAutoUserId = hasBindAutoUserId;
    }

    public int getIsBindAck() {
        return this.isBindAck;
    }

    public void setIsBindAck(int isBindAck) {
        this.isBindAck = isBindAck;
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
        dest.writeString(this.bindUserLoginId);
        dest.writeString(this.bindUserLoginName);
        dest.writeString(this.bindUserLoginAvata);
        dest.writeString(this.bindUserRequestTime);
        dest.writeString(this.bindUserDeviceId);
        dest.writeString(this.hasBindAutoUserId);
        dest.writeInt(this.isBindAck);
    }
}
