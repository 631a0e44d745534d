/*
 * Result action whose AIDL model is a new, empty RequestAutoThemeModel on every toAidlModel call,
 * so the action carries no request data of its own.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RequestAutoThemeModel;

/**
 * Description:请求自动主题。
 *
 */
public class RequestAutoThemeAction extends BaseResultAction implements ActionResultProvider {
    @Override
    public ProtocolBaseModel toAidlModel() {
        RequestAutoThemeModel requestAutoThemeModel = new RequestAutoThemeModel();
        return requestAutoThemeModel;
    }
}
