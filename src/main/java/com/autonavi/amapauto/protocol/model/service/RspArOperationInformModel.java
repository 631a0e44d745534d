package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80120, used by ArOperationInformDisAction and ProtocolDistributeManager.
 */
public class RspArOperationInformModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArOperationInformModel> CREATOR = new Parcelable.Creator<RspArOperationInformModel>() {
        @Override
        public RspArOperationInformModel createFromParcel(Parcel in) {
            return new RspArOperationInformModel(in);
        }

        @Override
        public RspArOperationInformModel[] newArray(int size) {
            return new RspArOperationInformModel[size];
        }
    };

    public int type;

    public RspArOperationInformModel() {
        setProtocolID(80120);
    }

    public RspArOperationInformModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }
}
