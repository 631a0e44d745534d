/*
 * Holds a hardware status type and, on each toAidlModel call, builds a new RequestCarHWStatusModel
 * from it; it has no request or response handling of its own.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RequestCarHWStatusModel;

public class RequestCarHWStatusAction extends BaseResultAction implements ActionResultProvider {
    public int hwStatusType;

    public RequestCarHWStatusAction(int hwStatusType) {
        this.hwStatusType = hwStatusType;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return new RequestCarHWStatusModel(this.hwStatusType);
    }
}
