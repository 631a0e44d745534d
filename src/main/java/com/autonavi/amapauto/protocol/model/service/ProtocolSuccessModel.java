package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by SetSystemFontAction, SwitchThemeRequest and TmcSegmentDispatchAction2.
 */
public class ProtocolSuccessModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ProtocolSuccessModel> CREATOR = new Parcelable.Creator<ProtocolSuccessModel>() {
        @Override
        public ProtocolSuccessModel createFromParcel(Parcel in) {
            return new ProtocolSuccessModel(in);
        }

        @Override
        public ProtocolSuccessModel[] newArray(int size) {
            return new ProtocolSuccessModel[size];
        }
    };

    public ProtocolSuccessModel() {
    }

    public ProtocolSuccessModel(Parcel in) {
        super(in);
    }

    /**
     * Success reply to a request: carries the request's protocol id, callback id, package names
     * and time stamp, so the client can match it to its request.
     */
    public ProtocolSuccessModel(ProtocolBaseModel request) {
        setProtocolID(request.getProtocolID());
        setCallbackId(request.getCallbackId());
        setPackageName(request.getPackageName());
        setClientPackageName(request.getClientPackageName());
        setTimeStamp(request.getTimeStamp());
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
