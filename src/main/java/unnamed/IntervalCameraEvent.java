/*
 * Carries interval-camera data in two mirrored forms: an IntervalCameraData for the Intent path
 * and an RspCameraSpeedInfoModel for the AIDL path. Either constructor takes one form and copies
 * every field into the other. Some fields change names on the way, for example startLat to slat,
 * endLat to dlat and limitSpeed to limitedSpeed.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.IntervalCameraData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspCameraSpeedInfoModel;

public class IntervalCameraEvent extends BaseResultAction implements IntentProvider,ActionResultProvider {

    /**
     * The initial empty model is kept by the data constructor and filled there. The model
     * constructor replaces it with the given instance.
     */
    public RspCameraSpeedInfoModel model = new RspCameraSpeedInfoModel();

    public IntervalCameraData cameraData;

    /**
     * intervalCameraData must be non-null because its fields are read at once. The model is filled
     * only here, so later changes to cameraData reach toIntent but not toAidlModel.
     */
    public IntervalCameraEvent(IntervalCameraData intervalCameraData) {
        cameraData = intervalCameraData;
        model.state                = cameraData.state;
        model.slat                 = cameraData.startLat;
        model.slon                 = cameraData.startLon;
        model.dlat                 = cameraData.endLat;
        model.dlon                 = cameraData.endLon;
        model.intervalDistance     = cameraData.intervalDistance;
        model.intervalDistanceText = cameraData.intervalDistanceText;
        model.cameraType           = cameraData.cameraType;
        model.limitedSpeed         = cameraData.limitSpeed;
        model.averageSpeed         = cameraData.averageSpeed;
        model.startDistance        = cameraData.startDistance;
        model.startDistanceText    = cameraData.startDistanceText;
        model.endDistance          = cameraData.endDistance;
        model.endDistanceText      = cameraData.endDistanceText;
    }

    @Override
    public Intent toIntent() {
        // Reads cameraData at call time and puts each field under its own extra key, with KEY_TYPE
        // 12110 identifying the event.
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12110);
        intent.putExtra("EXTRA_STATE", cameraData.state);
        intent.putExtra("EXTRA_SLAT", cameraData.startLat);
        intent.putExtra("EXTRA_SLON", cameraData.startLon);
        intent.putExtra("EXTRA_DLAT", cameraData.endLat);
        intent.putExtra("EXTRA_DLON", cameraData.endLon);
        intent.putExtra("INTERVAL_DISTANCE", cameraData.intervalDistance);
        intent.putExtra("INTERVAL_DISTANCE_TEXT", cameraData.intervalDistanceText);
        intent.putExtra("CAMERA_TYPE", cameraData.cameraType);
        intent.putExtra("LIMITED_SPEED", cameraData.limitSpeed);
        intent.putExtra("AVERAGE_SPEED", cameraData.averageSpeed);
        intent.putExtra("START_DISTANCE", cameraData.startDistance);
        intent.putExtra("START_DISTANCE_TEXT", cameraData.startDistanceText);
        intent.putExtra("END_DISTANCE", cameraData.endDistance);
        intent.putExtra("END_DISTANCE_TEXT", cameraData.endDistanceText);
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("IntervalCameraInfoDisAction", "parseToAidlModel");
        // Returns the same model instance each time. After the model constructor this is the
        // caller's object, so changes the caller makes to it show up here.
        return model;
    }

    /**
     * The given model is stored as is, even when it is null.
     */
    public IntervalCameraEvent(RspCameraSpeedInfoModel model) {
        this.model = model;
        // With a null model no data object is built, so cameraData stays null and toAidlModel
        // returns null.
        if(model != null) {
            cameraData = new IntervalCameraData();
            cameraData.state        = model.getState();
            cameraData.startLat     = model.getSlat();
            cameraData.startLon     = model.getSlon();
            cameraData.endLat       = model.getDlat();
            cameraData.endLon       = model.getDlon();
            cameraData.intervalDistance      = model.getIntervalDistance();
            cameraData.intervalDistanceText  = model.getIntervalDistanceText();
            cameraData.cameraType   = model.getCameraType();
            cameraData.limitSpeed   = model.getLimitedSpeed();
            cameraData.averageSpeed = model.getAverageSpeed();
            cameraData.startDistance        = model.getStartDistance();
            cameraData.startDistanceText    = model.getStartDistanceText();
            cameraData.endDistance          = model.getEndDistance();
            cameraData.endDistanceText      = model.getEndDistanceText();
        }
    }
}
