package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.NewViaPoi;

import java.util.List;

/**
 * Model of protocol 80138, used by NewMidPOIsInfoNotifyAction, NewMidPoisInfoDisplayAction and ProtocolDistributeManager.
 */
public class RspNewMidPOIsInfoNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNewMidPOIsInfoNotifyModel> CREATOR = new Parcelable.Creator<RspNewMidPOIsInfoNotifyModel>() {
        @Override
        public RspNewMidPOIsInfoNotifyModel createFromParcel(Parcel in) {
            return new RspNewMidPOIsInfoNotifyModel(in);
        }

        @Override
        public RspNewMidPOIsInfoNotifyModel[] newArray(int size) {
            return new RspNewMidPOIsInfoNotifyModel[size];
        }
    };

    public int viaPoisSize;
    public List<NewViaPoi> newViaPois;

    public RspNewMidPOIsInfoNotifyModel() {
        setProtocolID(80138);
    }

    public RspNewMidPOIsInfoNotifyModel(Parcel in) {
        super(in);
        this.viaPoisSize = in.readInt();
        this.newViaPois = in.createTypedArrayList(NewViaPoi.CREATOR);
    }

    public int getViaPoisSize() {
        return this.viaPoisSize;
    }

    public List<NewViaPoi> getNewViaPois() {
        return this.newViaPois;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.viaPoisSize);
        dest.writeTypedList(this.newViaPois);
    }
}
