/*
 * Protocol action that sends a request to show or hide the continue-navigation tip. Its model is
 * built empty, passed in, or filled from an intent's operationType extra, and doAction sends it.
 * Every constructor turns keep-alive off.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqControlContinueNaviTipShowOrNotModel;

public class ContinueNaviTipAction
        extends BaseProtocolAction
{
    public ReqControlContinueNaviTipShowOrNotModel model = new ReqControlContinueNaviTipShowOrNotModel();

    public ContinueNaviTipAction()
    {
        setKeepAlive(false);
    }

    public ContinueNaviTipAction(ReqControlContinueNaviTipShowOrNotModel model)
    {
        setKeepAlive(false);
        this.model = model;
    }

    public ContinueNaviTipAction(Intent intent)
    {
        setKeepAlive(false);
        // A missing extra yields -1, which is stored unchanged as the operation type.
        int i = intent.getIntExtra("operationType", -1);
        this.model.setOperationType(i);
        Logger.debug("ControlContinueNaviTipShowOrNotAction", "[onReceive] receiveClientRequest ControlContinueNaviTipShowOrNotAction Intent operationType = {?}", new Object[] { Integer.valueOf(i) });
    }

    @Override
    public void doAction()
    {
        sendModel(this.model);
    }

    @Override
    public boolean isSuccessed()
    {
        return false;
    }
}
