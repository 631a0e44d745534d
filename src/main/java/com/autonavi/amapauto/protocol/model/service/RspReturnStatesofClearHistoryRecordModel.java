package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80052, used by FactoryDataClearEvent and ProtocolDistributeManager.
 */
public class RspReturnStatesofClearHistoryRecordModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspReturnStatesofClearHistoryRecordModel> CREATOR = new Parcelable.Creator<RspReturnStatesofClearHistoryRecordModel>() {
        @Override
        public RspReturnStatesofClearHistoryRecordModel createFromParcel(Parcel in) {
            return new RspReturnStatesofClearHistoryRecordModel(in);
        }

        @Override
        public RspReturnStatesofClearHistoryRecordModel[] newArray(int size) {
            return new RspReturnStatesofClearHistoryRecordModel[size];
        }
    };

    public int clearHistoryState;
    public int clearHistoryResultCode;

    public RspReturnStatesofClearHistoryRecordModel() {
        setProtocolID(80052);
    }

    public RspReturnStatesofClearHistoryRecordModel(Parcel in) {
        super(in);
        this.clearHistoryState = in.readInt();
        this.clearHistoryResultCode = in.readInt();
    }

    public int getClearHistoryState() {
        return this.clearHistoryState;
    }

    public int getClearHistoryResultCode() {
        return this.clearHistoryResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.clearHistoryState);
        dest.writeInt(this.clearHistoryResultCode);
    }
}
