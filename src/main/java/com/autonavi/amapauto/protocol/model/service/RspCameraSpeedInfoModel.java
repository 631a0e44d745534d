package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80105, used by IntervalCameraEvent and ProtocolDistributeManager.
 */
public class RspCameraSpeedInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspCameraSpeedInfoModel> CREATOR = new Parcelable.Creator<RspCameraSpeedInfoModel>() {
        @Override
        public RspCameraSpeedInfoModel createFromParcel(Parcel in) {
            return new RspCameraSpeedInfoModel(in);
        }

        @Override
        public RspCameraSpeedInfoModel[] newArray(int size) {
            return new RspCameraSpeedInfoModel[size];
        }
    };

    public String startDistanceText;
    public int state;
    public double slat;
    public double dlat;
    public double slon;
    public int averageSpeed;
    public int startDistance;
    public int endDistance;
    public int limitedSpeed;
    public String endDistanceText;
    public String intervalDistanceText;
    public int cameraType;
    public double dlon;
    public int intervalDistance;

    public RspCameraSpeedInfoModel() {
        setProtocolID(80105);
    }

    public RspCameraSpeedInfoModel(Parcel in) {
        super(in);
        this.startDistanceText = in.readString();
        this.state = in.readInt();
        this.slat = in.readDouble();
        this.dlat = in.readDouble();
        this.slon = in.readDouble();
        this.averageSpeed = in.readInt();
        this.startDistance = in.readInt();
        this.endDistance = in.readInt();
        this.limitedSpeed = in.readInt();
        this.endDistanceText = in.readString();
        this.intervalDistanceText = in.readString();
        this.cameraType = in.readInt();
        this.dlon = in.readDouble();
        this.intervalDistance = in.readInt();
    }

    public String getStartDistanceText() {
        return this.startDistanceText;
    }

    public int getState() {
        return this.state;
    }

    public double getSlat() {
        return this.slat;
    }

    public double getDlat() {
        return this.dlat;
    }

    public double getSlon() {
        return this.slon;
    }

    public int getAverageSpeed() {
        return this.averageSpeed;
    }

    public int getStartDistance() {
        return this.startDistance;
    }

    public int getEndDistance() {
        return this.endDistance;
    }

    public int getLimitedSpeed() {
        return this.limitedSpeed;
    }

    public String getEndDistanceText() {
        return this.endDistanceText;
    }

    public String getIntervalDistanceText() {
        return this.intervalDistanceText;
    }

    public int getCameraType() {
        return this.cameraType;
    }

    public double getDlon() {
        return this.dlon;
    }

    public int getIntervalDistance() {
        return this.intervalDistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.startDistanceText);
        dest.writeInt(this.state);
        dest.writeDouble(this.slat);
        dest.writeDouble(this.dlat);
        dest.writeDouble(this.slon);
        dest.writeInt(this.averageSpeed);
        dest.writeInt(this.startDistance);
        dest.writeInt(this.endDistance);
        dest.writeInt(this.limitedSpeed);
        dest.writeString(this.endDistanceText);
        dest.writeString(this.intervalDistanceText);
        dest.writeInt(this.cameraType);
        dest.writeDouble(this.dlon);
        dest.writeInt(this.intervalDistance);
    }
}
