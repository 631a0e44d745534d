package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80084 model: keyCode, keyPicturePath after the base fields, in JSON and in a Parcel.
 */
public class RspPhotoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspPhotoModel> CREATOR = new Parcelable.Creator<RspPhotoModel>() {
        @Override
        public RspPhotoModel createFromParcel(Parcel in) {
            return new RspPhotoModel(in);
        }

        @Override
        public RspPhotoModel[] newArray(int size) {
            return new RspPhotoModel[size];
        }
    };

    public int keyCode;
    public String keyPicturePath;

    public RspPhotoModel() {
        setProtocolID(80084);
    }

    public RspPhotoModel(Parcel in) {
        super(in);
        this.keyCode = in.readInt();
        this.keyPicturePath = in.readString();
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyPicturePath() {
        return this.keyPicturePath;
    }

    public void setKeyPicturePath(String keyPicturePath) {
        this.keyPicturePath = keyPicturePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.keyCode);
        dest.writeString(this.keyPicturePath);
    }
}
