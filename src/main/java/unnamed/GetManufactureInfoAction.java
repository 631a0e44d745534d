/*
 * Wraps a manufacturer-info request model so that it can go out as an Intent tagged with type
 * 60046 or, on the AIDL path, as the same request model.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetManufactureInfoModel;

/**
 * 通知服务：请求手机厂商信息
 */
public class GetManufactureInfoAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public ReqGetManufactureInfoModel manufactureRequest = new ReqGetManufactureInfoModel();

    public GetManufactureInfoAction(ReqGetManufactureInfoModel request) {
        // The constructor replaces the default instance, so toAidlModel returns exactly the object
        // passed in, null included.
        manufactureRequest = request;
    }

    @Override
    public Intent toIntent() {
        Logger.log("GetManufactureInfoAction", "pareseToIntent");
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60046);
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetManufactureInfoAction", "parseToAidlModel");
        return manufactureRequest;
    }
}
