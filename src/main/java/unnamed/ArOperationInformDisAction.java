/*
 * Wraps an AR operation response model so it can be delivered two ways: toAidlModel returns the
 * model itself, and toIntent builds an Intent carrying a fixed KEY_TYPE code plus the model's
 * type.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspArOperationInformModel;

public class ArOperationInformDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * Always overwritten by the constructor, so both delivery paths use the caller's model, never
     * this default instance.
     */
    public RspArOperationInformModel arOperationModel = new RspArOperationInformModel();

    public ArOperationInformDisAction(RspArOperationInformModel model) {
        this.arOperationModel = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ArOperationInformDisAction", "parseToAidlModel", new Object[0]);
        return this.arOperationModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log("ArOperationInformDisAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60028);
        intent.putExtra("type", this.arOperationModel.getType());
        return intent;
    }
}
