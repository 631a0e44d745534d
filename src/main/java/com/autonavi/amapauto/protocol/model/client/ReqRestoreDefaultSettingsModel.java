package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80043 model with no fields of its own beyond the base fields.
 */
public class ReqRestoreDefaultSettingsModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqRestoreDefaultSettingsModel> CREATOR = new Parcelable.Creator<ReqRestoreDefaultSettingsModel>() {
        @Override
        public ReqRestoreDefaultSettingsModel createFromParcel(Parcel in) {
            return new ReqRestoreDefaultSettingsModel(in);
        }

        @Override
        public ReqRestoreDefaultSettingsModel[] newArray(int size) {
            return new ReqRestoreDefaultSettingsModel[size];
        }
    };

    public ReqRestoreDefaultSettingsModel() {
        setProtocolID(80043);
    }

    public ReqRestoreDefaultSettingsModel(Parcel in) {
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
