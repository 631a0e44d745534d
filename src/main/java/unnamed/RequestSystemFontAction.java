/*
 * Answers each toAidlModel call with a new RequestSystemFontModel and keeps no state of its own.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RequestSystemFontModel;

/**
 * 用于请求systemfont
 */

public class RequestSystemFontAction extends BaseResultAction implements ActionResultProvider {


    public RequestSystemFontAction() {

    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Creates a fresh model on every call, so callers never share one instance.
        return new RequestSystemFontModel();
    }
}
