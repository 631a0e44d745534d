/*
 * A protocol action that never stays alive. doAction sends its energy-type request model and then
 * posts a VehicleInfoRequestEvent to NewProtocolManager.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqGetVehicleEnergyTypeFromAutoModel;

public class GetVehicleEnergyTypeAction extends BaseProtocolAction {
    public ReqGetVehicleEnergyTypeFromAutoModel mAidlModel = new ReqGetVehicleEnergyTypeFromAutoModel();

    public GetVehicleEnergyTypeAction(ReqGetVehicleEnergyTypeFromAutoModel model) {
        setKeepAlive(false);
        this.mAidlModel = model;
    }

    /**
     * The Intent is not read; the action keeps the empty default model.
     */
    public GetVehicleEnergyTypeAction(Intent intent) {
        setKeepAlive(false);
    }

    public GetVehicleEnergyTypeAction() {
        setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    /**
     * The stream id is copied into the event's status field before the event is sent, after the
     * model has gone out.
     */
    @Override
    public void doAction() {
        sendModel(this.mAidlModel);
        BaseResultAction event = new VehicleInfoRequestEvent();
        event.status = getStreamId();
        NewProtocolManager.getInstance().sendProtocol(event);
    }
}
