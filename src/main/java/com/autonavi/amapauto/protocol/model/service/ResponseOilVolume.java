package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by AidlJsonDataHandler, AidlModelDataHandler and OilStatusAction.
 */
public class ResponseOilVolume extends ProtocolBaseModel {
    public static final Parcelable.Creator<ResponseOilVolume> CREATOR = new Parcelable.Creator<ResponseOilVolume>() {
        @Override
        public ResponseOilVolume createFromParcel(Parcel in) {
            return new ResponseOilVolume(in);
        }

        @Override
        public ResponseOilVolume[] newArray(int size) {
            return new ResponseOilVolume[size];
        }
    };

    public float percent;
    public int mileage;
    public int state;
    public int customState;

    public ResponseOilVolume() {
    }

    public ResponseOilVolume(Parcel in) {
        super(in);
        this.percent = in.readFloat();
        this.mileage = in.readInt();
        this.state = in.readInt();
        this.customState = in.readInt();
    }

    public float getPercent() {
        return this.percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getMileage() {
        return this.mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCustomState() {
        return this.customState;
    }

    public void setCustomState(int customState) {
        this.customState = customState;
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
        dest.writeFloat(this.percent);
        dest.writeInt(this.mileage);
        dest.writeInt(this.state);
        dest.writeInt(this.customState);
    }
}
