package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80079 model with no fields of its own beyond the base fields.
 */
public class ReqSoftwareInfoQueryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSoftwareInfoQueryModel> CREATOR = new Parcelable.Creator<ReqSoftwareInfoQueryModel>() {
        @Override
        public ReqSoftwareInfoQueryModel createFromParcel(Parcel in) {
            return new ReqSoftwareInfoQueryModel(in);
        }

        @Override
        public ReqSoftwareInfoQueryModel[] newArray(int size) {
            return new ReqSoftwareInfoQueryModel[size];
        }
    };

    public ReqSoftwareInfoQueryModel() {
        setProtocolID(80079);
    }

    public ReqSoftwareInfoQueryModel(Parcel in) {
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
