/*
 * Wraps a via-point and end-point notification model for delivery. toAidlModel returns the held
 * model object, while toIntent always returns null, so this action offers no Intent form.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspNotifyViaAndEndPoiInfoModel;

/**
 * 通知导航终点和途径点
 *
 */
public class ViaEndPoiNotifyAction extends BaseResultAction implements IntentProvider,
        ActionResultProvider {
    public RspNotifyViaAndEndPoiInfoModel rspModel = new RspNotifyViaAndEndPoiInfoModel();

    /**
     * Passing null stores null, replacing the default model.
     */
    public ViaEndPoiNotifyAction(RspNotifyViaAndEndPoiInfoModel rspModel) {
        this.rspModel = rspModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug(LOG_TAG, "parseToAidlModel");
        return rspModel;
    }

    @Override
    public Intent toIntent() {
        Logger.debug(LOG_TAG, "pareseToIntent");
        return null;
    }

    private static final String LOG_TAG = "NotifyViaAndEndPoiInfoDisAction";
}
