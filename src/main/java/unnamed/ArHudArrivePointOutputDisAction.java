/*
 * Wraps a CounterHolder so it can be turned into an RspArHudArrivePointOutputModel, copying the
 * holder's count into viaPointType. It offers no Intent form and reports itself as cancelable.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudArrivePointOutputModel;

public class ArHudArrivePointOutputDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * This holder's count becomes viaPointType. It may be null, in which case toAidlModel returns
     * null.
     */
    public CounterHolder data2;

    public ArHudArrivePointOutputDisAction(CounterHolder data) {
        new RspArHudArrivePointOutputModel();
        this.data2 =data;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ArHudArrivePointOutputDisAction", "parseToAidlModel", new Object[0]);
        // Delegates to the static overload, so a null holder gives null rather than a model.
        return this.data2 != null ? toAidlModel(data2) : null;
    }

    @Override
    public Intent toIntent() {
        Logger.log("ArHudArrivePointOutputDisAction", "pareseToIntent", new Object[0]);
        // This action has no Intent form, so callers always get null here.
        return null;
    }

    /**
     * A null holder yields null; any other gives a model whose viaPointType is the holder's count.
     */
    public static RspArHudArrivePointOutputModel toAidlModel(CounterHolder holder) {
        if(holder == null) {
            return null;
        } else {
            RspArHudArrivePointOutputModel model =new RspArHudArrivePointOutputModel();
            model.viaPointType = holder.count;
            return model;
        }
    }

    @Override
    public boolean isCancelable() {
        // Always true, whatever the holder holds.
        return true;
    }
}
