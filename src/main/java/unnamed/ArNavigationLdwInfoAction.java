/*
 * Wraps a lane-departure-warning request in a protocol action that never stays alive. The request
 * comes from a ready model, from Intent extras, or starts as an empty model. doAction forwards the
 * model through sendModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqArNavigationLDWInfoModel;

public class ArNavigationLdwInfoAction extends BaseProtocolAction {
    /**
     * Starts as an empty model so that the Intent constructor can fill it in place. The model
     * constructor replaces it with the caller's object.
     */
    public ReqArNavigationLDWInfoModel mAidlModel = new ReqArNavigationLDWInfoModel();

    public ArNavigationLdwInfoAction(ReqArNavigationLDWInfoModel event) {
        setKeepAlive(false);
        this.mAidlModel = event;
    }

    public ArNavigationLdwInfoAction(Intent intent) {
        setKeepAlive(false);
        // An extra that is missing reads as -1 (or -1.0 for the distance), and those values are
        // copied into the model unchanged.
        int laneLineViolation = intent.getIntExtra("laneLineViolation", -1);
        double laneDistance = intent.getDoubleExtra("laneDistanceFusion", -1.0d);
        int lane = intent.getIntExtra("lane", -1);
        int laneMarker = intent.getIntExtra("laneMarkerType", -1);
        this.mAidlModel.setLaneLineViolation(laneLineViolation);
        this.mAidlModel.setLaneDistanceFusion(laneDistance);
        this.mAidlModel.setLane(lane);
        this.mAidlModel.setLaneMarkerType(laneMarker);
        Logger.debug("ArNavigationLDWInfoAction", "[onReceive] receiveClientRequest ArNavigationLDWInfoAction Intent laneLineViolation = {?},laneDistanceFusion = {?},lane = {?},laneMarkerType = {?}", Integer.valueOf(laneLineViolation), Double.valueOf(laneDistance), Integer.valueOf(lane), Integer.valueOf(laneMarker));
    }

    public ArNavigationLdwInfoAction() {
        setKeepAlive(false);
    }

    /**
     * Always false, whatever sendModel does.
     */
    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        sendModel(this.mAidlModel);
    }
}
