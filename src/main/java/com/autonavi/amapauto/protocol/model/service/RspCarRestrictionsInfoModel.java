package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80142, used by CarRestrictionsInfoAction and ProtocolDistributeManager.
 */
public class RspCarRestrictionsInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspCarRestrictionsInfoModel> CREATOR = new Parcelable.Creator<RspCarRestrictionsInfoModel>() {
        @Override
        public RspCarRestrictionsInfoModel createFromParcel(Parcel in) {
            return new RspCarRestrictionsInfoModel(in);
        }

        @Override
        public RspCarRestrictionsInfoModel[] newArray(int size) {
            return new RspCarRestrictionsInfoModel[size];
        }
    };

    public int carRestrictionsState;

    public RspCarRestrictionsInfoModel() {
        setProtocolID(80142);
    }

    public RspCarRestrictionsInfoModel(Parcel in) {
        super(in);
        this.carRestrictionsState = in.readInt();
    }

    public int getCarRestrictionsState() {
        return this.carRestrictionsState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.carRestrictionsState);
    }
}
