package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by CommutingStatusAction.
 */
public class RspCommutingStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspCommutingStatusModel> CREATOR = new Parcelable.Creator<RspCommutingStatusModel>() {
        @Override
        public RspCommutingStatusModel createFromParcel(Parcel in) {
            return new RspCommutingStatusModel(in);
        }

        @Override
        public RspCommutingStatusModel[] newArray(int size) {
            return new RspCommutingStatusModel[size];
        }
    };

    public int commutingStatus;

    public RspCommutingStatusModel() {
    }

    public RspCommutingStatusModel(Parcel in) {
        super(in);
        this.commutingStatus = in.readInt();
    }

    public int getCommutingStatus() {
        return this.commutingStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.commutingStatus);
    }
}
