package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by AutoUpdateRollBackAction.
 */
public class RspAutoUpdateRollBackModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspAutoUpdateRollBackModel> CREATOR = new Parcelable.Creator<RspAutoUpdateRollBackModel>() {
        @Override
        public RspAutoUpdateRollBackModel createFromParcel(Parcel in) {
            return new RspAutoUpdateRollBackModel(in);
        }

        @Override
        public RspAutoUpdateRollBackModel[] newArray(int size) {
            return new RspAutoUpdateRollBackModel[size];
        }
    };

    public int operationType;
    public int stateValue;

    public RspAutoUpdateRollBackModel() {
    }

    public RspAutoUpdateRollBackModel(Parcel in) {
        super(in);
        this.operationType = in.readInt();
        this.stateValue = in.readInt();
    }

    public int getOperationType() {
        return this.operationType;
    }

    public int getStateValue() {
        return this.stateValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operationType);
        dest.writeInt(this.stateValue);
    }
}
