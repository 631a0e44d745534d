package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by TmcSegmentDispatchAction.
 */
public class TmcItemInfo extends ProtocolBaseModel {
    public static final Parcelable.Creator<TmcItemInfo> CREATOR = new Parcelable.Creator<TmcItemInfo>() {
        @Override
        public TmcItemInfo createFromParcel(Parcel in) {
            return new TmcItemInfo(in);
        }

        @Override
        public TmcItemInfo[] newArray(int size) {
            return new TmcItemInfo[size];
        }
    };

    public int number;
    public int status;
    public int distance;
    public float percent;
    public int travelTime;

    public TmcItemInfo() {
    }

    public TmcItemInfo(Parcel in) {
        super(in);
        this.number = in.readInt();
        this.status = in.readInt();
        this.distance = in.readInt();
        this.percent = in.readFloat();
        this.travelTime = in.readInt();
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getPercent() {
        return this.percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getTravelTime() {
        return this.travelTime;
    }

    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.number);
        dest.writeInt(this.status);
        dest.writeInt(this.distance);
        dest.writeFloat(this.percent);
        dest.writeInt(this.travelTime);
    }
}
