/*
 * Holds one snapshot of route guidance for display: road names, speeds, turn and online icons,
 * remaining segment distance, exit texts, and a primary and an extra camera slot. from copies the
 * native protocol object into it field by field. applyLimitedSpeed can fill a free camera slot
 * with the road's speed limit, marking it with index 9. The two eye-view methods then turn the
 * slots into a display type built from bits 4, 2 and 1. resolveEyeViewType can also move the extra
 * camera into the primary slot, so the fields may change after it is called.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;

/**
 * 导航信息DTO
 */
public class GuideInfo extends FloatData {

    public String currentRoadName;              //当前道路名称
    public String nextRoadName;              //下一道路名称
    public Integer currentSpeed;                //车速
    public Integer limitedSpeed;                //限速
    public Integer turnIcon;                  // 路线转向Icon
    public byte[] onlineIcon;                  // 在线Icon
    public int onlineIconWidth;         //在线icon 宽
    public int onlineIconHeight;        //在线icon 高
    public Integer roundAboutNum;                  // 环岛序号
    public int segRemainDistance;         //距离当前导航段终点
    public String segRemainDistanceAuto;         //距离当前导航段终点（文本）
    /**
     * Every camera int starts at -1 for "no value", and the index fields are tested with >= 0 to
     * see whether a slot is filled.
     */
    public int cameraDist = -1;       //摄像头距离
    public int cameraType = -1;       //摄像头类型
    public int cameraSpeed = -1;         //摄像头限速
    public int cameraIndex = -1;        //摄像头序号，-1表示不存在
    public int cameraExtraDist = -1;       //摄像头距离
    public int cameraExtraType = -1;       //摄像头类型
    public int cameraExtraSpeed = -1;         //摄像头限速
    public int cameraExtraIndex = -1;        //摄像头序号，-1表示不存在
    public String exitNameInfo;                  //出口名称
    public String exitDirectionInfo;                  //出口方向

    /**
     * 同一组摄像头之间的距离
     */
    public double cameraSpacing;

    /**
     * Returns null for null input; otherwise each value, including the flags declared further down
     * and the parent's existMapData, is copied as received, with no range checks or defaults.
     */
    public static GuideInfo from(GuideInfoProtocolData fromData) {
        if (fromData == null) {
            return null;
        }
        GuideInfo ret = new GuideInfo();
        ret.setExistMapData(fromData.isExistMapData());
        ret.setCurrentRoadName(fromData.getCurRoadName());
        ret.setNextRoadName(fromData.getNextRoadName());
        ret.setCurrentSpeed(fromData.getCurSpeed());
        ret.setLimitedSpeed(fromData.getLimitedSpeed());
        ret.setTurnIcon(fromData.getIcon());
        ret.setOnlineIcon(fromData.getOnlineIcon());
        ret.setOnlineIconWidth(fromData.getOnlineIconWidth());
        ret.setOnlineIconHeight(fromData.getOnlineIconHeight());
        ret.setRoundAboutNum(fromData.getRoundAboutNum());
        ret.setSegRemainDistance(fromData.getSegRemainDis());
        ret.setSegRemainDistanceAuto(fromData.getSegRemainDisAuto());
        ret.setCameraDist(fromData.getCameraDist());
        ret.setCameraType(fromData.getCameraType());
        ret.setCameraSpeed(fromData.getCameraSpeed());
        ret.setCameraIndex(fromData.getCameraIndex());
        ret.setCameraExtraDist(fromData.getCameraExtraDist());
        ret.setCameraExtraType(fromData.getCameraExtraType());
        ret.setCameraExtraSpeed(fromData.getCameraExtraSpeed());
        ret.setCameraExtraIndex(fromData.getCameraExtraIndex());
        ret.setCameraSpacing(fromData.getCameraSpacing());
        ret.setExitNameInfo(fromData.getExitNameInfo());
        ret.setExitDirectionInfo(fromData.getExitDirectionInfo());
        ret.setCameraPenalty(fromData.isCameraPenalty());
        ret.setNewExtCamera(fromData.isNewExtraCamera());
        ret.setNewCamera(fromData.isNewCamera());
        ret.setCameraExtraPenalty(fromData.isCameraExtraPenalty());
        ret.setImminent(fromData.isImminent());
        return ret;
    }

    public void setLimitedSpeed(Integer f) {
        this.limitedSpeed = f;
    }

    public int getCameraDist() {
        return cameraDist;
    }

    public void setNextRoadName(String d) {
        this.nextRoadName = d;
    }

    public int getCameraExtraType() {
        return cameraExtraType;
    }

    public int getCameraIndex() {
        return cameraIndex;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }

    public void setCameraSpeed(int p) {
        this.cameraSpeed = p;
    }

    public Integer getLimitedSpeed() {
        return limitedSpeed;
    }

    public byte[] getOnlineIcon() {
        return onlineIcon;
    }

    public void setOnlineIconWidth(int i) {
        this.onlineIconWidth = i;
    }

    public int getOnlineIconWidth() {
        return onlineIconWidth;
    }

    public Integer getRoundAboutNum() {
        return roundAboutNum;
    }

    public String getSegRemainDistanceAuto() {
        return segRemainDistanceAuto;
    }

    public Integer getTurnIcon() {
        return turnIcon;
    }

    /**
     * Logs the whole object, then copies limitedSpeed into an empty camera slot with index 9 and
     * distance -1. A null limit returns false at once, even when a camera already has a positive
     * speed.
     */
    public boolean applyLimitedSpeed() {
        Logger.log("GuideInfoDTO", "hasLimitedSpeed " + toString());
        Integer limitedSpeed = this.limitedSpeed;
        if (limitedSpeed == null) {
            return false;
        }

        // The primary slot is tried first. The extra slot is used only if it is empty and the
        // primary has no positive speed. The limit must be from 1 to 254. Example: cameraIndex -1
        // and limitedSpeed 60 give cameraIndex 9, cameraSpeed 60 and true. A limit of 0 or 255
        // changes nothing.
        if (cameraIndex == -1 && limitedSpeed > 0 && this.limitedSpeed < 255) {
            cameraIndex = 9;
            cameraDist = -1;
            cameraSpeed = this.limitedSpeed;
        } else if (cameraExtraIndex == -1 && cameraSpeed <= 0 && this.limitedSpeed > 0 && this.limitedSpeed < 255) {
            cameraExtraIndex = 9;
            cameraExtraDist = -1;
            cameraExtraSpeed = this.limitedSpeed;
        }
        // A speed already present on either camera also gives true, even when no limit was copied.
        return cameraSpeed > 0 || cameraExtraSpeed > 0;
    }

    public boolean isNewCamera() {
        return newCamera;
    }

    @Override
    public String toString() {
        // onlineIcon is printed as its byte count rather than its bytes, and the parent's string
        // is appended; applyLimitedSpeed logs this text.
        return "GuideInfoDTO{" +
                "currentRoadName='" + currentRoadName + '\'' +
                ", nextRoadName='" + nextRoadName + '\'' +
                ", currentSpeed=" + currentSpeed +
                ", limitedSpeed=" + limitedSpeed +
                ", turnIcon=" + turnIcon +
                ", onlineIcon=" + (onlineIcon == null ? "null" : onlineIcon.length) +
                ", onlineIconWidth=" + onlineIconWidth +
                ", onlineIconHeight=" + onlineIconHeight +
                ", roundAboutNum=" + roundAboutNum +
                ", segRemainDistance=" + segRemainDistance +
                ", segRemainDistanceAuto='" + segRemainDistanceAuto + '\'' +
                ", cameraDist=" + cameraDist +
                ", cameraType=" + cameraType +
                ", cameraSpeed=" + cameraSpeed +
                ", cameraIndex=" + cameraIndex +
                ", cameraExtraDist=" + cameraExtraDist +
                ", cameraExtraType=" + cameraExtraType +
                ", cameraExtraSpeed=" + cameraExtraSpeed +
                ", cameraExtraIndex=" + cameraExtraIndex +
                ", exitNameInfo='" + exitNameInfo + '\'' +
                ", exitDirectionInfo='" + exitDirectionInfo + '\'' +
                ", cameraSpacing=" + cameraSpacing +
                ", isCameraPenalty=" + cameraPenalty +
                ", isNewCamera=" + newCamera +
                ", isNewExtCamera=" + newExtCamera +
                ", isCameraExtraPenalty=" + cameraExtraPenalty +
                ", isImminent=" + imminent +
                "} " + super.toString();
    }

    public void setCameraDist(int n) {
        this.cameraDist = n;
    }

    public void setCameraExtraDist(int r) {
        this.cameraExtraDist = r;
    }

    public int getCameraExtraSpeed() {
        return cameraExtraSpeed;
    }

    public void setCameraExtraSpeed(int t) {
        this.cameraExtraSpeed = t;
    }

    public void setCameraExtraType(int s) {
        this.cameraExtraType = s;
    }

    public void setCameraIndex(int q) {
        this.cameraIndex = q;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int o) {
        this.cameraType = o;
    }

    public void setOnlineIconHeight(int j) {
        this.onlineIconHeight = j;
    }

    public int getOnlineIconHeight() {
        return onlineIconHeight;
    }

    public void setSegRemainDistance(int l) {
        this.segRemainDistance = l;
    }

    public void setExitDirectionInfo(String w) {
        this.exitDirectionInfo = w;
    }

    public void setRoundAboutNum(Integer k) {
        this.roundAboutNum = k;
    }

    public void setCameraExtraIndex(int u) {
        this.cameraExtraIndex = u;
    }

    public void setSegRemainDistanceAuto(String m) {
        this.segRemainDistanceAuto = m;
    }

    /**
     * 摄像头信息
     */
    public boolean cameraPenalty = false;  //是否是违章摄像头
    /**
     * Flag for the extra slot; resolveEyeViewType copies it into newCamera whenever it moves the
     * extra camera up.
     */
    public boolean newExtCamera = false;
    public boolean newCamera = false;      //是否是新增摄像头
    /**
     * Penalty flag for the extra slot; it is copied into cameraPenalty when the extra camera moves
     * up.
     */
    public boolean cameraExtraPenalty = false;

    public void setNewExtCamera(boolean z) {
        this.newExtCamera = z;
    }

    public void setCameraExtraPenalty(boolean z) {
        this.cameraExtraPenalty = z;
    }

    public void setExitNameInfo(String v) {
        this.exitNameInfo = v;
    }

    public void setTurnIcon(Integer g) {
        this.turnIcon = g;
    }

    public void setNewCamera(boolean z) {
        this.newCamera = z;
    }

    /**
     * Adds bit 4 when the primary index is >= 0 or the extra index is > 0. Adds bit 2 when both
     * slots hold cameras whose index is not 9. Adds bit 1 when the distance can be shown: either a
     * lone non-9 primary whose extra slot is 9 or -1, or two cameras with both distances >= 0 and
     * a spacing of at least 1. Example: primary 0 and extra -1 give 4 + 1 = 5; primary 9 and extra
     * -1 give 4.
     */
    public int getEyeViewType() {
        boolean haveElecEyeFlag = this.cameraIndex >= 0 || this.cameraExtraIndex > 0; // 是否有电子眼
        boolean bDoubleElecEye = (this.cameraIndex != 9) && ((this.cameraIndex >= 0) && (this.cameraExtraIndex != 9) && (this.cameraExtraIndex >= 0)); // 双电子眼
        boolean bDistFlag = (this.cameraIndex >= 0 && this.cameraIndex != 9 && (this.cameraExtraIndex == 9 || this.cameraExtraIndex == -1)) || (bDoubleElecEye && this.cameraDist >= 0 && this.cameraExtraDist >= 0 && this.cameraSpacing >= 1)
                ; // 如果显示电子眼距离
        boolean limited = (this.cameraIndex == 9 || this.cameraExtraIndex == 9);
        int type = (haveElecEyeFlag ? 0b0100 : 0) + (bDoubleElecEye ? 0b0010 : 0) + (bDistFlag ? 0b0001 : 0);
        Logger.log("GuideInfoDTO", "{?}-{?}-{?}===============================================", type, this.cameraDist, this.cameraExtraDist);
        Logger.log("GuideInfoDTO", "eleEyeViewType type:{?} haveElecEyeFlag:{?} bDoubleElecEye:{?} bDistFlag:{?} limited:{?} ", type, haveElecEyeFlag, bDoubleElecEye, bDistFlag, limited);
        return type;
    }

    public void setCameraPenalty(boolean y) {
        this.cameraPenalty = y;
    }

    public void setImminent(boolean z) {
        this.imminent = z;
    }

    //数据是否接近
    public boolean imminent = false;

    public void setCurrentSpeed(Integer e) {
        this.currentSpeed = e;
    }

    public void setCurrentRoadName(String c) {
        this.currentRoadName = c;
    }

    public void setCameraSpacing(double x) {
        this.cameraSpacing = x;
    }

    public void setOnlineIcon(byte[] h) {
        this.onlineIcon = h;
    }

    /* eleEyeViewType算法，排除不计入的摄像头类型 */
    public int resolveEyeViewType() {
        // When AutoVersion.isAtLeast510 is false, the plain bit sum from getEyeViewType is
        // returned and no camera type is excluded.
        if (!AutoVersion.isAtLeast510()) {
            return getEyeViewType();
        }
        // If the primary camera has an excluded type and the extra slot holds an accepted one, the
        // extra camera moves to the primary, with its penalty and new flags, and its own ints are
        // reset to -1. The extra flags keep their values, but the -1 index stops them from
        // counting below.
        if (this.cameraIndex >= 0 && !checkElecEyeType(this.cameraType) && this.cameraExtraIndex >= 0 && checkElecEyeType(this.cameraExtraType)) {
            // 如果主摄像头类型不计入，则改用副摄像头
            this.cameraIndex = this.cameraExtraIndex;
            this.cameraType = this.cameraExtraType;
            this.cameraDist = this.cameraExtraDist;
            this.cameraSpeed = this.cameraExtraSpeed;
            setCameraPenalty(cameraExtraPenalty);
            setNewCamera(newExtCamera);

            this.cameraExtraIndex = -1;
            this.cameraExtraType = -1;
            this.cameraExtraDist = -1;
            this.cameraExtraSpeed = -1;
        }
        // An accepted camera in either slot that carries a penalty or new flag makes the result
        // 15, which is all four bits 8 + 4 + 2 + 1, and the bit calculation below is skipped.
        if (AutoVersion.isAtLeast510() &&
                (((cameraPenalty || newCamera) && (cameraIndex >= 0 && checkElecEyeType(cameraType)))
                        || ((cameraExtraPenalty || newExtCamera) && (cameraExtraIndex >= 0 && checkElecEyeType(cameraExtraType))))
        ) {
            // The slots stay as they are unless only the extra camera is flagged. In that case it
            // overwrites the primary, which is not kept, and the extra slot is cleared before 15
            // is returned.
            if (cameraPenalty || newCamera || !(cameraExtraPenalty || newExtCamera)) {
                return 15;
            }
            // 只有副摄像头带标记时，把副摄像头移到主位置
            setCameraPenalty(cameraExtraPenalty);
            setNewCamera(newExtCamera);
            this.cameraIndex = cameraExtraIndex;
            this.cameraType = this.cameraExtraType;
            this.cameraDist = cameraExtraDist;
            this.cameraSpeed = cameraExtraSpeed;
            this.cameraExtraIndex = -1;
            this.cameraExtraType = -1;
            this.cameraExtraDist = -1;
            this.cameraExtraSpeed = -1;
            return 15;
        }
        // Only accepted types count from here on. Bit 4 needs an accepted primary. Bit 1 needs a
        // non-9 primary with no accepted second camera. Bit 2 needs two accepted non-9 cameras.
        // Example: primary index 1 type 5, extra index 2 type 5, distances 100 and 300, spacing
        // 200 give 4 + 2 + 1 = 7; a lone primary of type 14 gives 0.
        boolean haveElecEyeFlag = cameraIndex >= 0 && checkElecEyeType(cameraType); // 是否有电子眼
        boolean bDistFlag = (cameraIndex >= 0 && cameraIndex != 9 && checkElecEyeType(cameraType))
                && ((cameraExtraIndex == 9 || cameraExtraIndex == -1) || !checkElecEyeType(cameraExtraType)); // 如果显示电子眼距离
        // 双电子眼
        boolean bDoubleElecEye = (cameraIndex != 9) && checkElecEyeType(cameraType) && ((cameraIndex >= 0)
                && (cameraExtraIndex != 9) && (cameraExtraIndex >= 0) && checkElecEyeType(cameraExtraType));
        boolean bDistFlag2 = bDistFlag || (bDoubleElecEye && cameraDist >= 0 && cameraExtraDist >= 0 && ((double) cameraSpacing >= 1));
        boolean limited = false; // 是否显示限速
        if ((cameraIndex == 9) || (cameraExtraIndex == 9)) {
            limited = true;
        }
        int type = (haveElecEyeFlag ? 4 : 0) + (bDoubleElecEye ? 2 : 0) + (bDistFlag2 ? 1 : 0);
        Logger.log("GuideInfoDTO", "{?}-{?}-{?}===============================================", type, cameraDist, cameraExtraDist);
        Logger.log("GuideInfoDTO", "eleEyeViewType type:{?} haveElecEyeFlag:{?} bDoubleElecEye:{?} bDistFlag:{?} limited:{?} ", type, haveElecEyeFlag, bDoubleElecEye, bDistFlag2, limited);
        return type;
    }

    /**
     * Accepts every camera type except 14, 22 and 23; resolveEyeViewType uses it to leave those
     * out of the display type.
     */
    public final boolean checkElecEyeType(int cameraType) {
        return cameraType != 14 && cameraType != 22 && cameraType != 23;
    }

}
