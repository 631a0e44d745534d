/*
 * Forwards an AR-navigation-enabled notification model through sendModel, first logging its enable
 * value when the model is present. isSuccessed always reports false.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.client.RspIsARNaviEnableNotifyModel;

public class IsArNaviEnableNotifyAction extends BaseProtocolAction {

    public RspIsARNaviEnableNotifyModel notifyModel;

    /**
     * Leaves notifyModel null and does not call setKeepAlive, so the base class default applies.
     */
    public IsArNaviEnableNotifyAction() {
    }

    public IsArNaviEnableNotifyAction(RspIsARNaviEnableNotifyModel model) {
        setKeepAlive(false);
        this.notifyModel = model;
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        if(notifyModel !=null)
        {
            Logger.log("IsARNaviEnableNotifyAction", "doAction mRspIsARNaviEnableNotifyModel.getArNaviEnable() = {?}", notifyModel.getArNaviEnable());
        }
        sendModel(notifyModel);
    }

}
