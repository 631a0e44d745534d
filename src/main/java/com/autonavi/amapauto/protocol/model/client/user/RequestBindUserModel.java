package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30500 model: carLoginEnvironment, sourceApp, sourceAppName, bindUserLoginId,
 * bindUserLoginName, bindUserLoginAvata, bindUserRequestTime, bindUserDeviceId after the base
 * fields, in JSON and in a Parcel. Fields added in a later model version (up to 1) reach the
 * Parcel only when the data version is at least that version.
 */
public class RequestBindUserModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestBindUserModel> CREATOR = new Parcelable.Creator<RequestBindUserModel>() {
        @Override
        public RequestBindUserModel createFromParcel(Parcel in) {
            return new RequestBindUserModel(in);
        }

        @Override
        public RequestBindUserModel[] newArray(int size) {
            return new RequestBindUserModel[size];
        }
    };

    public String carLoginEnvironment;
    public String sourceApp;
    public String sourceAppName;
    public String bindUserLoginId;
    public String bindUserLoginName;
    public String bindUserLoginAvata;
    public String bindUserRequestTime;
    public String bindUserDeviceId;

    public RequestBindUserModel() {
        setProtocolID(30500);
    }

    public RequestBindUserModel(String sourceApp, String sourceAppName, String bindUserLoginId, String bindUserDeviceId) {
        setProtocolID(30500);
        this.sourceApp = sourceApp;
        this.sourceAppName = sourceAppName;
        this.bindUserLoginId = bindUserLoginId;
        this.bindUserDeviceId = bindUserDeviceId;
    }

    public RequestBindUserModel(Parcel in) {
        super(in);
        this.sourceApp = in.readString();
        this.sourceAppName = in.readString();
        this.bindUserLoginId = in.readString();
        this.bindUserLoginName = in.readString();
        this.bindUserLoginAvata = in.readString();
        this.bindUserRequestTime = in.readString();
        this.bindUserDeviceId = in.readString();
        if (getDataVersion() >= 1) {
            this.carLoginEnvironment = in.readString();
        }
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

    @Override
    public int getModelVersion() {
        return 1;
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
        if (getDataVersion() >= 1) {
            dest.writeString(this.carLoginEnvironment);
        }
    }
}
