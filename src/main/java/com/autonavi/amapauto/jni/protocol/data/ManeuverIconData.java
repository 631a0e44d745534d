package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by AndroidProtocolExe and ManeuverIconDispatchAction.
 */
public class ManeuverIconData {
    public String iconId;
    public int aroundNum;
    public List<IconRoadInfoData> iconRoadInfoList;

    public String getIconId() {
        return this.iconId;
    }

    public int getAroundNum() {
        return this.aroundNum;
    }

    public List<IconRoadInfoData> getIconRoadInfoList() {
        return this.iconRoadInfoList;
    }
}
