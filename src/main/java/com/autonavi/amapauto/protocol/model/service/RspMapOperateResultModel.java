package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80095, used by MapOperateResultAction and ProtocolDistributeManager.
 */
public class RspMapOperateResultModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspMapOperateResultModel> CREATOR = new Parcelable.Creator<RspMapOperateResultModel>() {
        @Override
        public RspMapOperateResultModel createFromParcel(Parcel in) {
            return new RspMapOperateResultModel(in);
        }

        @Override
        public RspMapOperateResultModel[] newArray(int size) {
            return new RspMapOperateResultModel[size];
        }
    };

    public boolean isSuccess;
    public int operateType;
    public boolean isCanZoom;

    public RspMapOperateResultModel() {
        setProtocolID(80095);
    }

    public RspMapOperateResultModel(Parcel in) {
        super(in);
        this.isSuccess = in.readByte() != 0;
        this.operateType = in.readInt();
        this.isCanZoom = in.readByte() != 0;
    }

    public boolean getIsSuccess() {
        return this.isSuccess;
    }

    public int getOperateType() {
        return this.operateType;
    }

    public boolean getIsCanZoom() {
        return this.isCanZoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.isSuccess ? 1 : 0));
        dest.writeInt(this.operateType);
        dest.writeByte((byte) (this.isCanZoom ? 1 : 0));
    }
}
