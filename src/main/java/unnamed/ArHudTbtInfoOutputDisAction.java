package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudTBTInfoOutputModel;

/**
 * AR HUD TBT更新数据(主机分发aar hud导航信息)
 */

public class ArHudTbtInfoOutputDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    /**
     * Nothing assigns this in the shown code, so toAidlModel returns the constructor's model.
     */
    public PlaceholderStub arHudTbtInfo = null;
    public RspArHudTBTInfoOutputModel rspModel;

    public ArHudTbtInfoOutputDisAction(RspArHudTBTInfoOutputModel arHudTbtInfo) {
        this.rspModel = arHudTbtInfo;
    }

    @Override
    public Intent toIntent() {
        Logger.log("ArHudTBTInfoOutputDisAction", "pareseToIntent");
        return null;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ArHudTBTInfoOutputDisAction", "parseToAidlModel");
        if (this.arHudTbtInfo != null) {
            return toAidlModel(this.arHudTbtInfo);
        }
        return rspModel;
    }

    /**
     * A non-null argument yields a new model; null input returns null.
     */
    public static RspArHudTBTInfoOutputModel toAidlModel(PlaceholderStub arHudTbtInfo) {
        if (arHudTbtInfo != null) {
            RspArHudTBTInfoOutputModel model = new RspArHudTBTInfoOutputModel();
            return model;
        }
        return null;
    }
}
