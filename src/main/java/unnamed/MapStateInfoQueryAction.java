/*
 * Sends a map state query model and turns the reply into either a protocol model or an Intent.
 * doAction sends the request. Once a response is stored, getResponseModel parses its JSON into a
 * response model. toAidlModel returns that model only when the action has finished with a
 * response, and otherwise returns an error model. toIntent puts the state type and value into
 * extras.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapStateInfoQueryModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspMapStateInfoQueryModel;

import org.json.JSONObject;

public class MapStateInfoQueryAction
  extends BaseProtocolAction
  implements ActionResultProvider, IntentProvider
{
  public ReqMapStateInfoQueryModel request;
  
  public MapStateInfoQueryAction()
  {
    // Each constructor marks the action keep-alive.
    setKeepAlive(true);
  }
  
  public MapStateInfoQueryAction(Intent paramIntent)
  {
    setKeepAlive(true);
    this.request = new ReqMapStateInfoQueryModel();
    // A missing stateType extra becomes -1.
    this.request.setStateType(paramIntent.getIntExtra("stateType", -1));
  }
  
  public MapStateInfoQueryAction(ReqMapStateInfoQueryModel paramReqMapStateInfoQueryModel)
  {
    setKeepAlive(true);
    this.request = paramReqMapStateInfoQueryModel;
  }
  
  @Override
  public ProtocolBaseModel toAidlModel()
  {
    Logger.log("MapStateInfoQueryAction", "parseToAidlModel", new Object[0]);
    ALResponeData localALResponeData = getResponse();
    // Both conditions are needed: a response that is not finished, or a missing response, produces
    // the error model instead.
    if ((this.finished) && (localALResponeData != null)) {
      return getResponseModel();
    }
    int i;
    if (localALResponeData == null) {
      // With no response the error model carries 10032; otherwise it carries the response's own
      // result code.
      i = 10032;
    } else {
      i = localALResponeData.resultCode;
    }
    return new ProtocolErrorModel(i);
  }
  
  @Override
  public Intent toIntent()
  {
    RspMapStateInfoQueryModel localRspMapStateInfoQueryModel = getResponseModel();
    if (localRspMapStateInfoQueryModel == null) {
      return null;
    }
    Intent localIntent = new Intent();
    // Tags the Intent with type 60026 next to the state extras.
    localIntent.putExtra("KEY_TYPE", 60026);
    localIntent.putExtra("stateType", localRspMapStateInfoQueryModel.getStateType());
    localIntent.putExtra("stateValue", localRspMapStateInfoQueryModel.getStateValue());
    return localIntent;
  }
  
  @Override
  public boolean isSuccessed()
  {
    return false;
  }
  
  @Override
  public void doAction()
  {
    sendModel(this.request);
  }
  
  /**
   * Parses again on every call; there is no caching.
   */
  public final RspMapStateInfoQueryModel getResponseModel()
  {
    ALResponeData localALResponeData = getResponse();
    if (localALResponeData == null) {
      return null;
    }
    // If parsing throws, this empty model is returned instead of null.
    RspMapStateInfoQueryModel localRspMapStateInfoQueryModel = new RspMapStateInfoQueryModel();
    JSONObject localJSONObject = JsonHeader.parseJsonToJsonObj(localALResponeData.jsonString);
    try
    {
      localRspMapStateInfoQueryModel = JsonModelParser.parse(localJSONObject, RspMapStateInfoQueryModel.class);
    }
    catch (Exception localException)
    {
      Logger.logError("MapStateInfoQueryAction", localException.getMessage(), localException, new Object[0]);
    }
    return localRspMapStateInfoQueryModel;
  }
}
