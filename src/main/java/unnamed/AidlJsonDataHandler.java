/*
 * Turns JSON request envelopes that arrive as strings into protocol action objects, and turns
 * finished actions back into JSON response strings. createAction parses the outer envelope with
 * parseTagModel and may Base64-encode the raw request and forward it to a collection sender. It
 * then switches on the numeric protocol id to parse the inner data object into a model class and
 * wrap it in a matching action. The parsed envelope is attached to the action as actionParam;
 * convertDataToClient later casts it back, rewrites it into a response and serialises it, so one
 * envelope object travels with each request. AidlJsonModel holds the envelope fields, and it can
 * also build dispatch messages or parse an envelope on its own.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.AvoidJamOperaModel;
import com.autonavi.amapauto.protocol.model.client.BackToMapModel;
import com.autonavi.amapauto.protocol.model.client.CameraStatusNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ContinueNaviOperaModel;
import com.autonavi.amapauto.protocol.model.client.CruisePlayTypeModel;
import com.autonavi.amapauto.protocol.model.client.MapOperaModel;
import com.autonavi.amapauto.protocol.model.client.ModifyNaviViaModel;
import com.autonavi.amapauto.protocol.model.client.NaviOperaModel;
import com.autonavi.amapauto.protocol.model.client.NaviRoutePreferModel;
import com.autonavi.amapauto.protocol.model.client.OilLowRemindOperaModel;
import com.autonavi.amapauto.protocol.model.client.PageJumpModel;
import com.autonavi.amapauto.protocol.model.client.ParkOperaModel;
import com.autonavi.amapauto.protocol.model.client.ReportNaviModel;
import com.autonavi.amapauto.protocol.model.client.ReqBringAutoToForegroundModel;
import com.autonavi.amapauto.protocol.model.client.ReqChooseHomeAndCompanyInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapStateInfoQueryModel;
import com.autonavi.amapauto.protocol.model.client.ReqNetworkPositionSwitchModel;
import com.autonavi.amapauto.protocol.model.client.ReqNoticeOperateModel;
import com.autonavi.amapauto.protocol.model.client.ReqSettingBroadcastRolesModel;
import com.autonavi.amapauto.protocol.model.client.ReqSystemKeyboardStatusInformModel;
import com.autonavi.amapauto.protocol.model.client.ReqTrafficEventsReportModel;
import com.autonavi.amapauto.protocol.model.client.RequestFrontTrafficRadioModel;
import com.autonavi.amapauto.protocol.model.client.RequestGuideInfoModel;
import com.autonavi.amapauto.protocol.model.client.RequestHighwayExitModel;
import com.autonavi.amapauto.protocol.model.client.RequestRouteExModel;
import com.autonavi.amapauto.protocol.model.client.RequestRouteInfoModel;
import com.autonavi.amapauto.protocol.model.client.ResponseCarHWStatusModel;
import com.autonavi.amapauto.protocol.model.client.RspArCameraIdModel;
import com.autonavi.amapauto.protocol.model.client.RspNetworkStatusInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspVolumeNotifyToAutoModel;
import com.autonavi.amapauto.protocol.model.client.SelectRouteModel;
import com.autonavi.amapauto.protocol.model.client.SetNaviTypeModel;
import com.autonavi.amapauto.protocol.model.client.SetSystemFontModel;
import com.autonavi.amapauto.protocol.model.client.SetWipeStateModel;
import com.autonavi.amapauto.protocol.model.client.ShowMyLocationModel;
import com.autonavi.amapauto.protocol.model.client.ShowTrafficModel;
import com.autonavi.amapauto.protocol.model.client.SpecialPoiNaviModel;
import com.autonavi.amapauto.protocol.model.client.SwitchAutoThemeModel;
import com.autonavi.amapauto.protocol.model.client.SwitchAvoidLimitModel;
import com.autonavi.amapauto.protocol.model.client.TSRInfoModel;
import com.autonavi.amapauto.protocol.model.client.TmcSegmentDispatchControlModel;
import com.autonavi.amapauto.protocol.model.client.ViewPoiModel;
import com.autonavi.amapauto.protocol.model.client.drive_module.RegisterActiveDialogueModel;
import com.autonavi.amapauto.protocol.model.client.drive_module.ShareTripByTelNumModel;
import com.autonavi.amapauto.protocol.model.client.extscreen.ExScreenOperaModel;
import com.autonavi.amapauto.protocol.model.client.search.AlongTheWaySearchModel;
import com.autonavi.amapauto.protocol.model.client.search.AroundSearchModel;
import com.autonavi.amapauto.protocol.model.client.search.FrequentPoisModel;
import com.autonavi.amapauto.protocol.model.client.search.HomeCompanyAroundSearchModel;
import com.autonavi.amapauto.protocol.model.client.search.KeyWordSearchModel;
import com.autonavi.amapauto.protocol.model.client.user.AckRequestBindUserModel;
import com.autonavi.amapauto.protocol.model.client.user.CarVehicleInfoModel;
import com.autonavi.amapauto.protocol.model.client.user.FavoriteCurrentPoiModel;
import com.autonavi.amapauto.protocol.model.client.user.FavoriteTypeModel;
import com.autonavi.amapauto.protocol.model.client.user.GetNaviMuteModel;
import com.autonavi.amapauto.protocol.model.client.user.GoToHomeOrCopType;
import com.autonavi.amapauto.protocol.model.client.user.LogoutUserModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestBindUserModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestFavoritePoiModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestHistoryPoiModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestSilentAutoLoginModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestUnionAutoUserModel;
import com.autonavi.amapauto.protocol.model.client.user.SetNaviMuteModel;
import com.autonavi.amapauto.protocol.model.service.ResponseOilVolume;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the converter for string-in, string-out traffic: createAction is the inbound half and
 * convertDataToClient the outbound half. An action can only be converted back if it went through
 * createAction, or otherwise carries an AidlJsonModel as its actionParam.
 */
public class AidlJsonDataHandler implements ProtocolConverter<String, String> {

    private static final String TAG = "[NewProtocol] AidlJsonDataHandle";

    /**
     * Checker used only when request collection and protocol debugging are both on. createAction
     * sets its model name and class before each checkJson call, so that state belongs to this
     * handler instance and is shared by every request it handles, not held per request.
     */
    public ProtocolParamChecker simulator = new ProtocolParamChecker(false);

    /**
     * Returns null for empty input, for malformed JSON, for a JSONException or ProtocolException
     * raised inside the try, and for any protocol id with no case below. Otherwise it returns a
     * new action holding the parsed model (when its case has one), the full envelope, the protocol
     * id as request id and, in test mode, a stream id. Collection runs before the switch, so a
     * request with an unknown id is still collected when its author qualifies.
     */
    @Override
    public BaseProtocolAction createAction(String jsonData) {
        // Null and the empty string both stop here, before any logging or collection, so such
        // calls leave no trace in the log.
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        try {
            // Malformed text throws JSONException here, which skips collection and the switch and
            // lands in the catch below, giving null.
            JSONObject jsonObject = new JSONObject(jsonData);
            // Every envelope field is read with an opt getter, so missing keys become defaults
            // instead of errors. A missing protocolId becomes 0, which matches no case and yields
            // null. A missing or non-object data becomes null and is passed on as is to each
            // parseModel call.
            AidlJsonModel jsonModel = parseTagModel(jsonObject);
            int protocolID = jsonModel.protocolId;
            JSONObject dataJsonObject = jsonModel.data;
            Logger.log(TAG, "handleProtocolModelData protocolID={?}", protocolID);

            // The outer author string, empty when absent, is the only input to the collection
            // decision below.
            String requestAuthor = jsonObject.optString("requestAuthor");
            jsonObject.optString("clientRequestAuthor");
            // 比较要保存的包名和包名
            boolean isNeedCollection = SimulateSwitch.getInstance().getConfig().isNeedCollection(requestAuthor);

            // Collection has no effect on which action is built; both branches fall through to the
            // same switch.
            if (isNeedCollection) {
                // The raw request is logged before encoding, so the log holds readable JSON while
                // the sender receives Base64.
                Logger.log(TAG, "[ALSimulate] simulateDataForAidlJson = {?}", jsonData);

                // Checking needs the global protocol debug switch on top of the collection
                // condition, so collection alone never triggers checkJson or the assert UI.
                if (ProtocolDebugSwitch.isProtocolDebugOpen()) {
                    ModelInfo modelInfo = simulator.findModelInfo(protocolID);
                    // When the id has no registered model info, the checker keeps whatever name
                    // and class an earlier request set, and checkJson still runs with them.
                    if (modelInfo != null) {
                        simulator.setModelName(modelInfo.getModelName());
                        simulator.setModelClass(modelInfo.getModelClass());
                    }
                    // The protocol id is passed as a decimal string, so 30000 becomes "30000".
                    simulator.checkJson(jsonData, "" + protocolID, "202012101229");
                    simulator.showAssertUI();
                } else {
                    Logger.log(TAG, "[ALSimulate] isProtocolDebugOpen = false");
                }
                // Starts as the raw JSON so that, if UTF-8 encoding fails, the unencoded text is
                // still sent below instead of nothing.
                String simulateData = jsonData;
                try {
                    // NO_WRAP keeps the Base64 output on a single line with no line breaks. The
                    // bytes encoded are the UTF-8 form of the whole envelope, not just its data
                    // object.
                    simulateData = Base64.encodeToString(simulateData.getBytes("UTF-8"), Base64.NO_WRAP);
                    Logger.log(TAG, "[ALSimulate] base64 encode simulateData = {?}", simulateData);
                } catch (UnsupportedEncodingException e) {
                    Logger.log(TAG, e.toString());
                }
                // The id is sent as text, for example "30402", alongside the encoded request.
                SimulateSender.collectData(2, simulateData, protocolID + "");
            } else {
                Logger.log(TAG, "[ALSimulate] simulateDataForAidlJson isNeedCollection == false");
            }

            // Stays null when no case matches, and that is what makes unknown ids return null
            // below.
            BaseProtocolAction protocolAction = null;
            // Each case takes one of two shapes. It either parses dataJsonObject into the
            // protocol's model class and passes the model to the action's constructor, or it
            // builds the action with no model, in which case this method exposes the data only
            // through actionParam, set after the switch. Cases are not in numeric order, so search
            // for an id before adding it; a duplicate label would not compile.
            switch (protocolID) {
                case 30000:// 地图界面操作协议
                    MapOperaModel mapOperaModel2 = JsonModelParser.parseModel(dataJsonObject, MapOperaModel.class);
                    protocolAction = new MapOperaAction(mapOperaModel2);
                    break;
                case 30001: // 返回到地图协议
                    BackToMapModel backToMapModel2 = JsonModelParser.parseModel(dataJsonObject, BackToMapModel.class);
                    protocolAction = new BackToMapAction(backToMapModel2);
                    break;
                case 30002:// 定位到当前位置
                    ShowMyLocationModel showMyLocationModel2 = JsonModelParser.parseModel(dataJsonObject, ShowMyLocationModel.class);
                    protocolAction = new ShowMyLocationAction(showMyLocationModel2);
                    break;
                case 30003: //显示关闭路况
                    ShowTrafficModel showMapTrafficModel2 = JsonModelParser.parseModel(dataJsonObject, ShowTrafficModel.class);
                    protocolAction = new TrafficConditionAction(showMapTrafficModel2);
                    break;

                case 30004:
                    FavoriteCurrentPoiModel favoriteCurrentPoiModel2 = JsonModelParser.parseModel(dataJsonObject, FavoriteCurrentPoiModel.class);
                    protocolAction = new AddFavoriteCurPoiAction(favoriteCurrentPoiModel2);
                    break;
                case 30005:
                    RequestRouteInfoModel requestRouteInfoModel2 = JsonModelParser.parseModel(dataJsonObject, RequestRouteInfoModel.class);
                    protocolAction = new RouteInfoAction2(requestRouteInfoModel2);
                    break;
                case 30006:
                    SetNaviMuteModel setNaviMuteModel = JsonModelParser.parseModel(dataJsonObject, SetNaviMuteModel.class);
                    protocolAction = new SetNaviMuteAction(setNaviMuteModel);
                    break;
                case 30008:
                    GetNaviMuteModel getNaviMuteModel2 = JsonModelParser.parseModel(dataJsonObject, GetNaviMuteModel.class);
                    protocolAction = new MuteStateAction(getNaviMuteModel2);
                    break;
                case 30009:
                    RegisterActiveDialogueModel registerActiveDialogueModel = JsonModelParser.parseModel(dataJsonObject,
                            RegisterActiveDialogueModel.class);
                    protocolAction = new RegisterActiveDialogueAction(registerActiveDialogueModel);
                    break;
                case 30010:
                    GoToHomeOrCopType goToHomeOrCopType2 = JsonModelParser.parseModel(dataJsonObject, GoToHomeOrCopType.class);
                    protocolAction = new GoToHomeOrCopTypeAction(goToHomeOrCopType2);
                    break;
                case 30011:
                    ReportNaviModel reportNaviModel2 = JsonModelParser.parseModel(dataJsonObject, ReportNaviModel.class);
                    protocolAction = new ReportNaviAction(reportNaviModel2);
                    break;
                case 30012:
                    ViewPoiModel viewPoiModel3 = JsonModelParser.parseModel(dataJsonObject, ViewPoiModel.class);
                    protocolAction = new ViewPoiAction(viewPoiModel3);
                    break;
                // 30431 sits among the 300xx ids, but matching is by value, so its position in the
                // switch has no effect.
                case 30431:
                    SetWipeStateModel setWipeStateModel2 = JsonModelParser.parseModel(dataJsonObject, SetWipeStateModel.class);
                    protocolAction = new WipeStateAction(setWipeStateModel2);
                    break;
                case 30013:
                    FrequentPoisModel frequentPoisModel2 = JsonModelParser.parseModel(dataJsonObject, FrequentPoisModel.class);
                    protocolAction = new FrequentPoisAction(frequentPoisModel2);
                    break;
                case 30306:
                    PageJumpModel pageJumpModel2 = JsonModelParser.parseModel(dataJsonObject, PageJumpModel.class);
                    protocolAction = new PageJumpAction(pageJumpModel2);
                    break;

                // Two protocol ids share one branch: 30300 and 30303 both parse the same keyword
                // model and build the same action type. The request id set after the switch still
                // records which of the two arrived.
                case 30300:
                case 30303:
                    KeyWordSearchModel keyWordSearchModel3 = JsonModelParser.parseModel(dataJsonObject, KeyWordSearchModel.class);
                    protocolAction = new KeywordSearchAction(keyWordSearchModel3);
                    break;
                case 30301:
                    AroundSearchModel aroundSearchModel2 = JsonModelParser.parseModel(dataJsonObject, AroundSearchModel.class);
                    protocolAction = new AroundSearchAction(aroundSearchModel2);
                    break;
                case 30302:
                    AlongTheWaySearchModel alongTheWaySearchModel2 = JsonModelParser.parseModel(dataJsonObject, AlongTheWaySearchModel.class);
                    protocolAction = new AlongWaySearchAction(alongTheWaySearchModel2);
                    break;
                // Builds the same around-search action type as 30301 but from the home/company
                // model, so that action type has to accept both model classes through its
                // constructors.
                case 30304:
                    HomeCompanyAroundSearchModel homeCompanyAroundSearchModel2 = JsonModelParser.parseModel(dataJsonObject, HomeCompanyAroundSearchModel.class);
                    protocolAction = new AroundSearchAction(homeCompanyAroundSearchModel2);
                    break;
                case 30305:
                    RequestHistoryPoiModel requestHistoryPoiModel2 = JsonModelParser.parseModel(dataJsonObject, RequestHistoryPoiModel.class);
                    protocolAction = new HistoryPoiAction(requestHistoryPoiModel2);
                    break;

                case 30400:
                    SpecialPoiNaviModel specialPoiNaviModel2 = JsonModelParser.parseModel(dataJsonObject, SpecialPoiNaviModel.class);
                    protocolAction = new HomeOrCompanyNaviAction(specialPoiNaviModel2);
                    break;
                case 30405:
                    NaviRoutePreferModel naviRouteModel3 = JsonModelParser.parseModel(dataJsonObject, NaviRoutePreferModel.class);
                    protocolAction = new NaviRoutePreferAction(naviRouteModel3);
                    break;
                case 30402:
                    RequestRouteExModel requestRouteExModel3 = JsonModelParser.parseModel(dataJsonObject, RequestRouteExModel.class);
                    protocolAction = new RoutePlanAction(requestRouteExModel3);
                    break;
                case 30404:
                    SelectRouteModel selectRouteModel2 = JsonModelParser.parseModel(dataJsonObject, SelectRouteModel.class);
                    protocolAction = new SelectRouteAction(selectRouteModel2);
                    break;
                case 30406:
                    NaviOperaModel naviOperaModel2 = JsonModelParser.parseModel(dataJsonObject, NaviOperaModel.class);
                    protocolAction = new NaviOperaAction(naviOperaModel2);
                    break;
                case 30407:
                    RequestGuideInfoModel requestGuideInfoModel = JsonModelParser.parseModel(dataJsonObject, RequestGuideInfoModel.class);
                    protocolAction = new RequestGuideInfoAction(requestGuideInfoModel);
                    break;
                case 30408:
                    RequestFrontTrafficRadioModel requestFrontTrafficRadioModel = JsonModelParser.parseModel(dataJsonObject, RequestFrontTrafficRadioModel.class);
                    protocolAction = new LocationTrafficInfoAction(requestFrontTrafficRadioModel);
                    break;
                case 30409:
                    ModifyNaviViaModel modifyNaviViaModel2 = JsonModelParser.parseModel(dataJsonObject, ModifyNaviViaModel.class);
                    protocolAction = new NaviViaModifyAction(modifyNaviViaModel2);
                    break;
                case 30410:
                    RequestHighwayExitModel requestHighwayExitModel = JsonModelParser.parseModel(dataJsonObject, RequestHighwayExitModel.class);
                    protocolAction = new NaviExitInfoAction(requestHighwayExitModel);
                    break;
                case 30411:
                    ShareTripByTelNumModel shareTripByTelNumModel = JsonModelParser.parseModel(dataJsonObject, ShareTripByTelNumModel.class);
                    protocolAction = new ShareTripByTelNumAction(shareTripByTelNumModel);
                    break;
                case 30417:
                    ParkOperaModel parkOperaModel = JsonModelParser.parseModel(dataJsonObject, ParkOperaModel.class);
                    protocolAction = new ParkAction(parkOperaModel);
                    break;
                case 30419:
                    AvoidJamOperaModel avoidJamOperaModel3 = JsonModelParser.parseModel(dataJsonObject, AvoidJamOperaModel.class);
                    protocolAction = new AvoidJamAction2(avoidJamOperaModel3);
                    break;
                case 30420:
                    OilLowRemindOperaModel oilLowRemindOperaModel2 = JsonModelParser.parseModel(dataJsonObject, OilLowRemindOperaModel.class);
                    protocolAction = new OilLowRemindAction(oilLowRemindOperaModel2);
                    break;
                case 30423:
                    ContinueNaviOperaModel continueNaviOperaModel2 = JsonModelParser.parseModel(dataJsonObject, ContinueNaviOperaModel.class);
                    protocolAction = new EnduranceChooseAction(continueNaviOperaModel2);
                    break;
                case 30427:
                    SwitchAvoidLimitModel switchAvoidLimitModel = JsonModelParser.parseModel(dataJsonObject, SwitchAvoidLimitModel.class);
                    protocolAction = new SwitchAvoidLimitAction(switchAvoidLimitModel);
                    break;
                case 30432:
                    SetNaviTypeModel setNaviTypeModel2 = JsonModelParser.parseModel(dataJsonObject, SetNaviTypeModel.class);
                    protocolAction = new SetNaviTypeAction(setNaviTypeModel2);
                    break;
                case 30413:
                    TSRInfoModel tsrInfoModel = JsonModelParser.parseModel(dataJsonObject, TSRInfoModel.class);
                    protocolAction = new TsrInfoAction(tsrInfoModel);
                    break;
                case 30434:
                    CameraStatusNotifyModel cameraStatusNotifyModel = JsonModelParser.parseModel(dataJsonObject, CameraStatusNotifyModel.class);
                    protocolAction = new CameraStatusNotifyAction(cameraStatusNotifyModel);
                    break;
                case 30436:
                    TmcSegmentDispatchControlModel tmcSegmentDispatchControlModel2 = JsonModelParser.parseModel(dataJsonObject,
                            TmcSegmentDispatchControlModel.class);
                    protocolAction = new TmcSegmentDispatchAction2(tmcSegmentDispatchControlModel2);
                    break;
                case 30500:
                    RequestBindUserModel requestBindUserModel2 = JsonModelParser.parseModel(dataJsonObject, RequestBindUserModel.class);
                    protocolAction = new BindUserAction(requestBindUserModel2);
                    break;
                case 30502: // 确认绑定用户协议
                    AckRequestBindUserModel ackRequestBindUserModel2 = JsonModelParser.parseModel(dataJsonObject, AckRequestBindUserModel.class);
                    protocolAction = new CarBindAction(ackRequestBindUserModel2);
                    break;
                case 30504:
                    LogoutUserModel logoutUserModel2 = JsonModelParser.parseModel(dataJsonObject, LogoutUserModel.class);
                    protocolAction = new LogoutUserAction(logoutUserModel2);
                    break;
                case 30507:
                    FavoriteTypeModel favoriteTypeModel2 = JsonModelParser.parseModel(dataJsonObject, FavoriteTypeModel.class);
                    protocolAction = new Protocol10045Message(favoriteTypeModel2);
                    break;
                case 30509:
                    RequestFavoritePoiModel requestFavoritePoiModel2 = JsonModelParser.parseModel(dataJsonObject, RequestFavoritePoiModel.class);
                    protocolAction = new FavoritePoiAction(requestFavoritePoiModel2);
                    break;
                case 30511:
                    RequestUnionAutoUserModel requestUnionAutoUserModel2 = JsonModelParser.parseModel(dataJsonObject, RequestUnionAutoUserModel.class);
                    protocolAction = new RequestUnionAutoAction(requestUnionAutoUserModel2);
                    break;
                case 30515:
                    RequestSilentAutoLoginModel requestSilentAutoLoginModel = JsonModelParser.parseModel(dataJsonObject, RequestSilentAutoLoginModel.class);
                    protocolAction = new RequestSilentAutoLoginAction(requestSilentAutoLoginModel);
                    break;
                case 30601://车辆油量信息
                    ResponseOilVolume oilVolume = JsonModelParser.parseModel(dataJsonObject, ResponseOilVolume.class);
                    protocolAction = new OilStatusAction(oilVolume);
                    break;

                case 30604:
                    CarVehicleInfoModel carVehicleInfoModel2 = JsonModelParser.parseModel(dataJsonObject, CarVehicleInfoModel.class);
                    protocolAction = new VehicleInfoAction(carVehicleInfoModel2);
                    break;
                case 30607:
                    ResponseCarHWStatusModel responseCarHWStatusModel = JsonModelParser.parseModel(dataJsonObject,
                            ResponseCarHWStatusModel.class);
                    protocolAction = new ReceiveCarHWStatusAction(responseCarHWStatusModel);
                    break;
                case 30800:
                    ExScreenOperaModel exScreenOperaModel2 = JsonModelParser.parseModel(dataJsonObject, ExScreenOperaModel.class);
                    protocolAction = new ExScreenOperaAction(exScreenOperaModel2);
                    break;
                case 30015://切换自动模式协议
                    SwitchAutoThemeModel switchAutoThemeModel2 = JsonModelParser.parseModel(dataJsonObject, SwitchAutoThemeModel.class);
                    protocolAction = new SwitchThemeRequest(switchAutoThemeModel2);
                    break;
                case 30016:
                    CruisePlayTypeModel cruisePlayTypeModel2 = JsonModelParser.parseModel(dataJsonObject, CruisePlayTypeModel.class);
                    protocolAction = new CruisePlaySettingAction(cruisePlayTypeModel2);
                    break;
                case 30901:
                    SetSystemFontModel setSystemFontModel = JsonModelParser.parseModel(dataJsonObject, SetSystemFontModel.class);
                    protocolAction = new SetSystemFontAction(setSystemFontModel);
                    break;
                // Which action is built depends on the running version check, not on the request.
                // At or above that version the data object is ignored and a model-less action is
                // built; below it the data is first parsed into a query model.
                case 80008:
                    if (AutoVersion.isAtLeast460()) {
                        protocolAction = new MapStateInfoQueryAction();
                    } else {
                        ReqMapStateInfoQueryModel queryModel = JsonModelParser.parseModel(dataJsonObject, ReqMapStateInfoQueryModel.class);
                        protocolAction = new MapStateQueryAction(queryModel);
                    }
                    break;
                // From here on most ids build actions without parsing a model. Within this method,
                // the only route to the request data for those actions is the envelope attached as
                // actionParam after the switch.
                case 80011:
                    protocolAction = new IsArNaviEnableNotifyAction();
                    break;
                case 80013:
                    RspVolumeNotifyToAutoModel volumeNotifyToAutoModel = JsonModelParser.parseModel(dataJsonObject, RspVolumeNotifyToAutoModel.class);
                    protocolAction = new VolumeNotifyToAutoAction(volumeNotifyToAutoModel);
                    break;
                case 80021:
                    RspArCameraIdModel rspArCameraIdModel = JsonModelParser.parseModel(dataJsonObject, RspArCameraIdModel.class);
                    protocolAction = new ArCameraIdAction(rspArCameraIdModel);
                    break;
                case 80023:
                    protocolAction = new SearchResultOperateAction();
                    break;
                case 80024:
                    protocolAction = new SettingDayNightModeAction();
                    break;
                case 80025:
                    protocolAction = new QueryDayNightModeAction();
                    break;
                case 80026:
                    protocolAction = new LastMapStatusAction();
                    break;
                case 80030:
                    protocolAction = new AreaInfoAction();
                    break;
                case 80035:
                    protocolAction = new AdditionalEnergyNotifyAction();
                    break;
                case 80036:
                    protocolAction = new Protocol13024Message();
                    break;
                case 80037:
                    protocolAction = new CarChargeStateNotifyAction();
                    break;
                case 80038:
                    protocolAction = new PowerInfoAction();
                    break;
                case 80040:
                    protocolAction = new VehicleStateAction2();
                    break;
                case 80042:
                    protocolAction = new Protocol12202Message();
                    break;
                case 80043:
                    protocolAction = new FactoryResetAction();
                    break;
                case 80044:
                    protocolAction = new EnterAutoRequest();
                    break;
                case 80045:
                    protocolAction = new ExitAutoAction();
                    break;
                case 80046:
                    protocolAction = new MinimizeAutoAction();
                    break;
                case 80047:
                    protocolAction = new FavoriteAction();
                    break;
                case 80048:
                    protocolAction = new MapMoveEightDirectionAction();
                    break;
                case 80051:
                    protocolAction = new FleetIMOperationAction();
                    break;
                case 80059:
                    protocolAction = new ControlCommuteTipShowAction();
                    break;
                case 80060:
                    protocolAction = new ContinueNaviTipAction();
                    break;
                case 80067:
                    protocolAction = new ActivateStatusAction();
                    break;
                case 80069:
                    ReqTrafficEventsReportModel queryModel2 = JsonModelParser.parseModel(dataJsonObject, ReqTrafficEventsReportModel.class);
                    protocolAction = new TrafficEventsReportAction(queryModel2);
                    break;
                case 80072:
                    protocolAction = new FavoriteInfoAction();
                    break;
                case 80073:
                    protocolAction = new FatigueDrivingAction();
                    break;
                case 80074:
                    protocolAction = new HudEnableAction();
                    break;
                case 80075:
                    protocolAction = new SpeedLimitSwitchAction();
                    break;
                case 80076:
                    protocolAction = new RouteOverviewAction();
                    break;
                case 80077:
                    protocolAction = new WhetherBackOverviewStatusAction();
                    break;
                case 80078:
                    protocolAction = new EndNavigationAction();
                    break;
                case 80079:
                    protocolAction = new SoftwareInfoQueryAction();
                    break;
                case 80081:
                    ReqNoticeOperateModel reqNoticeOperateModel = JsonModelParser.parseModel(dataJsonObject, ReqNoticeOperateModel.class);
                    protocolAction = new NoticeOperateAction(reqNoticeOperateModel);
                    break;
                case 80082:
                    protocolAction = new TtsTextForAutoAction();
                    break;
                case 80083:
                    protocolAction = new RepeatBroadcastAction();
                    break;
                case 80084:
                    protocolAction = new PhotoResultAction();
                    break;
                case 80085:
                    ReqSettingBroadcastRolesModel reqSettingBroadcastRolesModel2 = JsonModelParser.parseModel(dataJsonObject,
                            ReqSettingBroadcastRolesModel.class);
                    protocolAction = new SetVoiceRoleRequest(reqSettingBroadcastRolesModel2);
                    break;
                case 80087:
                    protocolAction = new VoiceAssistantControlAction();
                    break;
                case 80088:
                    protocolAction = new AccOnNotifyAction();
                    break;
                case 80089:
                    protocolAction = new Send2carInfoAction();
                    break;
                case 80090:
                    protocolAction = new MoveMapAction();
                    break;
                case 80097:
                    protocolAction = new TrafficRestrictQueryAction();
                    break;
                case 80099:
                    protocolAction = new GuideInfoOutputAction();
                    break;
                case 80101:
                    protocolAction = new SetExpansionScreenJvSwitchAction();
                    break;
                case 80102:
                    protocolAction = new ExpansionScreenTypeAction();
                    break;
                case 80104:
                    protocolAction = new CarPlateSetAction();
                    break;
                case 80107:
                    protocolAction = new Protocol12013Message();
                    break;
                case 80110:
                    protocolAction = new ExternalScreenAction();
                    break;
                case 80111:
                    protocolAction = new ExternalScreenControlAction();
                    break;
                case 80113:
                    protocolAction = new LocationConvertAction();
                    break;
                case 80114:
                    protocolAction = new QueryBackStageCruiseSwitchStateAction();
                    break;
                case 80115:
                    ReqNetworkPositionSwitchModel reqNetworkPositionSwitchModel2 = JsonModelParser.parseModel(dataJsonObject,
                            ReqNetworkPositionSwitchModel.class);
                    protocolAction = new NetworkPositionSwitchAction(reqNetworkPositionSwitchModel2);
                    break;
                case 80123:
                    protocolAction = new ArNavigationLdwInfoAction();
                    break;
                case 80124:
                    protocolAction = new IsNoaFunctionOpenAction();
                    break;
                case 80127:
                    ReqChooseHomeAndCompanyInfoModel requestHomeCompanyModel = JsonModelParser.parseModel(dataJsonObject, ReqChooseHomeAndCompanyInfoModel.class);
                    protocolAction = new ChooseHomeAndCompanyInfoAction(requestHomeCompanyModel);
                    break;
                case 80128:
                    protocolAction = new CommutingStatusAction();
                    break;
                case 80129:
                    protocolAction = new PathConfigInfoAction();
                    break;
                case 80131:
                    protocolAction = new AutoUpdateRollBackAction();
                    break;
                case 80132:
                    ReqBringAutoToForegroundModel broughtForegroundModel = JsonModelParser.parseModel(dataJsonObject, ReqBringAutoToForegroundModel.class);
                    protocolAction = new BringAutoToForegroundAction(broughtForegroundModel);
                    break;
                case 80133:
                    RspNetworkStatusInfoModel statusInfoModel = JsonModelParser.parseModel(dataJsonObject, RspNetworkStatusInfoModel.class);
                    protocolAction = new NetworkStatusInfoAction(statusInfoModel);
                    break;
                case 80134:
                    ReqSystemKeyboardStatusInformModel informModel = JsonModelParser.parseModel(dataJsonObject, ReqSystemKeyboardStatusInformModel.class);
                    protocolAction = new SystemKeyboardStatusAction(informModel);
                    break;
                case 80138:
                    protocolAction = new NewMidPOIsInfoNotifyAction();
                    break;
                case 80139:
                    protocolAction = new NewQuerySavesAction();
                    break;
                case 80140:
                    protocolAction = new GetAccountInfoAction3();
                    break;
                case 80141:
                    protocolAction = new GetAccountInfoAction2();
                    break;
                case 80145:
                    protocolAction = new GetVehicleEnergyTypeAction();
                    break;
                case 80147:
                    protocolAction = new ManufactureInfoAction();
                    break;
                case 80148:
                    protocolAction = new ManufactureInfoAction2();
                    break;
                case 80150:
                    protocolAction = new GetPlateNumberFromAutoAction();
                    break;
                case 80153:
                    protocolAction = new GroupDestinationChangeAction();
                    break;
                case 80154:
                    protocolAction = new FuncConfigLoadingStatusAction();
                    break;
                case 80156:
                    protocolAction = new RouteChangeAction();
                    break;
                case 80157:
                    protocolAction = new GetMapOperateResultAction();
                    break;
                case 80160:
                    protocolAction = new GeoDecodeAction();
                    break;
                case 80162:
                    protocolAction = new SearchAlongBySpecialPointAction();
                    break;
                case 80163:
                    protocolAction = new SearchNavInfoAction();
                    break;
                case 80164:
                    protocolAction = new GetRouteContinueInfoAction();
                    break;
                case 80165:
                    protocolAction = new MapDownloadAction();
                    break;
                case 80166:
                    protocolAction = new NaviFunctionCheckAction();
                    break;
                case 80168:
                    protocolAction = new SetNaviFuncAction();
                    break;
                case 80171:
                    protocolAction = new VrKeywordsNotifyAction();
                    break;
                case 80175:
                    protocolAction = new OpenNaviFuncAction();
                    break;
                case 80179:
                    protocolAction = new NaviPreferSetAction();
                    break;
                case 80181:
                    protocolAction = new GetOddInfoAction();
                    break;
                case 80182:
                    protocolAction = new GetCityRestrictionAction();
                    break;
                case 80183:
                    protocolAction = new GetTruckParmAction();
                    break;
                case 80184:
                    protocolAction = new ArHudVirtualImageAction();
                    break;
                case 80185:
                    protocolAction = new ARHudRenderRangeAction();
                    break;
                case 80186:
                    protocolAction = new UserAuthorizationAction();
                    break;
                case 80188:
                    protocolAction = new ArrivePoiResidualEnergyAction();
                    break;
                // Unknown ids land here and leave protocolAction null, so none of the
                // post-processing below runs for them.
                default:
                    break;
            }

            if (protocolAction != null) {
                // Stores the whole parsed envelope on the action, not just its data.
                // convertDataToClient casts actionParam back to AidlJsonModel and rewrites it in
                // place to build the reply, so the same object carries requestCode from request to
                // response.
                protocolAction.actionParam = jsonModel;
                // The request id is the protocol id from the envelope, even for ids such as 30303
                // that share an action type with another id.
                protocolAction.setRequestId(protocolID);

                // Stream ids are assigned only when protocol testing is enabled or a protocol
                // check is running; otherwise every action keeps its default stream id, whatever
                // requestCode says.
                if (ProtocolTestConfig.protocolEnabled || ProtocolTestConfig.isProtocolCheckRunning()) {
                    // requestCode is text in the envelope. For example, a requestCode of "17"
                    // gives stream id 17; whenever the result is 0, the check below leaves the
                    // stream id untouched.
                    int streamId = ByteUtils3.parseIntOrDefault(jsonModel.requestCode, 0);
                    Logger.log(TAG, "galtest protocolId:{?} requestCode:{?}", protocolID, streamId);
                    // 对于需要返回streamId的数据，设置streamId，否则，streamId为0即默认值
                    if (streamId != 0) {
                        protocolAction.setStreamId(streamId);
                    }
                }
            }
            // For an unknown id this is still null.
            return protocolAction;
        } catch (JSONException e) {
            Logger.log(TAG, e.getMessage(), e);
        } catch (ProtocolException e) {
            Logger.log(TAG, e.getMessage(), e);
        }
        // Reached only after one of the two caught exceptions.
        return null;
    }

    /**
     * parse Tag Json
     *
     * @return 解析后的最外层数据
     */
    public final AidlJsonModel parseTagModel(JSONObject jsonRoot) {
        // Reads only the outer envelope fields; the nested data object is kept as a JSONObject and
        // is not parsed into a model here. Through the opt getters a missing string becomes "", a
        // missing boolean false and a missing int 0. For example, an envelope of just
        // {"protocolId":30001} yields protocolId 30001, requestCode "" and needResponse false.
        AidlJsonModel model = new AidlJsonModel();
        model.requestCode = jsonRoot.optString("requestCode");
        model.responseCode = jsonRoot.optString("responseCode");
        model.needResponse = jsonRoot.optBoolean("needResponse");
        model.protocolId = jsonRoot.optInt("protocolId");
        model.versionName = jsonRoot.optString("versionName");
        model.requestAuthor = jsonRoot.optString("requestAuthor");
        model.message = jsonRoot.optString("message");
        model.messageType = jsonRoot.optString("messageType");
        model.statusCode = jsonRoot.optInt("statusCode");
        // Null when the key is missing or its value is not a JSON object, such as a string or an
        // array.
        model.data = jsonRoot.optJSONObject("data");
        // Unlike parseFromJson, this reader also fills clientRequestAuthor.
        model.clientRequestAuthor = jsonRoot.optString("clientRequestAuthor");
        return model;
    }

    /**
     * Builds the reply for a finished action. It first turns the request envelope held in
     * actionParam into a response envelope, then chooses the body. A ready-made JSON string from
     * the action's response is returned outright; a result model from an ActionResultProvider
     * replaces the data object; any other action sends back the request's own data. Returns null
     * for a null action, or for a provider whose result model is null.
     */
    public String convertDataToClient(BaseProtocolAction action) {
        // A null action produces a logged null, not an exception.
        if (action == null) {
            Logger.log(TAG, "convertDataToClient protocolData is null");
            return null;
        }
        Logger.log(TAG, "convertDataToClient actionId:{?} isSuccessed:{?}", action.getRequestId(), action.finished);
        // Requires actionParam to be the AidlJsonModel stored by createAction. Any other type
        // fails this cast, and a null actionParam fails at the first field write below.
        AidlJsonModel model = (AidlJsonModel) action.actionParam;
        // Turns the request into a reply by moving the correlation code: a request with
        // requestCode "42" leaves with responseCode "42" and an empty requestCode. The envelope is
        // changed in place, so call this once per action; a second call would move the now empty
        // requestCode into responseCode.
        model.responseCode = model.requestCode;
        model.requestCode = "";
        model.needResponse = false;
        // Marks the envelope as a reply that asks for no further answer.
        model.messageType = "response";
        // The author becomes this side's package name from the JNI context, replacing the client's
        // author. The status is fixed at 200 whatever the action's outcome; the finished flag is
        // only logged above and is not written into the envelope.
        model.requestAuthor = JniContext.getInstance().getPackageName2();
        model.statusCode = 200;

        // A response flagged as new JSON returns its jsonString as is. The envelope edits above
        // are not used on this path, even though actionParam has already been changed.
        ALResponeData responeData = action.getResponse();
        if (responeData != null && responeData.isNewJsonResult) {// 首先判断是否为新的json协议
            Logger.log(TAG, "convertDataToClient ProtocolId={?} isNewJsonResult is true", action.getRequestId());
            return responeData.jsonString;
        }

        // Actions that supply a result model have their data replaced. For actions that do not,
        // data still holds the request's data object, which is echoed back unchanged in the reply.
        if (action instanceof ActionResultProvider) {// 含有业务数据
            ProtocolBaseModel resultModel = ((ActionResultProvider) action).toAidlModel();
            // A null result model makes the whole reply null, not an envelope with empty data.
            if (resultModel == null) {
                Logger.log(TAG, "convertDataToClient ProtocolId={?} parseToAidlModel is null", action.getRequestId());
                return null;
            }
            // The result model may answer under a different protocol id. A value of 0 or less
            // keeps the request's id: a result reporting 0 for request 30005 still replies as
            // 30005, while one reporting 30007 replaces it.
            if (resultModel.getProtocolID() > 0) {
                model.protocolId = resultModel.getProtocolID();
            }
            model.data = resultModel.toJsonObject();
        }

        // Serialised through AidlJsonModel.toString, which leaves out clientRequestAuthor and
        // drops any key whose value is null.
        return model.toString();
    }

    /**
     * Plain mutable holder for the outer envelope of messages in both directions. Its fields are
     * public and are read and written directly by the handler, and the instance created for a
     * request is reused as its response.
     */
    public static class AidlJsonModel {

        /**
         * Correlation code of a request; convertDataToClient moves it into responseCode and clears
         * it.
         */
        public String requestCode;
        public String responseCode;
        public boolean needResponse;
        /**
         * Numeric id that the switch in createAction dispatches on; 0 when absent from the JSON.
         */
        public int protocolId;
        public String versionName;
        public String requestAuthor;
        public String message;
        /**
         * Set to "response" on replies and to "dispatch" by setDispatchDefaults; inbound values
         * are kept as read.
         */
        public String messageType;
        /**
         * Set to 200 by both the reply path and the dispatch defaults.
         */
        public int statusCode;
        /**
         * Inner payload; null when the JSON had none, and in that case toString writes no data
         * key.
         */
        public JSONObject data;
        /**
         * Read only by parseTagModel and never written out by toString.
         */
        public String clientRequestAuthor;

        /**
         * Set some fields defaults for dispatch
         */
        public AidlJsonModel setDispatchDefaults() {
            // Fills in the fields a dispatch message needs and returns this, so it can be chained
            // after construction. protocolId, requestCode, responseCode, message and data are left
            // as they were, for the caller to set.
            needResponse = false;
            requestAuthor = JniContext.getInstance().getPackageName2();
            messageType = "dispatch";
            statusCode = 200;
            versionName = "4.0.0.20200410";
            return this;
        }

        /**
         * Serialises the envelope as a JSON object string rather than a debug description;
         * convertDataToClient relies on it for the reply text.
         */
        @Override
        public String toString() {
            JSONObject jsonRoot = new JSONObject();
            try {
                // A null String value removes the key instead of writing JSON null, so a null
                // requestCode, message or similar field is simply absent from the output; empty
                // strings are still written.
                jsonRoot.put("requestCode", requestCode);
                jsonRoot.put("responseCode", responseCode);
                jsonRoot.put("needResponse", needResponse);
                jsonRoot.put("protocolId", protocolId);
                jsonRoot.put("versionName", versionName);
                jsonRoot.put("requestAuthor", requestAuthor);
                jsonRoot.put("message", message);
                jsonRoot.put("messageType", messageType);
                jsonRoot.put("statusCode", statusCode);
                // A null data object is left out of the output the same way.
                jsonRoot.put("data", data);
            } catch (JSONException e) {
                Log.e("AidlJsonModel", e.getMessage(), e);
            }
            return jsonRoot.toString();
        }

        /**
         * 解析数据模型数据,只解析封装的数据模型结构，不解析协议模型内容
         *
         * @return 解析后的 RootModel
         */
        public static AidlJsonModel parseFromJson(String data) {
            // Parses only the envelope, not the protocol model inside data. Returns null for null
            // or empty input. For non-empty text that is not valid JSON it returns an
            // AidlJsonModel with every field at its default, because the model is created before
            // parsing starts; callers cannot tell that case apart from an empty envelope with a
            // null check.
            if (TextUtils.isEmpty(data)) {
                Logger.log(TAG, "[parseJsonToTagModel]jsonString empty,please check!");
                return null;
            }
            AidlJsonModel model = null;
            try {
                model = new AidlJsonModel();
                JSONObject jsonRoot = new JSONObject(data);
                // Same opt defaults as parseTagModel: missing strings become "", missing ints 0
                // and a missing boolean false.
                model.requestCode = jsonRoot.optString("requestCode");
                model.responseCode = jsonRoot.optString("responseCode");
                model.needResponse = jsonRoot.optBoolean("needResponse");
                model.protocolId = jsonRoot.optInt("protocolId");
                model.versionName = jsonRoot.optString("versionName");
                model.requestAuthor = jsonRoot.optString("requestAuthor");
                model.message = jsonRoot.optString("message");
                model.messageType = jsonRoot.optString("messageType");
                model.statusCode = jsonRoot.optInt("statusCode");
                // clientRequestAuthor is not read here, so it stays null on models built by this
                // method.
                model.data = jsonRoot.optJSONObject("data");
            } catch (JSONException e) {
                Logger.log(TAG, "parseJsonToTagModel ex", e);
                e.printStackTrace();
            }
            return model;
        }

    }
}
