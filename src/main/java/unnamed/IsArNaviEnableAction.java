/*
 * Stateless action whose toAidlModel returns a new, empty ReqIsARNaviEnableModel on every call.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqIsARNaviEnableModel;

public class IsArNaviEnableAction extends BaseResultAction implements ActionResultProvider {
    public IsArNaviEnableAction() {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return new ReqIsARNaviEnableModel();
    }
}
