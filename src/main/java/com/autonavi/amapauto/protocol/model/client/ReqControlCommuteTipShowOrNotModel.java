package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80059 model: operationType after the base fields, in JSON and in a Parcel.
 */
public class ReqControlCommuteTipShowOrNotModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqControlCommuteTipShowOrNotModel> CREATOR = new Parcelable.Creator<ReqControlCommuteTipShowOrNotModel>() {
        @Override
        public ReqControlCommuteTipShowOrNotModel createFromParcel(Parcel in) {
            return new ReqControlCommuteTipShowOrNotModel(in);
        }

        @Override
        public ReqControlCommuteTipShowOrNotModel[] newArray(int size) {
            return new ReqControlCommuteTipShowOrNotModel[size];
        }
    };

    public int operationType;

    public ReqControlCommuteTipShowOrNotModel() {
        setProtocolID(80059);
    }

    public ReqControlCommuteTipShowOrNotModel(Parcel in) {
        super(in);
        this.operationType = in.readInt();
    }

    public int getOperationType() {
        return this.operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operationType);
    }
}
