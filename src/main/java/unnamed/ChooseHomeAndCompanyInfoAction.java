/*
 * Sends a home-or-company choice request without keep-alive; the action counts as successful only
 * when the request's cancel flag is 0, and any other value reports failure.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqChooseHomeAndCompanyInfoModel;

public class ChooseHomeAndCompanyInfoAction extends BaseProtocolAction {

    public ReqChooseHomeAndCompanyInfoModel request = new ReqChooseHomeAndCompanyInfoModel();

    public ChooseHomeAndCompanyInfoAction(ReqChooseHomeAndCompanyInfoModel request) {
        setKeepAlive(false);
        this.request = request;
    }

    @Override
    public void doAction() {
        sendModel(request);
    }

    @Override
    public boolean isSuccessed() {
        return request.getIsCancel() == 0;
    }
}
