/*
 * Holds a safe-driving display flag and a safe-driving type as a protocol message with a fixed
 * protocol ID, and moves them between processes as a Parcelable. writeToParcel and the Parcel
 * constructor must stay mirror images: base fields first through super, then the boolean, then the
 * int. The JSON parser and serializer next to it read and write the same two fields by name.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class NaviFacilityProtocolModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<NaviFacilityProtocolModel> CREATOR = new Parcelable.Creator<NaviFacilityProtocolModel>() {
        @Override
        public NaviFacilityProtocolModel createFromParcel(Parcel in) {
            return new NaviFacilityProtocolModel(in);
        }

        @Override
        public NaviFacilityProtocolModel[] newArray(int size) {
            return new NaviFacilityProtocolModel[size];
        }
    };

    public NaviFacilityProtocolModel() {
        // Every instance built this way carries protocol ID 30425, and the JSON parser uses this
        // constructor, so parsed models carry it too.
        setProtocolID(30425);
    }

    public int safedrivingType;
    public boolean safedrivingDisplayEnabled;

    public void setSafedrivingDisplayEnabled(boolean safedrivingDisplayEnabled) {
        this.safedrivingDisplayEnabled = safedrivingDisplayEnabled;
    }

    public boolean getSafedrivingDisplayEnabled() {
        return safedrivingDisplayEnabled;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeValue puts a type tag before the Boolean, so the reader must use readValue at this
        // position and not a plain int or byte read.
        out.writeValue(this.safedrivingDisplayEnabled);
        out.writeInt(this.safedrivingType);
    }

    public int getSafedrivingType() {
        return safedrivingType;
    }

    public NaviFacilityProtocolModel(Parcel in) {
        super(in);
        this.safedrivingDisplayEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.safedrivingType = in.readInt();
    }

    public void setSafedrivingType(int safedrivingType) {
        this.safedrivingType = safedrivingType;
    }
}
