/*
 * Turns vehicle energy information into an action for the navigation engine. The Intent
 * constructor reads each extra with a default, logs it and builds a PowerInfoData. It may then
 * swap in stored data or add test data. Finally it copies the resulting PowerInfoData into an
 * RspCarEnergyInfoModel, so both forms hold the same values. doAction reads a filter flag held
 * under key 60007 and, when that flag is on, drops battery energy below zero before anything is
 * sent.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.PowerInfoData;
import com.autonavi.amapauto.jni.protocol.data.PowertrainLoss;
import com.autonavi.amapauto.protocol.model.client.RspCarEnergyInfoModel;
import com.autonavi.amapauto.protocol.model.item.PowertrainLossInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries vehicle energy data in two forms. doAction picks by version: the model is sent on newer
 * versions, and PowerInfoData goes to the native call otherwise.
 */
public class PowerInfoAction extends BaseProtocolAction {
    /**
     * Set only by the Intent constructor; the other constructors leave it null.
     */
    public PowerInfoData powerInfoData;
    public RspCarEnergyInfoModel rspCarEnergyInfoModel;

    public PowerInfoAction() {
    }

    public PowerInfoAction(RspCarEnergyInfoModel rspCarEnergyInfoModel) {
        this.rspCarEnergyInfoModel = rspCarEnergyInfoModel;
    }

    /**
     * Boxes each value in order. A null array gives null rather than an empty list, so the model
     * receives null.
     */
    public final ArrayList<Double> toDoubleList(double[] values) {
        if (values != null) {
            ArrayList<Double> arrayList = new ArrayList<>(values.length);
            for (double d : values) {
                arrayList.add(Double.valueOf(d));
            }
            return arrayList;
        }
        return null;
    }

    public PowerInfoAction(Intent intent) {
        // A missing energy value defaults to -1.0, which the filter in doAction treats as
        // negative.
        double hvBattEnergy = intent.getDoubleExtra("INITIAL_HV_BATTENERGY", -1.0d);
        Logger.log("PowerInfoAction", "hvBattEnergy = {?}", Double.valueOf(hvBattEnergy));
        boolean isCharging = intent.getBooleanExtra("IS_CHARGE", false);
        Logger.log("PowerInfoAction", "isCharging = {?}", Boolean.valueOf(isCharging));
        int driveMode = intent.getIntExtra("CUR_DRIVE_MODE", 0);
        Logger.log("PowerInfoAction", "driveMode = {?}", Integer.valueOf(driveMode));
        double maxBatteryEnergy = intent.getDoubleExtra("MAX_BATT_ENERGY", -1.0d);
        Logger.log("PowerInfoAction", "maxBatteryEnergy = {?}", Double.valueOf(maxBatteryEnergy));
        int weight = intent.getIntExtra("VEHICLE_WEIGHT", 0);
        Logger.log("PowerInfoAction", "weight = {?}", Integer.valueOf(weight));
        int lowEnergyAlert = intent.getIntExtra("LOW_ENERGY_ALERT", 0);
        Logger.log("PowerInfoAction", "lowEnerygyAlert = {?}", Integer.valueOf(lowEnergyAlert));
        int rangeDistance = intent.getIntExtra("RANGE_DIST", 0);
        Logger.log("PowerInfoAction", "rangeDistance = {?}", Integer.valueOf(rangeDistance));
        // The unit defaults to 1 and the top speed below to 120; the other integer extras default
        // to 0.
        int energyUnit = intent.getIntExtra("ENERGY_UNIT", 1);
        Logger.log("PowerInfoAction", "enerygyUnit = {?}", Integer.valueOf(energyUnit));
        int maxSpeed = intent.getIntExtra("TOP_SPEED", 120);
        Logger.log("PowerInfoAction", "maxSpeed = {?}", Integer.valueOf(maxSpeed));
        // Missing arrays stay null and are logged as "null".
        double[] slopeCostList = intent.getDoubleArrayExtra("SLOPE_COSTLIST");
        Logger.log("PowerInfoAction", "slopeCostList = {?}", Arrays.toString(slopeCostList));
        double[] speedCostList = intent.getDoubleArrayExtra("SPEED_COSTLIST");
        Logger.log("PowerInfoAction", "speedCostList = {?}", Arrays.toString(speedCostList));
        double[] transCostList = intent.getDoubleArrayExtra("TRANS_COSTLIST");
        Logger.log("PowerInfoAction", "transCostList = {?}", Arrays.toString(transCostList));
        double[] curveCostList = intent.getDoubleArrayExtra("CURVE_COSTLIST");
        Logger.log("PowerInfoAction", "curveCostList = {?}", Arrays.toString(curveCostList));
        double auxCost = intent.getDoubleExtra("AUX_COST", 0.0d);
        Logger.log("PowerInfoAction", "auxCost = {?}", Double.valueOf(auxCost));
        double ferryrateCost = intent.getDoubleExtra("FERRYRATE_COST", 0.0d);
        Logger.log("PowerInfoAction", "ferryrateCost = {?}", Double.valueOf(ferryrateCost));
        double percentOfResidualEnergy = intent.getDoubleExtra("PERCENT_OF_RESIDUAL_ENERGY", 0.0d);
        Logger.log("PowerInfoAction", "percentOfResidualEnergy = {?}", Double.valueOf(percentOfResidualEnergy));
        // The argument order must match the PowerInfoData constructor: the alert and range follow
        // the energy, and the maximum energy comes near the end.
        this.powerInfoData = new PowerInfoData(hvBattEnergy, lowEnergyAlert, rangeDistance, isCharging, driveMode, energyUnit, maxSpeed, weight, slopeCostList, speedCostList, transCostList, curveCostList, auxCost, ferryrateCost, maxBatteryEnergy, percentOfResidualEnergy);
        boolean powerInfoTest = intent.getBooleanExtra("POWER_INFO_TEST", false);
        Logger.log("PowerInfoAction", "before powerInfoTest = {?}, powerInfoData = {?}", Boolean.valueOf(powerInfoTest), this.powerInfoData.toString());
        // With the test flag, the Intent values are kept and the decoded powertrain losses are
        // added. Without it, PowerInfoData stored in ChannelManager, when present, replaces
        // everything read from the Intent.
        if (powerInfoTest) {
            List<PowertrainLoss> decodePowertrainLoss = decodePowertrainLoss(intent);
            PowerInfoData powerInfoData = this.powerInfoData;
            // The decoded losses may be null when the extra is empty.
            powerInfoData.setPowertrainLoss(decodePowertrainLoss);
        } else {
            PowerInfoData savedPowerInfoData = ChannelManager.getSharedInstance().getPowerInfo();
            if (savedPowerInfoData != null) {
                this.powerInfoData = savedPowerInfoData;
                Logger.log("PowerInfoAction", "override  ", new Object[0]);
            } else {
                Logger.log("PowerInfoAction", "powerInfoReadData is null", new Object[0]);
            }
        }
        Logger.log("PowerInfoAction", "after powerInfoTest = {?}, powerInfoData = {?}", Boolean.valueOf(powerInfoTest), this.powerInfoData.toString());
        // The model is filled from powerInfoData after any replacement above, so it mirrors the
        // stored data rather than the Intent whenever those were swapped in.
        this.rspCarEnergyInfoModel = new RspCarEnergyInfoModel();
        this.rspCarEnergyInfoModel.setInitialHvBattenergy(this.powerInfoData.getBatteryEnergy());
        this.rspCarEnergyInfoModel.setIsCharge(this.powerInfoData.isCharging());
        this.rspCarEnergyInfoModel.setCurDriveMode(this.powerInfoData.getDriveMode());
        this.rspCarEnergyInfoModel.setMaxBattEnergy(this.powerInfoData.getMaxBatteryEnergy());
        this.rspCarEnergyInfoModel.setVehicleWeight(this.powerInfoData.getWeight());
        this.rspCarEnergyInfoModel.setLowEnergyAlert(this.powerInfoData.getLowEnergyAlert());
        this.rspCarEnergyInfoModel.setRangeDist(this.powerInfoData.getReachableDistance());
        this.rspCarEnergyInfoModel.setEnergyUnit(this.powerInfoData.getEnergyUnit());
        this.rspCarEnergyInfoModel.setTopSpeed(this.powerInfoData.getTopSpeed());
        this.rspCarEnergyInfoModel.setSlopeCostlist(toDoubleList(this.powerInfoData.slopeCostList));
        this.rspCarEnergyInfoModel.setSpeedCostlist(toDoubleList(this.powerInfoData.getSpeedCostList()));
        this.rspCarEnergyInfoModel.setTransCostlist(toDoubleList(this.powerInfoData.getTransCostList()));
        this.rspCarEnergyInfoModel.setCurveCostlist(toDoubleList(this.powerInfoData.getCurveCostList()));
        this.rspCarEnergyInfoModel.setAuxCost(this.powerInfoData.getAuxCost());
        this.rspCarEnergyInfoModel.setFerryrateCost(this.powerInfoData.getFerryrateCost());
        this.rspCarEnergyInfoModel.setPercentOfResidualEnergy(this.powerInfoData.getPercentOfResidualEnergy());
        // Losses are copied only when present, so otherwise the model gets no powertrain loss
        // list; an empty decoded list still gives an empty one.
        if (this.powerInfoData.getPowertrainLoss() != null) {
            ArrayList<PowertrainLossInfo> arrayList = new ArrayList<>();
            for (PowertrainLoss powertrainLoss : this.powerInfoData.getPowertrainLoss()) {
                arrayList.add(new PowertrainLossInfo(powertrainLoss.getPowerdemand(), powertrainLoss.getCostValue()));
            }
            this.rspCarEnergyInfoModel.setPowertrainLoss(arrayList);
        }
        Logger.log("PowerInfoAction", "PowerInfoAction() powertrainLoss:{?}", this.powerInfoData.getPowertrainLoss());
    }

    // Parses "demand,cost;demand,cost;..." into powertrain loss entries.
    public final List<PowertrainLoss> decodePowertrainLoss(Intent intent) {
        String stringExtra = intent.getStringExtra("POWERTRAIN_LOSS");
        Logger.log("PowerInfoAction", "decodePowertrainLossString() strList:{?}", stringExtra);
        // A null or empty extra gives null, not an empty list.
        if (TextUtils.isEmpty(stringExtra)) {
            return null;
        }
        // The list can end up empty when every item is skipped, and it is still returned.
        List<PowertrainLoss> arrayList = new ArrayList<>();
        // For example, "10,0.5;;20,0.8;30" yields two entries, (10, 0.5) and (20, 0.8). The empty
        // item is skipped, and "30" has no cost part.
        String[] items = stringExtra.split(";");
        for (String str : items) {
            Logger.log("PowerInfoAction", "decodePowertrainLossString() strItem:{?}", str);
            if (!TextUtils.isEmpty(str)) {
                String[] parts = str.split(",");
                if (parts.length == 2) {
                    PowertrainLoss powertrainLoss = new PowertrainLoss();
                    // A part that is not a number makes Float.valueOf throw NumberFormatException,
                    // which is not caught here.
                    powertrainLoss.setPowerdemand(Float.valueOf(parts[0]).floatValue());
                    powertrainLoss.setCostValue(Float.valueOf(parts[1]).floatValue());
                    arrayList.add(powertrainLoss);
                }
            }
        }
        Logger.log("PowerInfoAction", "decodePowertrainLossString() list.size():{?}", Integer.valueOf(arrayList.size()));
        return arrayList;
    }

    @Override
    public void doAction() {
        ServiceInterface.ValueHolder valueHolder = ChannelManager.getSharedInstance().getValueHolder(60007);
        boolean isFilterNegativeBatteryEnergy;
        // The cast expects the holder to store a Boolean.
        if (valueHolder.isPresent()) {
            isFilterNegativeBatteryEnergy = (Boolean) valueHolder.getValue();
        } else {
            // The filter stays off when no value is held.
            isFilterNegativeBatteryEnergy = false;
        }
        if (AutoVersion.isAtLeast480()) {
            RspCarEnergyInfoModel rspCarEnergyInfoModel = this.rspCarEnergyInfoModel;
            if (rspCarEnergyInfoModel == null) {
                Logger.log("PowerInfoAction", "mRspCarEnergyInfoModel must not be null", new Object[0]);
            } else {
                Logger.log("PowerInfoAction", "mRspCarEnergyInfoModel:{?}", rspCarEnergyInfoModel.toString());
            }
            if (isFilterNegativeBatteryEnergy) {
                RspCarEnergyInfoModel model = this.rspCarEnergyInfoModel;
                // Written as "not >= 0" so that a NaN energy is dropped as well as a negative one.
                // With the filter on, a missing value (-1.0) is never sent.
                if (model != null && !(model.getInitialHvBattenergy() >= 0.0d)) {
                    return;
                }
            }
            sendModel(this.rspCarEnergyInfoModel);
            return;
        }
        PowerInfoData powerInfoData = this.powerInfoData;
        // Actions built by the default or model constructor have no PowerInfoData and stop here.
        if (powerInfoData == null) {
            Logger.log("PowerInfoAction", "Received power info from system, but some key parameter is missing.", new Exception("Received power info from system, but some key parameter is missing."), new Object[0]);
            return;
        }
        Logger.log("PowerInfoAction", "setPowerInfo:{?} isFilterNegativeBatteryEnergy:{?}", powerInfoData.toString(), Boolean.valueOf(isFilterNegativeBatteryEnergy));
        // The same rule applies on the native path: with the filter on, the energy must be 0 or
        // more, so NaN and -1.0 are dropped.
        if (!isFilterNegativeBatteryEnergy || this.powerInfoData.getBatteryEnergy() >= 0.0d) {
            Logger.log("PowerInfoAction", "setPowerInfo to native", new Object[0]);
            AndroidProtocolExe.setPowerInfo(this.powerInfoData);
        }
    }
}
