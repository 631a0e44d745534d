package com.autonavi.amapauto.gdarcameraservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The frame size and pixel format that the AR camera service app is asked to deliver.
 */
public class GDArCameraParam implements Parcelable {
    public int width;
    public int height;
    public int format;

    public GDArCameraParam() {
    }

    protected GDArCameraParam(Parcel in) {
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

    public static final Creator<GDArCameraParam> CREATOR = new Creator<GDArCameraParam>() {
        @Override
        public GDArCameraParam createFromParcel(Parcel in) {
            return new GDArCameraParam(in);
        }

        @Override
        public GDArCameraParam[] newArray(int size) {
            return new GDArCameraParam[size];
        }
    };
}
