/*
 * Turns incoming protocol models into action objects, and turns finished actions back into reply
 * models. createAction reads the ProtocolBaseModel inside the wrapper and logs its JSON. It can
 * also pass that JSON to the simulation collector and the parameter checker. It then picks an
 * action by protocol ID and attaches a CallbackInfo holding the caller's callback ID, package
 * name, var1 and timestamp. convertToModel later asks an action for its reply model and copies
 * that same CallbackInfo onto it, so the reply pairs with its request; the two methods must
 * therefore be used in that order on the same action.
 */
package unnamed;

import android.util.Base64;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.base.ProtocolModel;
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
import com.autonavi.amapauto.protocol.model.client.ReqARHudRenderRangeModel;
import com.autonavi.amapauto.protocol.model.client.ReqARHudVirtualImageParamModel;
import com.autonavi.amapauto.protocol.model.client.ReqAccONNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqActivateStatusModel;
import com.autonavi.amapauto.protocol.model.client.ReqAdditionalEnergyNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqArNavigationLDWInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqArrivePOIResidualEnegryModel;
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
import com.autonavi.amapauto.protocol.model.client.ReqGeoDecodeModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetAccountInfoFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetAreaInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetCityRestrictionModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetManufactureInfoFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetMapOperateResultModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetODDInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetPlateNumberFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetRouteContinueInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetVehicleEnergyTypeFromAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqGroupDestinationChangeModel;
import com.autonavi.amapauto.protocol.model.client.ReqGuideInfoOutputModel;
import com.autonavi.amapauto.protocol.model.client.ReqHUDnavigationModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapDownloadModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapMoveofEightDirectionModel;
import com.autonavi.amapauto.protocol.model.client.ReqMapStateInfoQueryModel;
import com.autonavi.amapauto.protocol.model.client.ReqMinimizeAutoModel;
import com.autonavi.amapauto.protocol.model.client.ReqMoveMapModel;
import com.autonavi.amapauto.protocol.model.client.ReqNaviFunctionCheckModel;
import com.autonavi.amapauto.protocol.model.client.ReqNaviPreferSetModel;
import com.autonavi.amapauto.protocol.model.client.ReqNetworkPositionSwitchModel;
import com.autonavi.amapauto.protocol.model.client.ReqNewMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.client.ReqNewQuerySavesModel;
import com.autonavi.amapauto.protocol.model.client.ReqNoticeOperateModel;
import com.autonavi.amapauto.protocol.model.client.ReqOpenNaviFuncModel;
import com.autonavi.amapauto.protocol.model.client.ReqPathConfigInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqQueryBackStageCuriseSwitchStateModel;
import com.autonavi.amapauto.protocol.model.client.ReqQueryDayNightModeModel;
import com.autonavi.amapauto.protocol.model.client.ReqQueryLastMapStatusModel;
import com.autonavi.amapauto.protocol.model.client.ReqQuerySavesModel;
import com.autonavi.amapauto.protocol.model.client.ReqRepeatBroadcastModel;
import com.autonavi.amapauto.protocol.model.client.ReqRestoreDefaultSettingsModel;
import com.autonavi.amapauto.protocol.model.client.ReqRouteChangeModel;
import com.autonavi.amapauto.protocol.model.client.ReqRouteOverviewModel;
import com.autonavi.amapauto.protocol.model.client.ReqSearchAlongBySpecialPointModel;
import com.autonavi.amapauto.protocol.model.client.ReqSearchNavInfoModel;
import com.autonavi.amapauto.protocol.model.client.ReqSearchResultOperateModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenJVSwitchModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenMapParmModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenTypeModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetNaviFuncModel;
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
import com.autonavi.amapauto.protocol.model.client.RspGetTruckParmModel;
import com.autonavi.amapauto.protocol.model.client.RspIsARNaviEnableNotifyModel;
import com.autonavi.amapauto.protocol.model.client.RspIsNOAFunctionOpenModel;
import com.autonavi.amapauto.protocol.model.client.RspNetworkStatusInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspNotifyVRKeywordsModel;
import com.autonavi.amapauto.protocol.model.client.RspNotifyVehicleStateModel;
import com.autonavi.amapauto.protocol.model.client.RspPhotoModel;
import com.autonavi.amapauto.protocol.model.client.RspSend2carInfoModel;
import com.autonavi.amapauto.protocol.model.client.RspSpeedLimitSwitchStateNotifyModel;
import com.autonavi.amapauto.protocol.model.client.RspUserPersonalInformationAuthorizedModel;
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
import com.autonavi.amapauto.protocol.model.client.common.ProtocolVersionModel;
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
import com.autonavi.amapauto.protocol.model.service.ResponseOilVolume;

import java.io.UnsupportedEncodingException;

/**
 * Its only state is the collector field, which is mutable and reused across calls. The generic
 * parameters tie the input side to ProtocolModel and the output side to ProtocolBaseModel.
 */
public class AidlModelDataHandler implements ProtocolConverter<ProtocolModel, ProtocolBaseModel> {
    /**
     * Shared by every createAction call and used only when collection and protocol debug are both
     * on. Its model name and class are replaced only when a ModelInfo is found for the current ID;
     * otherwise the values from an earlier request stay in place.
     */
    public ProtocolParamChecker collector = new ProtocolParamChecker(false);

    /**
     * Returns null for a null wrapper, for a wrapper whose getData() is null, or for a protocol ID
     * with no case below. Otherwise it returns a new action for that ID with its request ID and
     * callback data set. If a model's runtime class does not match the cast chosen for its ID, the
     * cast throws ClassCastException, which this method does not catch.
     */
    @Override
    public BaseProtocolAction createAction(ProtocolModel protocolModel) {
        // A null wrapper is rejected before any logging or collection, so nothing is recorded for
        // it.
        if (protocolModel == null) {
            return null;
        }
        // Stays null unless a switch case assigns it, and the switch only runs when the data model
        // is non-null.
        BaseProtocolAction action = null;
        // -1 remains the ID only when getData() returns null; no action is built in that case, so
        // it is never passed on.
        int protocolId = -1;
        // All later steps read from this inner model; the wrapper is not used again.
        ProtocolBaseModel model = protocolModel.getData();
        // When the data is null, logging, collection and the switch are all skipped and the method
        // returns null.
        if (model != null) {
            // The same ID drives both the collection step and the switch, so data is logged and
            // collected even for IDs that have no action.
            protocolId = model.getProtocolID();
            final String packageName = model.getPackageName();
            // The JSON text is built on every call with data, not only when collecting, because
            // the log line below always prints it. The same string is reused for the check, the
            // Base64 copy and the fallback.
            final String simulateData = model.toJsonObject().toString();
            // Logged for every request that has data, before the collection decision, with the ID,
            // the model's runtime class name and its JSON.
            Logger.info("[Protocol] AidlModelDataHandle",
                    "AidlModelConnection#handleProtocolModelData#protocolID={?}#{?}#{?}",
                    protocolId, model.getClass().getName(), simulateData);
            // Collection is decided per calling package. The debug check is nested inside it, so
            // the parameter checker runs only when the package is selected and protocol debug is
            // open.
            if (SimulateSwitch.getInstance().getConfig().isNeedCollection(packageName)) {
                // Collected packages get their JSON logged a second time here.
                Logger.info("[Protocol] AidlModelDataHandle", "[ALSimulate] simulateDataForAidlModel = {?}", simulateData);
                // With protocol debug off, the checker is bypassed, but the data is still encoded
                // and sent below.
                if (!ProtocolDebugSwitch.isProtocolDebugOpen()) {
                    Logger.info("[Protocol] AidlModelDataHandle", "[ALSimulate] isProtocolDebugOpen = false");
                } else {
                    // Looks up the expected model description for this ID; a null result skips the
                    // two setters.
                    final ModelInfo modelInfo = collector.findModelInfo(protocolId);
                    if (modelInfo != null) {
                        // The name and class tell the checker which model the JSON should match.
                        collector.setModelName(modelInfo.getModelName());
                        collector.setModelClass(modelInfo.getModelClass());
                    }
                    // Checks the raw JSON against the model set above. The ID is passed as a
                    // decimal string, so 30000 becomes "30000"; the third argument is a fixed
                    // literal passed unchanged.
                    collector.checkJson(simulateData, protocolId + "", "202012101229");
                    // Runs after checkJson on the same collector, so it sees the model name and
                    // class set above.
                    collector.showAssertUI();
                }
                // Falls back to the raw JSON if encoding fails
                String simulateDataEncoded = simulateData;
                try {
                    // Encodes the UTF-8 bytes of the JSON with NO_WRAP, which keeps the Base64
                    // text on one line. For example, the JSON {"a":1} becomes eyJhIjoxfQ==.
                    simulateDataEncoded = Base64.encodeToString(simulateData.getBytes("UTF-8"), Base64.NO_WRAP);
                    Logger.info("[Protocol] AidlModelDataHandle", "[ALSimulate] base64 encode simulateData = {?}", simulateDataEncoded);
                } catch (UnsupportedEncodingException e) {
                    // The exception is logged at info level, and the raw JSON assigned above is
                    // sent instead.
                    Logger.info("[Protocol] AidlModelDataHandle", e.toString());
                }
                // Sends either the Base64 text or, after a failed encode, the raw JSON, with 1 as
                // the first argument and the ID as a string. The call carries no marker saying
                // which of the two forms was sent.
                SimulateSender.collectData(1, simulateDataEncoded, protocolId + "");
            } else {
                // Packages not selected for collection still get the main JSON log line above;
                // only this note is added.
                Logger.info("[Protocol] AidlModelDataHandle", "[ALSimulate] simulateDataForAidlModel isNeedCollection == false");
            }
            // Map each protocol ID to the action that handles it
            switch (protocolId) {
                // Each case casts the model to the class its ID is expected to carry and passes it
                // to that action's constructor. Java requires case labels to be distinct, so each
                // ID reaches exactly one branch, and the order of the cases has no effect on
                // matching.
                case 99999:
                    action = new VersionCheckAction((ProtocolVersionModel) model);
                    break;
                case 30015:
                    action = new SwitchThemeRequest((SwitchAutoThemeModel) model);
                    break;
                case 30016:
                    action = new CruisePlaySettingAction((CruisePlayTypeModel) model);
                    break;
                case 30000:
                    action = new MapOperaAction((MapOperaModel) model);
                    break;
                case 30001:
                    action = new BackToMapAction((BackToMapModel) model);
                    break;
                case 30002:
                    action = new ShowMyLocationAction((ShowMyLocationModel) model);
                    break;
                case 30003:
                    action = new TrafficConditionAction((ShowTrafficModel) model);
                    break;
                case 30004:
                    action = new AddFavoriteCurPoiAction((FavoriteCurrentPoiModel) model);
                    break;
                case 30005:
                    action = new RouteInfoAction2((RequestRouteInfoModel) model);
                    break;
                case 30006:
                    action = new SetNaviMuteAction((SetNaviMuteModel) model);
                    break;
                case 30008:
                    action = new MuteStateAction((GetNaviMuteModel) model);
                    break;
                case 30009:
                    action = new RegisterActiveDialogueAction((RegisterActiveDialogueModel) model);
                    break;
                case 30010:
                    action = new GoToHomeOrCopTypeAction((GoToHomeOrCopType) model);
                    break;
                case 30011:
                    action = new ReportNaviAction((ReportNaviModel) model);
                    break;
                case 30012:
                    action = new ViewPoiAction((ViewPoiModel) model);
                    break;
                case 30013:
                    action = new FrequentPoisAction((FrequentPoisModel) model);
                    break;
                // 30300 and 30303 share one branch, so both build the same keyword search action
                // from the same model type.
                case 30300:
                case 30303:
                    action = new KeywordSearchAction((KeyWordSearchModel) model);
                    break;
                case 30301:
                    // AroundSearchAction is built here from AroundSearchModel and under 30304 from
                    // HomeCompanyAroundSearchModel, so that class must accept both model types.
                    action = new AroundSearchAction((AroundSearchModel) model);
                    break;
                case 30302:
                    action = new AlongWaySearchAction((AlongTheWaySearchModel) model);
                    break;
                case 30304:
                    action = new AroundSearchAction((HomeCompanyAroundSearchModel) model);
                    break;
                case 30305:
                    action = new HistoryPoiAction((RequestHistoryPoiModel) model);
                    break;
                case 30306:
                    action = new PageJumpAction((PageJumpModel) model);
                    break;
                case 30400:
                    action = new HomeOrCompanyNaviAction((SpecialPoiNaviModel) model);
                    break;
                case 30402:
                    action = new RoutePlanAction((RequestRouteExModel) model);
                    break;
                case 30404:
                    action = new SelectRouteAction((SelectRouteModel) model);
                    break;
                case 30405:
                    action = new NaviRoutePreferAction((NaviRoutePreferModel) model);
                    break;
                case 30406:
                    action = new NaviOperaAction((NaviOperaModel) model);
                    break;
                case 30407:
                    action = new RequestGuideInfoAction((RequestGuideInfoModel) model);
                    break;
                case 30408:
                    action = new LocationTrafficInfoAction((RequestFrontTrafficRadioModel) model);
                    break;
                case 30409:
                    action = new NaviViaModifyAction((ModifyNaviViaModel) model);
                    break;
                case 30410:
                    action = new NaviExitInfoAction((RequestHighwayExitModel) model);
                    break;
                case 30411:
                    action = new ShareTripByTelNumAction((ShareTripByTelNumModel) model);
                    break;
                case 30413:
                    action = new TsrInfoAction((TSRInfoModel) model);
                    break;
                case 30417:
                    action = new ParkAction((ParkOperaModel) model);
                    break;
                case 30423:
                    action = new EnduranceChooseAction((ContinueNaviOperaModel) model);
                    break;
                case 30427:
                    action = new SwitchAvoidLimitAction((SwitchAvoidLimitModel) model);
                    break;
                case 30434:
                    action = new CameraStatusNotifyAction((CameraStatusNotifyModel) model);
                    break;
                case 30436:
                    action = new TmcSegmentDispatchAction2((TmcSegmentDispatchControlModel) model);
                    break;
                case 30500:
                    action = new BindUserAction((RequestBindUserModel) model);
                    break;
                case 30502:
                    action = new CarBindAction((AckRequestBindUserModel) model);
                    break;
                case 30504:
                    action = new LogoutUserAction((LogoutUserModel) model);
                    break;
                case 30507:
                    action = new Protocol10045Message((FavoriteTypeModel) model);
                    break;
                case 30509:
                    action = new FavoritePoiAction((RequestFavoritePoiModel) model);
                    break;
                case 30511:
                    action = new RequestUnionAutoAction((RequestUnionAutoUserModel) model);
                    break;
                case 30515:
                    action = new RequestSilentAutoLoginAction((RequestSilentAutoLoginModel) model);
                    break;
                case 30601:
                    action = new OilStatusAction((ResponseOilVolume) model);
                    break;
                case 30604:
                    action = new VehicleInfoAction((CarVehicleInfoModel) model);
                    break;
                case 30607:
                    action = new ReceiveCarHWStatusAction((ResponseCarHWStatusModel) model);
                    break;
                case 30800:
                    action = new ExScreenOperaAction((ExScreenOperaModel) model);
                    break;
                case 30901:
                    action = new SetSystemFontAction((SetSystemFontModel) model);
                    break;
                // Placed after 30901, though 30431 falls numerically between 30427 and 30434; its
                // position does not change which case matches.
                case 30431:
                    action = new WipeStateAction((SetWipeStateModel) model);
                    break;
                case 30432:
                    action = new SetNaviTypeAction((SetNaviTypeModel) model);
                    break;
                case 30419:
                    action = new AvoidJamAction2((AvoidJamOperaModel) model);
                    break;
                case 30420:
                    action = new OilLowRemindAction((OilLowRemindOperaModel) model);
                    break;
                case 80104:
                    action = new CarPlateSetAction((ReqCarPlateInfoModel) model);
                    break;
                case 80021:
                    action = new ArCameraIdAction((RspArCameraIdModel) model);
                    break;
                case 80040:
                    action = new VehicleStateAction2((RspNotifyVehicleStateModel) model);
                    break;
                case 80157:
                    action = new GetMapOperateResultAction((ReqGetMapOperateResultModel) model);
                    break;
                case 80051:
                    action = new FleetIMOperationAction((ReqFleetIMOperationModel) model);
                    break;
                case 80008:
                    // The only ID whose action depends on a runtime check. When
                    // AutoVersion.isAtLeast460() is true, the model goes to
                    // MapStateInfoQueryAction; otherwise it goes to MapStateQueryAction. Both
                    // branches use the same model cast.
                    if(AutoVersion.isAtLeast460()){
                        action = new MapStateInfoQueryAction((ReqMapStateInfoQueryModel) model);
                    }else{
                        action = new MapStateQueryAction((ReqMapStateInfoQueryModel) model);
                    }
                    break;
                case 80011:
                    action = new IsArNaviEnableNotifyAction((RspIsARNaviEnableNotifyModel) model);
                    break;
                case 80013:
                    action = new VolumeNotifyToAutoAction((RspVolumeNotifyToAutoModel) model);
                    break;
                case 80030:
                    action = new AreaInfoAction((ReqGetAreaInfoModel) model);
                    break;
                case 80088:
                    action = new AccOnNotifyAction((ReqAccONNotifyModel) model);
                    break;
                case 80110:
                    action = new ExternalScreenAction((ReqExternalScreenActionModel) model);
                    break;
                case 80107:
                    action = new Protocol12013Message((ReqSwitchMainAndAuxiliaryRoadModel) model);
                    break;
                case 80101:
                    action = new SetExpansionScreenJvSwitchAction((ReqSetExpansionScreenJVSwitchModel) model);
                    break;
                case 80102:
                    action = new ExpansionScreenTypeAction((ReqSetExpansionScreenTypeModel) model);
                    break;
                case 80124:
                    action = new IsNoaFunctionOpenAction((RspIsNOAFunctionOpenModel) model);
                    break;
                case 80023:
                    action = new SearchResultOperateAction((ReqSearchResultOperateModel) model);
                    break;
                case 80024:
                    action = new SettingDayNightModeAction((ReqSettingDayNightModeModel) model);
                    break;
                case 80025:
                    action = new QueryDayNightModeAction((ReqQueryDayNightModeModel) model);
                    break;
                case 80026:
                    action = new LastMapStatusAction((ReqQueryLastMapStatusModel) model);
                    break;
                case 80035:
                    action = new AdditionalEnergyNotifyAction((ReqAdditionalEnergyNotifyModel) model);
                    break;
                case 80036:
                    action = new Protocol13024Message((ReqDrivingModeChangeNotifyModel) model);
                    break;
                case 80037:
                    action = new CarChargeStateNotifyAction((ReqCarChargeStateNotifyModel) model);
                    break;
                case 80038:
                    action = new PowerInfoAction((RspCarEnergyInfoModel) model);
                    break;
                case 80042:
                    action = new Protocol12202Message((ReqClearHistoryOperationRecordModel) model);
                    break;
                case 80043:
                    action = new FactoryResetAction((ReqRestoreDefaultSettingsModel) model);
                    break;
                case 80044:
                    action = new EnterAutoRequest((ReqEnterAutoModel) model);
                    break;
                case 80045:
                    action = new ExitAutoAction((ReqExitAutoModel) model);
                    break;
                case 80046:
                    action = new MinimizeAutoAction((ReqMinimizeAutoModel) model);
                    break;
                case 80047:
                    action = new FavoriteAction((ReqOpenSavesModel) model);
                    break;
                case 80048:
                    action = new MapMoveEightDirectionAction((ReqMapMoveofEightDirectionModel) model);
                    break;
                case 80059:
                    action = new ControlCommuteTipShowAction((ReqControlCommuteTipShowOrNotModel) model);
                    break;
                case 80060:
                    action = new ContinueNaviTipAction((ReqControlContinueNaviTipShowOrNotModel) model);
                    break;
                case 80067:
                    action = new ActivateStatusAction((ReqActivateStatusModel) model);
                    break;
                case 80069:
                    action = new TrafficEventsReportAction((ReqTrafficEventsReportModel) model);
                    break;
                case 80072:
                    action = new FavoriteInfoAction((ReqQuerySavesModel) model);
                    break;
                case 80073:
                    action = new FatigueDrivingAction((ReqFatigueDrivingBroadcastModel) model);
                    break;
                case 80074:
                    action = new HudEnableAction((ReqHUDnavigationModel) model);
                    break;
                case 80075:
                    action = new SpeedLimitSwitchAction((RspSpeedLimitSwitchStateNotifyModel) model);
                    break;
                case 80076:
                    action = new RouteOverviewAction((ReqRouteOverviewModel) model);
                    break;
                case 80077:
                    action = new WhetherBackOverviewStatusAction((ReqWhetherBackOverviewStatusModel) model);
                    break;
                case 80078:
                    action = new EndNavigationAction((ReqEndNavigationModel) model);
                    break;
                case 80079:
                    action = new SoftwareInfoQueryAction((ReqSoftwareInfoQueryModel) model);
                    break;
                case 80081:
                    action = new NoticeOperateAction((ReqNoticeOperateModel) model);
                    break;
                case 80082:
                    action = new TtsTextForAutoAction((ReqTTStextforAutoModel) model);
                    break;
                case 80083:
                    action = new RepeatBroadcastAction((ReqRepeatBroadcastModel) model);
                    break;
                case 80084:
                    action = new PhotoResultAction((RspPhotoModel) model);
                    break;
                case 80085:
                    action = new SetVoiceRoleRequest((ReqSettingBroadcastRolesModel) model);
                    break;
                case 80087:
                    action = new VoiceAssistantControlAction((RspVoiceAssistantControlModel) model);
                    break;
                case 80089:
                    action = new Send2carInfoAction((RspSend2carInfoModel) model);
                    break;
                case 80090:
                    action = new MoveMapAction((ReqMoveMapModel) model);
                    break;
                case 80097:
                    action = new TrafficRestrictQueryAction((ReqTrafficRestrictQueryModel) model);
                    break;
                case 80099:
                    action = new GuideInfoOutputAction((ReqGuideInfoOutputModel) model);
                    break;
                case 80111:
                    action = new ExternalScreenControlAction((ReqSetExpansionScreenMapParmModel) model);
                    break;
                case 80113:
                    action = new LocationConvertAction((ReqCoordinateTransformInfoModel) model);
                    break;
                case 80114:
                    action = new QueryBackStageCruiseSwitchStateAction((ReqQueryBackStageCuriseSwitchStateModel) model);
                    break;
                case 80115:
                    action = new NetworkPositionSwitchAction((ReqNetworkPositionSwitchModel) model);
                    break;
                case 80123:
                    action = new ArNavigationLdwInfoAction((ReqArNavigationLDWInfoModel) model);
                    break;
                case 80127:
                    action = new ChooseHomeAndCompanyInfoAction((ReqChooseHomeAndCompanyInfoModel) model);
                    break;
                case 80128:
                    action = new CommutingStatusAction((ReqCommutingStatusModel) model);
                    break;
                case 80129:
                    action = new PathConfigInfoAction((ReqPathConfigInfoModel) model);
                    break;
                case 80131:
                    action = new AutoUpdateRollBackAction((ReqAutoUpdateRollBackModel) model);
                    break;
                case 80132:
                    action = new BringAutoToForegroundAction((ReqBringAutoToForegroundModel) model);
                    break;
                case 80133:
                    action = new NetworkStatusInfoAction((RspNetworkStatusInfoModel) model);
                    break;
                case 80134:
                    action = new SystemKeyboardStatusAction((ReqSystemKeyboardStatusInformModel) model);
                    break;
                case 80138:
                    action = new NewMidPOIsInfoNotifyAction((ReqNewMidPOIsInfoNotifyModel) model);
                    break;
                case 80139:
                    action = new NewQuerySavesAction((ReqNewQuerySavesModel) model);
                    break;
                case 80140:
                    // 80140 and 80141 use different action classes and different model types:
                    // GetAccountInfoAction3 takes the Rsp model and GetAccountInfoAction2 takes
                    // the Req model.
                    action = new GetAccountInfoAction3((RspGetAccountInfoModel) model);
                    break;
                case 80141:
                    action = new GetAccountInfoAction2((ReqGetAccountInfoFromAutoModel) model);
                    break;
                case 80145:
                    action = new GetVehicleEnergyTypeAction((ReqGetVehicleEnergyTypeFromAutoModel) model);
                    break;
                case 80147:
                    action = new ManufactureInfoAction((RspGetManufactureInfoModel) model);
                    break;
                case 80148:
                    action = new ManufactureInfoAction2((ReqGetManufactureInfoFromAutoModel) model);
                    break;
                case 80150:
                    action = new GetPlateNumberFromAutoAction((ReqGetPlateNumberFromAutoModel) model);
                    break;
                case 80153:
                    action = new GroupDestinationChangeAction((ReqGroupDestinationChangeModel) model);
                    break;
                case 80154:
                    action = new FuncConfigLoadingStatusAction((ReqFuncConfigLoadingStatusModel) model);
                    break;
                case 80156:
                    action = new RouteChangeAction((ReqRouteChangeModel) model);
                    break;
                case 80160:
                    action = new GeoDecodeAction((ReqGeoDecodeModel) model);
                    break;
                case 80162:
                    action = new SearchAlongBySpecialPointAction((ReqSearchAlongBySpecialPointModel) model);
                    break;
                case 80163:
                    action = new SearchNavInfoAction((ReqSearchNavInfoModel) model);
                    break;
                case 80164:
                    action = new GetRouteContinueInfoAction((ReqGetRouteContinueInfoModel) model);
                    break;
                case 80165:
                    action = new MapDownloadAction((ReqMapDownloadModel) model);
                    break;
                case 80166:
                    action = new NaviFunctionCheckAction((ReqNaviFunctionCheckModel) model);
                    break;
                case 80168:
                    action = new SetNaviFuncAction((ReqSetNaviFuncModel) model);
                    break;
                case 80171:
                    action = new VrKeywordsNotifyAction((RspNotifyVRKeywordsModel) model);
                    break;
                case 80175:
                    action = new OpenNaviFuncAction((ReqOpenNaviFuncModel) model);
                    break;
                case 80179:
                    action = new NaviPreferSetAction((ReqNaviPreferSetModel) model);
                    break;
                case 80181:
                    action = new GetOddInfoAction((ReqGetODDInfoModel) model);
                    break;
                case 80182:
                    action = new GetCityRestrictionAction((ReqGetCityRestrictionModel) model);
                    break;
                case 80183:
                    action = new GetTruckParmAction((RspGetTruckParmModel) model);
                    break;
                case 80184:
                    action = new ArHudVirtualImageAction((ReqARHudVirtualImageParamModel) model);
                    break;
                case 80185:
                    action = new ARHudRenderRangeAction((ReqARHudRenderRangeModel) model);
                    break;
                case 80186:
                    action = new UserAuthorizationAction((RspUserPersonalInformationAuthorizedModel) model);
                    break;
                case 80188:
                    action = new ArrivePoiResidualEnergyAction((ReqArrivePOIResidualEnegryModel) model);
                    break;

                // An unknown ID leaves action null, so the caller gets null just as for a null
                // wrapper, but only after the logging and collection above have run.
                default:
                    action = null;
                    break;
            }
        }
        // A non-null action means the data model was non-null, because actions are created only
        // inside that branch; model is therefore never null here.
        if (action != null) {
            // This is what convertToModel reads back later; without it, a reply would carry none
            // of this request's callback ID, package, var1 or timestamp.
            CallbackInfo callbackInfo = new CallbackInfo();
            callbackInfo.callbackId = model.getCallbackId();
            callbackInfo.packageName = model.getPackageName();
            callbackInfo.var1 = model.getVar1();
            callbackInfo.timeStamp = model.getTimeStamp();
            // Stored as the action's general parameter object; convertToModel casts it back to
            // CallbackInfo.
            action.actionParam = callbackInfo;
            // The request ID is the protocol ID. convertToModel falls back to it when the reply
            // model has no positive ID of its own.
            action.setRequestId(protocolId);
            // The stream ID is set only when the static protocolEnabled flag is on or a protocol
            // check is running.
            if (ProtocolTestConfig.protocolEnabled || ProtocolTestConfig.isProtocolCheckRunning()) {
                // var1 is parsed as an integer with 0 passed as the default. For example, var1
                // "12" gives a stream ID of 12, while any value that yields 0 leaves the stream ID
                // unset.
                int streamId = ByteUtils3.parseIntOrDefault(model.getVar1(), 0);
                Logger.info("[Protocol] AidlModelDataHandle", "galtest protocolId:{?} requestCode:{?}", protocolId, streamId);
                // Zero counts as no stream, so setStreamId is skipped and the action keeps
                // whatever stream ID it already had.
                if (streamId != 0) {
                    action.setStreamId(streamId);
                }
            }
        }
        // The action is returned without being run here.
        return action;
    }

    /**
     * Request context carried from createAction to convertToModel through action.actionParam.
     * createAction fills each field from the incoming model, and convertToModel copies each field
     * onto the reply model.
     */
    public static class CallbackInfo {
        public long timeStamp = 0L;
        public int callbackId = 0;
        public String packageName = "";
        public String var1 = "";
    }

    /**
     * Returns null for a null action, for an action that does not implement ActionResultProvider,
     * or when toAidlModel returns null. Otherwise it returns the provider's model after copying
     * the request's callback data onto it.
     */
    public ProtocolBaseModel convertToModel(BaseProtocolAction action) {
        if (action == null) {
            return null;
        }

        ProtocolBaseModel model = null;
        // Logs the request ID and the finished flag before conversion, so every non-null action is
        // logged whether or not a reply model results.
        Logger.info("[Protocol] AidlModelDataHandle", "AidlModelConnection convertDataToClient actionId:{?} isSuccessed:{?}", action.getRequestId(), action.finished);
        // Only actions that implement ActionResultProvider can produce a reply; any other action
        // yields null even if it finished.
        if (action instanceof ActionResultProvider) {
            model = ((ActionResultProvider) action).toAidlModel();
        }
        if (model != null) {
            // Failures while copying are logged and swallowed, and the model is still returned,
            // possibly only partly filled in.
            try {
                Object actionParam = action.actionParam;
                // Assumes actionParam was set by createAction. A value of any other type throws
                // ClassCastException before the protocol ID is touched. A null value passes the
                // cast but fails on the callbackId read, after the protocol ID step has already
                // run.
                CallbackInfo callbackInfo = (CallbackInfo) actionParam;
                // An ID already set by toAidlModel is kept, and only zero or negative IDs are
                // replaced. For example, a reply built with ID 0 for an action created under 80079
                // leaves with ID 80079.
                if (model.getProtocolID() <= 0)
                    model.setProtocolID(action.getRequestId());

                // These four copies mirror the four reads in createAction, so the reply carries
                // the same callback ID, package, var1 and timestamp as the request it answers.
                model.setCallbackId(callbackInfo.callbackId);
                model.setPackageName(callbackInfo.packageName);
                model.setVar1(callbackInfo.var1);
                // Carries the request's timestamp, copied unchanged, rather than a time taken when
                // the reply is built.
                model.setTimeStamp(callbackInfo.timeStamp);
            } catch (Exception e) {
                // The exception object is passed along with its message, so the stack trace is
                // logged too.
                Logger.error("[Protocol] AidlModelDataHandle", e.getMessage(), e);
            }
        }
        // Returns the model as built, or null; the catch above never turns a model into null.
        return model;
    }
}
