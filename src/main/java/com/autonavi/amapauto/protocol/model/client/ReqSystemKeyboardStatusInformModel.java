package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80134 model: actionType after the base fields, in JSON and in a Parcel.
 */
public class ReqSystemKeyboardStatusInformModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSystemKeyboardStatusInformModel> CREATOR = new Parcelable.Creator<ReqSystemKeyboardStatusInformModel>() {
        @Override
        public ReqSystemKeyboardStatusInformModel createFromParcel(Parcel in) {
            return new ReqSystemKeyboardStatusInformModel(in);
        }

        @Override
        public ReqSystemKeyboardStatusInformModel[] newArray(int size) {
            return new ReqSystemKeyboardStatusInformModel[size];
        }
    };

    public int actionType;

    public ReqSystemKeyboardStatusInformModel() {
        setProtocolID(80134);
    }

    public ReqSystemKeyboardStatusInformModel(Parcel in) {
        super(in);
        this.actionType = in.readInt();
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.actionType);
    }
}
