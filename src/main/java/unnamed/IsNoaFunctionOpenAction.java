/*
 * Sends a RspIsNOAFunctionOpenModel whose showNOAInfo flag comes either from a given model or from
 * an Intent's "showNOAInfo" extra. Every constructor turns keep-alive off, and doAction hands the
 * model to sendModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspIsNOAFunctionOpenModel;

public class IsNoaFunctionOpenAction extends BaseProtocolAction {

  public RspIsNOAFunctionOpenModel response = new RspIsNOAFunctionOpenModel();

  @Override
  public void doAction() {
    sendModel(this.response);
  }

  @Override
  public boolean isSuccessed() {
    return false;
  }

  public IsNoaFunctionOpenAction(RspIsNOAFunctionOpenModel response) {
    setKeepAlive(false);
    this.response = response;
  }

  public IsNoaFunctionOpenAction(Intent intent) {
    setKeepAlive(false);
    // A missing extra counts as false.
    boolean showNOAInfo = intent.getBooleanExtra("showNOAInfo", false);
    this.response.setShowNOAInfo(showNOAInfo);
    Logger.log("IsNOAFunctionOpenAction",
        "[onReceive] receiveClientRequest IsNOAFunctionOpenAction Intent showNOAInfo = {?}", new Object[] {
            Boolean.valueOf(showNOAInfo)});
  }

  public IsNoaFunctionOpenAction() {
    setKeepAlive(false);
  }
}
