/*
 * Wraps one GuideInfoProtocolData snapshot and exposes it in two forms: a protocol model built by
 * ProtocolModelUtils, and an Intent that copies the snapshot's fields into named extras. toIntent
 * adds the KEY_TYPE tag on top of buildIntent's extras and returns null when the snapshot's type
 * is -1. A null snapshot gives a null model but still an Intent holding only KEY_TYPE.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * 导航信息消息
 */
public class GuideInfoAction extends BaseResultAction implements ActionResultProvider, IntentProvider {
    /**
     * May be null. Every method checks it before reading.
     */
    public GuideInfoProtocolData guideInfo;

    /**
     * 构造函数
     *
     * @param data 导航数据
     */
    public GuideInfoAction(GuideInfoProtocolData data) {
        this.guideInfo = data;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // The model conversion itself lives in ProtocolModelUtils. This method only guards against
        // a null snapshot.
        return guideInfo == null ? null : ProtocolModelUtils.toGuideInfoModel(guideInfo);
    }


    @Override
    public Intent toIntent() {
        // Type -1 suppresses only the Intent. toAidlModel still converts the same snapshot.
        if (guideInfo != null && guideInfo.getType() == -1) {
            return null;
        }
        // buildIntent fills the data extras first, then KEY_TYPE is added. With a null snapshot,
        // KEY_TYPE is the only extra.
        Intent intent = buildIntent();
        intent.putExtra("KEY_TYPE", 10001);
        return intent;
    }

    /**
     * Extras are looked up by these exact key strings, mixed case and spelling included, so
     * renaming one changes what a reader of the Intent finds. Each value's extra type follows its
     * getter's return type, and a reader must use the matching Intent getter.
     */
    public final Intent buildIntent() {
        Intent intent = new Intent();
        if (guideInfo == null) {
            return intent;
        }

        // TYPE is the same value toIntent tests against -1.
        intent.putExtra("TYPE", guideInfo.getType());
        intent.putExtra("CUR_ROAD_NAME", guideInfo.getCurRoadName());
        intent.putExtra("NEXT_ROAD_NAME", guideInfo.getNextRoadName());
        intent.putExtra("SAPA_DIST", guideInfo.getSapaDist());
        intent.putExtra("SAPA_TYPE", guideInfo.getSapaType());
        intent.putExtra("CAMERA_DIST", guideInfo.getCameraDist());
        intent.putExtra("CAMERA_TYPE", guideInfo.getCameraType());
        intent.putExtra("CAMERA_SPEED", guideInfo.getCameraSpeed());
        intent.putExtra("CAMERA_INDEX", guideInfo.getCameraIndex());
        // ICON holds the result of passing convertIcon() through switchIcon(). NEW_ICON holds
        // getIcon() unchanged, so the two extras can differ for the same snapshot.
        int newIcon = guideInfo.convertIcon();
        intent.putExtra("ICON", guideInfo.switchIcon(newIcon));
        intent.putExtra("NEW_ICON", guideInfo.getIcon());
        intent.putExtra("ROUTE_REMAIN_DIS", guideInfo.getRouteRemainDis());
        intent.putExtra("ROUTE_REMAIN_TIME", guideInfo.getRouteRemainTime());
        intent.putExtra("SEG_REMAIN_DIS", guideInfo.getSegRemainDis());
        intent.putExtra("SEG_REMAIN_TIME", guideInfo.getSegRemainTime());
        intent.putExtra("CAR_DIRECTION", guideInfo.getCarDirection());
        intent.putExtra("LIMITED_SPEED", guideInfo.getLimitedSpeed());
        intent.putExtra("CUR_SEG_NUM", guideInfo.getCurSegNum());
        intent.putExtra("CUR_POINT_NUM", guideInfo.getCurPointNum());
        intent.putExtra("ROUNG_ABOUT_NUM", guideInfo.getRoundAboutNum());
        intent.putExtra("ROUTE_ALL_DIS", guideInfo.getRouteAllDis());
        intent.putExtra("ROUTE_ALL_TIME", guideInfo.getRouteAllTime());
        intent.putExtra("CUR_SPEED", guideInfo.getCurSpeed());
        intent.putExtra("TRAFFIC_LIGHT_NUM", guideInfo.getTrafficLightNum());
        intent.putExtra("SAPA_NUM", guideInfo.getSapaNum());
        intent.putExtra("SAPA_NAME", guideInfo.getSapaName());
        intent.putExtra("ROAD_TYPE", guideInfo.getRoadType());
        intent.putExtra("CAR_LATITUDE", guideInfo.getCarLatitude());
        intent.putExtra("CAR_LONGITUDE", guideInfo.getCarLongitude());
        intent.putExtra("ROUND_ALL_NUM", guideInfo.getRoundAllNum());
        // The *_AUTO extras are separate getters from their plain counterparts and are copied
        // independently.
        intent.putExtra("ROUTE_REMAIN_DIS_AUTO", guideInfo.getRouteRemainDistanceAuto());
        intent.putExtra("ROUTE_REMAIN_TIME_AUTO", guideInfo.getRouteRemainTimeAuto());
        intent.putExtra("SAPA_DIST_AUTO", guideInfo.getSapaDistAuto());
        intent.putExtra("SEG_REMAIN_DIS_AUTO", guideInfo.getSegRemainDisAuto());
        intent.putExtra("NEXT_NEXT_ROAD_NAME", guideInfo.getNextNextRoadName());
        intent.putExtra("NEXT_NEXT_TURN_ICON", guideInfo.getNextNextTurnIcon());
        intent.putExtra("NEXT_SEG_REMAIN_DIS", guideInfo.getNextSegRemainDis());
        intent.putExtra("NEXT_SEG_REMAIN_TIME", guideInfo.getNextSegRemainTime());
        intent.putExtra("SEG_ASSISTANT_ACTION", guideInfo.getSegAssistantAction());
        intent.putExtra("EXIT_NAME_INFO", guideInfo.getExitNameInfo());
        intent.putExtra("EXIT_DIRECTION_INFO", guideInfo.getExitDirectionInfo());
        intent.putExtra("NEXT_SAPA_DIST", guideInfo.getNextSapaDist());
        intent.putExtra("NEXT_SAPA_TYPE", guideInfo.getNextSapaType());
        intent.putExtra("NEXT_SAPA_NAME", guideInfo.getNextSapaName());
        intent.putExtra("NEXT_SAPA_DIST_AUTO", guideInfo.getNextSapaDistAuto());

        // From here the keys switch to a mix of upper-case and camel-case names, each copied from
        // a getter with the same meaning in its name.
        intent.putExtra("ETA_TEXT", guideInfo.getEtaText());
        intent.putExtra("NEXT_ROAD_PROGRESS_PERCENT", guideInfo.getNextRoadProgressPrecent());
        // These three extras come from boolean is-getters.
        intent.putExtra("cameraPenalty", guideInfo.isCameraPenalty());
        intent.putExtra("nextRoadNOAOrNot", guideInfo.isNextRoadNOAOrNot());
        intent.putExtra("newCamera", guideInfo.isNewCamera());
        intent.putExtra("cameraID", guideInfo.getCameraID());
        intent.putExtra("endPOIName", guideInfo.getEndPOIName());
        intent.putExtra("endPOIAddr", guideInfo.getEndPOIAddr());
        intent.putExtra("endPOIType", guideInfo.getEndPOIType());
        intent.putExtra("endPOILatitude", guideInfo.getEndPOILatitude());
        intent.putExtra("endPOILongitude", guideInfo.getEndPOILongitude());
        intent.putExtra("arrivePOIType", guideInfo.getArrivePOIType());
        intent.putExtra("arrivePOILatitude", guideInfo.getArrivePOILatitude());
        intent.putExtra("arrivePOILongitude", guideInfo.getArrivePOILongitude());
        intent.putExtra("viaPOItime", guideInfo.getViaPOItime());
        intent.putExtra("viaPOIdistance", guideInfo.getViaPOIdistance());
        intent.putExtra("nextNextAddIcon", guideInfo.getNextNextAddIcon());
        intent.putExtra("addIcon", guideInfo.getAddIcon());
        intent.putExtra("NEXT_SEG_REMAIN_DIS_AUTO", guideInfo.getNextSegRemainDisAuto());
        // Last extra. The Intent is returned without KEY_TYPE, which only toIntent adds.
        intent.putExtra("routeRemainTrafficLightNum",
                guideInfo.getRouteRemainTrafficLightNum());
        return intent;
    }
}
