package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by RequestSystemFontAction.
 */
public class RequestSystemFontModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestSystemFontModel> CREATOR = new Parcelable.Creator<RequestSystemFontModel>() {
        @Override
        public RequestSystemFontModel createFromParcel(Parcel in) {
            return new RequestSystemFontModel(in);
        }

        @Override
        public RequestSystemFontModel[] newArray(int size) {
            return new RequestSystemFontModel[size];
        }
    };

    public RequestSystemFontModel() {
    }

    public RequestSystemFontModel(Parcel in) {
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
