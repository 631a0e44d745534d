/*
 * Protocol action that triggers a fatigue-driving broadcast. The action type comes either from an
 * Intent extra or from a prebuilt request model. doAction sends the model when
 * AutoVersion.isAtLeast490 holds. Otherwise it issues a native navigation operation chosen by
 * actionType.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqFatigueDrivingBroadcastModel;

public class FatigueDrivingAction extends BaseProtocolAction {
    public int actionType = 0;
    public ReqFatigueDrivingBroadcastModel broadcastModel = new ReqFatigueDrivingBroadcastModel();

    public FatigueDrivingAction() {
    }

    public FatigueDrivingAction(Intent data) {
        // A missing EXTRA_ACTIONTYPE extra defaults to 0, and the value is mirrored into the model
        // so both paths see it.
        this.actionType = data.getIntExtra("EXTRA_ACTIONTYPE", 0);
        this.broadcastModel.setActionType(this.actionType);
    }

    /**
     * Only this constructor sets keep-alive (to false). actionType stays 0 here, so the native
     * path uses operation 6.
     */
    public FatigueDrivingAction(ReqFatigueDrivingBroadcastModel broadcastModel) {
        setKeepAlive(false);
        this.broadcastModel = broadcastModel;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            sendModel(this.broadcastModel);
            return;
        }
        Logger.d("FatigueDrivingAction", "BroadcastDataHandle FatigueDrivingAction actionType={?}", new Object[]{Integer.valueOf(this.actionType)});
        // Action type 0 selects native operation 6, and any other value selects 8.
        if (this.actionType == 0) {
            AndroidProtocolExe.nativeNaviOpera(getStreamId(), 6);
        } else {
            AndroidProtocolExe.nativeNaviOpera(getStreamId(), 8);
        }
    }
}
