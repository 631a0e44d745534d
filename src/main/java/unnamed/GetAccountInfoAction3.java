/*
 * Carries an account ID and role in a response model and sends that model as protocol when
 * doAction runs; every constructor turns keep-alive off.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspGetAccountInfoModel;

public class GetAccountInfoAction3 extends BaseProtocolAction {

    public RspGetAccountInfoModel rspModel = new RspGetAccountInfoModel();

    public GetAccountInfoAction3(Intent intent) {
        setKeepAlive(false);
        String accountID = intent.getStringExtra("accountID");
        // Missing extras give a null accountID and a role of -1.
        int accountRole = intent.getIntExtra("accountRole", -1);

        // 赋值
        rspModel.setAccountID(accountID);
        rspModel.setAccountRole(accountRole);

        Logger.log("GetAccountInfoAction", "[onReceive] receiveClientRequest GetAccountInfoAction " +
                "Intent accountID = {?},accountRole = {?}", accountID, accountRole);
    }

    /**
     * The given model is used as is. A null here leaves rspModel null when doAction sends it.
     */
    public GetAccountInfoAction3(RspGetAccountInfoModel rspModel) {
        setKeepAlive(false);
        this.rspModel = rspModel;
    }

    /**
     * Keeps the field's default empty model.
     */
    public GetAccountInfoAction3() {
        setKeepAlive(false);
    }

    @Override
    public void doAction() {
        // 发协议
        sendModel(rspModel);
    }

    @Override
    public boolean isSuccessed() {
        // Reports false for every instance, whatever sendModel did.
        return false;
    }
}
