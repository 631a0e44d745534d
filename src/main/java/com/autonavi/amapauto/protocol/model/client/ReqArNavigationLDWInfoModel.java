package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80123 model: lane, laneDistanceFusion, laneLineViolation, laneMarkerType after the base
 * fields, in JSON and in a Parcel.
 */
public class ReqArNavigationLDWInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqArNavigationLDWInfoModel> CREATOR = new Parcelable.Creator<ReqArNavigationLDWInfoModel>() {
        @Override
        public ReqArNavigationLDWInfoModel createFromParcel(Parcel in) {
            return new ReqArNavigationLDWInfoModel(in);
        }

        @Override
        public ReqArNavigationLDWInfoModel[] newArray(int size) {
            return new ReqArNavigationLDWInfoModel[size];
        }
    };

    public int lane;
    public double laneDistanceFusion;
    public int laneLineViolation;
    public int laneMarkerType;

    public ReqArNavigationLDWInfoModel() {
        setProtocolID(80123);
    }

    public ReqArNavigationLDWInfoModel(Parcel in) {
        super(in);
        this.lane = in.readInt();
        this.laneDistanceFusion = in.readDouble();
        this.laneLineViolation = in.readInt();
        this.laneMarkerType = in.readInt();
    }

    public int getLane() {
        return this.lane;
    }

    public void setLane(int lane) {
        this.lane = lane;
    }

    public double getLaneDistanceFusion() {
        return this.laneDistanceFusion;
    }

    public void setLaneDistanceFusion(double laneDistanceFusion) {
        this.laneDistanceFusion = laneDistanceFusion;
    }

    public int getLaneLineViolation() {
        return this.laneLineViolation;
    }

    public void setLaneLineViolation(int laneLineViolation) {
        this.laneLineViolation = laneLineViolation;
    }

    public int getLaneMarkerType() {
        return this.laneMarkerType;
    }

    public void setLaneMarkerType(int laneMarkerType) {
        this.laneMarkerType = laneMarkerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lane);
        dest.writeDouble(this.laneDistanceFusion);
        dest.writeInt(this.laneLineViolation);
        dest.writeInt(this.laneMarkerType);
    }
}
