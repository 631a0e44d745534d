/*
 * Wraps a VR keywords registration model. toAidlModel returns that same model unchanged, and
 * toIntent always returns null, so this action has no intent form.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqRegistVRKeywordsModel;

public class RegistVrKeywordsAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * The constructor always replaces this default with its argument.
     */
    public ReqRegistVRKeywordsModel model = new ReqRegistVRKeywordsModel();

    public RegistVrKeywordsAction(ReqRegistVRKeywordsModel model) {
        this.model = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("RegistVRKeywordsAction", "parseToAidlModel", new Object[0]);
        return model;
    }

    @Override
    public Intent toIntent() {
        Logger.log("RegistVRKeywordsAction", "pareseToIntent", new Object[0]);
        return null;
    }
}
