/*
 * Sends a rollback request carrying an operation type and turns the reply into either Intent
 * extras or an AIDL model. doAction hands the request model to sendModel. Afterwards getResponse
 * supplies the raw reply, which getRspModel parses from JSON on every call. Every constructor sets
 * keep-alive to true.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqAutoUpdateRollBackModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspAutoUpdateRollBackModel;

import org.json.JSONObject;

/**
 * 数据回滚协议
 *
 */
public class AutoUpdateRollBackAction extends BaseProtocolAction
    implements IntentProvider, ActionResultProvider {

  public ReqAutoUpdateRollBackModel reqModel =
      new ReqAutoUpdateRollBackModel();

  public AutoUpdateRollBackAction(Intent intent) {
    setKeepAlive(true);
    // A missing extra gives -1 as the operation type.
    int type = intent.getIntExtra("operationType", -1);
    reqModel.setOperationType(type);

    Logger.debug("AutoUpdateRollBackAction", "[onReceive] receiveClientRequest AutoUpdateRollBackAction " +
            "Intent operationType = {?}", type);
  }

  public AutoUpdateRollBackAction(ReqAutoUpdateRollBackModel reqModel) {
    setKeepAlive(true);
    this.reqModel = reqModel;
  }

  public AutoUpdateRollBackAction() {
    setKeepAlive(true);
  }

  @Override
  public Intent toIntent() {
    Logger.debug("AutoUpdateRollBackAction", "pareseToIntent");
    Intent intent = new Intent();
    // With no reply, the Intent is returned with no extras. Otherwise the reply is parsed again
    // for each of the two fields read.
    if (getRspModel() != null) {
      intent.putExtra("KEY_TYPE", 60035);
      intent.putExtra("operationType", getRspModel().getOperationType());
      intent.putExtra("stateValue", getRspModel().getStateValue());
    }
    return intent;

  }

  @Override
  public ProtocolBaseModel toAidlModel() {
    Logger.debug("AutoUpdateRollBackAction", "parseToAidlModel");
    ALResponeData alResponseData = getResponse();
    // An unfinished action or a missing reply yields an error model: 10032 when there is no reply
    // at all, otherwise the reply's own result code.
    if (!finished || alResponseData == null) {
      return new ProtocolErrorModel(alResponseData == null ? 10032
          : alResponseData.resultCode);
    }
    return getRspModel();

  }

  @Override
  public void doAction() {
    sendModel(reqModel);
  }

  public final RspAutoUpdateRollBackModel getRspModel() {
    ALResponeData alResponseData = getResponse();
    if (alResponseData == null) {
      return null;
    }

    // Pre-filled so that a parse failure returns an empty model instead of null; null is returned
    // only when there is no reply.
    RspAutoUpdateRollBackModel rspModel = new RspAutoUpdateRollBackModel();
    JSONObject o = JsonHeader.parseJsonToJsonObj(alResponseData.jsonString);
    try {
      rspModel = JsonModelParser.fromJson(o, RspAutoUpdateRollBackModel.class);
    } catch (Exception e) {
      Logger.error("AutoUpdateRollBackAction", e.getMessage(), e);
    }
    return rspModel;
  }

  @Override
  public boolean isSuccessed() {
    return false;
  }
}
