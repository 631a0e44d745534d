package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80037 model: chargeState, chargeType after the base fields, in JSON and in a Parcel.
 */
public class ReqCarChargeStateNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqCarChargeStateNotifyModel> CREATOR = new Parcelable.Creator<ReqCarChargeStateNotifyModel>() {
        @Override
        public ReqCarChargeStateNotifyModel createFromParcel(Parcel in) {
            return new ReqCarChargeStateNotifyModel(in);
        }

        @Override
        public ReqCarChargeStateNotifyModel[] newArray(int size) {
            return new ReqCarChargeStateNotifyModel[size];
        }
    };

    public int chargeState;
    public int chargeType;

    public ReqCarChargeStateNotifyModel() {
        setProtocolID(80037);
    }

    public ReqCarChargeStateNotifyModel(Parcel in) {
        super(in);
        this.chargeState = in.readInt();
        this.chargeType = in.readInt();
    }

    public int getChargeState() {
        return this.chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public int getChargeType() {
        return this.chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.chargeState);
        dest.writeInt(this.chargeType);
    }
}
