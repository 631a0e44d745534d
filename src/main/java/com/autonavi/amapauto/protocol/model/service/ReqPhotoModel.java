package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80084, used by PhotoAction and ProtocolDistributeManager.
 */
public class ReqPhotoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqPhotoModel> CREATOR = new Parcelable.Creator<ReqPhotoModel>() {
        @Override
        public ReqPhotoModel createFromParcel(Parcel in) {
            return new ReqPhotoModel(in);
        }

        @Override
        public ReqPhotoModel[] newArray(int size) {
            return new ReqPhotoModel[size];
        }
    };

    public int keyCode;
    public long keyPictureTime;

    public ReqPhotoModel() {
        setProtocolID(80084);
    }

    public ReqPhotoModel(Parcel in) {
        super(in);
        this.keyCode = in.readInt();
        this.keyPictureTime = in.readLong();
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public long getKeyPictureTime() {
        return this.keyPictureTime;
    }

    public void setKeyPictureTime(long keyPictureTime) {
        this.keyPictureTime = keyPictureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.keyCode);
        dest.writeLong(this.keyPictureTime);
    }
}
