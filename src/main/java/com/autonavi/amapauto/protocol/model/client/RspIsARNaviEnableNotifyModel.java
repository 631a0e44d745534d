package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80011 model: arNaviEnable after the base fields, in JSON and in a Parcel.
 */
public class RspIsARNaviEnableNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspIsARNaviEnableNotifyModel> CREATOR = new Parcelable.Creator<RspIsARNaviEnableNotifyModel>() {
        @Override
        public RspIsARNaviEnableNotifyModel createFromParcel(Parcel in) {
            return new RspIsARNaviEnableNotifyModel(in);
        }

        @Override
        public RspIsARNaviEnableNotifyModel[] newArray(int size) {
            return new RspIsARNaviEnableNotifyModel[size];
        }
    };

    public int arNaviEnable;

    public RspIsARNaviEnableNotifyModel() {
        setProtocolID(80011);
    }

    public RspIsARNaviEnableNotifyModel(Parcel in) {
        super(in);
        this.arNaviEnable = in.readInt();
    }

    public int getArNaviEnable() {
        return this.arNaviEnable;
    }

    public void setArNaviEnable(int arNaviEnable) {
        this.arNaviEnable = arNaviEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.arNaviEnable);
    }
}
