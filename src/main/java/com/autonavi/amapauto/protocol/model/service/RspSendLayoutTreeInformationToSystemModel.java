package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 50009, used by ProtocolDistributeManager and SendLayoutTreeInformationToSystemDisAction.
 */
public class RspSendLayoutTreeInformationToSystemModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSendLayoutTreeInformationToSystemModel> CREATOR = new Parcelable.Creator<RspSendLayoutTreeInformationToSystemModel>() {
        @Override
        public RspSendLayoutTreeInformationToSystemModel createFromParcel(Parcel in) {
            return new RspSendLayoutTreeInformationToSystemModel(in);
        }

        @Override
        public RspSendLayoutTreeInformationToSystemModel[] newArray(int size) {
            return new RspSendLayoutTreeInformationToSystemModel[size];
        }
    };

    public String data;
    public String pageid;

    public RspSendLayoutTreeInformationToSystemModel() {
        setProtocolID(50009);
    }

    public RspSendLayoutTreeInformationToSystemModel(Parcel in) {
        super(in);
        this.data = in.readString();
        this.pageid = in.readString();
    }

    public String getData() {
        return this.data;
    }

    public String getPageid() {
        return this.pageid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
        dest.writeString(this.pageid);
    }
}
