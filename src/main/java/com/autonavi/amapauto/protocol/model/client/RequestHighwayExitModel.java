package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30410 model: isAnyExit after the base fields, in JSON and in a Parcel.
 */
public class RequestHighwayExitModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestHighwayExitModel> CREATOR = new Parcelable.Creator<RequestHighwayExitModel>() {
        @Override
        public RequestHighwayExitModel createFromParcel(Parcel in) {
            return new RequestHighwayExitModel(in);
        }

        @Override
        public RequestHighwayExitModel[] newArray(int size) {
            return new RequestHighwayExitModel[size];
        }
    };

    public boolean isAnyExit;

    public RequestHighwayExitModel() {
        setProtocolID(30410);
    }

    public RequestHighwayExitModel(Parcel in) {
        super(in);
        this.isAnyExit = in.readByte() != 0;
    }

    public boolean isAnyExit() {
        return this.isAnyExit;
    }

    public void setAnyExit(boolean isAnyExit) {
        this.isAnyExit = isAnyExit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.isAnyExit ? 1 : 0));
    }
}
