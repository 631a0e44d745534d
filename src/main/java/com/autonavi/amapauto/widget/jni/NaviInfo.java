package com.autonavi.amapauto.widget.jni;

import java.util.List;

/**
 * One guidance update for the widgets: what is left of the route, the current road, and the
 * maneuver panels, of which NaviInfoFlag indexes the one to show.
 */
public class NaviInfo {
    public int type;
    public int routeRemainDist;
    public int routeRemainTime;
    public String routeRemainDistAuto;
    public String curRouteName;
    public int ringOutCnt;
    public int NaviInfoFlag;
    public List<NaviInfoPanel> NaviInfoData;
}
