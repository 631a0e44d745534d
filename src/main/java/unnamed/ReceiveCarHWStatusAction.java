/*
 * Forwards vehicle hardware status from a client: wiper state, gear, turn light and an optional
 * steering wheel angle with angular speed. The constructor converts the client model into native
 * CarHWStatusData up front. doAction then either sends the original model as JSON through
 * sendModel, when AutoVersion.isAtLeast470 holds, or passes the converted data to the native
 * notify call along with the action's stream id.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.CarHWStatusData;
import com.autonavi.amapauto.jni.protocol.data.SteeringWheelInfo;
import com.autonavi.amapauto.protocol.model.client.ResponseCarHWStatusModel;
import com.autonavi.amapauto.protocol.model.item.SteeringWheelData;

public class ReceiveCarHWStatusAction extends BaseProtocolAction {
    public ResponseCarHWStatusModel responseModel;
    public CarHWStatusData carHWStatusData;

    public ReceiveCarHWStatusAction(ResponseCarHWStatusModel responseCarHWStatusModel) {
        this.responseModel = responseCarHWStatusModel;
        // With a null model carHWStatusData stays null, so doAction sends nothing on the native
        // path.
        if (responseCarHWStatusModel == null) {
            return;
        }
        this.carHWStatusData = new CarHWStatusData();
        this.carHWStatusData.wipeState = responseCarHWStatusModel.getWipeState();
        this.carHWStatusData.gear = responseCarHWStatusModel.getGear();
        this.carHWStatusData.turnLight = responseCarHWStatusModel.getTurnLight();
        Logger.debug("ReceiveCarHWStatusAction", "model data wipeState={?},gear={?},turnLight={?}", new Object[]{Integer.valueOf(this.carHWStatusData.wipeState), Integer.valueOf(this.carHWStatusData.gear), Integer.valueOf(this.carHWStatusData.turnLight)});
        SteeringWheelData steeringWheel = responseCarHWStatusModel.getSteeringWheel();
        // Steering data is optional; without it steeringWheelInfo is left unset and only the three
        // status values are passed on.
        if (steeringWheel != null) {
            SteeringWheelInfo steeringWheelInfo = new SteeringWheelInfo();
            steeringWheelInfo.steerAngle = steeringWheel.getSteerAngle();
            steeringWheelInfo.angularSpeed = steeringWheel.getAngularSpeed();
            this.carHWStatusData.steeringWheelInfo = steeringWheelInfo;
            Logger.debug("ReceiveCarHWStatusAction", "model data steerAngle={?},angularSpeed={?}", new Object[]{Double.valueOf(steeringWheelInfo.steerAngle), Integer.valueOf(this.carHWStatusData.steeringWheelInfo.angularSpeed)});
        }
    }

    @Override
    public void doAction() {
        // The version check picks the path, so the converted data is used only on the native
        // branch, and a null model there sends nothing.
        if (AutoVersion.isAtLeast470()) {
            sendModel(this.responseModel);
            return;
        }
        Logger.debug("ReceiveCarHWStatusAction", "doAction mCarHWStatusData={?}", new Object[]{this.carHWStatusData});
        CarHWStatusData carHWStatusData = this.carHWStatusData;
        if (carHWStatusData != null) {
            AndroidProtocolExe.nativeNotifyCarHWStatus(getStreamId(), carHWStatusData);
        }
    }
}
