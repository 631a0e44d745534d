package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30418, used by AvoidJamAction and ProtocolDistributeManager.
 */
public class AvoidJamModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<AvoidJamModel> CREATOR = new Parcelable.Creator<AvoidJamModel>() {
        @Override
        public AvoidJamModel createFromParcel(Parcel in) {
            return new AvoidJamModel(in);
        }

        @Override
        public AvoidJamModel[] newArray(int size) {
            return new AvoidJamModel[size];
        }
    };

    public String message;
    public int level;
    public int detail;

    public AvoidJamModel() {
        setProtocolID(30418);
    }

    public AvoidJamModel(Parcel in) {
        super(in);
        this.message = in.readString();
        this.level = in.readInt();
        this.detail = in.readInt();
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDetail() {
        return this.detail;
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
        dest.writeString(this.message);
        dest.writeInt(this.level);
        dest.writeInt(this.detail);
    }
}
