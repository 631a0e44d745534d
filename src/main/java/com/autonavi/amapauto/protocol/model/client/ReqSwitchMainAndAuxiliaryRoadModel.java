package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80107 model: type after the base fields, in JSON and in a Parcel.
 */
public class ReqSwitchMainAndAuxiliaryRoadModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSwitchMainAndAuxiliaryRoadModel> CREATOR = new Parcelable.Creator<ReqSwitchMainAndAuxiliaryRoadModel>() {
        @Override
        public ReqSwitchMainAndAuxiliaryRoadModel createFromParcel(Parcel in) {
            return new ReqSwitchMainAndAuxiliaryRoadModel(in);
        }

        @Override
        public ReqSwitchMainAndAuxiliaryRoadModel[] newArray(int size) {
            return new ReqSwitchMainAndAuxiliaryRoadModel[size];
        }
    };

    public int type;

    public ReqSwitchMainAndAuxiliaryRoadModel() {
        setProtocolID(80107);
    }

    public ReqSwitchMainAndAuxiliaryRoadModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }
}
