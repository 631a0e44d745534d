package com.autonavi.amapauto.user;

import unnamed.LocationMessage;
import unnamed.Logger;
import unnamed.NewProtocolManager;

public class AndroidUserControl {
    public static final String TAG = "AndroidUserControl";

    public static void systemShowSend2Car(Send2CarMessage param) {
        Logger.log(TAG, "SystemShowSend2Car={?}", param.toString());
        String poiName = param.name;
        LocationMessage locationMessage = new LocationMessage();
        locationMessage.setName("收到位置" + poiName);
        locationMessage.setLat(param.lat);
        locationMessage.setLon(param.lon);
        locationMessage.setPoiType(param.poiType);
        NewProtocolManager.getInstance().sendProtocol(locationMessage);
    }

    /**
     * 将发送到车的消息传给本地代码
     *
     * @param message 位置信息
     */
    public static native void setSend2CarMessage(Send2CarMessage message);
}
