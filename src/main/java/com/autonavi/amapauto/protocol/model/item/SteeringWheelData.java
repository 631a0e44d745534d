/*
 * Carries a steering wheel reading, a double angle and an int angular speed. It is sent as a
 * Parcel in a fixed order and as JSON through the companion parser and serializer. There is no
 * no-argument constructor, so callers supply both values up front.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class SteeringWheelData extends ProtocolBaseModel {

    public static final Parcelable.Creator<SteeringWheelData> CREATOR = new Parcelable.Creator<SteeringWheelData>() {
        @Override
        public SteeringWheelData createFromParcel(Parcel paramAnonymousParcel) {
            return new SteeringWheelData(paramAnonymousParcel);
        }

        @Override
        public SteeringWheelData[] newArray(int paramAnonymousInt) {
            return new SteeringWheelData[paramAnonymousInt];
        }
    };
    public int angularSpeed = 0;
    /**
     * The float literal widens to 0.0 as a double. Both constructors then overwrite it.
     */
    public double steerAngle = 0.0F;

    public SteeringWheelData(double paramDouble, int paramInt) {
        this.steerAngle = paramDouble;
        this.angularSpeed = paramInt;
    }

    /**
     * Reads the superclass fields, then steerAngle as a double and angularSpeed as an int. This
     * must match writeToParcel, because the two reads differ in width.
     */
    public SteeringWheelData(Parcel paramParcel) {
        super(paramParcel);
        this.steerAngle = paramParcel.readDouble();
        this.angularSpeed = paramParcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getAngularSpeed() {
        return this.angularSpeed;
    }

    public double getSteerAngle() {
        return this.steerAngle;
    }

    public void setAngularSpeed(int paramInt) {
        this.angularSpeed = paramInt;
    }

    public void setSteerAngle(double paramFloat) {
        this.steerAngle = paramFloat;
    }

    /**
     * Writes in the order the parcel constructor reads.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeDouble(this.steerAngle);
        paramParcel.writeInt(this.angularSpeed);
    }
}
