package com.autonavi.amapauto.protocol.model.service.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, written to JSON by its serializer.
 */
public class ResponseLogoutModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ResponseLogoutModel> CREATOR = new Parcelable.Creator<ResponseLogoutModel>() {
        @Override
        public ResponseLogoutModel createFromParcel(Parcel in) {
            return new ResponseLogoutModel(in);
        }

        @Override
        public ResponseLogoutModel[] newArray(int size) {
            return new ResponseLogoutModel[size];
        }
    };

    public Boolean autoLogoutResult;

    public ResponseLogoutModel() {
    }

    public ResponseLogoutModel(Boolean autoLogoutResult) {
        this();
        this.autoLogoutResult = autoLogoutResult;
    }

    public ResponseLogoutModel(Parcel in) {
        super(in);
        this.autoLogoutResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Boolean getAutoLogoutResult() {
        return this.autoLogoutResult;
    }

    public void setAutoLogoutResult(Boolean autoLogoutResult) {
        this.autoLogoutResult = autoLogoutResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.autoLogoutResult);
    }
}
