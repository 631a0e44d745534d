/*
 * Builds a fixed lookup table from protocol model names to integer versions once, when the class
 * is initialized, and exposes it to the rest of the program. The static initializer fills one
 * shared HashMap with a put for each name, then logs every entry. The public field and
 * getModelTypes both hand out that same map object. Lookups use exact string keys, so a name
 * missing from the table gives null from get, and any code that reads or changes the map works on
 * the one instance every other caller sees.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state, so an instance of this class carries nothing that the static members
 * don't already give.
 */
public class ModelTypeRegistry {
    // Protocol model name -> model version
    public static final Map<String, Integer> modelTypes = new HashMap<String, Integer>();

    static {
        // Every put below runs exactly once, in this static block, during class initialization.
        // The JVM does this before the field is first read or getModelTypes first returns, and its
        // class-initialization locking keeps other threads from seeing the map half filled.
        // HashMap.put replaces an existing value, so a name listed twice would keep only its later
        // version.
        modelTypes.put("ReqQueryBackStageCuriseSwitchStateModel", 0);
        modelTypes.put("ReqNetworkPositionSwitchModel", 0);
        modelTypes.put("ParkOperaModel", 0);
        modelTypes.put("ReqMoveMapModel", 0);
        modelTypes.put("RspVolumeNotifyToSystemModel", 0);
        modelTypes.put("ReqOpenNaviFuncModel", 0);
        modelTypes.put("ReqArNavigationLDWInfoModel", 0);
        modelTypes.put("ReqExternalScreenActionModel", 0);
        modelTypes.put("ReqNewMidPOIsInfoNotifyModel", 0);
        modelTypes.put("ReqARHudRenderRangeModel", 0);
        modelTypes.put("ModifyNaviViaModel", 0);
        modelTypes.put("ReqSearchResultOperateModel", 0);
        modelTypes.put("ReqGetManufactureInfoFromAutoModel", 0);
        modelTypes.put("ReqWhetherBackOverviewStatusModel", 0);
        modelTypes.put("ReqHUDnavigationModel", 0);
        modelTypes.put("ReqTrafficEventsReportModel", 0);
        modelTypes.put("ReqGetAreaInfoModel", 0);
        modelTypes.put("RspNotifyVehicleStateModel", 0);
        modelTypes.put("SwitchAutoThemeModel", 0);
        modelTypes.put("RspGetTruckParmModel", 0);
        modelTypes.put("ReqGetRouteContinueInfoModel", 0);
        modelTypes.put("ReqEnterAutoModel", 0);
        modelTypes.put("RspIsARNaviEnableNotifyModel", 0);
        modelTypes.put("ReqQueryLastMapStatusModel", 0);
        // Versions belong to single names, not to pairs. RspCarEnergyInfoModel is registered at 1
        // while ReqCarEnergyInfoModel further down is 0, so the version of one says nothing about
        // the other.
        modelTypes.put("RspCarEnergyInfoModel", 1);
        modelTypes.put("ReqFuncConfigLoadingStatusModel", 0);
        modelTypes.put("OilLowRemindOperaModel", 0);
        modelTypes.put("MapOperaModel", 1);
        modelTypes.put("ReqFleetIMOperationModel", 0);
        modelTypes.put("ReqChooseHomeAndCompanyInfoModel", 0);
        modelTypes.put("SetSpecialPoiModel", 0);
        modelTypes.put("ReqRouteOverviewModel", 0);
        modelTypes.put("RspUserPersonalInformationAuthorizedModel", 0);
        modelTypes.put("ReqCoordinateTransformInfoModel", 0);
        // RequestRouteExModel is at 2, one of the minority of entries above 0; most names in this
        // block carry version 0.
        modelTypes.put("RequestRouteExModel", 2);
        modelTypes.put("RequestGuideInfoModel", 0);
        modelTypes.put("CruisePlayTypeModel", 0);
        modelTypes.put("RspGetAccountInfoModel", 0);
        modelTypes.put("ReqCarChargeStateNotifyModel", 0);
        modelTypes.put("ReqSearchAlongBySpecialPointModel", 0);
        modelTypes.put("RspVolumeNotifyToAutoModel", 0);
        modelTypes.put("ReqGetVehicleEnergyTypeFromAutoModel", 0);
        modelTypes.put("ReqSetExpansionScreenMapParmModel", 0);
        modelTypes.put("ReqTTStextforAutoModel", 0);
        modelTypes.put("NaviOperaModel", 0);
        modelTypes.put("SwitchAvoidLimitModel", 0);
        modelTypes.put("ReqSettingDayNightModeModel", 0);
        modelTypes.put("ReqAccONNotifyModel", 0);
        modelTypes.put("ReqQuerySavesModel", 0);
        modelTypes.put("ReqCarPlateInfoModel", 0);
        modelTypes.put("NaviRoutePreferModel", 1);
        modelTypes.put("ReqAgroupNotificationModel", 0);
        modelTypes.put("ReqGetPlateNumberFromAutoModel", 0);
        modelTypes.put("ReqAutoUpdateRollBackModel", 0);
        modelTypes.put("RequestFrontTrafficRadioModel", 1);
        modelTypes.put("BackToMapModel", 0);
        modelTypes.put("ReqNoticeOperateModel", 0);
        modelTypes.put("ReqGeoDecodeModel", 0);
        modelTypes.put("ReqBringAutoToForegroundModel", 2);
        modelTypes.put("SelectRouteModel", 1);
        // SpecialPoiNaviModel is registered at 3. A lookup with this exact key returns Integer 3,
        // while a key differing only in case would return null.
        modelTypes.put("SpecialPoiNaviModel", 3);
        modelTypes.put("ReqVolumeInfoQueryModel", 0);
        modelTypes.put("ReportNaviModel", 0);
        modelTypes.put("ReqEndNavigationModel", 0);
        modelTypes.put("RspSpeedLimitSwitchStateNotifyModel", 0);
        modelTypes.put("ReqActivateStatusModel", 0);
        modelTypes.put("ReqFatigueDrivingBroadcastModel", 0);
        modelTypes.put("ReqSwitchMainAndAuxiliaryRoadModel", 0);
        modelTypes.put("AvoidJamOperaModel", 0);
        modelTypes.put("ReqRouteChangeModel", 0);
        modelTypes.put("RequestRouteInfoModel", 0);
        modelTypes.put("RspArCameraIdModel", 0);
        modelTypes.put("ReqQueryDayNightModeModel", 0);
        modelTypes.put("RspNotifyVRKeywordsModel", 1);
        modelTypes.put("ReqNaviFunctionCheckModel", 0);
        modelTypes.put("ReqExitAutoModel", 0);
        modelTypes.put("ReqTrafficRestrictQueryModel", 0);
        modelTypes.put("ReqSoftwareInfoQueryModel", 0);
        modelTypes.put("ReqGetCityRestrictionModel", 0);
        modelTypes.put("TmcSegmentDispatchControlModel", 0);
        modelTypes.put("ReqGetODDInfoModel", 0);
        modelTypes.put("ReqControlCommuteTipShowOrNotModel", 0);
        modelTypes.put("GetNaviActiveTypeModel", 0);
        modelTypes.put("RequestHighwayExitModel", 0);
        modelTypes.put("ReqRepeatBroadcastModel", 0);
        modelTypes.put("RspPhotoModel", 0);
        modelTypes.put("ShowMyLocationModel", 0);
        modelTypes.put("ReqGetAccountInfoFromAutoModel", 0);
        modelTypes.put("ReqSystemKeyboardStatusInformModel", 0);
        modelTypes.put("RspVoiceAssistantControlModel", 0);
        modelTypes.put("ReqSetNaviFuncModel", 0);
        modelTypes.put("ReqGuideInfoOutputModel", 0);
        modelTypes.put("PageJumpModel", 1);
        modelTypes.put("ReqMapDownloadModel", 0);
        modelTypes.put("ReqNaviPreferSetModel", 0);
        modelTypes.put("RspGetManufactureInfoModel", 0);
        modelTypes.put("ContinueNaviOperaModel", 0);
        modelTypes.put("ReqMapStateInfoQueryModel", 0);
        modelTypes.put("ReqRestoreDefaultSettingsModel", 0);
        // Not every key ends in Model. RequestPowerStatus, like RequestOilVolume and Route below,
        // is stored under exactly this string. Any code that builds a lookup key from a class or
        // message name must produce the same characters, including case.
        modelTypes.put("RequestPowerStatus", 0);
        modelTypes.put("ReqCommutingStatusModel", 0);
        modelTypes.put("ReqPathConfigInfoModel", 0);
        modelTypes.put("ReqGroupDestinationChangeModel", 0);
        modelTypes.put("SetNaviTypeModel", 1);
        modelTypes.put("ReqArrivePOIResidualEnegryModel", 0);
        modelTypes.put("ShowTrafficModel", 0);
        modelTypes.put("ReqNewQuerySavesModel", 1);
        modelTypes.put("ReqMapMoveofEightDirectionModel", 0);
        modelTypes.put("TSRInfoModel", 0);
        modelTypes.put("ReqDrivingModeChangeNotifyModel", 0);
        modelTypes.put("SetWipeStateModel", 0);
        modelTypes.put("ViewPoiModel", 1);
        modelTypes.put("ReqSetExpansionScreenTypeModel", 0);
        modelTypes.put("ReqClearHistoryOperationRecordModel", 0);
        modelTypes.put("ReqAdditionalEnergyNotifyModel", 0);
        modelTypes.put("RequestOilVolume", 0);
        modelTypes.put("RspNetworkStatusInfoModel", 0);
        modelTypes.put("SetSystemFontModel", 0);
        modelTypes.put("CameraStatusNotifyModel", 0);
        modelTypes.put("ReqSetExpansionScreenJVSwitchModel", 0);
        // RspSend2carInfoModel is 0 here, while ReqSend2carInfoModel is put at 2 further down; the
        // two lookups return different values.
        modelTypes.put("RspSend2carInfoModel", 0);
        modelTypes.put("ReqGetMapOperateResultModel", 0);
        modelTypes.put("ReqSettingBroadcastRolesModel", 0);
        modelTypes.put("ReqControlContinueNaviTipShowOrNotModel", 0);
        modelTypes.put("RspIsNOAFunctionOpenModel", 0);
        modelTypes.put("ResponseCarHWStatusModel", 0);
        modelTypes.put("ReqMinimizeAutoModel", 0);
        modelTypes.put("ReqARHudVirtualImageParamModel", 0);
        modelTypes.put("ReqSearchNavInfoModel", 0);
        modelTypes.put("SearchResultModel", 0);
        // SearchBaseModel, AroundSearchModel and KeyWordSearchModel all map to 4, while
        // AlongTheWaySearchModel maps to 1. Each value is stored on its own, so raising one search
        // entry leaves the others unchanged.
        modelTypes.put("SearchBaseModel", 4);
        modelTypes.put("FrequentPoisModel", 0);
        modelTypes.put("FrequentPoisResultModel", 0);
        modelTypes.put("HomeCompanyAroundSearchModel", 0);
        modelTypes.put("AroundSearchModel", 4);
        modelTypes.put("AlongTheWaySearchModel", 1);
        modelTypes.put("KeyWordSearchModel", 4);
        modelTypes.put("GoToHomeOrCopType", 0);
        modelTypes.put("LoginAutoMobileModel", 0);
        modelTypes.put("UnionLoginUserInfoModel", 0);
        modelTypes.put("FavoriteCurrentPoiModel", 1);
        modelTypes.put("RequestBindUserModel", 1);
        modelTypes.put("ReqOpenSavesModel", 0);
        modelTypes.put("CarVehicleInfoModel", 0);
        modelTypes.put("RequestFavoritePoiModel", 0);
        modelTypes.put("RequestUnionAutoUserModel", 0);
        modelTypes.put("SetNaviMuteModel", 0);
        modelTypes.put("RequestSilentAutoLoginModel", 0);
        modelTypes.put("AckRequestBindUserModel", 0);
        modelTypes.put("RequestHistoryPoiModel", 0);
        modelTypes.put("FavoriteTypeModel", 0);
        modelTypes.put("LogoutUserModel", 0);
        modelTypes.put("GetNaviMuteModel", 0);
        modelTypes.put("ExScreenOperaModel", 0);
        modelTypes.put("ExScreenRenderModel", 0);
        modelTypes.put("RegisterActiveDialogueModel", 0);
        modelTypes.put("TripReporterModel", 1);
        modelTypes.put("ShareTripByTelNumModel", 0);
        // FavoritePoiInfo is at 1, while FavoriteData just below stays at 0 and NewFavoriteData is
        // at 2. Neighbouring entries with related names are versioned independently.
        modelTypes.put("FavoritePoiInfo", 1);
        // Entries such as RoutePointlist, TbtPointlist and ChangeLinelist use their own casing.
        // Lookups must match it character for character.
        modelTypes.put("RoutePointlist", 0);
        modelTypes.put("TbtPointlist", 0);
        modelTypes.put("ChangeLinelist", 0);
        modelTypes.put("Route", 0);
        modelTypes.put("FavoriteData", 0);
        modelTypes.put("TrafficLaneInfo", 4);
        modelTypes.put("IconRoadInfo", 0);
        modelTypes.put("HistoryPoiInfo", 0);
        modelTypes.put("PowertrainLossInfo", 0);
        // ProtocolRouteInfo holds 5, one of the higher values in the table; only RouteInfoModel
        // and GuideInfoModel below are larger.
        modelTypes.put("ProtocolRouteInfo", 5);
        modelTypes.put("ViaPoi", 0);
        modelTypes.put("ProtocolPoi", 3);
        modelTypes.put("ProtocolCityInfo", 0);
        modelTypes.put("NewFavoriteData", 2);
        modelTypes.put("GuideLinePointList", 0);
        modelTypes.put("FavoriteEditType", 0);
        modelTypes.put("ProtocolViaPOIInfo", 3);
        modelTypes.put("SteeringWheelData", 0);
        modelTypes.put("ProtocolParkInfo", 2);
        modelTypes.put("NewViaPoi", 2);
        modelTypes.put("HotWordInfo", 0);
        modelTypes.put("RspGetPlateNumberModel", 0);
        modelTypes.put("RspGetAccountInfoFromAutoModel", 0);
        modelTypes.put("RspGetMapOperateResultModel", 0);
        modelTypes.put("RspArrivePOIResidualEnegryModel", 0);
        modelTypes.put("RspArOperationInformModel", 0);
        modelTypes.put("ReqSystemDayNightModeModel", 0);
        modelTypes.put("NaviFacilityProtocolModel", 0);
        modelTypes.put("RspMessageDisappearNotifyModel", 0);
        modelTypes.put("RspQuerySavesModel", 0);
        modelTypes.put("RspArHudTBTInfoOutputModel", 0);
        modelTypes.put("HighwayExitModel", 1);
        modelTypes.put("DrLocationInfoModel", 0);
        modelTypes.put("RspTrafficRestrictQueryModel", 0);
        modelTypes.put("RspSendLayoutTreeInformationToSystemModel", 0);
        modelTypes.put("RspReturnStatesofClearHistoryRecordModel", 0);
        modelTypes.put("RouteTMCSegment", 1);
        modelTypes.put("RspHeadingDirectionModel", 0);
        modelTypes.put("RspNewQuerySavesModel", 0);
        modelTypes.put("ReqGetVehicleStateModel", 0);
        modelTypes.put("RspSoftwareInfoNotifyModel", 0);
        modelTypes.put("RspArHudChangeLineOutputModel", 0);
        modelTypes.put("RspSearchNavInfoModel", 0);
        modelTypes.put("RspSwitchMainAndAuxiliaryRoadModel", 0);
        modelTypes.put("TmcSegmentModel", 1);
        modelTypes.put("ReqPhotoModel", 0);
        modelTypes.put("RspPOIInfoShareModel", 0);
        modelTypes.put("RspScreenshotPathModel", 0);
        modelTypes.put("RspRouteInfoContrastModel", 0);
        modelTypes.put("ProtocolAutoStatusModel", 1);
        modelTypes.put("RspPlaySettingStatusDispatchModel", 0);
        modelTypes.put("RspMapStateInfoQueryModel", 0);
        modelTypes.put("RspMultiScreenStatusModel", 0);
        modelTypes.put("RspAutoUpdateRollBackModel", 0);
        modelTypes.put("RspGetRouteContinueInfoModel", 0);
        modelTypes.put("RspMidPOIsInfoNotifyModel", 0);
        modelTypes.put("RspSlopeAndRollAngleInfoModel", 0);
        modelTypes.put("RspMapDownloadModel", 0);
        modelTypes.put("ReqGetAccountInfoModel", 0);
        // RouteInfoModel is at 6, the second largest value after GuideInfoModel.
        modelTypes.put("RouteInfoModel", 6);
        modelTypes.put("ReqArCameraIdModel", 0);
        modelTypes.put("RspRouteChangeModel", 0);
        modelTypes.put("RspNaviPreferSetModel", 0);
        modelTypes.put("RspChannelIDModel", 0);
        modelTypes.put("RspNaviFunctionCheckModel", 0);
        modelTypes.put("DriveWayProtocolSdkModel", 0);
        modelTypes.put("TmcItemInfo", 0);
        modelTypes.put("RspCarRestrictionsInfoModel", 0);
        modelTypes.put("AvoidJamModel", 1);
        modelTypes.put("ManeuverIconModel", 1);
        modelTypes.put("RspQuerySavesOutputModel", 0);
        modelTypes.put("RequestSystemFontModel", 0);
        modelTypes.put("ArStatusModel", 0);
        // MyLocationInfoModel is registered at 3, the same value as ProtocolPoi and
        // ProtocolViaPOIInfo above. Equal numbers here do not link the entries.
        modelTypes.put("MyLocationInfoModel", 3);
        modelTypes.put("RspFuncConfigLoadingStatusModel", 0);
        modelTypes.put("ResponseHomeCompany", 1);
        modelTypes.put("ReqRegistVRKeywordsModel", 1);
        modelTypes.put("ResponseOilVolume", 1);
        modelTypes.put("ReqGetManufactureInfoModel", 0);
        modelTypes.put("RspSetNaviFuncModel", 0);
        modelTypes.put("RspActivateStatusModel", 0);
        modelTypes.put("RspNotifyViaAndEndPoiInfoModel", 0);
        modelTypes.put("RspCoordinateTransformInfoModel", 0);
        modelTypes.put("RequestAutoThemeModel", 0);
        modelTypes.put("RspGetODDInfoModel", 0);
        modelTypes.put("RequestCarHWStatusModel", 0);
        modelTypes.put("RspAvoidJamOperateStatusModel", 0);
        modelTypes.put("RspArHudArrivePointOutputModel", 0);
        modelTypes.put("ReqUserPersonalInformationAuthorizedModel", 0);
        modelTypes.put("ReqVoiceAssistantControlModel", 0);
        modelTypes.put("ContinueNaviModel", 1);
        modelTypes.put("ReqSpeedLimitSwitchStateNotifyModel", 0);
        modelTypes.put("DriveGasInfoModle", 0);
        modelTypes.put("RspNewMidPOIsInfoNotifyModel", 0);
        modelTypes.put("ReqIsARNaviEnableModel", 0);
        modelTypes.put("ReqGetTruckParmModel", 0);
        modelTypes.put("ReqSend2carInfoModel", 2);
        modelTypes.put("RspDataConsumptionInfoModel", 0);
        modelTypes.put("RspCurrentRoadNameDispatchModel", 0);
        modelTypes.put("NaviActiveTypeModel", 0);
        // GuideInfoModel holds 13, the largest value in the table, so versions here range from 0
        // to 13. The map stores Integer objects, so code comparing two versions should compare
        // their int values rather than the references.
        modelTypes.put("GuideInfoModel", 13);
        modelTypes.put("RspSendDesInfoLastMileModel", 2);
        modelTypes.put("RspSendSearchResultListStateModel", 0);
        modelTypes.put("RspArHudRouteInfoOutputModel", 0);
        // RspGetAreaInfoModel is 1 while ReqGetAreaInfoModel near the top is 0, another pair whose
        // two names return different versions.
        modelTypes.put("RspGetAreaInfoModel", 1);
        modelTypes.put("RspVehicleEnergyInfoModel", 0);
        modelTypes.put("ReqIsNOAFunctionOpenModel", 0);
        modelTypes.put("RspGroupDestinationChangeModel", 0);
        modelTypes.put("CameraStatusRequestModel", 0);
        modelTypes.put("RequestRouteResultModel", 1);
        modelTypes.put("RspGpsStatusNotifyModel", 0);
        modelTypes.put("RspPathConfigInfoModel", 0);
        modelTypes.put("RspFingersSlidingOperationNotifyModel", 0);
        modelTypes.put("RspCameraSpeedInfoModel", 0);
        modelTypes.put("RspResidualEnergyInfoModel", 0);
        modelTypes.put("RspGeoDecodeModel", 0);
        modelTypes.put("RspGetManufactureInfoFromAutoModel", 0);
        modelTypes.put("RspCommutingStatusModel", 0);
        modelTypes.put("RspScaleLevelNotifyModel", 0);
        modelTypes.put("FrontTrafficRadioModel", 0);
        modelTypes.put("ReqCarEnergyInfoModel", 0);
        modelTypes.put("RspGetCityRestrictionModel", 0);
        modelTypes.put("ResponsePowerStatus", 0);
        modelTypes.put("RspArHudGuideLineOutputModel", 0);
        modelTypes.put("ParkInfoModel", 0);
        modelTypes.put("RspMapOperateResultModel", 0);
        modelTypes.put("RspTrafficEventsReportModel", 0);
        modelTypes.put("RspGetPlateNumberFromAutoModel", 0);
        modelTypes.put("RspHistoryOutputModel", 0);
        modelTypes.put("RspOpenNaviFuncModel", 0);
        modelTypes.put("TrafficInfoModel", 0);
        modelTypes.put("BluetoothEnabledModel", 0);
        modelTypes.put("ResponseHistoryPoiModel", 0);
        modelTypes.put("ResponseLogoutModel", 0);
        modelTypes.put("AckAutoUserInfoModel", 0);
        modelTypes.put("NotifyBindCarAutoUserModel", 0);
        modelTypes.put("AutoUserInfoModel", 0);
        modelTypes.put("RequestUnionLoginInfoModel", 0);
        modelTypes.put("SendAutoLoginStateModel", 0);
        modelTypes.put("FavoritePoiModel", 1);
        modelTypes.put("ChangedFavoritePoiModel", 0);
        modelTypes.put("FavoritePoiResponseModel", 1);
        // This is the last put; the logging below runs only after it, so the log shows the
        // complete table.
        modelTypes.put("RequestCarVehicleInfoModel", 0);
        // Writes a header line under the tag ModelVersionProvider, passing an empty argument array
        // because the message has no placeholders. The tag is not the class name, so searching
        // logs by class name will not find these lines.
        Logger.log("ModelVersionProvider", "model version info:", new Object[0]);
        // HashMap iteration follows its internal bucket order, not insertion order, so the logged
        // lines appear in an order unrelated to the puts above. The loop makes one log call per
        // distinct key, after the single header call.
        for (Map.Entry<String, Integer> entry : modelTypes.entrySet()) {
            // Passes the key and its version as the two arguments for the two {?} markers in the
            // pattern, for example GuideInfoModel and 13.
            Logger.log("ModelVersionProvider", "{?}:{?}", new Object[]{entry.getKey(), entry.getValue()});
        }
    }

    /**
     * Returns the same map object the public field holds, not a copy, so a put or remove by any
     * caller changes what every later lookup sees. A get for a name not listed above returns null,
     * and unboxing that null into an int throws NullPointerException.
     */
    public static Map<String, Integer> getModelTypes() {
        return modelTypes;
    }
}
