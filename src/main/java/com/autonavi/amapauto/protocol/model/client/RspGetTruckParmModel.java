package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80183 model: carAxes, carHeight, carLength, carLoading, carPlateNumber,
 * carRatedLoading, carType, carWidth, powerType after the base fields, in JSON and in a Parcel.
 */
public class RspGetTruckParmModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetTruckParmModel> CREATOR = new Parcelable.Creator<RspGetTruckParmModel>() {
        @Override
        public RspGetTruckParmModel createFromParcel(Parcel in) {
            return new RspGetTruckParmModel(in);
        }

        @Override
        public RspGetTruckParmModel[] newArray(int size) {
            return new RspGetTruckParmModel[size];
        }
    };

    public int carAxes;
    public double carHeight;
    public double carLength;
    public double carLoading;
    public String carPlateNumber;
    public double carRatedLoading;
    public int carType;
    public double carWidth;
    public int powerType;

    public RspGetTruckParmModel() {
        setProtocolID(80183);
    }

    public RspGetTruckParmModel(Parcel in) {
        super(in);
        this.carAxes = in.readInt();
        this.carHeight = in.readDouble();
        this.carLength = in.readDouble();
        this.carLoading = in.readDouble();
        this.carPlateNumber = in.readString();
        this.carRatedLoading = in.readDouble();
        this.carType = in.readInt();
        this.carWidth = in.readDouble();
        this.powerType = in.readInt();
    }

    public int getCarAxes() {
        return this.carAxes;
    }

    public void setCarAxes(int carAxes) {
        this.carAxes = carAxes;
    }

    public double getCarHeight() {
        return this.carHeight;
    }

    public void setCarHeight(double carHeight) {
        this.carHeight = carHeight;
    }

    public double getCarLength() {
        return this.carLength;
    }

    public void setCarLength(double carLength) {
        this.carLength = carLength;
    }

    public double getCarLoading() {
        return this.carLoading;
    }

    public void setCarLoading(double carLoading) {
        this.carLoading = carLoading;
    }

    public String getCarPlateNumber() {
        return this.carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public double getCarRatedLoading() {
        return this.carRatedLoading;
    }

    public void setCarRatedLoading(double carRatedLoading) {
        this.carRatedLoading = carRatedLoading;
    }

    public int getCarType() {
        return this.carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public double getCarWidth() {
        return this.carWidth;
    }

    public void setCarWidth(double carWidth) {
        this.carWidth = carWidth;
    }

    public int getPowerType() {
        return this.powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.carAxes);
        dest.writeDouble(this.carHeight);
        dest.writeDouble(this.carLength);
        dest.writeDouble(this.carLoading);
        dest.writeString(this.carPlateNumber);
        dest.writeDouble(this.carRatedLoading);
        dest.writeInt(this.carType);
        dest.writeDouble(this.carWidth);
        dest.writeInt(this.powerType);
    }
}
