package unnamed;

import com.autonavi.amapauto.protocol.model.service.RspArHudChangeLineOutputModel;

/**
 * Tells the AR head-up display whether a lane change lies ahead (protocol 80180).
 */
public class ArHudChangeLineEvent extends ModelNoticeAction {
    public ArHudChangeLineEvent(ResultHolder resultHolder) {
        super(new RspArHudChangeLineOutputModel());
        ((RspArHudChangeLineOutputModel) model).changeLineExist = resultHolder.count;
    }
}
