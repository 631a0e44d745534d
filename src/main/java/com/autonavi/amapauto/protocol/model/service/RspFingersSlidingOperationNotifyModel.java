package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80103, used by FingersSlidingEvent.
 */
public class RspFingersSlidingOperationNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspFingersSlidingOperationNotifyModel> CREATOR = new Parcelable.Creator<RspFingersSlidingOperationNotifyModel>() {
        @Override
        public RspFingersSlidingOperationNotifyModel createFromParcel(Parcel in) {
            return new RspFingersSlidingOperationNotifyModel(in);
        }

        @Override
        public RspFingersSlidingOperationNotifyModel[] newArray(int size) {
            return new RspFingersSlidingOperationNotifyModel[size];
        }
    };

    public int operaType;
    public int fingerCounts;

    public RspFingersSlidingOperationNotifyModel() {
        setProtocolID(80103);
    }

    public RspFingersSlidingOperationNotifyModel(Parcel in) {
        super(in);
        this.operaType = in.readInt();
        this.fingerCounts = in.readInt();
    }

    public int getOperaType() {
        return this.operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    public int getFingerCounts() {
        return this.fingerCounts;
    }

    public void setFingerCounts(int fingerCounts) {
        this.fingerCounts = fingerCounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operaType);
        dest.writeInt(this.fingerCounts);
    }
}
