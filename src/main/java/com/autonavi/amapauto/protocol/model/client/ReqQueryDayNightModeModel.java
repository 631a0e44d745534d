package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80025 model with no fields of its own beyond the base fields.
 */
public class ReqQueryDayNightModeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqQueryDayNightModeModel> CREATOR = new Parcelable.Creator<ReqQueryDayNightModeModel>() {
        @Override
        public ReqQueryDayNightModeModel createFromParcel(Parcel in) {
            return new ReqQueryDayNightModeModel(in);
        }

        @Override
        public ReqQueryDayNightModeModel[] newArray(int size) {
            return new ReqQueryDayNightModeModel[size];
        }
    };

    public ReqQueryDayNightModeModel() {
        setProtocolID(80025);
    }

    public ReqQueryDayNightModeModel(Parcel in) {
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
