/*
 * Queries traffic restriction information for a car plate, position and date, then returns the
 * result as a protocol model or an Intent. The Intent constructor reads its extras into fields and
 * copies them into the request model. doAction sends the model on versions at least 500 and
 * otherwise makes a native call with the separate fields. toIntent reads the result from either a
 * JSON response or a TrafficRestrictInfoData response, depending on the response's isNewJsonResult
 * flag.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.TrafficRestrictInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqTrafficRestrictQueryModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspTrafficRestrictQueryModel;

import org.json.JSONObject;

public class TrafficRestrictQueryAction
  extends BaseProtocolAction
  implements IntentProvider, ActionResultProvider
{
  /**
   * Created up front so the Intent constructor can fill it; the model constructor replaces it.
   */
  public ReqTrafficRestrictQueryModel request = new ReqTrafficRestrictQueryModel();
  /**
   * carPlate, lat, lon and date are set only by the Intent constructor and are read by the pre-500
   * native call.
   */
  public String carPlate;
  public double lat;
  public double lon;
  public String date;
  
  public TrafficRestrictQueryAction()
  {
    setKeepAlive(true);
  }
  
  public TrafficRestrictQueryAction(ReqTrafficRestrictQueryModel paramReqTrafficRestrictQueryModel)
  {
    setKeepAlive(true);
    this.request = paramReqTrafficRestrictQueryModel;
  }
  
  /**
   * This constructor does not call setKeepAlive, but isKeepAlive below returns true regardless.
   */
  public TrafficRestrictQueryAction(Intent paramIntent)
  {
    this.carPlate = paramIntent.getStringExtra("CAR_PLATE_NUMBER");
    try
    {
      // A double read returns its default when the extra was stored as a float, so the float
      // value is passed as that default and widened to double. Missing extras become 0.0.
      this.lat = paramIntent.getDoubleExtra("EXTRA_LAT", paramIntent.getFloatExtra("EXTRA_LAT", 0.0F));
      this.lon = paramIntent.getDoubleExtra("EXTRA_LON", paramIntent.getFloatExtra("EXTRA_LON", 0.0F));
    }
    catch (Exception localException)
    {
      // Fall back to float extras
      this.lat = paramIntent.getFloatExtra("EXTRA_LAT", 0.0F);
      this.lon = paramIntent.getFloatExtra("EXTRA_LON", 0.0F);
    }
    // A missing date extra leaves date null.
    this.date = paramIntent.getStringExtra("EXTRA_DATE");
    Logger.log("TrafficRestrictQueryAction", "TrafficRestrictQueryAction carPlate = {?} lat = {?} lon = {?} date = {?}", new Object[] { this.carPlate, Double.valueOf(this.lat), Double.valueOf(this.lon), this.date });
    // The request model is filled from the same fields so either transport in doAction sends the
    // same values.
    this.request.setCarPlateNumber(this.carPlate);
    this.request.setLat(this.lat);
    this.request.setLon(this.lon);
    this.request.setDate(this.date);
  }
  
  @Override
  public ProtocolBaseModel toAidlModel()
  {
    Logger.log("TrafficRestrictQueryAction", "parseToAidlModel", new Object[0]);
    ALResponeData localALResponeData = getResponse();
    // A response model is returned only when the action has finished and a response exists;
    // otherwise an error model is returned.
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
  public void doAction()
  {
    if (AutoVersion.isAtLeast500()) {
      sendModel(this.request);
    } else {
      // Passes the stream id so the reply can be matched to this action.
      AndroidProtocolExe.nativeGetTrafficRestrictInfo(getStreamId(), this.carPlate, this.lat, this.lon, this.date);
    }
  }
  
  @Override
  public Intent toIntent()
  {
    Object localObject = getResponse();
    if (localObject != null)
    {
      // The flag picks the parsing route: a JSON result goes through getResponseModel, and
      // anything else is cast to TrafficRestrictInfoData.
      if (((ALResponeData)localObject).isNewJsonResult)
      {
        RspTrafficRestrictQueryModel localRspTrafficRestrictQueryModel = getResponseModel();
        if (localRspTrafficRestrictQueryModel != null)
        {
          Logger.log("TrafficRestrictQueryAction", "TrafficRestrictQueryAction pareseToIntent rspTrafficRestrictQueryModel.getTrafficRestrictInfoResult = {?}", new Object[] { localRspTrafficRestrictQueryModel.getTrafficRestrictInfoResult() });
          localObject = new Intent();
          // The request id is set to 14015 only when an Intent is actually returned.
          setRequestId(14015);
          ((Intent)localObject).putExtra("TRAFFIC_RESTRICT_INFO_RESULT", localRspTrafficRestrictQueryModel.getTrafficRestrictInfoResult());
          return (Intent)localObject;
        }
      }
      else
      {
        TrafficRestrictInfoData localTrafficRestrictInfoData = (TrafficRestrictInfoData)getResponse();
        if (localTrafficRestrictInfoData != null)
        {
          Logger.log("TrafficRestrictQueryAction", "TrafficRestrictQueryAction pareseToIntent  resultData.message = {?}", new Object[] { localTrafficRestrictInfoData.message });
          localObject = new Intent();
          setRequestId(14015);
          ((Intent)localObject).putExtra("TRAFFIC_RESTRICT_INFO_RESULT", localTrafficRestrictInfoData.message);
          return (Intent)localObject;
        }
      }
    }
    // Reached when there is no response or the chosen route produced no result.
    Logger.log("TrafficRestrictQueryAction", "TrafficRestrictQueryAction pareseToIntent  resultData == null", new Object[0]);
    return null;
  }
  
  public final RspTrafficRestrictQueryModel getResponseModel()
  {
    ALResponeData localALResponeData = getResponse();
    if (localALResponeData == null) {
      return null;
    }
    // If parsing throws, this empty model is returned instead of null.
    RspTrafficRestrictQueryModel localRspTrafficRestrictQueryModel = new RspTrafficRestrictQueryModel();
    JSONObject localJSONObject = JsonHeader.parseJsonToJsonObj(localALResponeData.jsonString);
    try
    {
      localRspTrafficRestrictQueryModel = JsonModelParser.parse(localJSONObject, RspTrafficRestrictQueryModel.class);
    }
    catch (Exception localException)
    {
      Logger.logError("TrafficRestrictQueryAction", localException.getMessage(), localException, new Object[0]);
    }
    return localRspTrafficRestrictQueryModel;
  }
  
  @Override
  public boolean isKeepAlive()
  {
    // Keep-alive is true for every constructor, including the Intent one that never sets it.
    return true;
  }
}
