package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80003, used by ProtocolDistributeManager.
 */
public class BluetoothEnabledModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<BluetoothEnabledModel> CREATOR = new Parcelable.Creator<BluetoothEnabledModel>() {
        @Override
        public BluetoothEnabledModel createFromParcel(Parcel in) {
            return new BluetoothEnabledModel(in);
        }

        @Override
        public BluetoothEnabledModel[] newArray(int size) {
            return new BluetoothEnabledModel[size];
        }
    };

    public boolean enabled;

    public BluetoothEnabledModel() {
        setProtocolID(80003);
    }

    public BluetoothEnabledModel(boolean enabled) {
        this();
        this.enabled = enabled;
    }

    public BluetoothEnabledModel(Parcel in) {
        super(in);
        this.enabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }
}
