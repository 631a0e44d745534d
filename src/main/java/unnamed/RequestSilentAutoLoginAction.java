package unnamed;

import com.autonavi.amapauto.protocol.model.client.user.RequestSilentAutoLoginModel;

/**
 * Logs in to the app's account with the client's credentials.
 */
public class RequestSilentAutoLoginAction extends ModelRequestAction<RequestSilentAutoLoginModel> {
    public RequestSilentAutoLoginAction(RequestSilentAutoLoginModel request) {
        super(request);
    }
}
