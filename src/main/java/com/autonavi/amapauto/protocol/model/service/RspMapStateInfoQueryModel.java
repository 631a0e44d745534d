/*
 * A map state-info query response that carries two ints, stateType and stateValue, on top of
 * ProtocolBaseModel, and can cross process boundaries as an Android Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order. CREATOR rebuilds instances from
 * a parcel.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class RspMapStateInfoQueryModel extends ProtocolBaseModel {
    public int stateType;
    public int stateValue;

    public RspMapStateInfoQueryModel() {
        // Only the no-argument constructor sets protocol ID 80008. The Parcel constructor leaves
        // it to super(parcel).
        setProtocolID(80008);
    }

    public int getStateType() {
        return stateType;
    }

    public int getStateValue() {
        return stateValue;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass data is written first, then stateType, then stateValue. The Parcel
        // constructor reads in exactly this order, so reordering either side breaks the values
        // read back.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.stateType);
        parcel.writeInt(this.stateValue);
    }

    public static final Parcelable.Creator<RspMapStateInfoQueryModel> CREATOR = new Parcelable.Creator<RspMapStateInfoQueryModel>() {
        @Override
        public RspMapStateInfoQueryModel createFromParcel(Parcel parcel) {
            return new RspMapStateInfoQueryModel(parcel);
        }

        @Override
        public RspMapStateInfoQueryModel[] newArray(int size) {
            return new RspMapStateInfoQueryModel[size];
        }
    };

    public RspMapStateInfoQueryModel(Parcel parcel) {
        super(parcel);
        // The reads mirror writeToParcel: super first, then stateType, then stateValue.
        this.stateType = parcel.readInt();
        this.stateValue = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors.
        return 0;
    }
}
