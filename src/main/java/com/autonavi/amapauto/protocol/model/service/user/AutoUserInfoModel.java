package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30501, used by BindUserAction.
 */
public class AutoUserInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<AutoUserInfoModel> CREATOR = new Parcelable.Creator<AutoUserInfoModel>() {
        @Override
        public AutoUserInfoModel createFromParcel(Parcel in) {
            return new AutoUserInfoModel(in);
        }

        @Override
        public AutoUserInfoModel[] newArray(int size) {
            return new AutoUserInfoModel[size];
        }
    };

    public Boolean isBindingSuccess;
    public String autoUserId;
    public String autoUserName;
    public String autoUserAvatar;

    public AutoUserInfoModel() {
        setProtocolID(30501);
    }

    public AutoUserInfoModel(Boolean isBindingSuccess, String autoUserId) {
        this();
        this.isBindingSuccess = isBindingSuccess;
        this.autoUserId = autoUserId;
    }

    public AutoUserInfoModel(Parcel in) {
        super(in);
        this.isBindingSuccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoUserId = in.readString();
        this.autoUserName = in.readString();
        this.autoUserAvatar = in.readString();
    }

    // a() is the avatar, b() the user id, c() the user name and d() the binding result, the
    // short names that BindUserAction calls.
    public String a() {
        return this.autoUserAvatar;
    }

    public void a(String autoUserAvatar) {
        this.autoUserAvatar = autoUserAvatar;
    }

    public String b() {
        return this.autoUserId;
    }

    public String c() {
        return this.autoUserName;
    }

    public void c(String autoUserName) {
        this.autoUserName = autoUserName;
    }

    public Boolean d() {
        return this.isBindingSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.isBindingSuccess);
        dest.writeString(this.autoUserId);
        dest.writeString(this.autoUserName);
        dest.writeString(this.autoUserAvatar);
    }
}
