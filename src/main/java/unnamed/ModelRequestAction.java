package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

/**
 * A request that the engine carries out from its model alone: the model goes to the engine, and the
 * action waits (keep-alive) for the engine's reply under its stream id. The client then gets its
 * request back when the engine reports success, else a ProtocolErrorModel with the engine's code.
 */
public abstract class ModelRequestAction<M extends ProtocolBaseModel> extends BaseProtocolAction implements ActionResultProvider {
    public M request;

    public ModelRequestAction(M request) {
        this.request = request;
        setKeepAlive(true);
    }

    @Override
    public void doAction() {
        sendModel(request);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return finished ? request : new ProtocolErrorModel(errorCode);
    }
}
