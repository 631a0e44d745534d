/*
 * Answers a map state query in two modes. When built from a request model, only state type 2 is
 * supported. In that case doAction finishes successfully and toAidlModel reports whether the
 * tracked activity is in the foreground, as 1 or 0. Any other type finishes with code 10028 and
 * yields an error model with that code. When built from an Intent or with no arguments, doAction
 * instead pushes an AutoStatusDisAction carrying a status code chosen from the requested state
 * type.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.AndroidDriveNavigation;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapStateInfoQueryModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspMapStateInfoQueryModel;

public class MapStateQueryAction extends BaseProtocolAction implements ActionResultProvider {
    public ReqMapStateInfoQueryModel stateRequest = null;
    public int stateType;

    public MapStateQueryAction() {
    }

    public MapStateQueryAction(ReqMapStateInfoQueryModel reqMapStateInfoQueryModel) {
        this.stateRequest = reqMapStateInfoQueryModel;
    }

    public MapStateQueryAction(Intent intent) {
        // A missing extra defaults to 0, the foreground query.
        this.stateType = intent.getIntExtra("EXTRA_REQUEST_AUTO_STATE", 0);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        if (this.stateRequest != null) {
            if (this.stateRequest.getStateType() == 2) {
                RspMapStateInfoQueryModel rspMapStateInfoQueryModel = new RspMapStateInfoQueryModel();
                rspMapStateInfoQueryModel.setStateType(this.stateRequest.getStateType());
                rspMapStateInfoQueryModel.setStateValue(ActivityTracker.getInstance().isForeground() ? 1 : 0);
                return rspMapStateInfoQueryModel;
            }
            return new ProtocolErrorModel(10028);
        }
        // Instances built from an Intent or with no arguments have no AIDL reply.
        return null;
    }

    @Override
    public void doAction() {
        int i = -1;
        if (this.stateRequest == null) {
            // Type 0 maps foreground and background to 3 and 4. Type 1 maps real navigation,
            // simulated navigation and neither to 8, 10 and 9, checked in that order so real
            // navigation wins. Any other type sends nothing.
            switch (this.stateType) {
                case 0:
                    if (ActivityTracker.getInstance().isForeground()) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                    if (i >= 0) {
                        NewProtocolManager.getInstance().sendProtocol(new AutoStatusDisAction(i));
                        return;
                    }
                    return;
                case 1:
                    if (AndroidDriveNavigation.isInNavi()) {
                        i = 8;
                    } else if (AndroidDriveNavigation.isInSimulateNavi()) {
                        i = 10;
                    } else {
                        i = 9;
                    }
                    if (i >= 0) {
                        NewProtocolManager.getInstance().sendProtocol(new AutoStatusDisAction(i));
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (this.stateRequest.getStateType() == 2) {
            finishSuccessfully();
        } else {
            finishWithCode(10028);
        }
    }
}
