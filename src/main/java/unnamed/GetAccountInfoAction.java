/*
 * Wraps an account-info request model: the model is returned unchanged as the AIDL result, and the
 * intent form carries only the type key 60040, not the request's contents.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetAccountInfoModel;

public class GetAccountInfoAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * The constructor always replaces this default instance, so passing null leaves the field
     * null.
     */
    public ReqGetAccountInfoModel request = new ReqGetAccountInfoModel();

    public GetAccountInfoAction(ReqGetAccountInfoModel request) {
        this.request = request;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetAccountInfoAction", "parseToAidlModel", new Object[0]);
        return request;
    }

    @Override
    public Intent toIntent() {
        Logger.log("GetAccountInfoAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60040);
        return intent;
    }
}
