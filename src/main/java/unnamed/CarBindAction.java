/*
 * Turns a car-user binding request into an action that keeps a copy of the request's fields. Once
 * a response has arrived, the action converts it into either a bind-result notification model or
 * an error model. The constructor snapshots the request and marks the action keep-alive. doAction
 * only logs the snapshot with the stream id, and toAidlModel reads the response stored by the base
 * action.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.AutoUserInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.AckRequestBindUserModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.user.NotifyBindCarAutoUserModel;

@Deprecated
public class CarBindAction extends BaseProtocolAction<AutoUserInfoData> implements ActionResultProvider {
    /**
     * These fields are copied once from the request model in the constructor and are not updated
     * afterwards.
     */
    public String bindUserDeviceId;
    public String bindUserLoginAvata;
    public String bindUserLoginId;
    public String bindUserLoginName;
    public String bindUserRequestTime;
    public String sourceApp;
    public String sourceAppName;

    public CarBindAction(AckRequestBindUserModel model) {
        this.sourceApp = model.getSourceApp();
        this.sourceAppName = model.getSourceAppName();
        this.bindUserLoginId = model.getBindUserLoginId();
        this.bindUserLoginName = model.getBindUserLoginName();
        this.bindUserLoginAvata = model.getBindUserLoginAvata();
        this.bindUserRequestTime = model.getBindUserRequestTime();
        this.bindUserDeviceId = model.getBindUserDeviceId();
        model.getHasBindAutoUserId();
        model.getIsBindAck();
        // Keep-alive is set for every binding action, whatever the request carries.
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // The response is the AutoUserInfoData held by the base action; the null check below
        // covers the case where none has been set.
        AutoUserInfoData autoUserInfo = getResponse();
        // A response must exist and have isSuccessed set; otherwise the base action's errorCode is
        // wrapped in an error model.
        if (autoUserInfo != null && autoUserInfo.isSuccessed) {
            Logger.log("CarBindAction", "[CarBindAction]parseToAidlModel NotifyBindCarAutoUserModel isBingingSuccess:{?};autoUserAvatar:{?};autoUserId:{?};autoUserName:{?};isPassiveLogout:{?}", new Object[]{Boolean.valueOf(autoUserInfo.isBingingSuccess), autoUserInfo.autoUserAvatar, autoUserInfo.autoUserId, autoUserInfo.autoUserName, Boolean.valueOf(autoUserInfo.isPassiveLogout)});
            // The binding outcome goes into the model's constructor, and id, name and avatar are
            // set afterwards; isPassiveLogout is only logged, not forwarded.
            NotifyBindCarAutoUserModel model = new NotifyBindCarAutoUserModel(Boolean.valueOf(autoUserInfo.isBingingSuccess));
            model.setAutoUserId(autoUserInfo.autoUserId);
            model.setAutoUserName(autoUserInfo.autoUserName);
            model.setAutoUserAvatar(autoUserInfo.autoUserAvatar);
            return model;
        }
        return new ProtocolErrorModel(this.errorCode);
    }

    @Override
    public void doAction() {
        Logger.log("CarBindAction", "[CarBindAction] doAction getRequestALId={?}; sourceApp={?}; sourceAppName={?};bindUserLoginId={?};bindUserLoginName={?};bindUserLoginAvata={?};bindUserRequestTime={?};bindUserDeviceId={?}", new Object[]{Integer.valueOf(getStreamId()), this.sourceApp, this.sourceAppName, this.bindUserLoginId, this.bindUserLoginName, this.bindUserLoginAvata, this.bindUserRequestTime, this.bindUserDeviceId});
    }
}
