package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.GuideLinePointList;

import java.util.List;

/**
 * Model of protocol 80177, used by ArHudGuideLineOutputDisAction and ProtocolDistributeManager.
 */
public class RspArHudGuideLineOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArHudGuideLineOutputModel> CREATOR = new Parcelable.Creator<RspArHudGuideLineOutputModel>() {
        @Override
        public RspArHudGuideLineOutputModel createFromParcel(Parcel in) {
            return new RspArHudGuideLineOutputModel(in);
        }

        @Override
        public RspArHudGuideLineOutputModel[] newArray(int size) {
            return new RspArHudGuideLineOutputModel[size];
        }
    };

    public List<GuideLinePointList> guideLinePointList;
    public int guideLineExist;

    public RspArHudGuideLineOutputModel() {
        setProtocolID(80177);
    }

    public RspArHudGuideLineOutputModel(Parcel in) {
        super(in);
        this.guideLinePointList = in.createTypedArrayList(GuideLinePointList.CREATOR);
        this.guideLineExist = in.readInt();
    }

    public List<GuideLinePointList> getGuideLinePointList() {
        return this.guideLinePointList;
    }

    public int getGuideLineExist() {
        return this.guideLineExist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.guideLinePointList);
        dest.writeInt(this.guideLineExist);
    }
}
