package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.SteeringWheelData;

/**
 * Protocol 30607 model: wipeState, gear, turnLight, steeringWheel after the base fields, in JSON
 * and in a Parcel.
 */
public class ResponseCarHWStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ResponseCarHWStatusModel> CREATOR = new Parcelable.Creator<ResponseCarHWStatusModel>() {
        @Override
        public ResponseCarHWStatusModel createFromParcel(Parcel in) {
            return new ResponseCarHWStatusModel(in);
        }

        @Override
        public ResponseCarHWStatusModel[] newArray(int size) {
            return new ResponseCarHWStatusModel[size];
        }
    };

    public int wipeState;
    public int gear;
    public int turnLight;
    public SteeringWheelData steeringWheel;

    public ResponseCarHWStatusModel() {
        setProtocolID(30607);
    }

    public ResponseCarHWStatusModel(Parcel in) {
        super(in);
        this.wipeState = in.readInt();
        this.gear = in.readInt();
        this.turnLight = in.readInt();
        this.steeringWheel = in.readParcelable(SteeringWheelData.class.getClassLoader());
    }

    public int getWipeState() {
        return this.wipeState;
    }

    public void setWipeState(int wipeState) {
        this.wipeState = wipeState;
    }

    public int getGear() {
        return this.gear;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public int getTurnLight() {
        return this.turnLight;
    }

    public void setTurnLight(int turnLight) {
        this.turnLight = turnLight;
    }

    public SteeringWheelData getSteeringWheel() {
        return this.steeringWheel;
    }

    public void setSteeringWheel(SteeringWheelData steeringWheel) {
        this.steeringWheel = steeringWheel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.wipeState);
        dest.writeInt(this.gear);
        dest.writeInt(this.turnLight);
        dest.writeParcelable(this.steeringWheel, flags);
    }
}
