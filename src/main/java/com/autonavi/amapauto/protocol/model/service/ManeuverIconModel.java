package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.IconRoadInfo;

import java.util.ArrayList;

/**
 * Model of protocol 30426, used by ManeuverIconDispatchAction and ProtocolDistributeManager.
 */
public class ManeuverIconModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ManeuverIconModel> CREATOR = new Parcelable.Creator<ManeuverIconModel>() {
        @Override
        public ManeuverIconModel createFromParcel(Parcel in) {
            return new ManeuverIconModel(in);
        }

        @Override
        public ManeuverIconModel[] newArray(int size) {
            return new ManeuverIconModel[size];
        }
    };

    public ArrayList<IconRoadInfo> iconRoadInfoList;
    public String iconId;
    public int aroundNum;

    public ManeuverIconModel() {
        setProtocolID(30426);
    }

    public ManeuverIconModel(Parcel in) {
        super(in);
        this.iconRoadInfoList = in.createTypedArrayList(IconRoadInfo.CREATOR);
        this.iconId = in.readString();
        this.aroundNum = in.readInt();
    }

    public void setIconRoadInfoList(ArrayList<IconRoadInfo> iconRoadInfoList) {
        this.iconRoadInfoList = iconRoadInfoList;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setAroundNum(int aroundNum) {
        this.aroundNum = aroundNum;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.iconRoadInfoList);
        dest.writeString(this.iconId);
        dest.writeInt(this.aroundNum);
    }
}
