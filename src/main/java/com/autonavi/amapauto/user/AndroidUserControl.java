/*
 * Builds a protocol action from a received location message and sends it through the shared
 * protocol manager; a native hook also accepts such messages. The class holds no state.
 */
package com.autonavi.amapauto.user;

import unnamed.Logger;
import unnamed.NewProtocolManager;
import unnamed.Send2CarAction;

public class AndroidUserControl {
    public static final String TAG = "AndroidUserControl";

    public static void systemShowSend2Car(Send2CarMessage param) {
        Logger.log(TAG, "SystemShowSend2Car={?}", param.toString());
        String poiName = param.name;
        // The display text is a fixed prefix followed by the POI name, and poiType is sent as its
        // decimal string, so 3 becomes "3".
        Send2CarAction locationMessage = new Send2CarAction();
        locationMessage.setSend2carData("收到位置" + poiName);
        locationMessage.setDlat(param.lat);
        locationMessage.setDlon(param.lon);
        locationMessage.setPoiType(String.valueOf(param.poiType));
        NewProtocolManager.getInstance().sendProtocol(locationMessage);
    }

    /**
     * 将发送到车的消息传给本地代码
     *
     * @param message 位置信息
     */
    public static native void setSend2CarMessage(Send2CarMessage message);
}
