package com.autonavi.amapauto.protocol.model.client.extscreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30800 model: operateType, screenWindow, screenMode after the base fields, in JSON and
 * in a Parcel.
 */
public class ExScreenOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ExScreenOperaModel> CREATOR = new Parcelable.Creator<ExScreenOperaModel>() {
        @Override
        public ExScreenOperaModel createFromParcel(Parcel in) {
            return new ExScreenOperaModel(in);
        }

        @Override
        public ExScreenOperaModel[] newArray(int size) {
            return new ExScreenOperaModel[size];
        }
    };

    public int operateType;
    public int screenWindow;
    public int screenMode;

    public ExScreenOperaModel() {
        setProtocolID(30800);
    }

    public ExScreenOperaModel(int operateType, int screenWindow, int screenMode) {
        setProtocolID(30800);
        this.operateType = operateType;
        this.screenWindow = screenWindow;
        this.screenMode = screenMode;
    }

    public ExScreenOperaModel(Parcel in) {
        super(in);
        this.operateType = in.readInt();
        this.screenWindow = in.readInt();
        this.screenMode = in.readInt();
    }

    public int getOperateType() {
        return this.operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operateType);
        dest.writeInt(this.screenWindow);
        dest.writeInt(this.screenMode);
    }
}
