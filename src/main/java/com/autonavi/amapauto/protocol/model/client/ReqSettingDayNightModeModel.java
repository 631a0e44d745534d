package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80024 model: dayNightMode after the base fields, in JSON and in a Parcel.
 */
public class ReqSettingDayNightModeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSettingDayNightModeModel> CREATOR = new Parcelable.Creator<ReqSettingDayNightModeModel>() {
        @Override
        public ReqSettingDayNightModeModel createFromParcel(Parcel in) {
            return new ReqSettingDayNightModeModel(in);
        }

        @Override
        public ReqSettingDayNightModeModel[] newArray(int size) {
            return new ReqSettingDayNightModeModel[size];
        }
    };

    public int dayNightMode;

    public ReqSettingDayNightModeModel() {
        setProtocolID(80024);
    }

    public ReqSettingDayNightModeModel(Parcel in) {
        super(in);
        this.dayNightMode = in.readInt();
    }

    public int getDayNightMode() {
        return this.dayNightMode;
    }

    public void setDayNightMode(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.dayNightMode);
    }
}
