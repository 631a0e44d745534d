package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, written to JSON by its serializer.
 */
public class RspMapDownloadModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspMapDownloadModel> CREATOR = new Parcelable.Creator<RspMapDownloadModel>() {
        @Override
        public RspMapDownloadModel createFromParcel(Parcel in) {
            return new RspMapDownloadModel(in);
        }

        @Override
        public RspMapDownloadModel[] newArray(int size) {
            return new RspMapDownloadModel[size];
        }
    };

    public RspMapDownloadModel() {
    }

    public RspMapDownloadModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
