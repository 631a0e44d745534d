package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80131 model: operationType after the base fields, in JSON and in a Parcel.
 */
public class ReqAutoUpdateRollBackModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqAutoUpdateRollBackModel> CREATOR = new Parcelable.Creator<ReqAutoUpdateRollBackModel>() {
        @Override
        public ReqAutoUpdateRollBackModel createFromParcel(Parcel in) {
            return new ReqAutoUpdateRollBackModel(in);
        }

        @Override
        public ReqAutoUpdateRollBackModel[] newArray(int size) {
            return new ReqAutoUpdateRollBackModel[size];
        }
    };

    public int operationType;

    public ReqAutoUpdateRollBackModel() {
        setProtocolID(80131);
    }

    public ReqAutoUpdateRollBackModel(Parcel in) {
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
