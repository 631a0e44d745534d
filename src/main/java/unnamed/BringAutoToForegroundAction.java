/*
 * Sends a bring-to-foreground request without keep-alive. isSuccessed reports true only when the
 * constructor received a non-null request model with request type 0.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqBringAutoToForegroundModel;

public class BringAutoToForegroundAction extends BaseProtocolAction {

    @Override
    public boolean isSuccessed() {
        return bringToForeground;
    }

    public ReqBringAutoToForegroundModel request = new ReqBringAutoToForegroundModel();
    public boolean bringToForeground = false;

    public BringAutoToForegroundAction(Intent intent) {
        setKeepAlive(false);
    }

    public BringAutoToForegroundAction(ReqBringAutoToForegroundModel request) {
        setKeepAlive(false);
        // A null request, or any non-zero type, leaves the flag false, and every other constructor
        // leaves it false too.
        if (request != null && request.getRequestType() == 0) {
            bringToForeground = true;
        }
        this.request = request;
    }

    public BringAutoToForegroundAction() {
        setKeepAlive(false);
    }

    @Override
    public void doAction() {
        sendModel(request);
    }
}
