package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30427 model: value after the base fields, in JSON and in a Parcel.
 */
public class SwitchAvoidLimitModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SwitchAvoidLimitModel> CREATOR = new Parcelable.Creator<SwitchAvoidLimitModel>() {
        @Override
        public SwitchAvoidLimitModel createFromParcel(Parcel in) {
            return new SwitchAvoidLimitModel(in);
        }

        @Override
        public SwitchAvoidLimitModel[] newArray(int size) {
            return new SwitchAvoidLimitModel[size];
        }
    };

    public int value;

    public SwitchAvoidLimitModel() {
        setProtocolID(30427);
    }

    public SwitchAvoidLimitModel(Parcel in) {
        super(in);
        this.value = in.readInt();
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.value);
    }
}
