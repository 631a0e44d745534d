package unnamed;

import com.autonavi.amapauto.jni.protocol.data.DriveWayData;
import com.autonavi.amapauto.protocol.model.service.DriveWayProtocolSdkModel;

/**
 * The lanes ahead (protocol 30424): whether lane guidance shows and how many lanes there are.
 */
public class DriveWayInfoDisAction extends ModelNoticeAction {
    public DriveWayInfoDisAction(DriveWayData driveWayData) {
        super(new DriveWayProtocolSdkModel());
        if (driveWayData != null) {
            ((DriveWayProtocolSdkModel) model).setTrafficLaneEnabled(driveWayData.isEnable);
            ((DriveWayProtocolSdkModel) model).setTrafficLaneSize(driveWayData.size);
        }
    }
}
