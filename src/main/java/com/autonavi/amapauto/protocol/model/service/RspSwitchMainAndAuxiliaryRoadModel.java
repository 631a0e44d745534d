package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by Protocol12013Message.
 */
public class RspSwitchMainAndAuxiliaryRoadModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSwitchMainAndAuxiliaryRoadModel> CREATOR = new Parcelable.Creator<RspSwitchMainAndAuxiliaryRoadModel>() {
        @Override
        public RspSwitchMainAndAuxiliaryRoadModel createFromParcel(Parcel in) {
            return new RspSwitchMainAndAuxiliaryRoadModel(in);
        }

        @Override
        public RspSwitchMainAndAuxiliaryRoadModel[] newArray(int size) {
            return new RspSwitchMainAndAuxiliaryRoadModel[size];
        }
    };

    public int state;

    public RspSwitchMainAndAuxiliaryRoadModel() {
    }

    public RspSwitchMainAndAuxiliaryRoadModel(Parcel in) {
        super(in);
        this.state = in.readInt();
    }

    public int getState() {
        return this.state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
    }
}
