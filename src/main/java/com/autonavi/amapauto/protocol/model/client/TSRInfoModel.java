package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.util.List;

/**
 * Protocol 30413 model: speedLimitValue, horizontalDistance, verticalDistance, signType,
 * laneDistance, otherSpeedLimitValues after the base fields, in JSON and in a Parcel.
 */
public class TSRInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<TSRInfoModel> CREATOR = new Parcelable.Creator<TSRInfoModel>() {
        @Override
        public TSRInfoModel createFromParcel(Parcel in) {
            return new TSRInfoModel(in);
        }

        @Override
        public TSRInfoModel[] newArray(int size) {
            return new TSRInfoModel[size];
        }
    };

    public int speedLimitValue;
    public int horizontalDistance;
    public int verticalDistance;
    public int signType;
    public int laneDistance;
    public List<Integer> otherSpeedLimitValues;

    public TSRInfoModel() {
        setProtocolID(30413);
    }

    public TSRInfoModel(Parcel in) {
        super(in);
        this.speedLimitValue = in.readInt();
        this.horizontalDistance = in.readInt();
        this.verticalDistance = in.readInt();
        this.signType = in.readInt();
        this.laneDistance = in.readInt();
        this.otherSpeedLimitValues = in.readArrayList(Integer.class.getClassLoader());
    }

    public int getSpeedLimitValue() {
        return this.speedLimitValue;
    }

    public void setSpeedLimitValue(int speedLimitValue) {
        this.speedLimitValue = speedLimitValue;
    }

    public int getHorizontalDistance() {
        return this.horizontalDistance;
    }

    public void setHorizontalDistance(int horizontalDistance) {
        this.horizontalDistance = horizontalDistance;
    }

    public int getVerticalDistance() {
        return this.verticalDistance;
    }

    public void setVerticalDistance(int verticalDistance) {
        this.verticalDistance = verticalDistance;
    }

    public int getSignType() {
        return this.signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getLaneDistance() {
        return this.laneDistance;
    }

    public void setLaneDistance(int laneDistance) {
        this.laneDistance = laneDistance;
    }

    public List<Integer> getOtherSpeedLimitValues() {
        return this.otherSpeedLimitValues;
    }

    public void setOtherSpeedLimitValues(List<Integer> otherSpeedLimitValues) {
        this.otherSpeedLimitValues = otherSpeedLimitValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.speedLimitValue);
        dest.writeInt(this.horizontalDistance);
        dest.writeInt(this.verticalDistance);
        dest.writeInt(this.signType);
        dest.writeInt(this.laneDistance);
        dest.writeList(this.otherSpeedLimitValues);
    }
}
