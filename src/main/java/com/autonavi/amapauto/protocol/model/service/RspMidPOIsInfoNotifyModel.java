package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ViaPoi;

import java.util.ArrayList;

/**
 * Model of protocol 80108, used by MidPoiInfoDispatchAction and ProtocolDistributeManager.
 */
public class RspMidPOIsInfoNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspMidPOIsInfoNotifyModel> CREATOR = new Parcelable.Creator<RspMidPOIsInfoNotifyModel>() {
        @Override
        public RspMidPOIsInfoNotifyModel createFromParcel(Parcel in) {
            return new RspMidPOIsInfoNotifyModel(in);
        }

        @Override
        public RspMidPOIsInfoNotifyModel[] newArray(int size) {
            return new RspMidPOIsInfoNotifyModel[size];
        }
    };

    public int viaPoisSize;
    public ArrayList<ViaPoi> viaPois;

    public RspMidPOIsInfoNotifyModel() {
        setProtocolID(80108);
    }

    public RspMidPOIsInfoNotifyModel(Parcel in) {
        super(in);
        this.viaPoisSize = in.readInt();
        this.viaPois = in.createTypedArrayList(ViaPoi.CREATOR);
    }

    public int getViaPoisSize() {
        return this.viaPoisSize;
    }

    public ArrayList<ViaPoi> getViaPois() {
        return this.viaPois;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.viaPoisSize);
        dest.writeTypedList(this.viaPois);
    }
}
