/*
 * Turns a JSON test payload and a numeric protocol ID into a typed protocol model, then sends it
 * through the shared AutoProtocolManager and logs whatever result comes back. doSimulate drives
 * the whole path. It parses the text into a JSONObject and derives the ID from methodName through
 * getSimulateProtocolId. When isNeedAssert allows, it passes the payload through the
 * protocolChannel checker. It then picks the model class for that ID in one large switch and hands
 * the parsed model, with resultListener, to sendModel. The constructor must run first, because it
 * builds the checker and the listener and initializes the manager; the two public fields are
 * shared state that callers may replace between calls.
 */
package unnamed;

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
import com.autonavi.amapauto.protocol.model.client.ReqAccONNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqAdditionalEnergyNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqArNavigationLDWInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqAutoUpdateRollBackModel;
import com.autonavi.amapauto.protocol.model.client.ReqBringAutoToForegroundModel;
import com.autonavi.amapauto.protocol.model.client.ReqCarChargeStateNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqCarPlateInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqChooseHomeAndCompanyInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqClearHistoryOperationRecordModel;
import com.autonavi.amapauto.protocol.model.client.ReqCommutingStatusModel;
import com.autonavi.amapauto.protocol.model.client.ReqControlCommuteTipShowOrNotModel;
import com.autonavi.amapauto.protocol.model.client.ReqControlContinueNaviTipShowOrNotModel;
import com.autonavi.amapauto.protocol.model.client.ReqCoordinateTransformInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqDrivingModeChangeNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqEndNavigationModel;
import com.autonavi.amapauto.protocol.model.client.ReqEnterAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqExitAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqExternalScreenActionModel;
import com.autonavi.amapauto.protocol.model.client.ReqFatigueDrivingBroadcastModel;
import com.autonavi.amapauto.protocol.model.client.ReqFleetIMOperationModel;
import com.autonavi.amapauto.protocol.model.client.ReqFuncConfigLoadingStatusModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetAccountInfoFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetAreaInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetManufactureInfoFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetPlateNumberFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetVehicleEnergyTypeFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGroupDestinationChangeModel;
import com.autonavi.amapauto.protocol.model.client.ReqGuideInfoOutputModel;
import com.autonavi.amapauto.protocol.model.client.ReqHUDnavigationModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapMoveofEightDirectionModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapStateInfoQueryModel;
import com.autonavi.amapauto.protocol.model.client.ReqMinimizeAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqMoveMapModel;
import com.autonavi.amapauto.protocol.model.client.ReqNetworkPositionSwitchModel;
import com.autonavi.amapauto.protocol.model.client.ReqNewQuerySavesModel;
import com.autonavi.amapauto.protocol.model.client.ReqNoticeOperateModel;
import com.autonavi.amapauto.protocol.model.client.ReqPathConfigInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqQueryBackStageCuriseSwitchStateModel;
import com.autonavi.amapauto.protocol.model.client.ReqQueryDayNightModeModel;
import com.autonavi.amapauto.protocol.model.client.ReqQueryLastMapStatusModel;
import com.autonavi.amapauto.protocol.model.client.ReqQuerySavesModel;
import com.autonavi.amapauto.protocol.model.client.ReqRepeatBroadcastModel;
import com.autonavi.amapauto.protocol.model.client.ReqRestoreDefaultSettingsModel;
import com.autonavi.amapauto.protocol.model.client.ReqRouteChangeModel;
import com.autonavi.amapauto.protocol.model.client.ReqRouteOverviewModel;
import com.autonavi.amapauto.protocol.model.client.ReqSearchResultOperateModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenJVSwitchModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenMapParmModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenTypeModel;
import com.autonavi.amapauto.protocol.model.client.ReqSettingBroadcastRolesModel;
import com.autonavi.amapauto.protocol.model.client.ReqSettingDayNightModeModel;
import com.autonavi.amapauto.protocol.model.client.ReqSoftwareInfoQueryModel;
import com.autonavi.amapauto.protocol.model.client.ReqSwitchMainAndAuxiliaryRoadModel;
import com.autonavi.amapauto.protocol.model.client.ReqSystemKeyboardStatusInformModel;
import com.autonavi.amapauto.protocol.model.client.ReqTTStextforAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqTrafficEventsReportModel;
import com.autonavi.amapauto.protocol.model.client.ReqTrafficRestrictQueryModel;
import com.autonavi.amapauto.protocol.model.client.ReqWhetherBackOverviewStatusModel;
import com.autonavi.amapauto.protocol.model.client.RequestFrontTrafficRadioModel;
import com.autonavi.amapauto.protocol.model.client.RequestGuideInfoModel;
import com.autonavi.amapauto.protocol.model.client.RequestHighwayExitModel;
import com.autonavi.amapauto.protocol.model.client.RequestRouteExModel;
import com.autonavi.amapauto.protocol.model.client.RequestRouteInfoModel;
import com.autonavi.amapauto.protocol.model.client.ResponseCarHWStatusModel;
import com.autonavi.amapauto.protocol.model.client.RspArCameraIdModel;
import com.autonavi.amapauto.protocol.model.client.RspCarEnergyInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspGetAccountInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspGetManufactureInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspIsARNaviEnableNotifyModel;
import com.autonavi.amapauto.protocol.model.client.RspIsNOAFunctionOpenModel;
import com.autonavi.amapauto.protocol.model.client.RspNetworkStatusInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspNotifyVehicleStateModel;
import com.autonavi.amapauto.protocol.model.client.RspPhotoModel;
import com.autonavi.amapauto.protocol.model.client.RspSend2carInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspSpeedLimitSwitchStateNotifyModel;
import com.autonavi.amapauto.protocol.model.client.RspVoiceAssistantControlModel;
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
import com.autonavi.amapauto.protocol.model.client.user.ReqOpenSavesModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestBindUserModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestFavoritePoiModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestHistoryPoiModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestSilentAutoLoginModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestUnionAutoUserModel;
import com.autonavi.amapauto.protocol.model.client.user.SetNaviMuteModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetVehicleStateModel;
import com.autonavi.amapauto.protocol.model.service.ReqSystemDayNightModeModel;
import com.autonavi.amapauto.protocol.model.client.ReqActivateStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspArOperationInformModel;
import com.autonavi.amapauto.protocol.model.service.RspAvoidJamOperateStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspCameraSpeedInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspCarRestrictionsInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspChannelIDModel;
import com.autonavi.amapauto.protocol.model.service.RspCurrentRoadNameDispatchModel;
import com.autonavi.amapauto.protocol.model.service.RspFingersSlidingOperationNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspGetPlateNumberModel;
import com.autonavi.amapauto.protocol.model.service.RspHeadingDirectionModel;
import com.autonavi.amapauto.protocol.model.service.RspMapOperateResultModel;
import com.autonavi.amapauto.protocol.model.service.RspMessageDisappearNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMultiScreenStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspPOIInfoShareModel;
import com.autonavi.amapauto.protocol.model.service.RspPlaySettingStatusDispatchModel;
import com.autonavi.amapauto.protocol.model.service.RspReturnStatesofClearHistoryRecordModel;
import com.autonavi.amapauto.protocol.model.service.RspScaleLevelNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspScreenshotPathModel;
import com.autonavi.amapauto.protocol.model.service.RspSendDesInfoLastMileModel;
import com.autonavi.amapauto.protocol.model.service.RspSendSearchResultListStateModel;
import com.autonavi.amapauto.protocol.model.service.RspSlopeAndRollAngleInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspSoftwareInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspVehicleEnergyInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AidlModel客户端模拟器
 */
public class AidlModelSimulator extends BaseSimulator {
    /**
     * Every Logger.log call in this class passes TAG first, including the three listener
     * callbacks, so all simulator output and all send results carry the same prefix and can be
     * filtered as one stream.
     */
    private static final String TAG = "[ALSimulate] AidlModelSimulator";

    /**
     * Read in only one place, the isNeedAssert block of doSimulate, and nowhere else in this
     * class. When assertion is off, the sink is never touched, so replacing it has no effect on
     * parsing or sending. Because the field is typed as the SimulatorSink interface, any sink can
     * be assigned, but only the checker type gets the per-ID model class and name.
     */
    public SimulatorSink protocolChannel;
    /**
     * Passed as the second argument to every sendModel call in doSimulate, read at the moment of
     * each send. A replacement assigned between calls therefore receives the results of all later
     * sends, while sends already made keep the listener they were given.
     */
    public ProtocolCallback resultListener;

    /**
     * Each new instance builds its own checker and its own logging listener, but the last step
     * calls init on the single AutoProtocolManager instance. Creating several simulators therefore
     * repeats that init call on the same shared manager with the context taken from JniContext.
     */
    public AidlModelSimulator() {
        // The collector is built in the constructor and stored in a public field, so it can be
        // swapped later; doSimulate only does the model-info lookup while this field still holds a
        // ProtocolParamChecker.
        this.protocolChannel = new ProtocolParamChecker(true);
        // The default listener only writes each outcome to the log and keeps no state.
        // doSimulate's boolean result never depends on which callback fires or what it carries. A
        // caller that needs the outcome of a send must install its own ProtocolCallback in this
        // field before calling doSimulate.
        this.resultListener = new ProtocolCallback() {
            // Receives the reply model for a successful send; it is only logged here.
            @Override
            public void onSuccess(ProtocolBaseModel resultModel) {
                // The null test picks the literal "null" instead of calling toJsonObject on a
                // missing model, which would throw a NullPointerException inside the callback.
                // Logging of a null success result is therefore survivable.
                Logger.log(TAG, "onSuccess resultModel = {?}", resultModel != null ? resultModel.toJsonObject() : "null");
            }

            // Receives the error model for a failed send; it is logged and not passed back to
            // doSimulate.
            @Override
            public void onFail(ProtocolErrorModel errorModel) {
                // Same null guard as onSuccess: a null error model is logged as "null" rather than
                // dereferenced, so a failure report without detail still produces a log line
                // instead of an exception.
                Logger.log(TAG, "onFail errorModel = {?}", errorModel != null ? errorModel.toJsonObject() : "null");
            }

            // Receives a raw JSON reply instead of a model object.
            @Override
            public void onJsonResult(JSONObject jsonObject) {
                // Uses toString here rather than toJsonObject, because the argument is already a
                // JSONObject. The null guard works the same way as in the other two callbacks.
                Logger.log(TAG, "onJSONResult jsonObject = {?}", jsonObject != null ? jsonObject.toString() : "null");
            }
        };

        // The protocol manager is initialized here, once per simulator instance, before any
        // doSimulate call can reach sendModel; doSimulate relies on this having happened.
        AutoProtocolManager.getInstance().init(JniContext.getInstance().getContext());
    }


    /**
     * Returns false only when an exception ends the call: bad JSON text, a ProtocolException from
     * parsing, or any other exception from the checker or the send. Returns true both when a model
     * was sent and when the ID matched no case. Worked example: methodName "30015" with payload
     * "{}" parses as SwitchAutoThemeModel and is sent, giving true. methodName "abc" gives ID 0,
     * takes the default branch, logs and still returns true. Payload "{" fails at the JSONObject
     * constructor and returns false.
     */
    @Override
    public boolean doSimulate(String jsonContent, String methodName, String eventName) {
        // The outer try covers every step, from text parsing through the send, so no exception
        // leaves this method; each one is logged and turned into false.
        try {
            // The text is parsed before the ID is computed and before any checking. A malformed
            // payload therefore stops the call at once, and the checker and the manager never see
            // it.
            JSONObject jsonObject = new JSONObject(jsonContent);
            // All three arguments are passed, but getSimulateProtocolId reads only methodName. The
            // payload content and eventName play no part in choosing the ID or the model class.
            int protocolID = getSimulateProtocolId(jsonContent, methodName, eventName);
            // isNeedAssert comes from BaseSimulator. Whatever checkJson finds does not stop the
            // parse and send below; only an exception thrown from the checker ends the call, with
            // false from the outer catch.
            if (isNeedAssert()) {
                Logger.log(TAG, "doSimulate isNeedAssert");
                // The instanceof test guards the cast because protocolChannel is a public field
                // and can be replaced with any other SimulatorSink; only a ProtocolParamChecker
                // carries the model lookup used here. Other sinks still get checkJson and reset,
                // just without the model class and name being set.
                if (protocolChannel instanceof ProtocolParamChecker) {
                    // The cast is reached only after the instanceof test above it has passed, so
                    // it cannot throw ClassCastException.
                    ProtocolParamChecker checker = (ProtocolParamChecker) protocolChannel;
                    // The lookup uses the same integer ID that later selects the switch case. The
                    // class and name handed to the checker therefore come from the checker's own
                    // registry, not from the switch below; the two tables are kept separately.
                    ModelInfo modelInfo = checker.findModelInfo(protocolID);
                    // When the ID has no registered ModelInfo, the class and name set on the
                    // checker are left as they were, so whatever an earlier call set may still be
                    // in place when checkJson runs.
                    if (modelInfo != null) {
                        // Class and name are both taken from one ModelInfo, so after a successful
                        // lookup the checker holds a matching pair for this ID.
                        checker.setModelClass(modelInfo.getModelClass());
                        checker.setModelName(modelInfo.getModelName());
                    }
                }
                // The ID is turned into its decimal string by concatenation with an empty string:
                // 30015 becomes "30015". When methodName did not parse, the checker receives "0".
                // The raw jsonContent is passed rather than the parsed object, and eventName is
                // forwarded unchanged.
                protocolChannel.checkJson(jsonContent, "" + protocolID, eventName);
                // reset is called right after every checkJson, so per-call state in the sink does
                // not carry into the next call.
                protocolChannel.reset();
            }
            // Starts as null so that any ID without a case leaves it null. The check after the
            // switch relies on this to skip the send.
            ProtocolBaseModel protocolBaseModel = null;
            // This inner try catches only ProtocolException. A parse failure for a known ID
            // therefore returns false right here, before anything is sent. Any other exception
            // passes through to the outer catches.
            try {
                // Each case maps one ID to one model class and parses the same jsonObject into
                // that class. The case labels are not in numeric order: 30015 comes before 30000,
                // and the 304xx and 800xx IDs are each split across two places. Every case ends in
                // break, so the order does not change which class is chosen. When adding or
                // looking up an ID, search the whole switch; a label that appears twice will not
                // compile.
                switch (protocolID) {
                    // JsonModelParser.parse gets the already parsed JSONObject plus the target
                    // class, and its result is assigned to the base type. The class chosen here
                    // alone decides which model type is sent, so one payload sent under two
                    // different IDs becomes two different model types.
                    case 30015:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SwitchAutoThemeModel.class);
                        break;
                    case 30016:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, CruisePlayTypeModel.class);
                        break;
                    case 30419:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, AvoidJamOperaModel.class);
                        break;
                    case 30420:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, OilLowRemindOperaModel.class);
                        break;
                    case 30431:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SetWipeStateModel.class);
                        break;
                    case 30432:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SetNaviTypeModel.class);
                        break;
                    case 30000:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, MapOperaModel.class);
                        break;
                    case 30001:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, BackToMapModel.class);
                        break;
                    case 30002:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ShowMyLocationModel.class);
                        break;
                    case 30003:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ShowTrafficModel.class);
                        break;
                    case 30004:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, FavoriteCurrentPoiModel.class);
                        break;
                    case 30005:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestRouteInfoModel.class);
                        break;
                    case 30006:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SetNaviMuteModel.class);
                        break;
                    case 30008:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, GetNaviMuteModel.class);
                        break;
                    case 30009:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RegisterActiveDialogueModel.class);
                        break;
                    case 30010:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, GoToHomeOrCopType.class);
                        break;
                    case 30011:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReportNaviModel.class);
                        break;
                    case 30012:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ViewPoiModel.class);
                        break;
                    case 30013:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, FrequentPoisModel.class);
                        break;
                    // 30300 and 30303 share one parse and both become KeyWordSearchModel.
                    // setProtocolID later stamps the model with the ID that arrived, so methodName
                    // "30303" still reaches sendModel as 30303 and not as 30300.
                    case 30300:
                    case 30303:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, KeyWordSearchModel.class);
                        break;
                    case 30301:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, AroundSearchModel.class);
                        break;
                    case 30302:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, AlongTheWaySearchModel.class);
                        break;
                    case 30304:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, HomeCompanyAroundSearchModel.class);
                        break;
                    case 30305:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestHistoryPoiModel.class);
                        break;
                    case 30306:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, PageJumpModel.class);
                        break;
                    // The 304xx range is split: 30400, 30402, 30413, 30417, 30419, 30420, 30423,
                    // 30427, 30431, 30432, 30434 and 30436 are handled in this part of the switch.
                    // 30404 through 30411 come after the 800xx block, near the end.
                    case 30400:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SpecialPoiNaviModel.class);
                        break;
                    case 30402:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestRouteExModel.class);
                        break;
                    case 30413:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, TSRInfoModel.class);
                        break;
                    case 30417:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ParkOperaModel.class);
                        break;
                    case 30423:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ContinueNaviOperaModel.class);
                        break;
                    case 30427:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SwitchAvoidLimitModel.class);
                        break;
                    case 30434:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, CameraStatusNotifyModel.class);
                        break;
                    case 30436:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, TmcSegmentDispatchControlModel.class);
                        break;
                    case 30500:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestBindUserModel.class);
                        break;
                    case 30502:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, AckRequestBindUserModel.class);
                        break;
                    case 30504:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, LogoutUserModel.class);
                        break;
                    case 30507:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, FavoriteTypeModel.class);
                        break;
                    case 30509:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestFavoritePoiModel.class);
                        break;
                    case 30511:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestUnionAutoUserModel.class);
                        break;
                    case 30515:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestSilentAutoLoginModel.class);
                        break;
                    case 30604:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, CarVehicleInfoModel.class);
                        break;
                    case 30607:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ResponseCarHWStatusModel.class);
                        break;
                    case 30800:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ExScreenOperaModel.class);
                        break;
                    case 30901:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SetSystemFontModel.class);
                        break;
                    // The 800xx IDs mix model classes imported from both the client and the
                    // service model packages. Dispatch does not depend on the package; each class
                    // only has to be something parse can return as a ProtocolBaseModel.
                    case 80008:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqMapStateInfoQueryModel.class);
                        break;
                    case 80011:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspIsARNaviEnableNotifyModel.class);
                        break;
                    case 80013:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspVolumeNotifyToAutoModel.class);
                        break;
                    case 80021:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspArCameraIdModel.class);
                        break;
                    case 80028:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspMultiScreenStatusModel.class);
                        break;
                    case 80030:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGetAreaInfoModel.class);
                        break;
                    case 80040:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspNotifyVehicleStateModel.class);
                        break;
                    case 80041:
                        // One of the 800xx cases whose class comes from the service model package
                        // rather than the client package; it is parsed and sent the same way as
                        // all the others.
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGetVehicleStateModel.class);
                        break;
                    case 80042:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqClearHistoryOperationRecordModel.class);
                        break;
                    case 80043:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqRestoreDefaultSettingsModel.class);
                        break;
                    case 80044:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqEnterAutoModel.class);
                        break;
                    case 80045:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqExitAutoModel.class);
                        break;
                    case 80046:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqMinimizeAutoModel.class);
                        break;
                    case 80047:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqOpenSavesModel.class);
                        break;
                    case 80048:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqMapMoveofEightDirectionModel.class);
                        break;
                    case 80051:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqFleetIMOperationModel.class);
                        break;
                    case 80052:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspReturnStatesofClearHistoryRecordModel.class);
                        break;
                    case 80056:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSystemDayNightModeModel.class);
                        break;
                    case 80057:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspCurrentRoadNameDispatchModel.class);
                        break;
                    case 80059:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqControlCommuteTipShowOrNotModel.class);
                        break;
                    case 80060:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqControlContinueNaviTipShowOrNotModel.class);
                        break;
                    case 80063:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspHeadingDirectionModel.class);
                        break;
                    case 80067:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqActivateStatusModel.class);
                        break;
                    case 80068:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspSendDesInfoLastMileModel.class);
                        break;
                    case 80069:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqTrafficEventsReportModel.class);
                        break;
                    case 80070:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspSoftwareInfoNotifyModel.class);
                        break;
                    case 80071:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspScreenshotPathModel.class);
                        break;
                    case 80072:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqQuerySavesModel.class);
                        break;
                    case 80073:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqFatigueDrivingBroadcastModel.class);
                        break;
                    case 80074:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqHUDnavigationModel.class);
                        break;
                    case 80075:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspSpeedLimitSwitchStateNotifyModel.class);
                        break;
                    case 80076:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqRouteOverviewModel.class);
                        break;
                    case 80077:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqWhetherBackOverviewStatusModel.class);
                        break;
                    case 80078:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqEndNavigationModel.class);
                        break;
                    case 80079:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSoftwareInfoQueryModel.class);
                        break;
                    case 80081:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqNoticeOperateModel.class);
                        break;
                    case 80082:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqTTStextforAutoModel.class);
                        break;
                    case 80083:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqRepeatBroadcastModel.class);
                        break;
                    case 80084:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspPhotoModel.class);
                        break;
                    case 80085:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSettingBroadcastRolesModel.class);
                        break;
                    case 80087:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspVoiceAssistantControlModel.class);
                        break;
                    case 80088:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqAccONNotifyModel.class);
                        break;
                    case 80089:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspSend2carInfoModel.class);
                        break;
                    case 80090:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqMoveMapModel.class);
                        break;
                    case 80095:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspMapOperateResultModel.class);
                        break;
                    case 80097:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqTrafficRestrictQueryModel.class);
                        break;
                    case 80099:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGuideInfoOutputModel.class);
                        break;
                    case 80100:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspScaleLevelNotifyModel.class);
                        break;
                    case 80101:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSetExpansionScreenJVSwitchModel.class);
                        break;
                    case 80102:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSetExpansionScreenTypeModel.class);
                        break;
                    case 80103:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspFingersSlidingOperationNotifyModel.class);
                        break;
                    case 80104:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqCarPlateInfoModel.class);
                        break;
                    case 80105:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspCameraSpeedInfoModel.class);
                        break;
                    case 80107:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSwitchMainAndAuxiliaryRoadModel.class);
                        break;
                    case 80108:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspMidPOIsInfoNotifyModel.class);
                        break;
                    case 80109:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspPOIInfoShareModel.class);
                        break;
                    case 80110:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqExternalScreenActionModel.class);
                        break;
                    case 80111:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSetExpansionScreenMapParmModel.class);
                        break;
                    case 80112:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspSlopeAndRollAngleInfoModel.class);
                        break;
                    case 80113:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqCoordinateTransformInfoModel.class);
                        break;
                    case 80114:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqQueryBackStageCuriseSwitchStateModel.class);
                        break;
                    case 80115:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqNetworkPositionSwitchModel.class);
                        break;
                    case 80116:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspMessageDisappearNotifyModel.class);
                        break;
                    case 80119:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspAvoidJamOperateStatusModel.class);
                        break;
                    case 80120:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspArOperationInformModel.class);
                        break;
                    case 80122:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspPlaySettingStatusDispatchModel.class);
                        break;
                    case 80123:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqArNavigationLDWInfoModel.class);
                        break;
                    case 80124:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspIsNOAFunctionOpenModel.class);
                        break;
                    case 80127:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqChooseHomeAndCompanyInfoModel.class);
                        break;
                    case 80128:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqCommutingStatusModel.class);
                        break;
                    case 80129:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqPathConfigInfoModel.class);
                        break;
                    case 80131:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqAutoUpdateRollBackModel.class);
                        break;
                    case 80132:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqBringAutoToForegroundModel.class);
                        break;
                    case 80133:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspNetworkStatusInfoModel.class);
                        break;
                    case 80134:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSystemKeyboardStatusInformModel.class);
                        break;
                    case 80139:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqNewQuerySavesModel.class);
                        break;
                    case 80140:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspGetAccountInfoModel.class);
                        break;
                    case 80141:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGetAccountInfoFromAutoModel.class);
                        break;
                    case 80142:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspCarRestrictionsInfoModel.class);
                        break;
                    case 80143:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspChannelIDModel.class);
                        break;
                    case 80145:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGetVehicleEnergyTypeFromAutoModel.class);
                        break;
                    case 80146:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspVehicleEnergyInfoModel.class);
                        break;
                    case 80147:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspGetManufactureInfoModel.class);
                        break;
                    case 80148:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGetManufactureInfoFromAutoModel.class);
                        break;
                    case 80149:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspGetPlateNumberModel.class);
                        break;
                    case 80150:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGetPlateNumberFromAutoModel.class);
                        break;
                    case 80153:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqGroupDestinationChangeModel.class);
                        break;
                    case 80154:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqFuncConfigLoadingStatusModel.class);
                        break;
                    case 80156:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqRouteChangeModel.class);
                        break;
                    // 30404 through 30411 sit here, after the 800xx block rather than next to the
                    // other 304xx IDs above. When changing the mapping for any 304xx ID, check
                    // both places.
                    case 30404:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, SelectRouteModel.class);
                        break;
                    case 30405:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, NaviRoutePreferModel.class);
                        break;
                    case 30406:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, NaviOperaModel.class);
                        break;
                    case 30407:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestGuideInfoModel.class);
                        break;
                    case 30408:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestFrontTrafficRadioModel.class);
                        break;
                    case 30409:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ModifyNaviViaModel.class);
                        break;
                    case 30410:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RequestHighwayExitModel.class);
                        break;
                    case 30411:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ShareTripByTelNumModel.class);
                        break;
                    // 80023 through 80038 are also grouped here, apart from the main 800xx block.
                    // Searching only the earlier run of 800xx cases would miss them.
                    case 80023:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSearchResultOperateModel.class);
                        break;
                    case 80024:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqSettingDayNightModeModel.class);
                        break;
                    case 80025:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqQueryDayNightModeModel.class);
                        break;
                    case 80026:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqQueryLastMapStatusModel.class);
                        break;
                    case 80034:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspSendSearchResultListStateModel.class);
                        break;
                    case 80035:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqAdditionalEnergyNotifyModel.class);
                        break;
                    case 80036:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqDrivingModeChangeNotifyModel.class);
                        break;
                    case 80037:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, ReqCarChargeStateNotifyModel.class);
                        break;
                    case 80038:
                        protocolBaseModel = JsonModelParser.parse(jsonObject, RspCarEnergyInfoModel.class);
                        break;
                    // The default branch catches ID 0, which comes from a methodName that did not
                    // parse, and any other number without a case, such as -1. It leaves the model
                    // null and throws nothing, so these calls end in the log line below and a
                    // return of true.
                    default:
                        break;
                }
            } catch (ProtocolException e) {
                // The exception itself is passed as well as its message, so the parse failure for
                // this ID is logged with its stack.
                Logger.log(TAG, e.getMessage(), e);
                // Returning from inside the outer try skips the send and the outer catches alike.
                // A parse failure is logged once, here, and is not reported a second time.
                return false;
            }
            // A null model here means only that no case matched, because a failed parse has
            // already returned false above.
            if (null != protocolBaseModel) {
                // The package name is set after parsing. Every model sent from this simulator
                // therefore carries this one fixed name, whatever the payload contained.
                protocolBaseModel.setPackageName("com.amapauto.autonavi.modelsimulate.client");
                // The ID is also set after parsing, from the routing number and not from the
                // payload. For example, methodName "30303" sends a KeyWordSearchModel with ID
                // 30303. Both setters must come before sendModel, or the model would leave without
                // them.
                protocolBaseModel.setProtocolID(protocolID);
                // Reads resultListener at this moment. The result arrives only through that
                // listener and never changes the true this method returns below.
                AutoProtocolManager.getInstance().sendModel(protocolBaseModel, resultListener);
            } else {
                // No model was built, so nothing is sent, yet the method still goes on to return
                // true; only this log line marks the unknown ID.
                Logger.log(TAG, "doSimulate null == protocolBaseModel");
            }
        } catch (JSONException e) {
            // Mainly reached from the JSONObject constructor at the top. Any JSONException raised
            // later, for example by the checker, lands here too and gives false.
            Logger.log(TAG, e.getMessage(), e);
            // False here means nothing was sent, because every JSON step comes before the send.
            return false;
        } catch (Exception e) {
            // This catch-all has to come after the JSONException catch, because JSONException is a
            // subclass of Exception. It takes runtime failures from the checker, the setters or
            // sendModel, and turns them into false.
            Logger.log(TAG, e.getMessage(), e);
            // Unlike the JSON and parse failures, a false from here can come after sendModel has
            // started, if sendModel itself threw.
            return false;
        }

        // Reached after a send, or after an unmatched ID was logged. The true value does not tell
        // these two cases apart.
        return true;
    }

    /**
     * Public, so callers can compute the same ID doSimulate will use. Only methodName is read;
     * jsonContent and eventName are accepted but ignored. The result is 0 whenever methodName is
     * not a plain decimal int.
     */
    public int getSimulateProtocolId(String jsonContent, String methodName, String eventName) {
        // 0 is the fallback value; no switch case uses 0, so a failed parse always falls to the
        // default branch in doSimulate.
        int protocolIdInt = 0;
        try {
            // Integer.parseInt accepts only an optional sign followed by decimal digits. "30015"
            // gives 30015 and "+30015" gives 30015. "30015 " with a trailing space, "abc", null
            // and "3000000000" (beyond int range) all throw NumberFormatException, which the catch
            // below turns into 0.
            protocolIdInt = Integer.parseInt(methodName);
            // Logged only when parsing succeeded, so the absence of this line points to a
            // methodName that fell back to 0.
            Logger.log(TAG, "getSimulateProtocolId protocolIdInt = {?}", protocolIdInt);
        } catch (Exception e) {
            // Catches any exception, not just NumberFormatException. toString includes the
            // exception class and the rejected text, which helps show why the ID came out as 0.
            Logger.log(TAG, "getSimulateProtocolId Exception = {?}", e.toString());
        }
        // Returns either the parsed value or 0; the method never throws to its caller.
        return protocolIdInt;
    }
}
