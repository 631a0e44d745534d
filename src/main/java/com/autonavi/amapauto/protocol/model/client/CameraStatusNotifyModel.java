package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30434 model: cameraState after the base fields, in JSON and in a Parcel.
 */
public class CameraStatusNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<CameraStatusNotifyModel> CREATOR = new Parcelable.Creator<CameraStatusNotifyModel>() {
        @Override
        public CameraStatusNotifyModel createFromParcel(Parcel in) {
            return new CameraStatusNotifyModel(in);
        }

        @Override
        public CameraStatusNotifyModel[] newArray(int size) {
            return new CameraStatusNotifyModel[size];
        }
    };

    public int cameraState;

    public CameraStatusNotifyModel() {
        setProtocolID(30434);
    }

    public CameraStatusNotifyModel(Parcel in) {
        super(in);
        this.cameraState = in.readInt();
    }

    public int getCameraState() {
        return this.cameraState;
    }

    public void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cameraState);
    }
}
