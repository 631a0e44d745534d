/*
 * doAction makes a single native call, AndroidProtocolExe.getLastAutoStatus. Neither constructor
 * keeps state, and the request model passed in is not read.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqQueryLastMapStatusModel;

public class LastMapStatusAction extends BaseProtocolAction {

    public LastMapStatusAction(ReqQueryLastMapStatusModel request) {
        super();
    }

    @Override
    public void doAction() {
        AndroidProtocolExe.getLastAutoStatus();
    }

    public LastMapStatusAction() {
    }
}
