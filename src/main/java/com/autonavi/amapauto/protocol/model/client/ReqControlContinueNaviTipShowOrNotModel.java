package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80060 model: operationType after the base fields, in JSON and in a Parcel.
 */
public class ReqControlContinueNaviTipShowOrNotModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqControlContinueNaviTipShowOrNotModel> CREATOR = new Parcelable.Creator<ReqControlContinueNaviTipShowOrNotModel>() {
        @Override
        public ReqControlContinueNaviTipShowOrNotModel createFromParcel(Parcel in) {
            return new ReqControlContinueNaviTipShowOrNotModel(in);
        }

        @Override
        public ReqControlContinueNaviTipShowOrNotModel[] newArray(int size) {
            return new ReqControlContinueNaviTipShowOrNotModel[size];
        }
    };

    public int operationType;

    public ReqControlContinueNaviTipShowOrNotModel() {
        setProtocolID(80060);
    }

    public ReqControlContinueNaviTipShowOrNotModel(Parcel in) {
        super(in);
        this.operationType = in.readInt();
    }

    public int getOperationType() {
        return this.operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operationType);
    }
}
