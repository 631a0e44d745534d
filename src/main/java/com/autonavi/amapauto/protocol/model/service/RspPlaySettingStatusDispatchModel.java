package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80122, used by ProtocolDistributeManager.
 */
public class RspPlaySettingStatusDispatchModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspPlaySettingStatusDispatchModel> CREATOR = new Parcelable.Creator<RspPlaySettingStatusDispatchModel>() {
        @Override
        public RspPlaySettingStatusDispatchModel createFromParcel(Parcel in) {
            return new RspPlaySettingStatusDispatchModel(in);
        }

        @Override
        public RspPlaySettingStatusDispatchModel[] newArray(int size) {
            return new RspPlaySettingStatusDispatchModel[size];
        }
    };

    public int settingResultDog;
    public int settingResultCrossArea;
    public int settingResultBackgroundDog;
    public int settingResultRoad;
    public int settingResultWarn;

    public RspPlaySettingStatusDispatchModel() {
        setProtocolID(80122);
    }

    public RspPlaySettingStatusDispatchModel(Parcel in) {
        super(in);
        this.settingResultDog = in.readInt();
        this.settingResultCrossArea = in.readInt();
        this.settingResultBackgroundDog = in.readInt();
        this.settingResultRoad = in.readInt();
        this.settingResultWarn = in.readInt();
    }

    public int getSettingResultDog() {
        return this.settingResultDog;
    }

    public int getSettingResultCrossArea() {
        return this.settingResultCrossArea;
    }

    public int getSettingResultBackgroundDog() {
        return this.settingResultBackgroundDog;
    }

    public int getSettingResultRoad() {
        return this.settingResultRoad;
    }

    public int getSettingResultWarn() {
        return this.settingResultWarn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.settingResultDog);
        dest.writeInt(this.settingResultCrossArea);
        dest.writeInt(this.settingResultBackgroundDog);
        dest.writeInt(this.settingResultRoad);
        dest.writeInt(this.settingResultWarn);
    }
}
