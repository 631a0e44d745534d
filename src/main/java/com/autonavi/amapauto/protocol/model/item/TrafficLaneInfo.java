package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by DriveWayProtocolSdkModel.
 */
public class TrafficLaneInfo extends ProtocolBaseModel {
    public static final Parcelable.Creator<TrafficLaneInfo> CREATOR = new Parcelable.Creator<TrafficLaneInfo>() {
        @Override
        public TrafficLaneInfo createFromParcel(Parcel in) {
            return new TrafficLaneInfo(in);
        }

        @Override
        public TrafficLaneInfo[] newArray(int size) {
            return new TrafficLaneInfo[size];
        }
    };

    public int trafficLaneNo;
    public int trafficLaneIcon;
    public int trafficLaneExtended;
    public boolean trafficLaneAdvised;
    public int trafficLaneExtendedNew;
    public int trafficLaneType;

    public TrafficLaneInfo() {
    }

    public TrafficLaneInfo(Parcel in) {
        super(in);
        this.trafficLaneNo = in.readInt();
        this.trafficLaneIcon = in.readInt();
        this.trafficLaneExtended = in.readInt();
        this.trafficLaneAdvised = in.readByte() != 0;
        this.trafficLaneExtendedNew = in.readInt();
        this.trafficLaneType = in.readInt();
    }

    public int getTrafficLaneNo() {
        return this.trafficLaneNo;
    }

    public void setTrafficLaneNo(int trafficLaneNo) {
        this.trafficLaneNo = trafficLaneNo;
    }

    public int getTrafficLaneIcon() {
        return this.trafficLaneIcon;
    }

    public void setTrafficLaneIcon(int trafficLaneIcon) {
        this.trafficLaneIcon = trafficLaneIcon;
    }

    public int getTrafficLaneExtended() {
        return this.trafficLaneExtended;
    }

    public void setTrafficLaneExtended(int trafficLaneExtended) {
        this.trafficLaneExtended = trafficLaneExtended;
    }

    public boolean isTrafficLaneAdvised() {
        return this.trafficLaneAdvised;
    }

    public void setTrafficLaneAdvised(boolean trafficLaneAdvised) {
        this.trafficLaneAdvised = trafficLaneAdvised;
    }

    public int getTrafficLaneExtendedNew() {
        return this.trafficLaneExtendedNew;
    }

    public void setTrafficLaneExtendedNew(int trafficLaneExtendedNew) {
        this.trafficLaneExtendedNew = trafficLaneExtendedNew;
    }

    public int getTrafficLaneType() {
        return this.trafficLaneType;
    }

    public void setTrafficLaneType(int trafficLaneType) {
        this.trafficLaneType = trafficLaneType;
    }

    @Override
    public int getModelVersion() {
        return 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.trafficLaneNo);
        dest.writeInt(this.trafficLaneIcon);
        dest.writeInt(this.trafficLaneExtended);
        dest.writeByte((byte) (this.trafficLaneAdvised ? 1 : 0));
        dest.writeInt(this.trafficLaneExtendedNew);
        dest.writeInt(this.trafficLaneType);
    }
}
