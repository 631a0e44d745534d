package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudGuideLineOutputModel;

/**
 * Carries a guide line output value and converts it to a response model on request; no intent is
 * ever produced.
 */
public class ArHudGuideLineOutputDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public ValueHolder guideLineOutput;

    public ArHudGuideLineOutputDisAction(RspArHudGuideLineOutputModel model) {
        // The model argument is never stored, and guideLineOutput stays null unless assigned from
        // outside.
        new RspArHudGuideLineOutputModel();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ArHudGuideLineOutputDisAction", "parseToAidlModel", new Object[0]);
        ValueHolder output = this.guideLineOutput;
        // With no output set the result is null rather than an error model.
        return output != null ? convertOutput(output) : null;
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
            new RspArHudGuideLineOutputModel();
            output.getValue();
            // A present value always ends in a NullPointerException
            throw null;
        }

        return null;
    }
}
