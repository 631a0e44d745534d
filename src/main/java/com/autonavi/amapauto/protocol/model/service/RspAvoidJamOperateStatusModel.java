package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80119, used by AvoidJamOperateStatusDispatchAction and ProtocolDistributeManager.
 */
public class RspAvoidJamOperateStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspAvoidJamOperateStatusModel> CREATOR = new Parcelable.Creator<RspAvoidJamOperateStatusModel>() {
        @Override
        public RspAvoidJamOperateStatusModel createFromParcel(Parcel in) {
            return new RspAvoidJamOperateStatusModel(in);
        }

        @Override
        public RspAvoidJamOperateStatusModel[] newArray(int size) {
            return new RspAvoidJamOperateStatusModel[size];
        }
    };

    public boolean avoidTrafficJamControl;

    public RspAvoidJamOperateStatusModel() {
        setProtocolID(80119);
    }

    public RspAvoidJamOperateStatusModel(Parcel in) {
        super(in);
        this.avoidTrafficJamControl = in.readByte() != 0;
    }

    public boolean getAvoidTrafficJamControl() {
        return this.avoidTrafficJamControl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.avoidTrafficJamControl ? 1 : 0));
    }
}
