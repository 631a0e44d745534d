/*
 * Supplies a maneuver icon model for the AIDL path, either from a ready-made model or from raw
 * native icon data. toAidlModel returns the stored model when the inherited isDataSet check
 * passes. Otherwise it converts the raw data through convertIconData, and it returns null when
 * neither applies.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.IconRoadInfoData;
import com.autonavi.amapauto.jni.protocol.data.ManeuverIconData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.IconRoadInfo;
import com.autonavi.amapauto.protocol.model.service.ManeuverIconModel;

import java.util.ArrayList;
import java.util.List;

public class ManeuverIconDispatchAction extends BaseResultAction implements ActionResultProvider {
    public ManeuverIconData iconData;
    public ManeuverIconModel iconModel;

    public ManeuverIconDispatchAction(ManeuverIconModel maneuverIconModel) {
        this.iconModel = maneuverIconModel;
    }

    public ManeuverIconDispatchAction(ManeuverIconData maneuverIconData) {
        this.iconData = maneuverIconData;
    }

    /**
     * Copies the icon id and around count, then builds one IconRoadInfo per road entry; null input
     * returns null.
     */
    public static ManeuverIconModel convertIconData(ManeuverIconData maneuverIconData) {
        if (maneuverIconData == null) {
            return null;
        }
        ManeuverIconModel maneuverIconModel = new ManeuverIconModel();
        maneuverIconModel.setIconId(maneuverIconData.getIconId());
        maneuverIconModel.setAroundNum(maneuverIconData.getAroundNum());
        ArrayList<IconRoadInfo> roadInfos = new ArrayList<>();
        List<IconRoadInfoData> iconRoadInfoList = maneuverIconData.getIconRoadInfoList();
        // A null or empty road list leaves the model's road list unset rather than setting it to
        // an empty list.
        if (!(iconRoadInfoList == null || iconRoadInfoList.size() <= 0)) {
            for (IconRoadInfoData iconRoadInfoData : iconRoadInfoList) {
                IconRoadInfo iconRoadInfo = new IconRoadInfo();
                iconRoadInfo.setRoadType(iconRoadInfoData.roadType);
                iconRoadInfo.setRoadUsage(iconRoadInfoData.roadUsage);
                ArrayList<Integer> vectorPoints = iconRoadInfoData.vectorPoints;
                if (vectorPoints != null && vectorPoints.size() > 0) {
                    // Unboxes the points into a primitive array and maps null elements to 0, so
                    // [5, null, 7] becomes {5, 0, 7}. Roads with no points keep vectorPoints
                    // unset.
                    Integer[] pointValues = iconRoadInfoData.vectorPoints.toArray(new Integer[0]);
                    int[] points = new int[pointValues.length];
                    for (int i = 0; i < pointValues.length; i++) {
                        points[i] = pointValues[i] == null ? 0 : pointValues[i].intValue();
                    }
                    iconRoadInfo.setVectorPoints(points);
                }
                roadInfos.add(iconRoadInfo);
            }
            maneuverIconModel.setIconRoadInfoList(roadInfos);
        }
        return maneuverIconModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Checked before iconData, so a stored model wins even when iconData is also present.
        if (isDataSet()) {
            return this.iconModel;
        }
        ManeuverIconData maneuverIconData = this.iconData;
        if (maneuverIconData != null) {
            return convertIconData(maneuverIconData);
        }
        return null;
    }
}
