package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30604 model: mBrand, mModel, mEngineNo, mVin, mWeight, mMaxBatteryEnerygy, mEnergyUnit,
 * mPowerType after the base fields, in JSON and in a Parcel.
 */
public class CarVehicleInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<CarVehicleInfoModel> CREATOR = new Parcelable.Creator<CarVehicleInfoModel>() {
        @Override
        public CarVehicleInfoModel createFromParcel(Parcel in) {
            return new CarVehicleInfoModel(in);
        }

        @Override
        public CarVehicleInfoModel[] newArray(int size) {
            return new CarVehicleInfoModel[size];
        }
    };

    public String mBrand;
    public String mModel;
    public String mEngineNo;
    public String mVin;
    public double mWeight;
    public double mMaxBatteryEnerygy;
    public int mEnergyUnit;
    public int mPowerType;

    public CarVehicleInfoModel() {
        setProtocolID(30604);
    }

    public CarVehicleInfoModel(String mBrand, String mModel, String mEngineNo, String mVin, double mWeight, double mMaxBatteryEnerygy, int mEnergyUnit, int mPowerType) {
        setProtocolID(30604);
        this.mBrand = mBrand;
        this.mModel = mModel;
        this.mEngineNo = mEngineNo;
        this.mVin = mVin;
        this.mWeight = mWeight;
        this.mMaxBatteryEnerygy = mMaxBatteryEnerygy;
        this.mEnergyUnit = mEnergyUnit;
        this.mPowerType = mPowerType;
    }

    public CarVehicleInfoModel(Parcel in) {
        super(in);
        this.mBrand = in.readString();
        this.mModel = in.readString();
        this.mEngineNo = in.readString();
        this.mVin = in.readString();
        this.mWeight = in.readDouble();
        this.mMaxBatteryEnerygy = in.readDouble();
        this.mEnergyUnit = in.readInt();
        this.mPowerType = in.readInt();
    }

    public String getmBrand() {
        return this.mBrand;
    }

    public void setmBrand(String mBrand) {
        this.mBrand = mBrand;
    }

    public String getmModel() {
        return this.mModel;
    }

    public void setmModel(String mModel) {
        this.mModel = mModel;
    }

    public String getmEngineNo() {
        return this.mEngineNo;
    }

    public void setmEngineNo(String mEngineNo) {
        this.mEngineNo = mEngineNo;
    }

    public String getmVin() {
        return this.mVin;
    }

    public void setmVin(String mVin) {
        this.mVin = mVin;
    }

    public double getmWeight() {
        return this.mWeight;
    }

    public void setmWeight(double mWeight) {
        this.mWeight = mWeight;
    }

    public double getmMaxBatteryEnerygy() {
        return this.mMaxBatteryEnerygy;
    }

    public void setmMaxBatteryEnerygy(double mMaxBatteryEnerygy) {
        this.mMaxBatteryEnerygy = mMaxBatteryEnerygy;
    }

    public int getmEnergyUnit() {
        return this.mEnergyUnit;
    }

    public void setmEnergyUnit(int mEnergyUnit) {
        this.mEnergyUnit = mEnergyUnit;
    }

    public int getmPowerType() {
        return this.mPowerType;
    }

    public void setmPowerType(int mPowerType) {
        this.mPowerType = mPowerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mBrand);
        dest.writeString(this.mModel);
        dest.writeString(this.mEngineNo);
        dest.writeString(this.mVin);
        dest.writeDouble(this.mWeight);
        dest.writeDouble(this.mMaxBatteryEnerygy);
        dest.writeInt(this.mEnergyUnit);
        dest.writeInt(this.mPowerType);
    }
}
