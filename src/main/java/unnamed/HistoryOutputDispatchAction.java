/*
 * Wraps an already-built history output response model for the AIDL path; toAidlModel logs the
 * model's text form and returns that same instance.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspHistoryOutputModel;

public class HistoryOutputDispatchAction extends BaseResultAction implements ActionResultProvider {
    public RspHistoryOutputModel model = new RspHistoryOutputModel();

    public HistoryOutputDispatchAction(RspHistoryOutputModel model) {
        this.model = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("HistoryOutputDisAction", "parseToAidlModel rspHistoryOutputModel={?}", this.model.toString());
        return this.model;
    }
}
