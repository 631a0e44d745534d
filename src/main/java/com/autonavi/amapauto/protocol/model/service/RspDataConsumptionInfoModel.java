package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80049, used by DataConsumptionInfoDisAction and ProtocolDistributeManager.
 */
public class RspDataConsumptionInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspDataConsumptionInfoModel> CREATOR = new Parcelable.Creator<RspDataConsumptionInfoModel>() {
        @Override
        public RspDataConsumptionInfoModel createFromParcel(Parcel in) {
            return new RspDataConsumptionInfoModel(in);
        }

        @Override
        public RspDataConsumptionInfoModel[] newArray(int size) {
            return new RspDataConsumptionInfoModel[size];
        }
    };

    public int estiDataConsump;

    public RspDataConsumptionInfoModel() {
        setProtocolID(80049);
    }

    public RspDataConsumptionInfoModel(Parcel in) {
        super(in);
        this.estiDataConsump = in.readInt();
    }

    public int getEstiDataConsump() {
        return this.estiDataConsump;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.estiDataConsump);
    }
}
