package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80042 model: launchAuto after the base fields, in JSON and in a Parcel.
 */
public class ReqClearHistoryOperationRecordModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqClearHistoryOperationRecordModel> CREATOR = new Parcelable.Creator<ReqClearHistoryOperationRecordModel>() {
        @Override
        public ReqClearHistoryOperationRecordModel createFromParcel(Parcel in) {
            return new ReqClearHistoryOperationRecordModel(in);
        }

        @Override
        public ReqClearHistoryOperationRecordModel[] newArray(int size) {
            return new ReqClearHistoryOperationRecordModel[size];
        }
    };

    public int launchAuto;

    public ReqClearHistoryOperationRecordModel() {
        setProtocolID(80042);
    }

    public ReqClearHistoryOperationRecordModel(Parcel in) {
        super(in);
        this.launchAuto = in.readInt();
    }

    public int getLaunchAuto() {
        return this.launchAuto;
    }

    public void setLaunchAuto(int launchAuto) {
        this.launchAuto = launchAuto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.launchAuto);
    }
}
