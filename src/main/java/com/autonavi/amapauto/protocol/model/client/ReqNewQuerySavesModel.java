package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80139 model: maxCount, requestType after the base fields, in JSON and in a Parcel.
 * Fields added in a later model version (up to 1) reach the Parcel only when the data version is
 * at least that version.
 */
public class ReqNewQuerySavesModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqNewQuerySavesModel> CREATOR = new Parcelable.Creator<ReqNewQuerySavesModel>() {
        @Override
        public ReqNewQuerySavesModel createFromParcel(Parcel in) {
            return new ReqNewQuerySavesModel(in);
        }

        @Override
        public ReqNewQuerySavesModel[] newArray(int size) {
            return new ReqNewQuerySavesModel[size];
        }
    };

    public int maxCount;
    public int requestType;

    public ReqNewQuerySavesModel() {
        setProtocolID(80139);
    }

    public ReqNewQuerySavesModel(Parcel in) {
        super(in);
        this.maxCount = in.readInt();
        if (getDataVersion() >= 1) {
            this.requestType = in.readInt();
        }
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxCount);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.requestType);
        }
    }
}
