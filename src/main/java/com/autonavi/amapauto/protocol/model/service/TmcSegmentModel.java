package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.util.List;

/**
 * Model of protocol 30435, used by TmcSegmentDispatchAction.
 */
public class TmcSegmentModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<TmcSegmentModel> CREATOR = new Parcelable.Creator<TmcSegmentModel>() {
        @Override
        public TmcSegmentModel createFromParcel(Parcel in) {
            return new TmcSegmentModel(in);
        }

        @Override
        public TmcSegmentModel[] newArray(int size) {
            return new TmcSegmentModel[size];
        }
    };

    public int tmcEnabled;
    public int size;
    public int totalDistance;
    public int remainDistance;
    public int totalTime;
    public int remainTime;
    public int finishDistance;
    public List<TmcItemInfo> tmcInfoList;

    public TmcSegmentModel() {
        setProtocolID(30435);
    }

    public TmcSegmentModel(Parcel in) {
        super(in);
        this.tmcEnabled = in.readInt();
        this.size = in.readInt();
        this.totalDistance = in.readInt();
        this.remainDistance = in.readInt();
        this.totalTime = in.readInt();
        this.remainTime = in.readInt();
        this.finishDistance = in.readInt();
        this.tmcInfoList = in.createTypedArrayList(TmcItemInfo.CREATOR);
    }

    public int getTmcEnabled() {
        return this.tmcEnabled;
    }

    public void setTmcEnabled(int tmcEnabled) {
        this.tmcEnabled = tmcEnabled;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalDistance() {
        return this.totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getRemainDistance() {
        return this.remainDistance;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public void setResidualDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRemainTime() {
        return this.remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getFinishDistance() {
        return this.finishDistance;
    }

    public void setFinishDistance(int finishDistance) {
        this.finishDistance = finishDistance;
    }

    public List<TmcItemInfo> getTmcInfoList() {
        return this.tmcInfoList;
    }

    public void setTmcInfoList(List<TmcItemInfo> tmcInfoList) {
        this.tmcInfoList = tmcInfoList;
    }

    public void setTmcInfos(List<TmcItemInfo> tmcInfoList) {
        this.tmcInfoList = tmcInfoList;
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
        dest.writeInt(this.tmcEnabled);
        dest.writeInt(this.size);
        dest.writeInt(this.totalDistance);
        dest.writeInt(this.remainDistance);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.remainTime);
        dest.writeInt(this.finishDistance);
        dest.writeTypedList(this.tmcInfoList);
    }
}
