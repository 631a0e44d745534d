package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model: message, teamNumber, title, type after the base fields, in JSON and in a Parcel.
 */
public class ReqAgroupNotificationModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqAgroupNotificationModel> CREATOR = new Parcelable.Creator<ReqAgroupNotificationModel>() {
        @Override
        public ReqAgroupNotificationModel createFromParcel(Parcel in) {
            return new ReqAgroupNotificationModel(in);
        }

        @Override
        public ReqAgroupNotificationModel[] newArray(int size) {
            return new ReqAgroupNotificationModel[size];
        }
    };

    public String message;
    public String teamNumber;
    public String title;
    public int type;

    public ReqAgroupNotificationModel() {
    }

    public ReqAgroupNotificationModel(Parcel in) {
        super(in);
        this.message = in.readString();
        this.teamNumber = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTeamNumber() {
        return this.teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
        dest.writeString(this.teamNumber);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }
}
