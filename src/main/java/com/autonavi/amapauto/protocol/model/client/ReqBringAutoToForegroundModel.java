package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80132 model: requestType, displayID after the base fields, in JSON and in a Parcel.
 * Fields added in a later model version (up to 2) reach the Parcel only when the data version is
 * at least that version.
 */
public class ReqBringAutoToForegroundModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqBringAutoToForegroundModel> CREATOR = new Parcelable.Creator<ReqBringAutoToForegroundModel>() {
        @Override
        public ReqBringAutoToForegroundModel createFromParcel(Parcel in) {
            return new ReqBringAutoToForegroundModel(in);
        }

        @Override
        public ReqBringAutoToForegroundModel[] newArray(int size) {
            return new ReqBringAutoToForegroundModel[size];
        }
    };

    public int requestType;
    public int displayID;

    public ReqBringAutoToForegroundModel() {
        setProtocolID(80132);
    }

    public ReqBringAutoToForegroundModel(Parcel in) {
        super(in);
        this.requestType = in.readInt();
        if (getDataVersion() >= 2) {
            this.displayID = in.readInt();
        }
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getDisplayID() {
        return this.displayID;
    }

    public void setDisplayID(int displayID) {
        this.displayID = displayID;
    }

    @Override
    public int getModelVersion() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.requestType);
        if (getDataVersion() >= 2) {
            dest.writeInt(this.displayID);
        }
    }
}
