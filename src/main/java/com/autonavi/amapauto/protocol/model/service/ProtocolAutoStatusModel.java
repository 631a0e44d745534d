/*
 * Carries an autoStatus value and a statusDetails value, both defaulting to -1, under a fixed
 * protocol ID. In the parcel, autoStatus follows the base fields, and statusDetails follows only
 * when getDataVersion is at least 1. The Parcel constructor checks the same condition, so the
 * writer and the reader must agree on the data version for the stream to line up.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class ProtocolAutoStatusModel extends ProtocolBaseModel {
    @Override
    public int getModelVersion() {
        return 1;
    }

    public static final Parcelable.Creator<ProtocolAutoStatusModel> CREATOR = new Parcelable.Creator<ProtocolAutoStatusModel>() {
        @Override
        public ProtocolAutoStatusModel createFromParcel(Parcel in) {
            return new ProtocolAutoStatusModel(in);
        }

        @Override
        public ProtocolAutoStatusModel[] newArray(int size) {
            return new ProtocolAutoStatusModel[size];
        }
    };

    /**
     * -1 remains when nothing sets these fields, and statusDetails also keeps it after reading a
     * parcel whose data version is below 1.
     */
    public int autoStatus = -1;
    public int statusDetails = -1;


    public int getAutoStatus() {
        return autoStatus;
    }

    public int getStatusDetails() {
        return statusDetails;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.autoStatus);
        // statusDetails is only present from data version 1 on
        if (this.getDataVersion() >= 1) {
            // Skipping this write for version 0 keeps the parcel one int shorter, which matches
            // the reader skipping its second readInt.
            out.writeInt(this.statusDetails);
        }
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }
    public void setStatusDetails(int statusDetails) {
        this.statusDetails = statusDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProtocolAutoStatusModel() {
        setProtocolID(30200);
    }

    public ProtocolAutoStatusModel(Parcel in) {
        super(in);
        this.autoStatus = in.readInt();
        // Field initializers run after super(in) returns, so statusDetails is already -1 here and
        // keeps that value when this branch is skipped.
        if (this.getDataVersion() >= 1) {
            this.statusDetails = in.readInt();
        }
    }
}
