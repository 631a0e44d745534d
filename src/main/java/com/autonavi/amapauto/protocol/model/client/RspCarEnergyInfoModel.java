package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.PowertrainLossInfo;

import java.util.List;

/**
 * Protocol 80038 model: auxCost, curDriveMode, curveCostlist, energyUnit, ferryrateCost,
 * initialHvBattenergy, isCharge, lowEnergyAlert, lowEnergyWarn, maxBattEnergy,
 * percentOfResidualEnergy, powertrainLoss, rangeDist, slopeCostlist, speedCostlist, topSpeed,
 * transCostlist, vehicleWeight after the base fields, in JSON and in a Parcel. Fields added in a
 * later model version (up to 1) reach the Parcel only when the data version is at least that
 * version.
 */
public class RspCarEnergyInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspCarEnergyInfoModel> CREATOR = new Parcelable.Creator<RspCarEnergyInfoModel>() {
        @Override
        public RspCarEnergyInfoModel createFromParcel(Parcel in) {
            return new RspCarEnergyInfoModel(in);
        }

        @Override
        public RspCarEnergyInfoModel[] newArray(int size) {
            return new RspCarEnergyInfoModel[size];
        }
    };

    public double auxCost;
    public int curDriveMode;
    public List<Double> curveCostlist;
    public int energyUnit;
    public double ferryrateCost;
    public double initialHvBattenergy;
    public boolean isCharge;
    public int lowEnergyAlert;
    public int lowEnergyWarn;
    public double maxBattEnergy;
    public double percentOfResidualEnergy;
    public List<PowertrainLossInfo> powertrainLoss;
    public int rangeDist;
    public List<Double> slopeCostlist;
    public List<Double> speedCostlist;
    public int topSpeed;
    public List<Double> transCostlist;
    public int vehicleWeight;

    public RspCarEnergyInfoModel() {
        setProtocolID(80038);
    }

    public RspCarEnergyInfoModel(Parcel in) {
        super(in);
        this.auxCost = in.readDouble();
        this.curDriveMode = in.readInt();
        this.curveCostlist = in.readArrayList(Double.class.getClassLoader());
        this.energyUnit = in.readInt();
        this.ferryrateCost = in.readDouble();
        this.initialHvBattenergy = in.readDouble();
        this.isCharge = in.readByte() != 0;
        this.lowEnergyAlert = in.readInt();
        this.lowEnergyWarn = in.readInt();
        this.maxBattEnergy = in.readDouble();
        this.percentOfResidualEnergy = in.readDouble();
        this.rangeDist = in.readInt();
        this.slopeCostlist = in.readArrayList(Double.class.getClassLoader());
        this.speedCostlist = in.readArrayList(Double.class.getClassLoader());
        this.topSpeed = in.readInt();
        this.transCostlist = in.readArrayList(Double.class.getClassLoader());
        this.vehicleWeight = in.readInt();
        if (getDataVersion() >= 1) {
            this.powertrainLoss = in.createTypedArrayList(PowertrainLossInfo.CREATOR);
        }
    }

    public double getAuxCost() {
        return this.auxCost;
    }

    public void setAuxCost(double auxCost) {
        this.auxCost = auxCost;
    }

    public int getCurDriveMode() {
        return this.curDriveMode;
    }

    public void setCurDriveMode(int curDriveMode) {
        this.curDriveMode = curDriveMode;
    }

    public List<Double> getCurveCostlist() {
        return this.curveCostlist;
    }

    public void setCurveCostlist(List<Double> curveCostlist) {
        this.curveCostlist = curveCostlist;
    }

    public int getEnergyUnit() {
        return this.energyUnit;
    }

    public void setEnergyUnit(int energyUnit) {
        this.energyUnit = energyUnit;
    }

    public double getFerryrateCost() {
        return this.ferryrateCost;
    }

    public void setFerryrateCost(double ferryrateCost) {
        this.ferryrateCost = ferryrateCost;
    }

    public double getInitialHvBattenergy() {
        return this.initialHvBattenergy;
    }

    public void setInitialHvBattenergy(double initialHvBattenergy) {
        this.initialHvBattenergy = initialHvBattenergy;
    }

    public boolean getIsCharge() {
        return this.isCharge;
    }

    public void setIsCharge(boolean isCharge) {
        this.isCharge = isCharge;
    }

    public int getLowEnergyAlert() {
        return this.lowEnergyAlert;
    }

    public void setLowEnergyAlert(int lowEnergyAlert) {
        this.lowEnergyAlert = lowEnergyAlert;
    }

    public int getLowEnergyWarn() {
        return this.lowEnergyWarn;
    }

    public void setLowEnergyWarn(int lowEnergyWarn) {
        this.lowEnergyWarn = lowEnergyWarn;
    }

    public double getMaxBattEnergy() {
        return this.maxBattEnergy;
    }

    public void setMaxBattEnergy(double maxBattEnergy) {
        this.maxBattEnergy = maxBattEnergy;
    }

    public double getPercentOfResidualEnergy() {
        return this.percentOfResidualEnergy;
    }

    public void setPercentOfResidualEnergy(double percentOfResidualEnergy) {
        this.percentOfResidualEnergy = percentOfResidualEnergy;
    }

    public List<PowertrainLossInfo> getPowertrainLoss() {
        return this.powertrainLoss;
    }

    public void setPowertrainLoss(List<PowertrainLossInfo> powertrainLoss) {
        this.powertrainLoss = powertrainLoss;
    }

    public int getRangeDist() {
        return this.rangeDist;
    }

    public void setRangeDist(int rangeDist) {
        this.rangeDist = rangeDist;
    }

    public List<Double> getSlopeCostlist() {
        return this.slopeCostlist;
    }

    public void setSlopeCostlist(List<Double> slopeCostlist) {
        this.slopeCostlist = slopeCostlist;
    }

    public List<Double> getSpeedCostlist() {
        return this.speedCostlist;
    }

    public void setSpeedCostlist(List<Double> speedCostlist) {
        this.speedCostlist = speedCostlist;
    }

    public int getTopSpeed() {
        return this.topSpeed;
    }

    public void setTopSpeed(int topSpeed) {
        this.topSpeed = topSpeed;
    }

    public List<Double> getTransCostlist() {
        return this.transCostlist;
    }

    public void setTransCostlist(List<Double> transCostlist) {
        this.transCostlist = transCostlist;
    }

    public int getVehicleWeight() {
        return this.vehicleWeight;
    }

    public void setVehicleWeight(int vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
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
        dest.writeDouble(this.auxCost);
        dest.writeInt(this.curDriveMode);
        dest.writeList(this.curveCostlist);
        dest.writeInt(this.energyUnit);
        dest.writeDouble(this.ferryrateCost);
        dest.writeDouble(this.initialHvBattenergy);
        dest.writeByte((byte) (this.isCharge ? 1 : 0));
        dest.writeInt(this.lowEnergyAlert);
        dest.writeInt(this.lowEnergyWarn);
        dest.writeDouble(this.maxBattEnergy);
        dest.writeDouble(this.percentOfResidualEnergy);
        dest.writeInt(this.rangeDist);
        dest.writeList(this.slopeCostlist);
        dest.writeList(this.speedCostlist);
        dest.writeInt(this.topSpeed);
        dest.writeList(this.transCostlist);
        dest.writeInt(this.vehicleWeight);
        if (getDataVersion() >= 1) {
            dest.writeTypedList(this.powertrainLoss);
        }
    }
}
