package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30015 model: themeType after the base fields, in JSON and in a Parcel.
 */
public class SwitchAutoThemeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SwitchAutoThemeModel> CREATOR = new Parcelable.Creator<SwitchAutoThemeModel>() {
        @Override
        public SwitchAutoThemeModel createFromParcel(Parcel in) {
            return new SwitchAutoThemeModel(in);
        }

        @Override
        public SwitchAutoThemeModel[] newArray(int size) {
            return new SwitchAutoThemeModel[size];
        }
    };

    public int themeType;

    public SwitchAutoThemeModel() {
        setProtocolID(30015);
    }

    public SwitchAutoThemeModel(Parcel in) {
        super(in);
        this.themeType = in.readInt();
    }

    public int getThemeType() {
        return this.themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.themeType);
    }
}
