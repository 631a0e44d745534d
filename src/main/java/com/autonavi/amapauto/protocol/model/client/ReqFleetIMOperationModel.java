package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80051 model: operationType after the base fields, in JSON and in a Parcel.
 */
public class ReqFleetIMOperationModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqFleetIMOperationModel> CREATOR = new Parcelable.Creator<ReqFleetIMOperationModel>() {
        @Override
        public ReqFleetIMOperationModel createFromParcel(Parcel in) {
            return new ReqFleetIMOperationModel(in);
        }

        @Override
        public ReqFleetIMOperationModel[] newArray(int size) {
            return new ReqFleetIMOperationModel[size];
        }
    };

    public int operationType;

    public ReqFleetIMOperationModel() {
        setProtocolID(80051);
    }

    public ReqFleetIMOperationModel(Parcel in) {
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
