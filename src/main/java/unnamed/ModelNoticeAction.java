package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * A notice to the clients that is its model alone: the engine's dispatch as it came, or a request
 * for the clients' data that carries nothing but its protocol id.
 */
public class ModelNoticeAction extends BaseResultAction implements ActionResultProvider {
    public ProtocolBaseModel model;

    public ModelNoticeAction(ProtocolBaseModel model) {
        this.model = model;
    }

    public ModelNoticeAction(int protocolId) {
        this.model = new ProtocolBaseModel();
        this.model.setProtocolID(protocolId);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return model;
    }
}
