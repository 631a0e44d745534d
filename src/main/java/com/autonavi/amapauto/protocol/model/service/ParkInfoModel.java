package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolParkInfo;

import java.util.ArrayList;

/**
 * Model of protocol 30416, used by ParkingInfoDispatchAction.
 */
public class ParkInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ParkInfoModel> CREATOR = new Parcelable.Creator<ParkInfoModel>() {
        @Override
        public ParkInfoModel createFromParcel(Parcel in) {
            return new ParkInfoModel(in);
        }

        @Override
        public ParkInfoModel[] newArray(int size) {
            return new ParkInfoModel[size];
        }
    };

    public int dialogueType;
    public int count;
    public ArrayList<ProtocolParkInfo> protocolParkInfos;

    public ParkInfoModel() {
        setProtocolID(30416);
    }

    public ParkInfoModel(Parcel in) {
        super(in);
        this.dialogueType = in.readInt();
        this.count = in.readInt();
        this.protocolParkInfos = in.createTypedArrayList(ProtocolParkInfo.CREATOR);
    }

    public int getDialogueType() {
        return this.dialogueType;
    }

    public void setDialogueType(int dialogueType) {
        this.dialogueType = dialogueType;
    }

    public void setDialogType(int dialogueType) {
        this.dialogueType = dialogueType;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ProtocolParkInfo> getProtocolParkInfos() {
        return this.protocolParkInfos;
    }

    public void setProtocolParkInfos(ArrayList<ProtocolParkInfo> protocolParkInfos) {
        this.protocolParkInfos = protocolParkInfos;
    }

    public void setParkInfoList(ArrayList<ProtocolParkInfo> protocolParkInfos) {
        this.protocolParkInfos = protocolParkInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.dialogueType);
        dest.writeInt(this.count);
        dest.writeTypedList(this.protocolParkInfos);
    }
}
