package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80071, used by ScreenshotPathAction.
 */
public class RspScreenshotPathModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspScreenshotPathModel> CREATOR = new Parcelable.Creator<RspScreenshotPathModel>() {
        @Override
        public RspScreenshotPathModel createFromParcel(Parcel in) {
            return new RspScreenshotPathModel(in);
        }

        @Override
        public RspScreenshotPathModel[] newArray(int size) {
            return new RspScreenshotPathModel[size];
        }
    };

    public String screenshotPath;

    public RspScreenshotPathModel() {
        setProtocolID(80071);
    }

    public RspScreenshotPathModel(Parcel in) {
        super(in);
        this.screenshotPath = in.readString();
    }

    public String getScreenshotPath() {
        return this.screenshotPath;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.screenshotPath);
    }
}
