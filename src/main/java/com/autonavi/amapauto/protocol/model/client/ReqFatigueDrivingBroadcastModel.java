package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80073 model: actionType after the base fields, in JSON and in a Parcel.
 */
public class ReqFatigueDrivingBroadcastModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqFatigueDrivingBroadcastModel> CREATOR = new Parcelable.Creator<ReqFatigueDrivingBroadcastModel>() {
        @Override
        public ReqFatigueDrivingBroadcastModel createFromParcel(Parcel in) {
            return new ReqFatigueDrivingBroadcastModel(in);
        }

        @Override
        public ReqFatigueDrivingBroadcastModel[] newArray(int size) {
            return new ReqFatigueDrivingBroadcastModel[size];
        }
    };

    public int actionType;

    public ReqFatigueDrivingBroadcastModel() {
        setProtocolID(80073);
    }

    public ReqFatigueDrivingBroadcastModel(Parcel in) {
        super(in);
        this.actionType = in.readInt();
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.actionType);
    }
}
