package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80008 model: stateType after the base fields, in JSON and in a Parcel.
 */
public class ReqMapStateInfoQueryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqMapStateInfoQueryModel> CREATOR = new Parcelable.Creator<ReqMapStateInfoQueryModel>() {
        @Override
        public ReqMapStateInfoQueryModel createFromParcel(Parcel in) {
            return new ReqMapStateInfoQueryModel(in);
        }

        @Override
        public ReqMapStateInfoQueryModel[] newArray(int size) {
            return new ReqMapStateInfoQueryModel[size];
        }
    };

    public int stateType;

    public ReqMapStateInfoQueryModel() {
        setProtocolID(80008);
    }

    public ReqMapStateInfoQueryModel(Parcel in) {
        super(in);
        this.stateType = in.readInt();
    }

    public int getStateType() {
        return this.stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.stateType);
    }
}
