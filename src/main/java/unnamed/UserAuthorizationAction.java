/*
 * Sends the user's personal-information authorization status to the engine by passing a
 * RspUserPersonalInformationAuthorizedModel to sendModel. The model comes either from the caller
 * or from an Intent extra. Every constructor turns keepAlive off.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspUserPersonalInformationAuthorizedModel;

public class UserAuthorizationAction extends BaseProtocolAction {
    public RspUserPersonalInformationAuthorizedModel authorizedModel = new RspUserPersonalInformationAuthorizedModel();

    public UserAuthorizationAction(RspUserPersonalInformationAuthorizedModel userPersonalInformationAuthorizedModel) {
        setKeepAlive(false);
        this.authorizedModel = userPersonalInformationAuthorizedModel;
    }

    public UserAuthorizationAction(Intent intent) {
        setKeepAlive(false);
        // A missing authorizationStatus extra becomes -1 and is stored on the default model
        // created by the field initializer.
        int authorizationStatus = intent.getIntExtra("authorizationStatus", -1);
        this.authorizedModel.setAuthorizationStatus(authorizationStatus);
        Logger.log("UserPersonalInformationAuthorizedAction", "[onReceive] receiveClientRequest UserPersonalInformationAuthorizedAction Intent authorizationStatus = {?}", new Object[]{Integer.valueOf(authorizationStatus)});
    }

    public UserAuthorizationAction() {
        setKeepAlive(false);
    }

    @Override       // unnamed.BaseProtocolAction
    public boolean isSuccessed() {
        // Reports false unconditionally, regardless of what doAction sent.
        return false;
    }

    @Override       // unnamed.BaseProtocolAction
    public void doAction() {
        sendModel(this.authorizedModel);
    }
}
