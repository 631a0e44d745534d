package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudGuideLineOutputModel;

/**
 * Carries the guide line model it is given, or a guide line output value that it converts to one on
 * request; no intent is ever produced.
 */
public class ArHudGuideLineOutputDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public ValueHolder guideLineOutput;
    public RspArHudGuideLineOutputModel rspModel;

    public ArHudGuideLineOutputDisAction(RspArHudGuideLineOutputModel model) {
        // guideLineOutput stays null unless assigned from outside.
        this.rspModel = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ArHudGuideLineOutputDisAction", "parseToAidlModel", new Object[0]);
        ValueHolder output = this.guideLineOutput;
        // With no output set the result is the model the constructor was given.
        return output != null ? convertOutput(output) : rspModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log("ArHudGuideLineOutputDisAction", "pareseToIntent", new Object[0]);
        Intent intent = null;

        return intent;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    public static RspArHudGuideLineOutputModel convertOutput(ValueHolder output) {
        // A null output returns null.
        if (output != null) {
            return new RspArHudGuideLineOutputModel();
        }

        return null;
    }
}
