package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80046 model with no fields of its own beyond the base fields.
 */
public class ReqMinimizeAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqMinimizeAutoModel> CREATOR = new Parcelable.Creator<ReqMinimizeAutoModel>() {
        @Override
        public ReqMinimizeAutoModel createFromParcel(Parcel in) {
            return new ReqMinimizeAutoModel(in);
        }

        @Override
        public ReqMinimizeAutoModel[] newArray(int size) {
            return new ReqMinimizeAutoModel[size];
        }
    };

    public ReqMinimizeAutoModel() {
        setProtocolID(80046);
    }

    public ReqMinimizeAutoModel(Parcel in) {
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
