package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30503, used by CarBindAction, CarBindUserDispatchAction and ProtocolDistributeManager.
 */
public class NotifyBindCarAutoUserModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<NotifyBindCarAutoUserModel> CREATOR = new Parcelable.Creator<NotifyBindCarAutoUserModel>() {
        @Override
        public NotifyBindCarAutoUserModel createFromParcel(Parcel in) {
            return new NotifyBindCarAutoUserModel(in);
        }

        @Override
        public NotifyBindCarAutoUserModel[] newArray(int size) {
            return new NotifyBindCarAutoUserModel[size];
        }
    };

    public String autoUserId;
    public String autoUserName;
    public String autoUserAvatar;
    public String userId;
    public String userName;
    public String carId;
    public Boolean bindSuccess;

    public NotifyBindCarAutoUserModel() {
        setProtocolID(30503);
    }

    public NotifyBindCarAutoUserModel(Boolean bindSuccess) {
        this();
        this.bindSuccess = bindSuccess;
    }

    public NotifyBindCarAutoUserModel(Parcel in) {
        super(in);
        this.autoUserId = in.readString();
        this.autoUserName = in.readString();
        this.autoUserAvatar = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.carId = in.readString();
        this.bindSuccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public void setAutoUserId(String autoUserId) {
        this.autoUserId = autoUserId;
    }

    public void setAutoUserName(String autoUserName) {
        this.autoUserName = autoUserName;
    }

    public void setAutoUserAvatar(String autoUserAvatar) {
        this.autoUserAvatar = autoUserAvatar;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getCarId() {
        return this.carId;
    }

    public Boolean getBindSuccess() {
        return this.bindSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.autoUserId);
        dest.writeString(this.autoUserName);
        dest.writeString(this.autoUserAvatar);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.carId);
        dest.writeValue(this.bindSuccess);
    }
}
