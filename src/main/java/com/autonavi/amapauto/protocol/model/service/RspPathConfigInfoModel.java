package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by PathConfigInfoAction.
 */
public class RspPathConfigInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspPathConfigInfoModel> CREATOR = new Parcelable.Creator<RspPathConfigInfoModel>() {
        @Override
        public RspPathConfigInfoModel createFromParcel(Parcel in) {
            return new RspPathConfigInfoModel(in);
        }

        @Override
        public RspPathConfigInfoModel[] newArray(int size) {
            return new RspPathConfigInfoModel[size];
        }
    };

    public String activatePath;
    public String audioPath;
    public String logPath;
    public String mapDataPath;
    public String userDataPath;

    public RspPathConfigInfoModel() {
    }

    public RspPathConfigInfoModel(Parcel in) {
        super(in);
        this.activatePath = in.readString();
        this.audioPath = in.readString();
        this.logPath = in.readString();
        this.mapDataPath = in.readString();
        this.userDataPath = in.readString();
    }

    public String getActivatePath() {
        return this.activatePath;
    }

    public void setActivatePath(String activatePath) {
        this.activatePath = activatePath;
    }

    public String getAudioPath() {
        return this.audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getLogPath() {
        return this.logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getMapDataPath() {
        return this.mapDataPath;
    }

    public void setMapDataPath(String mapDataPath) {
        this.mapDataPath = mapDataPath;
    }

    public String getUserDataPath() {
        return this.userDataPath;
    }

    public void setUserDataPath(String userDataPath) {
        this.userDataPath = userDataPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activatePath);
        dest.writeString(this.audioPath);
        dest.writeString(this.logPath);
        dest.writeString(this.mapDataPath);
        dest.writeString(this.userDataPath);
    }
}
