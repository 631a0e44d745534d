/*
 * Converts a ResponseCarHWStatusModel into a JSONObject. It writes the common header fields, then
 * wipeState, gear and turnLight. The steering-wheel data is nested as its own object via
 * SteeringWheelData_JsonLubeSerializer. A null model yields null, and any exception from the
 * nested call or a put leaves serialize unwrapped via rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import com.autonavi.amapauto.protocol.model.item.SteeringWheelData_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 响应车辆硬件状态询问的协议
 */
public final class ResponseCarHWStatusModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ResponseCarHWStatusModel类的json序列化
     *
     * @param responseCarHWStatusModel 待序列化的数据Model
     */
    public static JSONObject serialize(ResponseCarHWStatusModel responseCarHWStatusModel) {
        JSONObject jsonObject = null;

        try {
            if (responseCarHWStatusModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", responseCarHWStatusModel.getPackageName());
            jsonObject1.put("clientPackageName", responseCarHWStatusModel.getClientPackageName());
            jsonObject1.put("callbackId", responseCarHWStatusModel.getCallbackId());
            jsonObject1.put("timeStamp", responseCarHWStatusModel.getTimeStamp());
            jsonObject1.put("var1", responseCarHWStatusModel.getVar1());

            // Wiper, gear and turn-light values are copied without translation; their meaning is
            // defined by the model.
            jsonObject1.put("wipeState", responseCarHWStatusModel.getWipeState());
            jsonObject1.put("gear", responseCarHWStatusModel.getGear());
            jsonObject1.put("turnLight", responseCarHWStatusModel.getTurnLight());
            // The steering-wheel value is serialized by its own serializer before being stored. If
            // that returns null, org.json omits the steeringWheel key.
            jsonObject1.put("steeringWheel", SteeringWheelData_JsonLubeSerializer.serialize(responseCarHWStatusModel.getSteeringWheel()));

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

        return jsonObject;
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
