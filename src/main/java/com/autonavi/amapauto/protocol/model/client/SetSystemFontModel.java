package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30901 model: sysFontPath1, sysFontPath2, sysFontPath3 after the base fields, in JSON
 * and in a Parcel.
 */
public class SetSystemFontModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SetSystemFontModel> CREATOR = new Parcelable.Creator<SetSystemFontModel>() {
        @Override
        public SetSystemFontModel createFromParcel(Parcel in) {
            return new SetSystemFontModel(in);
        }

        @Override
        public SetSystemFontModel[] newArray(int size) {
            return new SetSystemFontModel[size];
        }
    };

    public String sysFontPath1;
    public String sysFontPath2;
    public String sysFontPath3;

    public SetSystemFontModel() {
        setProtocolID(30901);
    }

    public SetSystemFontModel(Parcel in) {
        super(in);
        this.sysFontPath1 = in.readString();
        this.sysFontPath2 = in.readString();
        this.sysFontPath3 = in.readString();
    }

    public String getSysFontPath1() {
        return this.sysFontPath1;
    }

    public void setSysFontPath1(String sysFontPath1) {
        this.sysFontPath1 = sysFontPath1;
    }

    public String getSysFontPath2() {
        return this.sysFontPath2;
    }

    public void setSysFontPath2(String sysFontPath2) {
        this.sysFontPath2 = sysFontPath2;
    }

    public String getSysFontPath3() {
        return this.sysFontPath3;
    }

    public void setSysFontPath3(String sysFontPath3) {
        this.sysFontPath3 = sysFontPath3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sysFontPath1);
        dest.writeString(this.sysFontPath2);
        dest.writeString(this.sysFontPath3);
    }
}
