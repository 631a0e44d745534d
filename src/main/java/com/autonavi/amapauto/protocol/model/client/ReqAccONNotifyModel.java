package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80088 model: accState after the base fields, in JSON and in a Parcel.
 */
public class ReqAccONNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqAccONNotifyModel> CREATOR = new Parcelable.Creator<ReqAccONNotifyModel>() {
        @Override
        public ReqAccONNotifyModel createFromParcel(Parcel in) {
            return new ReqAccONNotifyModel(in);
        }

        @Override
        public ReqAccONNotifyModel[] newArray(int size) {
            return new ReqAccONNotifyModel[size];
        }
    };

    public int accState;

    public ReqAccONNotifyModel() {
        setProtocolID(80088);
    }

    public ReqAccONNotifyModel(Parcel in) {
        super(in);
        this.accState = in.readInt();
    }

    public int getAccState() {
        return this.accState;
    }

    public void setAccState(int accState) {
        this.accState = accState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.accState);
    }
}
