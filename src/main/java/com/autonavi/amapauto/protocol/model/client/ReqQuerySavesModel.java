package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80072 model with no fields of its own beyond the base fields.
 */
public class ReqQuerySavesModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqQuerySavesModel> CREATOR = new Parcelable.Creator<ReqQuerySavesModel>() {
        @Override
        public ReqQuerySavesModel createFromParcel(Parcel in) {
            return new ReqQuerySavesModel(in);
        }

        @Override
        public ReqQuerySavesModel[] newArray(int size) {
            return new ReqQuerySavesModel[size];
        }
    };

    public ReqQuerySavesModel() {
        setProtocolID(80072);
    }

    public ReqQuerySavesModel(Parcel in) {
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
