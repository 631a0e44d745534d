package com.autonavi.amapauto.protocol.model.client.extscreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30801 model: screenWindow, screenMode, screenStatus after the base fields, in JSON and
 * in a Parcel.
 */
public class ExScreenRenderModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ExScreenRenderModel> CREATOR = new Parcelable.Creator<ExScreenRenderModel>() {
        @Override
        public ExScreenRenderModel createFromParcel(Parcel in) {
            return new ExScreenRenderModel(in);
        }

        @Override
        public ExScreenRenderModel[] newArray(int size) {
            return new ExScreenRenderModel[size];
        }
    };

    public int screenWindow;
    public int screenMode;
    public int screenStatus;

    public ExScreenRenderModel() {
        setProtocolID(30801);
    }

    public ExScreenRenderModel(int screenWindow, int screenMode, int screenStatus) {
        setProtocolID(30801);
        this.screenWindow = screenWindow;
        this.screenMode = screenMode;
        this.screenStatus = screenStatus;
    }

    public ExScreenRenderModel(Parcel in) {
        super(in);
        this.screenWindow = in.readInt();
        this.screenMode = in.readInt();
        this.screenStatus = in.readInt();
    }

    public int getScreenWindow() {
        return this.screenWindow;
    }

    public void setScreenWindow(int screenWindow) {
        this.screenWindow = screenWindow;
    }

    public int getScreenMode() {
        return this.screenMode;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    public int getScreenStatus() {
        return this.screenStatus;
    }

    public void setScreenStatus(int screenStatus) {
        this.screenStatus = screenStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.screenWindow);
        dest.writeInt(this.screenMode);
        dest.writeInt(this.screenStatus);
    }
}
