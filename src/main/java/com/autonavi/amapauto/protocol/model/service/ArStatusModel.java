package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30437, used by ArStatusAction and ProtocolDistributeManager.
 */
public class ArStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ArStatusModel> CREATOR = new Parcelable.Creator<ArStatusModel>() {
        @Override
        public ArStatusModel createFromParcel(Parcel in) {
            return new ArStatusModel(in);
        }

        @Override
        public ArStatusModel[] newArray(int size) {
            return new ArStatusModel[size];
        }
    };

    public int arStatus;

    public ArStatusModel() {
        setProtocolID(30437);
    }

    public ArStatusModel(int arStatus) {
        this();
        this.arStatus = arStatus;
    }

    public ArStatusModel(Parcel in) {
        super(in);
        this.arStatus = in.readInt();
    }

    public int getArStatus() {
        return this.arStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.arStatus);
    }
}
