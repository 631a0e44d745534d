package com.autonavi.amapauto.gdarcameraservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The frame size and pixel format with which the AR camera service app opened its camera.
 */
public class ArCameraOpenResultParam implements Parcelable {
    public int width;
    public int height;
    public int format;

    public ArCameraOpenResultParam() {
    }

    protected ArCameraOpenResultParam(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        format = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(format);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArCameraOpenResultParam> CREATOR = new Creator<ArCameraOpenResultParam>() {
        @Override
        public ArCameraOpenResultParam createFromParcel(Parcel in) {
            return new ArCameraOpenResultParam(in);
        }

        @Override
        public ArCameraOpenResultParam[] newArray(int size) {
            return new ArCameraOpenResultParam[size];
        }
    };
}
