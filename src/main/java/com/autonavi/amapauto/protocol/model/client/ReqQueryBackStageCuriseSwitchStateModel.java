package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80114 model: settingType after the base fields, in JSON and in a Parcel.
 */
public class ReqQueryBackStageCuriseSwitchStateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqQueryBackStageCuriseSwitchStateModel> CREATOR = new Parcelable.Creator<ReqQueryBackStageCuriseSwitchStateModel>() {
        @Override
        public ReqQueryBackStageCuriseSwitchStateModel createFromParcel(Parcel in) {
            return new ReqQueryBackStageCuriseSwitchStateModel(in);
        }

        @Override
        public ReqQueryBackStageCuriseSwitchStateModel[] newArray(int size) {
            return new ReqQueryBackStageCuriseSwitchStateModel[size];
        }
    };

    public int settingType;

    public ReqQueryBackStageCuriseSwitchStateModel() {
        setProtocolID(80114);
    }

    public ReqQueryBackStageCuriseSwitchStateModel(Parcel in) {
        super(in);
        this.settingType = in.readInt();
    }

    public int getSettingType() {
        return this.settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.settingType);
    }
}
