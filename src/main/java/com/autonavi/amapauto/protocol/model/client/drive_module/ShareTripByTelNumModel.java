package com.autonavi.amapauto.protocol.model.client.drive_module;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30411 model: shares the trip with a phone number; phoneNum follows the base fields.
 */
public class ShareTripByTelNumModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ShareTripByTelNumModel> CREATOR = new Parcelable.Creator<ShareTripByTelNumModel>() {
        @Override
        public ShareTripByTelNumModel createFromParcel(Parcel in) {
            return new ShareTripByTelNumModel(in);
        }

        @Override
        public ShareTripByTelNumModel[] newArray(int size) {
            return new ShareTripByTelNumModel[size];
        }
    };

    public String phoneNum;

    public ShareTripByTelNumModel() {
        setProtocolID(30411);
    }

    public ShareTripByTelNumModel(String phoneNum) {
        setProtocolID(30411);
        this.phoneNum = phoneNum;
    }

    public ShareTripByTelNumModel(Parcel in) {
        super(in);
        this.phoneNum = in.readString();
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phoneNum);
    }
}
