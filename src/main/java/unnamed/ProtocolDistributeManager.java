/*
 * Routes JSON protocol messages between the native layer and Java-side handlers, and also sends
 * outgoing messages. Inbound messages enter distributeReceive, which sorts them by the header's
 * messageType and fills in missing request codes. It then passes them to distributeResponse,
 * distributeDispatch or distributeRequest. The last two first hand each valid message to
 * ChannelManager, then switch on protocolId to parse the body into a model, wrap it in an action
 * whose status is the header's request code, and queue it with NewProtocolManager.
 * sendToAutoClient is the outbound path, and distributeReceiveSync answers synchronous queries.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.CarEnterpriseUserInfoData;
import com.autonavi.amapauto.jni.protocol.data.DriveWayData;
import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.MessageCompentData;
import com.autonavi.amapauto.jni.protocol.data.NaviParkingData;
import com.autonavi.amapauto.jni.protocol.data.PassingPointItem;
import com.autonavi.amapauto.jni.protocol.data.TmcSegmentData;
import com.autonavi.amapauto.protocol.model.client.drive_module.TripReporterModel;
import com.autonavi.amapauto.protocol.model.client.extscreen.ExScreenRenderModel;
import com.autonavi.amapauto.protocol.model.client.user.UnionLoginUserInfoModel;
import com.autonavi.amapauto.protocol.model.service.ArStatusModel;
import com.autonavi.amapauto.protocol.model.service.AvoidJamModel;
import com.autonavi.amapauto.protocol.model.service.BluetoothEnabledModel;
import com.autonavi.amapauto.protocol.model.service.ContinueNaviModel;
import com.autonavi.amapauto.protocol.model.service.DrLocationInfoModel;
import com.autonavi.amapauto.protocol.model.service.DriveGasInfoModle;
import com.autonavi.amapauto.protocol.model.service.GuideInfoModel;
import com.autonavi.amapauto.protocol.model.service.ManeuverIconModel;
import com.autonavi.amapauto.protocol.model.service.NaviFacilityProtocolModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolAutoStatusModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetAccountInfoModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetManufactureInfoModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetTruckParmModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetVehicleStateModel;
import com.autonavi.amapauto.protocol.model.service.ReqIsNOAFunctionOpenModel;
import com.autonavi.amapauto.protocol.model.service.ReqPhotoModel;
import com.autonavi.amapauto.protocol.model.service.ReqRegistVRKeywordsModel;
import com.autonavi.amapauto.protocol.model.service.ReqSend2carInfoModel;
import com.autonavi.amapauto.protocol.model.service.ReqUserPersonalInformationAuthorizedModel;
import com.autonavi.amapauto.protocol.model.service.ResponseHomeCompany;
import com.autonavi.amapauto.protocol.model.service.RouteInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudGuideLineOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudTBTInfoOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArOperationInformModel;
import com.autonavi.amapauto.protocol.model.service.RspAvoidJamOperateStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspCameraSpeedInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspCarRestrictionsInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspChannelIDModel;
import com.autonavi.amapauto.protocol.model.service.RspCurrentRoadNameDispatchModel;
import com.autonavi.amapauto.protocol.model.service.RspDataConsumptionInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspGetAreaInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspGetPlateNumberModel;
import com.autonavi.amapauto.protocol.model.service.RspGpsStatusNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspHeadingDirectionModel;
import com.autonavi.amapauto.protocol.model.service.RspHistoryOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspMapOperateResultModel;
import com.autonavi.amapauto.protocol.model.service.RspMessageDisappearNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMultiScreenStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspNewMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspNotifyViaAndEndPoiInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspPOIInfoShareModel;
import com.autonavi.amapauto.protocol.model.service.RspPlaySettingStatusDispatchModel;
import com.autonavi.amapauto.protocol.model.service.RspQuerySavesOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspResidualEnergyInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspReturnStatesofClearHistoryRecordModel;
import com.autonavi.amapauto.protocol.model.service.RspRouteInfoContrastModel;
import com.autonavi.amapauto.protocol.model.service.RspScaleLevelNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspSendDesInfoLastMileModel;
import com.autonavi.amapauto.protocol.model.service.RspSendLayoutTreeInformationToSystemModel;
import com.autonavi.amapauto.protocol.model.service.RspSendSearchResultListStateModel;
import com.autonavi.amapauto.protocol.model.service.RspSlopeAndRollAngleInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspSoftwareInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspTrafficEventsReportModel;
import com.autonavi.amapauto.protocol.model.service.RspVehicleEnergyInfoModel;
import com.autonavi.amapauto.protocol.model.service.user.ChangedFavoritePoiModel;
import com.autonavi.amapauto.protocol.model.service.user.NotifyBindCarAutoUserModel;
import com.autonavi.amapauto.protocol.model.service.user.SendAutoLoginStateModel;
import com.autonavi.amapauto.remotecontrol.AndroidRemoteControl;
import com.autonavi.amapauto.settings.AndroidSystemSetting;

import org.json.JSONObject;

/**
 * Keeps no per-message state in fields, only the static instance. Every method works on its
 * arguments and on shared singletons such as NewProtocolManager, ChannelManager and JniContext, so
 * a caller needs nothing beyond getInstance before calling any of them.
 */
public class ProtocolDistributeManager {
  /**
   * 单例
   */
  public static volatile ProtocolDistributeManager instance;

  public ProtocolDistributeManager() {
    JniContext.getInstance().getContext();
  }

  /**
   * 获取单例
   *
   * @return ProtocolDistributeManager
   */
  public static ProtocolDistributeManager getInstance() {
    // Double-checked locking with the volatile instance field. The outer null test skips the lock
    // once the instance exists. The inner test, made while holding the class lock, stops two
    // threads that both saw null from each building an instance. Because the field is volatile, a
    // thread that reads it as non-null without the lock also sees the constructed object.
    if (instance == null) {
      synchronized (ProtocolDistributeManager.class) {
        if (instance == null) {
          instance = new ProtocolDistributeManager();
        }
      }
    }
    return instance;
  }

  /**
   * Answers a synchronous query by returning the reply directly instead of queuing an action. It
   * returns null only when the input or its header is null. For any protocolId other than 80003 it
   * returns a freshly built, empty JsonParam, so callers must expect an empty reply rather than
   * null for ids it does not handle.
   */
  public JsonParam distributeReceiveSync(JsonParam inParam) {
    if (inParam == null || inParam.jsonHeader == null) {
      Logger.debug("ProtocolDistributeManager", "distributeReceiveSync inParam is null");
      return null;
    }

    Logger.debug("ProtocolDistributeManager", "distributeReceiveSync inParam:{?}",
        inParam.toString());

    if (inParam.jsonHeader == null) {
      Logger.debug("ProtocolDistributeManager", "distributeReceiveSync jsonHeader is null");
      return null;
    }

    // Starts as an empty JsonParam, which is the value returned for every protocolId that the
    // check below does not match.
    JsonParam outParam = new JsonParam();
    // For 80003 the reply is built from the Bluetooth adapter state read at the moment of the
    // call. For example, an enabled adapter yields a BluetoothEnabledModel holding true, which
    // JsonProtocolUtils.buildJsonParam then packs into the returned JsonParam.
    if (inParam.jsonHeader.protocolId == 80003) {
      boolean open = AndroidRemoteControl.isBluetoothAdapterEnabled();
      BluetoothEnabledModel bluetoothEnabledModel = new BluetoothEnabledModel(open);
      outParam = JsonProtocolUtils.buildJsonParam(1, bluetoothEnabledModel, 0);
    }

    return outParam;
  }

  /**
   * 分发Response消息
   *
   * @param inParam 接收到的参数
   */
  public final void distributeResponse(JsonParam inParam) {
    // A response with no jsonResult is dropped here, so NewProtocolManager never hears about that
    // request. inParam itself is dereferenced without a null test, so callers must pass a non-null
    // value; distributeReceive checks for this before calling.
    if (inParam.jsonResult == null) {
      Logger.debug("ProtocolDistributeManager", "distributeResponse jsonResult is null");
      return;
    }

    ALResponeData responeData = new ALResponeData();
    // isNewJsonResult is set on every response built here, and the raw JSON body is passed through
    // untouched in jsonString for the receiver to read.
    responeData.isNewJsonResult = true;
    responeData.jsonString = inParam.jsonData;
    // Success requires an exact match on 10000. A resultCode of 10000 gives isSuccessed true,
    // while 10001 or 0 gives false. The numeric code is copied as well, so the receiver can tell
    // one failure code from another.
    responeData.isSuccessed = inParam.jsonResult.resultCode == 10000;
    // requestALId takes the JsonParam's requestId, not the header's requestCode, so the response
    // is tied back to its request by that id.
    responeData.requestALId = inParam.requestId;
    responeData.resultCode = inParam.jsonResult.resultCode;
    NewProtocolManager.getInstance().onALResponse(responeData);
  }

  /**
   * Sends an outgoing message along several channels in a fixed order: first an optional broadcast
   * copy, then ProtocolProxy when an instance exists, then the native layer, which is always
   * called. The jsonHeader must be non-null, because the log line calls toJsonString on it before
   * anything is sent.
   */
  public void sendToAutoClient(JsonParam param) {
    boolean isGalCIRunning = ProtocolTestConfig.protocolEnabled;
    // A null param is logged and ignored, so nothing reaches the broadcast, the proxy or the
    // native layer.
    if (param == null) {
      Logger.debug("ProtocolDistributeManager", "sendToAutoClient inParam is null");
      return;
    }
    Logger.debug("ProtocolDistributeManager",
        "galtest sendToHmi  req_process_data:{?} json_header:{?} requestId:{?}", param.jsonData,
        param.jsonHeader.toJsonString(), param.requestId);
    // The broadcast copy goes out before the real sends and carries only the body and requestId. A
    // listener therefore receives it even if the proxy or native call that follows throws.
    if (ProtocolTestConfig.isProtocolCheckRunning() || ProtocolTestConfig.protocolEnabled) {
      sendGalCi(param.jsonData, param.requestId);
    }
    // getInstance is tested for null rather than assumed non-null. When no proxy exists, the
    // message still goes on to the native layer below.
    if (ProtocolProxy.getInstance() != null) {
      ProtocolProxy.getInstance().send(param);
    }
    // Called unconditionally and last, so the native layer receives every non-null param
    // regardless of the test flags or whether a proxy exists.
    AndroidProtocolExe.nativeRecvJsonAsync(param);
  }

  /**
   * Mirrors one message as a system broadcast. It sets the body and request id as intent extras
   * and sends the intent through the context held by JniContext, so that context must already be
   * set before this runs.
   */
  public final void sendGalCi(String data, int requestId) {
    Logger.debug("ProtocolDistributeManager", "sendGalCI(). jsonData = {?}", data);
    Intent intent = new Intent();
    intent.setAction("AUTONAVI_STANDARD_BROADCAST_SEND");
    // KEY_TYPE is fixed at 99999 for every message sent here. Only KEY_PROCESS_DATA and
    // KEY_REQUEST_CODE change from call to call.
    intent.putExtra("KEY_TYPE", 99999);
    intent.putExtra("KEY_PROCESS_DATA", data);
    intent.putExtra("KEY_REQUEST_CODE", requestId);
    // getExtras is non-null at this point because three extras were just put on the intent, so the
    // toString call in the log has a bundle to work on.
    Logger.debug("ProtocolDistributeManager", "galtest sendGalCI intent:{?}",
        intent.getExtras().toString());
    // sendBroadcast returns without waiting for receivers, so this method finishes before any
    // receiver has handled the message.
    JniContext.getInstance().getContext().sendBroadcast(intent);
  }

  /**
   * 分发Request消息
   *
   * @param jsonHeader 消息头
   * @param jsonString 消息内容
   */
  public final void distributeRequest(JsonHeader jsonHeader, String jsonString) {
    // Requests lacking a header or a body are logged and dropped before ChannelManager sees them.
    // Even protocols whose handlers ignore the body, such as 80001, therefore need a non-empty
    // jsonString to run.
    if (jsonHeader == null || TextUtils.isEmpty(jsonString)) {
      Logger.debug("ProtocolDistributeManager", "distributeRequest header:{?} jsonString:{?}",
          jsonHeader, jsonString);
      return;
    }

    // One catch covers the ChannelManager call and the whole switch. Any exception from parsing, a
    // model getter or a handler is logged with the protocolId and swallowed. Steps that already
    // ran before the throw, such as the ChannelManager notification, are not undone.
    try {
      // ChannelManager is told about every valid request before the switch. This includes
      // protocolIds the switch does not list, which then fall to the default branch and get no
      // further handling here.
      ChannelManager.getSharedInstance().onJsonResult(jsonHeader, jsonString);

      switch (jsonHeader.protocolId) {
        case 30014:
          // Cases of this shape build no model here; the action receives only the raw JSON through
          // setData. status is the header's requestCode read as an int with 0 as the default, so
          // "17" gives 17. distributeReceive has already replaced an empty code with "0" or a
          // fresh id before this point.
          BaseResultAction protocol30014Action = new RequestAutoThemeAction();
          protocol30014Action.setData(jsonString);
          protocol30014Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol30014Action);
          break;

        case 30433:
          BaseResultAction protocol30433Action = new CameraStatusRequestEvent();
          protocol30433Action.setData(jsonString);
          protocol30433Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol30433Action);
          break;

        case 30506:
          Logger.debug("ProtocolDistributeManager", "[getUnionUserInfo]");
          // Replies at once instead of queuing an action. The union user info is read, converted
          // to a model and sent back through ProtocolSender; the request body is not read at all.
          CarEnterpriseUserInfoData userInfo = ProtocolJsonUtils.getUnionUserInfo();
          UnionLoginUserInfoModel unionLoginUserInfoModel =
              ProtocolJsonUtils.toUnionLoginUserInfoModel(userInfo);
          // A failed conversion still produces a reply. A placeholder model with empty strings and
          // the int 1 is sent, so every 30506 request gets an answer.
          if (unionLoginUserInfoModel == null) {
            unionLoginUserInfoModel = new UnionLoginUserInfoModel("", "", 1, "", "", "");
          }
          // sendResponse is given -1 here rather than the header's requestCode, so the request
          // code plays no part in this reply.
          ProtocolSender.sendResponse(unionLoginUserInfoModel, -1);
          break;

        case 30605:
          Logger.debug("ProtocolDistributeManager", "sendRequestVehicleInfo");
          // Logs on entry, then follows the raw-body pattern: no model is built, and the action
          // gets the JSON and the request code as its status.
          BaseResultAction vehicleInfoAction = new VehicleInfoRequestEvent();
          vehicleInfoAction.setData(jsonString);
          vehicleInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(vehicleInfoAction);
          break;

        case 30606:
          // RequestCarHWStatusAction is built with the same constructor argument, 0, for every
          // request. Only the body and status differ from one message to the next.
          BaseResultAction protocol30606Action = new RequestCarHWStatusAction(0);
          protocol30606Action.setData(jsonString);
          protocol30606Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol30606Action);
          break;

        case 30900:
          BaseResultAction protocol30900Action = new RequestSystemFontAction();
          protocol30900Action.setData(jsonString);
          protocol30900Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol30900Action);
          break;

        case 80001:
          // Calls AndroidRemoteControl.openBluetooth directly. No action is queued, the body is
          // not read, and no reply is built on this path.
          AndroidRemoteControl.openBluetooth();
          break;

        case 80010:
          BaseResultAction protocol80010Action = new IsArNaviEnableAction();
          protocol80010Action.setData(jsonString);
          protocol80010Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol80010Action);
          break;

        case 80021:
          BaseResultAction protocol80021Action = new ArCameraIdAction2();
          protocol80021Action.setData(jsonString);
          protocol80021Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol80021Action);
          break;

        case 80038:
          BaseResultAction protocol80038Action = new PowerInfoRequestEvent();
          protocol80038Action.setData(jsonString);
          protocol80038Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol80038Action);
          break;

        case 80041:
          // From here on, cases add a typed model. The body is turned into a JSONObject by
          // JsonHeader.parseJsonToJsonObj and mapped onto the model class by JsonModelParser. The
          // model and the raw body both go into the action, and the model is passed as is with no
          // null test.
          ReqGetVehicleStateModel reqGetVehicleStateModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqGetVehicleStateModel.class);
          BaseResultAction vehicleStateAction = new VehicleStateAction(reqGetVehicleStateModel);
          vehicleStateAction.setData(jsonString);
          vehicleStateAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(vehicleStateAction);
          break;

        case 80056:
          BaseResultAction protocol80056Action = new SystemDayNightModeAction();
          protocol80056Action.setData(jsonString);
          protocol80056Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol80056Action);
          break;

        case 80075:
          BaseResultAction protocol80075Action = new SpeedLimitSwitchStateNotifyDisAction();
          protocol80075Action.setData(jsonString);
          protocol80075Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol80075Action);
          break;

        case 80084:
          ReqPhotoModel reqPhotoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqPhotoModel.class);
          BaseResultAction photoAction = new PhotoAction(reqPhotoModel);
          photoAction.setData(jsonString);
          photoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(photoAction);
          break;

        case 80087:
          BaseResultAction protocol80087Action = new VoiceControlEvent();
          protocol80087Action.setData(jsonString);
          protocol80087Action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(protocol80087Action);
          break;

        case 80124:
          ReqIsNOAFunctionOpenModel reqIsNOAFunctionOpenModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqIsNOAFunctionOpenModel.class);
          // 80124 and 80186 both use ModelNoticeAction. The only difference between the two cases
          // is the model class parsed from the body and handed to the constructor.
          BaseResultAction isNoaFunctionOpenAction = new ModelNoticeAction(reqIsNOAFunctionOpenModel);
          isNoaFunctionOpenAction.setData(jsonString);
          isNoaFunctionOpenAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(isNoaFunctionOpenAction);
          break;

        case 80140:
          ReqGetAccountInfoModel reqGetAccountInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqGetAccountInfoModel.class);
          BaseResultAction getAccountInfoAction = new GetAccountInfoAction(reqGetAccountInfoModel);
          getAccountInfoAction.setData(jsonString);
          getAccountInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(getAccountInfoAction);
          break;

        case 80147:
          ReqGetManufactureInfoModel reqGetManufactureInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqGetManufactureInfoModel.class);
          BaseResultAction getManufactureInfoAction =
              new GetManufactureInfoAction(reqGetManufactureInfoModel);
          getManufactureInfoAction.setData(jsonString);
          getManufactureInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(getManufactureInfoAction);
          break;

        case 80170: {
          ReqRegistVRKeywordsModel reqRegistVRKeywordsModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqRegistVRKeywordsModel.class);
          BaseResultAction registVrKeywordsAction = new RegistVrKeywordsAction(reqRegistVRKeywordsModel);
          registVrKeywordsAction.setData(jsonString);
          registVrKeywordsAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(registVrKeywordsAction);
          break;
        }

        case 80183: {
          ReqGetTruckParmModel reqGetTruckParmModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqGetTruckParmModel.class);
          BaseResultAction getTruckParamAction = new GetTruckParamAction(reqGetTruckParmModel);
          getTruckParamAction.setData(jsonString);
          getTruckParamAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(getTruckParamAction);
          break;
        }

        case 80186:
          ReqUserPersonalInformationAuthorizedModel reqUserPersonalInformationAuthorizedModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqUserPersonalInformationAuthorizedModel.class);
          BaseResultAction userPersonalInformationAuthorizedAction =
              new ModelNoticeAction(reqUserPersonalInformationAuthorizedModel);
          userPersonalInformationAuthorizedAction.setData(jsonString);
          userPersonalInformationAuthorizedAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(userPersonalInformationAuthorizedAction);
          break;
        // Unlisted protocolIds end here. Their only effect in this method is the
        // ChannelManager.onJsonResult call made before the switch.
        default:
          break;
      }
    } catch (Exception e) {
      // Only the exception message is logged, not the stack trace, and the method returns
      // normally. Callers therefore cannot tell a failed handler from a successful one.
      Logger.debug("ProtocolDistributeManager", "distributeRequest ProtocolId = {?} exception:{?}",
          jsonHeader.protocolId, e.getMessage());
    }
  }

  /**
   * 分发接收到的消息
   *
   * @param inParam 接收到的参数
   */
  public void distributeReceive(JsonParam inParam) {
    // A message without a header cannot be sorted by messageType, so it is dropped here with only
    // a log entry.
    if (inParam == null || inParam.jsonHeader == null) {
      Logger.debug("ProtocolDistributeManager", "distributeReceive inParam is null");
      return;
    }

    Logger.debug("ProtocolDistributeManager", "distributeReceive inParam:{?}", inParam.toString());

    // This reads only isProtocolCheckRunning(), while sendToAutoClient also accepts
    // ProtocolTestConfig.protocolEnabled, so the two paths can disagree about whether the check mode is
    // on.
    boolean isGalCIRunning = ProtocolTestConfig.isProtocolCheckRunning();
    // The body's requestCode is rewritten only in check mode, and only for dispatch and request
    // messages that have a non-empty body. Responses and requestsync messages keep their body
    // exactly as received.
    boolean needSetRequestCode =
        ("dispatch".equals(inParam.jsonHeader.messageType) || "request".equals(
            inParam.jsonHeader.messageType)) && !TextUtils.isEmpty(inParam.jsonData);
    if (isGalCIRunning && needSetRequestCode) {
      try {
        Logger.debug("ProtocolDistributeManager", "distributeReceive before jsonData:{?}",
            inParam.jsonData);
        // A body that is not a JSON object throws here. The catch below logs it and leaves
        // jsonData unchanged, so routing continues with the original text.
        JSONObject jsonObject = new JSONObject(inParam.jsonData);
        // optString returns an empty string when the key is absent. That string is then read by
        // parseIntOrDefault with 0 as the default, the same value a literal "0" produces.
        String requestCodeStr = jsonObject.optString("requestCode");
        int requestCode = ByteUtils3.parseIntOrDefault(requestCodeStr, 0);
        // A zero code is replaced with an id from NewProtocolManager.nextRequestId, while a
        // non-zero one such as 25 is kept. In both cases the value is written back as a string, so
        // 25 is stored as "25" under the same key.
        if (requestCode == 0) {
          requestCode = NewProtocolManager.nextRequestId();
        }
        jsonObject.put("requestCode", "" + requestCode);
        // jsonData is replaced in place. The rewritten body is therefore what distributeDispatch
        // or distributeRequest later passes to setData on the action.
        inParam.jsonData = jsonObject.toString();
        Logger.debug("ProtocolDistributeManager", "distributeReceive after jsonData:{?}",
            inParam.jsonData);
      } catch (Exception e) {
        Logger.debug("ProtocolDistributeManager", e.getMessage(), e);
      }
    }

    // Routing matches messageType exactly and is case-sensitive. The four handled values are
    // response, dispatch, request and requestsync; anything else, including a null type, falls to
    // the final log-only branch.
    if ("response".equals(inParam.jsonHeader.messageType)) {
      if (isGalCIRunning) {
        Logger.debug("ProtocolDistributeManager",
            "galtest respone res_process_data:{?} json_header:{?}", inParam.jsonData,
            inParam.jsonHeader.toJsonString());
      }
      // No request code is filled in for responses; distributeResponse works from requestId and
      // jsonResult instead.
      distributeResponse(inParam);
    } else if ("dispatch".equals(inParam.jsonHeader.messageType)) {
      // rawRequestCode keeps the header value from before any replacement, so the check-mode log
      // can show what actually arrived.
      String rawRequestCode = inParam.jsonHeader.requestCode;
      if (TextUtils.isEmpty(rawRequestCode)) {
        // In check mode an empty header code is replaced by an id from nextRequestId; otherwise it
        // becomes "0", which the handlers read back as status 0. This id comes from its own
        // nextRequestId call, separate from any id written into the body above.
        if (isGalCIRunning) {
          int ckRequestCode = NewProtocolManager.nextRequestId();
          inParam.jsonHeader.requestCode = ckRequestCode + "";
          Logger.debug("ProtocolDistributeManager",
              "galtest dispatch rawRequestCode:{?} res_process_data:{?} json_header:{?}",
              rawRequestCode, inParam.jsonData, inParam.jsonHeader.toJsonString());
        } else {
          inParam.jsonHeader.requestCode = "0";
        }
      }
      // The header object itself is passed on. The requestCode set above is therefore what each
      // handler converts into the action's status.
      distributeDispatch(inParam.jsonHeader, inParam.jsonData);
    } else if ("request".equals(inParam.jsonHeader.messageType)) {
      // Follows the dispatch branch: an empty header code becomes a fresh id in check mode, or "0"
      // otherwise, before distributeRequest reads it.
      if (TextUtils.isEmpty(inParam.jsonHeader.requestCode)) {
        if (isGalCIRunning) {
          int ckRequestCode = NewProtocolManager.nextRequestId();
          inParam.jsonHeader.requestCode = ckRequestCode + "";
          Logger.debug("ProtocolDistributeManager",
              "galtest request res_process_data:{?} json_header:{?}", inParam.jsonData,
              inParam.jsonHeader.toJsonString());
        } else {
          inParam.jsonHeader.requestCode = "0";
        }
      }
      distributeRequest(inParam.jsonHeader, inParam.jsonData);
    } else if ("requestsync".equals(inParam.jsonHeader.messageType)) {
      // requestsync messages are only logged on this path. Synchronous replies are built by
      // distributeReceiveSync, which is a separate entry point.
      Logger.debug("ProtocolDistributeManager", "distributeReceive requestsync");
    } else {
      Logger.debug("ProtocolDistributeManager", "distributeReceive not support messageType:{?}",
          inParam.jsonHeader.messageType);
    }
  }

  /**
   * 分发dispatch消息
   *
   * @param jsonHeader 消息头
   * @param jsonString 消息内容
   */
  public final void distributeDispatch(JsonHeader jsonHeader, String jsonString) {
    // Logs before validating, so a null header or an empty body still appears in the log before
    // the early return below.
    Logger.debug("ProtocolDistributeManager", "distributeDispatch header:{?} jsonString:{?}", jsonHeader,
        jsonString);
    if (jsonHeader == null || TextUtils.isEmpty(jsonString)) {
      return;
    }

    try {
      // As in distributeRequest, ChannelManager sees each valid dispatch first, whatever its
      // protocolId, and before any model is parsed.
      ChannelManager.getSharedInstance().onJsonResult(jsonHeader, jsonString);

      switch (jsonHeader.protocolId) {
        case 30005:
          RouteInfoModel routeInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RouteInfoModel.class);
          // Standard dispatch shape: parse the body into a model, hand the model and the raw JSON
          // to an action, set status from the header's requestCode, then queue the action with
          // NewProtocolManager.
          BaseResultAction routeInfoAction = new RouteInfoAction(routeInfoModel);
          routeInfoAction.setData(jsonString);
          routeInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(routeInfoAction);
          break;

        case 30007:
          ResponseHomeCompany responseHomeCompany =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ResponseHomeCompany.class);
          // A null model, or a model whose type is -1, suppresses both actions for this message.
          // Any other type, such as 0 or 1, queues HomeCompanyAction first.
          if (null != responseHomeCompany && -1 != responseHomeCompany.getType()) {
            BaseResultAction homeCompanyAction = new HomeCompanyAction(responseHomeCompany);
            homeCompanyAction.setData(jsonString);
            homeCompanyAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
            NewProtocolManager.getInstance().sendProtocol(homeCompanyAction);
            // The second action is sent only when the adapter config value 1005 reads true, and
            // always after HomeCompanyAction. On it, setStatus(1) runs first, and the status field
            // is then set from the request code.
            if (AndroidAdapterConfiger.nativeGetBooleanValue(1005)) {
              MessageComponentDispatchAction messageComponentDispatchAction =
                  new MessageComponentDispatchAction();
              messageComponentDispatchAction.setStatus(1);
              messageComponentDispatchAction.setHomeCompanyData(responseHomeCompany);
              messageComponentDispatchAction.status =
                  ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
              NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction);
            }
          }
          break;

        case 30200: {
          ProtocolAutoStatusModel naviStatusModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ProtocolAutoStatusModel.class);
          // Queues no action. A non-null model is converted by ProtocolJsonUtils.toBoastStatus and
          // sent straight to the native layer together with its status details, while a null model
          // is skipped silently.
          if (naviStatusModel != null) {
            AndroidProtocolExe.sendAutoStatus(
                ProtocolJsonUtils.toBoastStatus(naviStatusModel.getAutoStatus()),
                naviStatusModel.getStatusDetails());
          }
          break;
        }

        case 30201:
          DrLocationInfoModel drLocationInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), DrLocationInfoModel.class);
          BaseResultAction drLocationInfoAction = new DrLocationInfoAction(drLocationInfoModel);
          drLocationInfoAction.setData(jsonString);
          drLocationInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(drLocationInfoAction);
          break;

        case 30407:
          GuideInfoModel guideInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), GuideInfoModel.class);
          GuideInfoProtocolData guideInfoProtocolData =
              ProtocolModelUtils.toGuideInfoProtocolData(guideInfoModel);
          // A null conversion result is only logged, and none of the listeners below hear about
          // that message.
          if (null != guideInfoProtocolData) {
            // The same guide data fans out in this order: ChannelManager's update hook, the queued
            // action, the widget, the float window, ChannelManager's change hook and the audio
            // observer. An exception in one of them stops the rest, and the catch logs it.
            ChannelManager.getSharedInstance().onGuideInfoUpdate(guideInfoProtocolData);
            BaseResultAction guideInfoAction = new GuideInfoAction(guideInfoProtocolData);
            guideInfoAction.setData(jsonString);
            guideInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
            NewProtocolManager.getInstance().sendProtocol(guideInfoAction);
            AutoWidgetManager.getInstance().onGuideInfo(guideInfoProtocolData);
            FloatWindowManager.getInstance().onGuideInfoChange(guideInfoProtocolData);
            ChannelManager.getSharedInstance().onGuideInfoChanged(guideInfoProtocolData);
            AudioDelayObserver.getInstance().setGuideInfo(guideInfoProtocolData);
          } else {
            Logger.debug("ProtocolDistributeManager", "distributeDispatch 30407 guideInfoProtocolData is null");
          }
          break;

        case 30412:
          DriveGasInfoModle driveGasInfoModle =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), DriveGasInfoModle.class);
          // The model must be non-null, because getDialogueType is read from it directly. If
          // parsing gives null, the resulting exception goes to the catch and no action is sent.
          // Cases 30418, 30425, 30437, 30503 and 30801 follow the same rule.
          BaseResultAction driveGasInfoAction =
              new DriveGasAction(driveGasInfoModle.getDialogueType());
          driveGasInfoAction.setData(jsonString);
          driveGasInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(driveGasInfoAction);
          break;

        case 30416:
          // Parking data here, and drive-way data in 30424, are parsed from the string by
          // JsonProtocolUtils rather than by JsonModelParser. The result goes into the action
          // without a null test.
          NaviParkingData naviParkingData = JsonProtocolUtils.parseNaviParking(jsonString);
          BaseResultAction parkingInfoDispatchAction =
              new ParkingInfoDispatchAction(naviParkingData);
          parkingInfoDispatchAction.setData(jsonString);
          parkingInfoDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(parkingInfoDispatchAction);
          break;

        case 30418:
          AvoidJamModel avoidJamModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), AvoidJamModel.class);
          // Only the message and detail are taken from the model and passed to the action; the
          // rest of the model is not used here.
          BaseResultAction avoidJamAction = new AvoidJamAction(avoidJamModel.getMessage(), avoidJamModel.getDetail());
          avoidJamAction.setData(jsonString);
          avoidJamAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(avoidJamAction);
          break;

        case 30422:
          Logger.debug("ProtocolDistributeManager", "继续导航信息透出");
          ContinueNaviModel continueNaviModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ContinueNaviModel.class);
          if (continueNaviModel != null) {
            // MessageCompentData is filled field by field from the model. Only content, isShow,
            // isTop and msgType reach the action, and any other model field is left behind.
            MessageCompentData messageCompentData = new MessageCompentData();
            messageCompentData.content = continueNaviModel.getContent();
            messageCompentData.isShow = continueNaviModel.getIsShow();
            messageCompentData.isTop = continueNaviModel.getIsTop();
            int msgType = continueNaviModel.getMsgType();
            // 消息类型 2 与 4 互换
            if (msgType == 4) {
              messageCompentData.msgType = 2;
            } else if (msgType == 2) {
              messageCompentData.msgType = 4;
            } else {
              // Any value other than 2 or 4, such as 1 or 3, is copied through unchanged.
              messageCompentData.msgType = msgType;
            }
            BaseResultAction continueNaviMessageAction =
                new ContinueNaviMessageAction(messageCompentData);
            continueNaviMessageAction.setData(jsonString);
            continueNaviMessageAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
            NewProtocolManager.getInstance().sendProtocol(continueNaviMessageAction);
          } else {
            Logger.debug("ProtocolDistributeManager", "PROTOCOL_CONTINUE_NAVI model is null");
          }
          break;

        case 30424:
          DriveWayData driveWayData = JsonProtocolUtils.parseDriveWay(jsonString);
          BaseResultAction driveWayInfoDisAction = new DriveWayInfoDisAction(driveWayData);
          driveWayInfoDisAction.setData(jsonString);
          driveWayInfoDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(driveWayInfoDisAction);
          break;

        case 30425:
          NaviFacilityProtocolModel naviFacilityProtocolModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), NaviFacilityProtocolModel.class);
          // NaviFacilityEvent is filled through setters instead of a model constructor. Only the
          // safe-driving display flag and the safe-driving type are read from the model.
          NaviFacilityEvent naviFacilityEvent = new NaviFacilityEvent();
          naviFacilityEvent.setSafeDrivingDisplay(naviFacilityProtocolModel.getSafedrivingDisplayEnabled());
          naviFacilityEvent.setSafeDrivingType(naviFacilityProtocolModel.getSafedrivingType());
          naviFacilityEvent.setData(jsonString);
          naviFacilityEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(naviFacilityEvent);
          break;

        case 30426:
          Logger.debug("ProtocolDistributeManager", "SendManeuverIconData");
          ManeuverIconModel maneuverIconModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ManeuverIconModel.class);
          BaseResultAction maneuverIconDispatchAction =
              new ManeuverIconDispatchAction(maneuverIconModel);
          maneuverIconDispatchAction.setData(jsonString);
          maneuverIconDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(maneuverIconDispatchAction);
          break;

        case 30430:
          TripReporterModel tripReporterModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), TripReporterModel.class);
          BaseResultAction tripReporterAction = new TripReportDispatchAction(tripReporterModel);
          tripReporterAction.setData(jsonString);
          tripReporterAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(tripReporterAction);
          break;

        case 30435:
          TmcSegmentData segmentData = JsonProtocolUtils.parseTmcSegment(jsonString);

          // The dispatch action is sent only when TmcDispatchHelper.isDispatchEnabled(), but the widget and
          // float window always receive the segment, even when it is null.
          if (TmcDispatchHelper.isDispatchEnabled()) {
            BaseResultAction action = new TmcSegmentDispatchAction(segmentData);
            action.setData(jsonString);
            action.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
            NewProtocolManager.getInstance().sendProtocol(action);
          }

          AutoWidgetManager.getInstance().sendTmcSegment(segmentData);
          Logger.debug("ProtocolDistributeManager", "悬浮窗实时交通光柱图透出 segmentData：{?}",
              segmentData == null ? "is null" : segmentData.toString());
          FloatWindowManager.getInstance().onTmcUpdate(segmentData);
          break;

        case 30437:
          ArStatusModel arStatusModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ArStatusModel.class);
          BaseResultAction arStatusAction = new ArStatusAction(arStatusModel.getArStatus());
          arStatusAction.setData(jsonString);
          arStatusAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(arStatusAction);
          break;

        case 30503:
          NotifyBindCarAutoUserModel notifyBindCarAutoUserModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), NotifyBindCarAutoUserModel.class);
          // The action is built from the user id, user name and car id, and the bind result is set
          // on it afterwards. All four values come from the parsed model.
          CarBindUserDispatchAction carBindUserAction =
              new CarBindUserDispatchAction(notifyBindCarAutoUserModel.getUserId(),
                  notifyBindCarAutoUserModel.getUserName(), notifyBindCarAutoUserModel.getCarId());
          carBindUserAction.setBindSuccess(notifyBindCarAutoUserModel.getBindSuccess());
          carBindUserAction.setData(jsonString);
          carBindUserAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(carBindUserAction);
          break;

        case 30508:
          Logger.debug("ProtocolDistributeManager", "NotifyFavInfoUpdate");

          ChangedFavoritePoiModel changedFavoritePoiModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ChangedFavoritePoiModel.class);
          BaseResultAction favInfoUpdateAckEvent = new FavInfoUpdateEvent(changedFavoritePoiModel);
          favInfoUpdateAckEvent.setData(jsonString);
          favInfoUpdateAckEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(favInfoUpdateAckEvent);
          break;

        case 30510:
          SendAutoLoginStateModel autoLoginStateModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), SendAutoLoginStateModel.class);
          AccountSyncLoginStateDisAction accountSyncLoginStateDisAction =
              new AccountSyncLoginStateDisAction(autoLoginStateModel);
          accountSyncLoginStateDisAction.setData(jsonString);
          accountSyncLoginStateDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(accountSyncLoginStateDisAction);
          break;

        case 30512:
          // The login event is queued first, then AndroidSystemSetting.callSystemApp(2) is called
          // with a fixed argument. The body is passed to the event but is not parsed here.
          BaseResultAction carCompanyLoginAction = new CarCompanyLoginEvent();
          carCompanyLoginAction.setData(jsonString);
          carCompanyLoginAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(carCompanyLoginAction);
          AndroidSystemSetting.callSystemApp(2);
          break;

        case 30801: {
          ExScreenRenderModel exScreenRenderModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ExScreenRenderModel.class);
          // The same three model values feed both the action and the native call below, but in
          // different orders. The constructor takes window, mode, status, while sendExScreenStatus
          // takes status, window, mode, so keep each order when editing either call.
          BaseResultAction screenStatusdAction =
              new ExScreenRenderAction(exScreenRenderModel.getScreenWindow(), exScreenRenderModel.getScreenMode(),
                  exScreenRenderModel.getScreenStatus());
          screenStatusdAction.setData(jsonString);
          screenStatusdAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(screenStatusdAction);
          AndroidProtocolExe.sendExScreenStatus(exScreenRenderModel.getScreenStatus(),
              exScreenRenderModel.getScreenWindow(), exScreenRenderModel.getScreenMode());
          break;
        }

        case 50009:
          RspSendLayoutTreeInformationToSystemModel rspSendLayoutTreeInformationToSystemModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString),
                  RspSendLayoutTreeInformationToSystemModel.class);
          BaseResultAction sendLayoutTreeInfoAction =
              new SendLayoutTreeInformationToSystemDisAction(rspSendLayoutTreeInformationToSystemModel);
          sendLayoutTreeInfoAction.setData(jsonString);
          sendLayoutTreeInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(sendLayoutTreeInfoAction);
          break;

        case 80028:
          RspMultiScreenStatusModel rspMultiScreenStatusModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspMultiScreenStatusModel.class);
          BaseResultAction multiScreenStatusEvent = new ExtScreenControlEvent(rspMultiScreenStatusModel);
          multiScreenStatusEvent.setData(jsonString);
          multiScreenStatusEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(multiScreenStatusEvent);
          break;

        case 80030:
          RspGetAreaInfoModel rspMapAreaModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspGetAreaInfoModel.class);
          BaseResultAction areaInfoEvent = new AreaInfoEvent(rspMapAreaModel);
          areaInfoEvent.setData(jsonString);
          areaInfoEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(areaInfoEvent);
          break;

        case 80033:
          RspGpsStatusNotifyModel rspGpsStatusNotifyModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspGpsStatusNotifyModel.class);

          BaseResultAction gpsStatusEvent = new GpsStatusEvent(rspGpsStatusNotifyModel);
          gpsStatusEvent.setData(jsonString);
          gpsStatusEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(gpsStatusEvent);
          break;

        case 80034:
          RspSendSearchResultListStateModel rspSendSearchResultListStateModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspSendSearchResultListStateModel.class);
          BaseResultAction searchResultListAction =
              new SearchResultListAction(rspSendSearchResultListStateModel);
          searchResultListAction.setData(jsonString);
          searchResultListAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(searchResultListAction);
          break;

        case 80049:
          RspDataConsumptionInfoModel rspDataConsumptionInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspDataConsumptionInfoModel.class);
          BaseResultAction dataConsumptionInfoDisAction =
              new DataConsumptionInfoDisAction(rspDataConsumptionInfoModel);
          dataConsumptionInfoDisAction.setData(jsonString);
          dataConsumptionInfoDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(dataConsumptionInfoDisAction);
          break;

        case 80050: {
          RspResidualEnergyInfoModel rspResidualEnergyInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspResidualEnergyInfoModel.class);
          BaseResultAction residualEnergyInfoAction = new ResidualEnergyInfoDisAction(rspResidualEnergyInfoModel);
          residualEnergyInfoAction.setData(jsonString);
          residualEnergyInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(residualEnergyInfoAction);
          break;
        }

        case 80052:
          RspReturnStatesofClearHistoryRecordModel rspReturnStatesofClearHistoryRecordModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspReturnStatesofClearHistoryRecordModel.class);
          BaseResultAction factoryDataClearEvent = new FactoryDataClearEvent(rspReturnStatesofClearHistoryRecordModel);
          factoryDataClearEvent.setData(jsonString);
          factoryDataClearEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(factoryDataClearEvent);
          break;

        case 80057:
          RspCurrentRoadNameDispatchModel rspCurrentRoadNameDispatchModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspCurrentRoadNameDispatchModel.class);
          BaseResultAction currentRoadNameDispatchAction =
              new CurrentRoadNameDispatchAction(rspCurrentRoadNameDispatchModel);
          currentRoadNameDispatchAction.setData(jsonString);
          currentRoadNameDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(currentRoadNameDispatchAction);
          break;

        case 80063:
          RspHeadingDirectionModel rspHeadingDirectionModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspHeadingDirectionModel.class);
          BaseResultAction headingDirectionAction = new HeadingDirectionAction(rspHeadingDirectionModel);
          headingDirectionAction.setData(jsonString);
          headingDirectionAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(headingDirectionAction);
          break;

        case 80068:
          RspSendDesInfoLastMileModel rspSendDesInfoLastMileModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspSendDesInfoLastMileModel.class);
          BaseResultAction lastMileAction = new LastMileEvent(rspSendDesInfoLastMileModel);
          lastMileAction.setData(jsonString);
          lastMileAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(lastMileAction);
          break;

        case 80069:
          RspTrafficEventsReportModel rspTrafficEventsReportModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspTrafficEventsReportModel.class);
          BaseResultAction reportExceptionAction = new TrafficReportAction(rspTrafficEventsReportModel);
          reportExceptionAction.setData(jsonString);
          reportExceptionAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(reportExceptionAction);
          break;

        case 80070: {
          // The body is wrapped in a ValueHolder and offered to ChannelManager under the key
          // 60008. When the holder then reports a value present, that value replaces jsonString
          // for both parsing and setData.
          ServiceInterface.ValueHolder<String> valueHolder = new ServiceInterface.ValueHolder<>(jsonString);
          ChannelManager.getSharedInstance().bindValue(60008, valueHolder);
          if (valueHolder.isPresent()) {
            jsonString = valueHolder.getValue();
          }
          RspSoftwareInfoNotifyModel rspSoftwareInfoNotifyModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspSoftwareInfoNotifyModel.class);
          BaseResultAction rspSoftwareInfoAction =
              new VersionInfoEvent(rspSoftwareInfoNotifyModel);
          rspSoftwareInfoAction.setData(jsonString);
          rspSoftwareInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          // The app version is stored in JniContext before the event is queued. Any code that
          // reads it while handling VersionInfoEvent therefore sees the new value.
          JniContext.getInstance().setAppVersion(rspSoftwareInfoNotifyModel.getVersionNum());
          NewProtocolManager.getInstance().sendProtocol(rspSoftwareInfoAction);
          break;
        }

        case 80089: {
          // A model named as a request arrives here as a dispatch. Routing depends only on the
          // header's messageType and protocolId, never on the model's name.
          ReqSend2carInfoModel reqSend2carInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), ReqSend2carInfoModel.class);
          BaseResultAction send2carInfoAction = new Send2CarAction(reqSend2carInfoModel);
          send2carInfoAction.setData(jsonString);
          send2carInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(send2carInfoAction);
          break;
        }

        case 80095:
          RspMapOperateResultModel rspMapOperateResultModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspMapOperateResultModel.class);
          BaseResultAction mapOperateResultAction =
              new MapOperateResultAction(rspMapOperateResultModel);
          mapOperateResultAction.setData(jsonString);
          mapOperateResultAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          // MapOperateResultAction is queued for every result, even when the model is null. The
          // zoom check below runs only for a non-null model.
          NewProtocolManager.getInstance().sendProtocol(mapOperateResultAction);
          // 操作类型 3、4 时额外发送缩放通知
          if (rspMapOperateResultModel != null) {
            int operateType = rspMapOperateResultModel.getOperateType();
            if (3 == operateType || 4 == operateType) {
              // operateType 3 gives zoom reason 0 and 4 gives reason 1, while another type such as
              // 5 queues no zoom action. setData is never called on the zoom action; only its
              // status is set.
              int reason = (3 == operateType) ? 0 : 1;
              boolean isCanZoom = rspMapOperateResultModel.getIsCanZoom();
              BaseResultAction mapZoomAction = new MapZoomAction(reason, isCanZoom);
              mapZoomAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
              NewProtocolManager.getInstance().sendProtocol(mapZoomAction);
            }
          }
          break;

        case 80100:
          RspScaleLevelNotifyModel rspScaleLevelNotifyModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspScaleLevelNotifyModel.class);
          BaseResultAction scaleLevelAction = new ScaleLevelAction(rspScaleLevelNotifyModel);
          scaleLevelAction.setData(jsonString);
          scaleLevelAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(scaleLevelAction);
          break;

        case 80105: {
          RspCameraSpeedInfoModel rspCameraSpeedInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspCameraSpeedInfoModel.class);
          BaseResultAction intervalCameraEvent = new IntervalCameraEvent(rspCameraSpeedInfoModel);
          intervalCameraEvent.setData(jsonString);
          intervalCameraEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(intervalCameraEvent);
          break;
        }

        case 80108:
          RspMidPOIsInfoNotifyModel rspMidPOIsInfoNotifyModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspMidPOIsInfoNotifyModel.class);
          BaseResultAction midPoiInfoDispatchAction =
              new MidPoiInfoDispatchAction(rspMidPOIsInfoNotifyModel);
          midPoiInfoDispatchAction.setData(jsonString);
          midPoiInfoDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(midPoiInfoDispatchAction);
          break;

        case 80109:
          RspPOIInfoShareModel rspPOIInfoShareModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspPOIInfoShareModel.class);
          BaseResultAction poiInfoShareAction = new PoiInfoShareAction(rspPOIInfoShareModel);
          poiInfoShareAction.setData(jsonString);
          poiInfoShareAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(poiInfoShareAction);
          break;

        case 80112:
          RspSlopeAndRollAngleInfoModel rspSlopeAndRollAngleInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspSlopeAndRollAngleInfoModel.class);
          BaseResultAction carLocationEvent = new CarLocationEvent(rspSlopeAndRollAngleInfoModel);
          carLocationEvent.setData(jsonString);
          carLocationEvent.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(carLocationEvent);
          break;

        case 80116:
          RspMessageDisappearNotifyModel rspMessageDisappearNotifyModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspMessageDisappearNotifyModel.class);
          BaseResultAction messageDisappearDispatchAction =
              new MessageDisappearDispatchAction(rspMessageDisappearNotifyModel);
          messageDisappearDispatchAction.setData(jsonString);
          messageDisappearDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(messageDisappearDispatchAction);
          break;

        case 80119:
          RspAvoidJamOperateStatusModel rspAvoidJamOperateStatusModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspAvoidJamOperateStatusModel.class);
          BaseResultAction avoidJamOperateStatusDispatchAction =
              new AvoidJamOperateStatusDispatchAction(rspAvoidJamOperateStatusModel);
          avoidJamOperateStatusDispatchAction.setData(jsonString);
          avoidJamOperateStatusDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(avoidJamOperateStatusDispatchAction);
          break;

        case 80120:
          RspArOperationInformModel rspArOperationInformModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspArOperationInformModel.class);
          BaseResultAction arOperationInformDisAction = new ArOperationInformDisAction(rspArOperationInformModel);
          arOperationInformDisAction.setData(jsonString);
          arOperationInformDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(arOperationInformDisAction);
          break;

        case 80122: {
          RspPlaySettingStatusDispatchModel playSettingStatusDispatchModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspPlaySettingStatusDispatchModel.class);
          BaseResultAction playSettingStatusDisAction = new PlaySettingStatusDisAction(playSettingStatusDispatchModel);
          playSettingStatusDisAction.setData(jsonString);
          playSettingStatusDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(playSettingStatusDisAction);
          break;
        }

        case 80138:
          RspNewMidPOIsInfoNotifyModel rspNewMidPOIsInfoNotifyModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspNewMidPOIsInfoNotifyModel.class);
          BaseResultAction newMidPoisInfoDisplayAction =
              new NewMidPoisInfoDisplayAction(rspNewMidPOIsInfoNotifyModel);
          newMidPoisInfoDisplayAction.setData(jsonString);
          newMidPoisInfoDisplayAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(newMidPoisInfoDisplayAction);
          break;

        case 80142:
          RspCarRestrictionsInfoModel rspCarRestrictionsInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspCarRestrictionsInfoModel.class);
          BaseResultAction carRestrictionsInfoAction =
              new CarRestrictionsInfoAction(rspCarRestrictionsInfoModel);
          carRestrictionsInfoAction.setData(jsonString);
          carRestrictionsInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(carRestrictionsInfoAction);
          break;

        case 80143:
          RspChannelIDModel rspChannelIDModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspChannelIDModel.class);
          BaseResultAction channelIdDispatchAction = new ChannelIdDispatchAction(rspChannelIDModel);
          channelIdDispatchAction.setData(jsonString);
          channelIdDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(channelIdDispatchAction);
          break;

        case 80146:
          RspVehicleEnergyInfoModel vehicleEnergyInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspVehicleEnergyInfoModel.class);
          BaseResultAction vehicleEnergyInfoAction = new VehicleEnergyInfoAction(vehicleEnergyInfoModel);
          vehicleEnergyInfoAction.setData(jsonString);
          vehicleEnergyInfoAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(vehicleEnergyInfoAction);
          break;

        case 80149:
          RspGetPlateNumberModel getPlateNumberModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspGetPlateNumberModel.class);
          BaseResultAction getPlateNumberDisAction = new GetPlateNumberDisAction(getPlateNumberModel);
          getPlateNumberDisAction.setData(jsonString);
          getPlateNumberDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(getPlateNumberDisAction);
          break;

        case 80155:
          RspRouteInfoContrastModel rspRouteInfoContrastModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspRouteInfoContrastModel.class);
          BaseResultAction routeInfoContrastAction =
              new RouteInfoContrastAction(rspRouteInfoContrastModel);
          routeInfoContrastAction.setData(jsonString);
          routeInfoContrastAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(routeInfoContrastAction);
          break;

        case 80161:
          RspHistoryOutputModel historyOutputModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspHistoryOutputModel.class);
          BaseResultAction historyOutputDispatchAction =
              new HistoryOutputDispatchAction(historyOutputModel);
          historyOutputDispatchAction.setData(jsonString);
          historyOutputDispatchAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(historyOutputDispatchAction);
          break;

        case 80172:
          RspQuerySavesOutputModel rspQuerySavesOutputModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspQuerySavesOutputModel.class);
          // As with 80124 and 80186 in distributeRequest, ModelNoticeAction is reused, here
          // carrying RspQuerySavesOutputModel.
          BaseResultAction querySavesOutputAction =
              new ModelNoticeAction(rspQuerySavesOutputModel);
          querySavesOutputAction.setData(jsonString);
          querySavesOutputAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(querySavesOutputAction);
          break;

        case 80174:
          PassingPointItem passingPoint =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), PassingPointItem.class);
          // Only ChannelManager receives the passing point. No action is queued, and the parsed
          // item is handed over as is, null or not.
          ChannelManager.getSharedInstance().setPassingPoint(passingPoint);
          break;

        case 80176:
          RspArHudTBTInfoOutputModel rspArHudTBTInfoOutputModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspArHudTBTInfoOutputModel.class);
          BaseResultAction arHudTbtInfoOutputDisAction =
              new ArHudTbtInfoOutputDisAction(rspArHudTBTInfoOutputModel);
          arHudTbtInfoOutputDisAction.setData(jsonString);
          arHudTbtInfoOutputDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(arHudTbtInfoOutputDisAction);
          break;

        case 80177:
          RspArHudGuideLineOutputModel rspArHudGuideLineOutputModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspArHudGuideLineOutputModel.class);
          BaseResultAction arHudGuideLineOutputDisAction =
              new ArHudGuideLineOutputDisAction(rspArHudGuideLineOutputModel);
          arHudGuideLineOutputDisAction.setData(jsonString);
          arHudGuideLineOutputDisAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(arHudGuideLineOutputDisAction);
          break;

        case 80187:
          RspNotifyViaAndEndPoiInfoModel rspNotifyViaAndEndPoiInfoModel =
              JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(jsonString), RspNotifyViaAndEndPoiInfoModel.class);
          BaseResultAction viaEndPoiNotifyAction = new ViaEndPoiNotifyAction(rspNotifyViaAndEndPoiInfoModel);
          viaEndPoiNotifyAction.setData(jsonString);
          viaEndPoiNotifyAction.status = ByteUtils3.parseIntOrDefault(jsonHeader.requestCode, 0);
          NewProtocolManager.getInstance().sendProtocol(viaEndPoiNotifyAction);
          break;
        // Unhandled protocolIds get nothing beyond the ChannelManager.onJsonResult call made
        // before the switch.
        default:
          break;
      }
    } catch (Exception e) {
      // The exception is logged with its protocolId and message and is not rethrown. Actions
      // queued before the failure stay queued: if the widget call in 30407 throws, for example,
      // GuideInfoAction has already been sent.
      Logger.debug("ProtocolDistributeManager", "distributeDispatch ProtocolId = {?} exception:{?}",
          jsonHeader.protocolId, e.getMessage());
    }
  }
}
