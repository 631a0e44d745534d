package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by NaviExitInfoAction.
 */
public class HighwayExitModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<HighwayExitModel> CREATOR = new Parcelable.Creator<HighwayExitModel>() {
        @Override
        public HighwayExitModel createFromParcel(Parcel in) {
            return new HighwayExitModel(in);
        }

        @Override
        public HighwayExitModel[] newArray(int size) {
            return new HighwayExitModel[size];
        }
    };

    public String exitNumber;
    public String exitDirection;
    public int distance;
    public int time;
    public String exitSerialNumber;

    public HighwayExitModel() {
    }

    public HighwayExitModel(Parcel in) {
        super(in);
        this.exitNumber = in.readString();
        this.exitDirection = in.readString();
        this.distance = in.readInt();
        this.time = in.readInt();
        this.exitSerialNumber = in.readString();
    }

    public String getExitNumber() {
        return this.exitNumber;
    }

    public void setExitNumber(String exitNumber) {
        this.exitNumber = exitNumber;
    }

    public String getExitDirection() {
        return this.exitDirection;
    }

    public void setExitDirection(String exitDirection) {
        this.exitDirection = exitDirection;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setExitSerialNumber(String exitSerialNumber) {
        this.exitSerialNumber = exitSerialNumber;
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
        dest.writeString(this.exitNumber);
        dest.writeString(this.exitDirection);
        dest.writeInt(this.distance);
        dest.writeInt(this.time);
        dest.writeString(this.exitSerialNumber);
    }
}
