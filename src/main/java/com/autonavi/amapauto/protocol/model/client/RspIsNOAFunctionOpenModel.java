package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80124 model: showNOAInfo after the base fields, in JSON and in a Parcel.
 */
public class RspIsNOAFunctionOpenModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspIsNOAFunctionOpenModel> CREATOR = new Parcelable.Creator<RspIsNOAFunctionOpenModel>() {
        @Override
        public RspIsNOAFunctionOpenModel createFromParcel(Parcel in) {
            return new RspIsNOAFunctionOpenModel(in);
        }

        @Override
        public RspIsNOAFunctionOpenModel[] newArray(int size) {
            return new RspIsNOAFunctionOpenModel[size];
        }
    };

    public boolean showNOAInfo;

    public RspIsNOAFunctionOpenModel() {
        setProtocolID(80124);
    }

    public RspIsNOAFunctionOpenModel(Parcel in) {
        super(in);
        this.showNOAInfo = in.readByte() != 0;
    }

    public boolean getShowNOAInfo() {
        return this.showNOAInfo;
    }

    public void setShowNOAInfo(boolean showNOAInfo) {
        this.showNOAInfo = showNOAInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.showNOAInfo ? 1 : 0));
    }
}
