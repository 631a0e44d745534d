/*
 * Requests software information and picks the transport from AutoVersion.isAtLeast490: model
 * sending when it holds, otherwise a direct native call. The Intent constructor ignores its
 * argument and keeps the default request.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqSoftwareInfoQueryModel;

public class SoftwareInfoQueryAction extends BaseProtocolAction {
    public ReqSoftwareInfoQueryModel request = new ReqSoftwareInfoQueryModel();

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            sendModel(this.request);
        } else {
            AndroidProtocolExe.nativeNaviOpera(0, 7);
        }
    }

    public SoftwareInfoQueryAction(ReqSoftwareInfoQueryModel reqSoftwareInfoQueryModel) {
        this.request = reqSoftwareInfoQueryModel;
    }

    public SoftwareInfoQueryAction() {
    }

    public SoftwareInfoQueryAction(Intent intent) {
    }
}
