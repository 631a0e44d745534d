/*
 * Converts an energy-information response model into a JSONObject, copying each scalar getter to
 * its own key and turning the five list getters into JSON arrays. The five header keys
 * (packageName, clientPackageName, callbackId, timeStamp, var1) are put first, then the energy
 * fields. A list whose getter returns null is left out entirely, so a reader must tell a missing
 * key apart from an empty array. Loss entries are serialized by
 * PowertrainLossInfo_JsonLubeSerializer, and any failure leaves through rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import com.autonavi.amapauto.protocol.model.item.PowertrainLossInfo;
import com.autonavi.amapauto.protocol.model.item.PowertrainLossInfo_JsonLubeSerializer;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspCarEnergyInfoModel_JsonLubeSerializer implements Serializable {
    public RspCarEnergyInfoModel_JsonLubeSerializer() {
    }

    /**
     * Returns null for a null model rather than an empty object, so callers must null-check the
     * result. Each list getter is called twice, once for the null test and once to iterate, while
     * every other getter is called once.
     */
    public static JSONObject serialize(RspCarEnergyInfoModel model) {
        try {
            if (model == null) {
                return null;
            } else {
                JSONObject object = new JSONObject();
                object.put("packageName", model.getPackageName());
                object.put("clientPackageName", model.getClientPackageName());
                object.put("callbackId", model.getCallbackId());
                object.put("timeStamp", model.getTimeStamp());
                object.put("var1", model.getVar1());
                object.put("auxCost", model.getAuxCost());
                object.put("curDriveMode", model.getCurDriveMode());
                JSONArray curveCosts;
                // An empty curve list still produces the key with an empty array; only a null list
                // drops it. Elements are cast to Double and appended in iteration order, so a list
                // holding 1.0, 2.5 and 0.0 becomes [1.0,2.5,0.0].
                if (model.getCurveCostlist() != null) {
                    curveCosts = new JSONArray();
                    Iterator curveIterator = model.getCurveCostlist().iterator();

                    while (curveIterator.hasNext()) {
                        Double curveCost = (Double) curveIterator.next();
                        curveCosts.put(curveCost);
                    }

                    object.put("curveCostlist", curveCosts);
                }

                object.put("energyUnit", model.getEnergyUnit());
                object.put("ferryrateCost", model.getFerryrateCost());
                object.put("initialHvBattenergy", model.getInitialHvBattenergy());
                object.put("isCharge", model.getIsCharge());
                object.put("lowEnergyAlert", model.getLowEnergyAlert());
                object.put("lowEnergyWarn", model.getLowEnergyWarn());
                object.put("maxBattEnergy", model.getMaxBattEnergy());
                object.put("percentOfResidualEnergy", model.getPercentOfResidualEnergy());
                JSONArray powertrainLosses;
                if (model.getPowertrainLoss() != null) {
                    powertrainLosses = new JSONArray();
                    Iterator lossIterator = model.getPowertrainLoss().iterator();

                    while (lossIterator.hasNext()) {
                        PowertrainLossInfo lossInfo = (PowertrainLossInfo) lossIterator.next();
                        // Null loss entries are skipped, so the array can be shorter than the
                        // list: [a, null, b] serializes to two objects, and output positions no
                        // longer match input positions.
                        if (lossInfo != null) {
                            powertrainLosses.put(PowertrainLossInfo_JsonLubeSerializer.serialize(lossInfo));
                        }
                    }

                    object.put("powertrainLoss", powertrainLosses);
                }

                object.put("rangeDist", model.getRangeDist());
                JSONArray costs;
                Iterator costIterator;
                // costs and costIterator are shared by the slope, speed and transit blocks. Each
                // block assigns a new JSONArray before filling it, so the array already stored
                // under the previous key is never changed by the next loop.
                if (model.getSlopeCostlist() != null) {
                    costs = new JSONArray();
                    costIterator = model.getSlopeCostlist().iterator();

                    while (costIterator.hasNext()) {
                        Double slopeCost = (Double) costIterator.next();
                        costs.put(slopeCost);
                    }

                    object.put("slopeCostlist", costs);
                }

                if (model.getSpeedCostlist() != null) {
                    costs = new JSONArray();
                    costIterator = model.getSpeedCostlist().iterator();

                    while (costIterator.hasNext()) {
                        Double speedCost = (Double) costIterator.next();
                        costs.put(speedCost);
                    }

                    object.put("speedCostlist", costs);
                }

                object.put("topSpeed", model.getTopSpeed());
                if (model.getTransCostlist() != null) {
                    costs = new JSONArray();
                    costIterator = model.getTransCostlist().iterator();

                    while (costIterator.hasNext()) {
                        Double transCost = (Double) costIterator.next();
                        costs.put(transCost);
                    }

                    object.put("transCostlist", costs);
                }

                object.put("vehicleWeight", model.getVehicleWeight());
                return object;
            }
        } catch (Throwable thrown) {
            // Any failure, such as a ClassCastException from a list element that is not a Double
            // or an exception from put, leaves through rethrow with its original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the same throwable object is
        // thrown. The RuntimeException return type only lets callers write throw rethrow(...); no
        // value is ever returned.
        throw (T) thrown;
    }
}
