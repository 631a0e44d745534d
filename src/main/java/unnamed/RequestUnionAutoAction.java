/*
 * Launches the app and then reports a car-company login. When the action has finished it answers
 * with a bare model for protocol 30511, and otherwise with an error model carrying errorCode. The
 * constructor ignores its model argument and only turns keep-alive on.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestUnionAutoUserModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class RequestUnionAutoAction extends BaseProtocolAction implements ActionResultProvider {

    public RequestUnionAutoAction(RequestUnionAutoUserModel requestBaseModel) {
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("RequestUnionAutoAction", "[RequestUnionAutoAction][parseToAidlModel]", new Object[0]);
        ProtocolBaseModel errorModel;
        if (this.finished) {
            errorModel = new ProtocolBaseModel();
            errorModel.setProtocolID(30511);
        } else {
            errorModel = new ProtocolErrorModel(this.errorCode);
        }
        return errorModel;
    }

    @Override
    public void doAction() {
        Logger.log("RequestUnionAutoAction", "[RequestUnionAutoAction][doAction]", new Object[0]);
        // Channel value 10034 selects the pending launch instead of the direct one.
        if(ChannelManager.getSharedInstance().hasValue(10034)){
            JniContext.getInstance().launchPendingAuto();
        }else{
            JniContext.getInstance().launchAuto();
        }
        // On 4.7.0 and later a RequestUnionAutoUserModel is sent; older versions report the login
        // through the native call with the stream id.
        if (AutoVersion.isAtLeast470()) {
            sendModel(new RequestUnionAutoUserModel());
        } else {
            AndroidProtocolExe.nativeCarCompanyLoginSuccess(getStreamId());
        }
    }
}
