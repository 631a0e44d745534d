/*
 * Validates the "data" object of a JSON protocol message against the ParamRule-annotated fields of
 * a model class. findModelInfo maps a protocol id to a model class and its name. setModelClass and
 * setModelName must both be set before checkJson runs, or it returns false. checkJson gathers the
 * class's fields and its superclasses' fields with collectFields, then passes them to checkFields.
 * checkFields sends each annotated field, by declared type, to the int, double, String or
 * nested-object check, and nested models recurse back into checkFields. Each problem becomes a
 * ParamError in the inherited assertModelList, which checkJson clears for each message.
 */
package unnamed;

import android.text.TextUtils;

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
import com.autonavi.amapauto.protocol.model.service.ReqGetVehicleStateModel;
import com.autonavi.amapauto.protocol.model.service.ReqSystemDayNightModeModel;
import com.autonavi.amapauto.protocol.model.service.RspActivateStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudArrivePointOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudChangeLineOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudGuideLineOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudRouteInfoOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudTBTInfoOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArOperationInformModel;
import com.autonavi.amapauto.protocol.model.service.RspAvoidJamOperateStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspCameraSpeedInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspCarRestrictionsInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspChannelIDModel;
import com.autonavi.amapauto.protocol.model.service.RspCurrentRoadNameDispatchModel;
import com.autonavi.amapauto.protocol.model.service.RspFingersSlidingOperationNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspGetPlateNumberModel;
import com.autonavi.amapauto.protocol.model.service.RspHeadingDirectionModel;
import com.autonavi.amapauto.protocol.model.service.RspHistoryOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspMapOperateResultModel;
import com.autonavi.amapauto.protocol.model.service.RspMessageDisappearNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMultiScreenStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspNotifyViaAndEndPoiInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspPOIInfoShareModel;
import com.autonavi.amapauto.protocol.model.service.RspPlaySettingStatusDispatchModel;
import com.autonavi.amapauto.protocol.model.service.RspReturnStatesofClearHistoryRecordModel;
import com.autonavi.amapauto.protocol.model.service.RspScaleLevelNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspScreenshotPathModel;
import com.autonavi.amapauto.protocol.model.service.RspSendDesInfoLastMileModel;
import com.autonavi.amapauto.protocol.model.service.RspSendLayoutTreeInformationToSystemModel;
import com.autonavi.amapauto.protocol.model.service.RspSendSearchResultListStateModel;
import com.autonavi.amapauto.protocol.model.service.RspSlopeAndRollAngleInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspSoftwareInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspVehicleEnergyInfoModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the model under check in two public fields, writes findings into the inherited
 * assertModelList and logs through the inherited tag. One instance carries state between calls.
 * The model pair persists until replaced, but each checkJson that passes its null test empties the
 * error list, so findings must be read before the next message is checked.
 */
public class ProtocolParamChecker extends BaseParamChecker {

    /**
     * Label of the model being checked. checkFields passes it down to the type checks, where it
     * opens each error message ahead of the field name. It is null until setModelName runs, and
     * checkJson refuses to run while it is null.
     */
    public String modelName = null;
    /**
     * Model class whose fields, and those of every superclass, supply the rules applied to the
     * data object. It is null until setModelClass runs, and checkJson returns false while it is
     * null. The type is raw Class, so any class is accepted; one with no ParamRule fields gives a
     * run with no errors.
     */
    public Class modelClass = null;

    /**
     * The verbose flag goes only to the base constructor; nothing in this class reads it.
     */
    public ProtocolParamChecker(boolean verbose) {
        super(verbose);
    }

    /**
     * Sets the label used in error messages. findModelInfo supplies a name from getName(), but any
     * string works here. Only null matters, because checkJson then returns false.
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Sets the class whose annotated fields are validated. It is stored apart from modelName, so
     * the two can disagree: checkJson takes the rules from the class and uses the name only in
     * messages.
     */
    public void setModelClass(Class modelClass) {
        this.modelClass = modelClass;
    }

    /**
     * Adds nothing to the base reset. modelName and modelClass stay as they are, so the next
     * checkJson still validates against the previously set model.
     */
    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Flags a String field only when it is required and the received value is empty. Parameters:
     * str is the group, str2 the label for the message, str3 the JSON key and field name, and z
     * whether the field is required. An optional field sent as "" passes. A required field with
     * any non-empty content also passes, since no length or pattern rule is applied.
     */
    public final void checkStringValue(JSONObject jSONObject, String str, String str2, String str3, boolean z) {
        // optString turns a non-string value into its string form, so {"name": 5} reads as "5" and
        // a JSON null reads as "null"; both pass as non-empty.
        String optString = jSONObject.optString(str3);
        // TextUtils.isEmpty is true for null or "", and optString never returns null, so in
        // practice only an empty value meets this test.
        if (TextUtils.isEmpty(optString) && z) {
            String str4 = str2 + " 中的 " + str3 + " 字段的参数取值范围异常，而这里外部传入的值为: " + optString;
            // The error gets a field, group and message but no type, so the ParamError keeps
            // whatever type it starts with. The int and object checks always set one.
            ParamError paramError = new ParamError();
            paramError.setField(str3);
            paramError.setGroup(str);
            paramError.setMessage(str4);
            assertModelList.add(paramError);
        }
    }

    /**
     * Returns true when the message parsed and the check ran, even if errors were recorded, so
     * callers must inspect assertModelList to learn whether the data passed. False means the model
     * was not set or the message could not be handled. str is the raw JSON text, and str2 is the
     * group recorded on every error. str3 is only forwarded to the base class.
     */
    @Override
    public boolean checkJson(String str, String str2, String str3) {
        // The base result is ignored; only the steps below decide the return value.
        super.checkJson(str, str2, str3);
        try {
            // Without a class there are no rules, so the check returns false here instead of
            // reporting an empty error list.
            if (modelClass == null || modelName == null) {
                // Logged under the inherited tag; nothing is added to assertModelList on this
                // path.
                Logger.log(tag, "doAssert modelClass == null || modelName == null");
                return false;
            }

            // Emptied only after the model guard, so each run reports findings for this message
            // alone rather than piling them up across messages.
            assertModelList.clear();
            // Only the "data" object of the message is checked. If "data" is absent or is not an
            // object, optJSONObject yields null, checkFields returns at once, and the call still
            // returns true with no assertModelList.
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("data");
            // The list is rebuilt by reflection on every call and includes unannotated fields,
            // which checkFields skips.
            List<Field> collectFields = collectFields(modelClass);
            // modelName becomes the message label for top-level fields. str2 becomes the group on
            // every ParamError, and checkObjectValue later tests its suffix for the 30409 rule.
            checkFields(str2, modelName, optJSONObject, collectFields);
            return true;
        } catch (JSONException e) {
            Logger.log(tag, e.getMessage(), e);
            return false;
        } catch (Exception e2) {
            Logger.log(tag, e2.getMessage(), e2);
            return false;
        }
    }

    /**
     * Returns the declared fields of clz, then those of each superclass in turn, up to
     * java.lang.Object, whose getSuperclass is null and ends the loop. For class B extends A, the
     * list is B's fields then A's. A field name declared in both appears twice and is checked
     * twice. getDeclaredFields includes private and static fields. A null clz gives an empty list,
     * which is how checkObjectValue copes with a class it cannot load.
     */
    public List<Field> collectFields(Class clz) {
        Class cls = clz;
        ArrayList arrayList = new ArrayList();
        // The loop ends either when the superclass chain runs out or when reflection throws. In
        // the second case the fields gathered so far are returned.
        while (true) {
            Class cls2 = cls;
            // Reached after java.lang.Object, or at once when clz was null.
            if (cls2 == null) {
                return arrayList;
            }
            try {
                Logger.log(this.tag, "getClassFields 1 tempClass = {?}", cls2);
                // getDeclaredFields can throw, for example a SecurityException, which the catch
                // below turns into a partial result.
                Field[] declaredFields = cls2.getDeclaredFields();
                Logger.log(this.tag, "getClassFields 2 tempClass = {?}, fields = {?}", cls2, declaredFields);
                // Appending per class keeps subclass fields ahead of inherited ones.
                arrayList.addAll(Arrays.asList(declaredFields));
                Logger.log(this.tag, "getClassFields 3 tempClass = {?}", cls2);
                // Moving to the superclass is what brings inherited annotated fields into the
                // check.
                cls = cls2.getSuperclass();
                Logger.log(this.tag, "getClassFields 4 tempClass = {?}", cls);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(this.tag, "getClassFields 5 tempClass = {?}, Exception = {?}", cls2, e.toString());
                return arrayList;
            }
        }
    }

    /**
     * Checks every field that carries ParamRule against jSONObject and adds one ParamError per
     * problem to assertModelList. Fields without the annotation are skipped entirely. A null object means
     * there is nothing to check and no error is raised, even for required fields.
     */
    public void checkFields(String group, String modelName, JSONObject jSONObject, List<Field> allFields) {
        if (jSONObject == null) {
            return;
        }
        // Fields are visited in collectFields order, so errors appear subclass first. Within a
        // class they follow the order getDeclaredFields returns, which Java does not guarantee.
        for (Field field : allFields) {
            // Logged for every field, annotated or not, so the log shows the full reflected list.
            Logger.log(this.tag, "assertParamsCheck name = {?}", new Object[]{field.getName()});
            // Only fields carrying ParamRule take part. The annotation must be retained at runtime
            // for getAnnotation to see it.
            ParamRule paramRule = field.getAnnotation(ParamRule.class);
            if (paramRule == null) {
                continue;
            } else {
                // The Java field name is used directly as the JSON key, with no renaming, so a
                // model field must be spelled exactly like its protocol key.
                String name = field.getName();
                // isMustFill decides whether absence is an error. It is also the z flag passed to
                // checkField, which matters for String and nested-object fields.
                boolean isMustFill = paramRule.isMustFill();
                Logger.log(this.tag, "assertParamsCheck isMustFill = {?}", Boolean.valueOf(isMustFill));
                if (isMustFill) {
                    // The key lookup is exact and case-sensitive. A present key goes to the type
                    // check even if its value is JSON null.
                    if (jSONObject.has(name)) {
                        checkField(jSONObject, field, true, name, group, paramRule, modelName);
                    } else {
                        // The key was not found exactly, so every key is compared
                        // case-insensitively to tell a wrong-case key from a missing one. This
                        // loop keeps scanning after a match, which gives the same result as
                        // stopping early.
                        boolean z = false;
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            // equalsIgnoreCase folds case only, so a key "city_code" for field
                            // cityCode still counts as missing, not as wrong-case.
                            if (name.equalsIgnoreCase(keys.next())) {
                                z = true;
                            }
                        }
                        // Example: field cityCode with JSON key "CityCode" gives type 1, the
                        // wrong-case error for a required field; if no key matches in any case, it
                        // gives type 2. Neither path runs the value check, so the value under a
                        // wrong-case key is never validated.
                        if (z) {
                            String str3 = " 字段 " + name + " 为必填，但是外部对该字段大小写传入错误！";
                            ParamError paramError = new ParamError();
                            paramError.setType(1);
                            paramError.setField(name);
                            paramError.setGroup(group);
                            paramError.setMessage(str3);
                            assertModelList.add(paramError);
                        } else {
                            // Type 2 is also what checkObjectValue uses for a missing required
                            // nested object, so both kinds of absence share one code.
                            String str4 = " 字段 " + name + " 为必填，但是外部没有传！";
                            ParamError paramError2 = new ParamError();
                            paramError2.setType(2);
                            paramError2.setField(name);
                            paramError2.setGroup(group);
                            paramError2.setMessage(str4);
                            assertModelList.add(paramError2);
                        }
                    }
                } else if (jSONObject.has(name)) {
                    checkField(jSONObject, field, false, name, group, paramRule, modelName);
                } else {
                    // An optional field missing under the exact key is fine by itself. A
                    // wrong-case key still earns an error, because the value under it would
                    // otherwise go unchecked and unused.
                    boolean z2 = false;
                    Iterator<String> keys2 = jSONObject.keys();
                    while (true) {
                        if (keys2.hasNext()) {
                            if (name.equalsIgnoreCase(keys2.next())) {
                                z2 = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Type 0 marks a wrong-case optional key, 1 a wrong-case required key, and 2 a
                    // missing required key.
                    if (z2) {
                        String str2 = " 字段 " + name + " 大小写传入错误！";
                        ParamError paramError3 = new ParamError();
                        paramError3.setType(0);
                        paramError3.setField(name);
                        paramError3.setGroup(group);
                        paramError3.setMessage(str2);
                        assertModelList.add(paramError3);
                    }
                }
            }
        }
    }

    /**
     * Chooses the check from the field's declared type, read as a string. Parameters: z is
     * isMustFill, str the JSON key and field name, str2 the group, and str3 the label for
     * messages. Types matching none of the branches are accepted with no value check, such as
     * long, boolean, Integer, List<...> or arrays.
     */
    public final void checkField(JSONObject jSONObject, Field field, boolean z, String str, String str2, ParamRule paramRule, String str3) {
        Logger.log(this.tag, "assertFieldCheck field.getGenericType().toString() = {?}", field.getGenericType().toString());
        // getGenericType().toString() gives "int" and "double" for primitives and "class " plus
        // the binary name for a class, so the branches compare against those exact strings. A
        // boxed Integer gives "class java.lang.Integer" and is therefore skipped.
        String genericType = field.getGenericType().toString();
        if (genericType.equals("int")) {
            // Only the int branch uses intValues and maxValue/minValue. The required flag is not
            // passed, so a present int is range-checked the same way whether or not it is
            // required.
            checkIntValue(jSONObject, str2, str3, str, paramRule.intValues(), paramRule.maxValue(), paramRule.minValue());
        } else if (genericType.equals("class java.lang.String")) {
            checkStringValue(jSONObject, str2, str3, str, z);
        } else if (genericType.equals("double")) {
            // The double check gets its own allowed list and bounds, plus isLonLat, which replaces
            // all of them with a non-zero test.
            checkDoubleValue(jSONObject, str2, str3, str, paramRule.doubleValues(), paramRule.maxDoubleValue(), paramRule.minDoubleValue(), paramRule.isLonLat());
        } else if (genericType.startsWith("class com.autonavi.amapauto.protocol.model")) {
            checkObjectValue(jSONObject, str2, str, genericType, z);
        }
    }

    /**
     * Checks an int field against an optional list of allowed values (iArr) and optional bounds (i
     * is the maximum, i2 the minimum); RangeUtils.hasMax and hasMin decide whether each bound is
     * set. With a list, a value missing from it is reported and the bounds only add detail.
     * Without a list, the bounds alone decide. str is the group, str2 the label, and str3 the key.
     */
    public final void checkIntValue(JSONObject jSONObject, String str, String str2, String str3, int[] iArr, int i, int i2) {
        // optInt truncates fractions and reads a non-numeric value as 0, so 3.7 is tested as 3 and
        // "abc" as 0. The key is known to exist, because checkFields calls this only after has().
        int optInt = jSONObject.optInt(str3);
        // A null or empty list means no allowed set, and the code falls through to the bounds-only
        // branch below.
        if (iArr != null && iArr.length > 0) {
            boolean z = false;
            int i3 = 0;
            // A linear scan that stops at the first match, so duplicate entries in the list do no
            // harm.
            while (true) {
                if (i3 >= iArr.length) {
                    break;
                } else if (optInt == iArr[i3]) {
                    z = true;
                    break;
                } else {
                    i3++;
                }
            }
            // Example: allowed {1,2,3}, max 3, min 1, value 5. 5 is not listed, so type 5 is set.
            // 5 also exceeds the max, so the type becomes 5 | 6 = 7 and the message adds both
            // bounds. A value of 0 with no bounds set stays type 5.
            if (!z) {
                ParamError paramError = new ParamError();
                paramError.setType(5);
                // If join returns an empty string, the allowed-values part of the message is left
                // out rather than printed empty.
                String join = RangeUtils.join(iArr);
                String str4 = str2 + " 中的 " + str3 + " 字段的参数取值范围异常，";
                if (!TextUtils.isEmpty(join)) {
                    str4 = str4 + "即正常的取值范围应该为：" + join + "，";
                }
                // The message shows the truncated int that was actually compared, not the raw JSON
                // text.
                String str5 = str4 + "而这里外部传入的值为: " + optInt + "";
                // Bounds are tested only when set. This block runs only when the value is missing
                // from the list, so a listed value is never bounds-checked.
                if ((RangeUtils.hasMax(i) && optInt > i) || (RangeUtils.hasMin(i2) && optInt < i2)) {
                    str5 = str5 + "，同时超出了最大值、最小值的限制，正常最小值应该为：" + i2 + " ，最大值应该为：" + i + " !";
                    // OR-ing keeps the list-miss code and adds the bounds code in one number.
                    paramError.setType(paramError.getType() | 6);
                }
                paramError.setField(str3);
                paramError.setGroup(str);
                paramError.setMessage(str5);
                assertModelList.add(paramError);
            }
        } else if ((RangeUtils.hasMax(i) && optInt > i) || (RangeUtils.hasMin(i2) && optInt < i2)) {
            String str6 = str2 + " 中的 " + str3 + " 字段的参数取值范围异常，即超出了最大值、最小值的限制，正常最小值应该为：" + i2 + " ，最大值应该为：" + i + " ，而这里外部传入的值为: " + optInt;
            ParamError paramError2 = new ParamError();
            paramError2.setType(6);
            paramError2.setField(str3);
            paramError2.setGroup(str);
            paramError2.setMessage(str6);
            assertModelList.add(paramError2);
        }
    }

    /**
     * Checks a double field; d is the maximum and d2 the minimum. When isLonLat (z) is true, the
     * list and bounds are ignored and only an exact 0.0 is reported. Otherwise it mirrors
     * checkIntValue: type 7 for a value missing from the list, 8 for a bounds breach, and 7 | 8 =
     * 15 for both.
     */
    public final void checkDoubleValue(JSONObject jSONObject, String str, String str2, String str3, double[] dArr, double d, double d2, boolean z) {
        // optDouble returns NaN for a value it cannot read as a number, such as "abc". NaN equals
        // nothing and fails every comparison, so it passes the lon/lat and bounds tests but never
        // matches a listed value.
        double optDouble = jSONObject.optDouble(str3);
        if (z) {
            // Only an exactly zero coordinate is flagged; 0.000001 passes. This error sets no type
            // code.
            if (optDouble == 0.0d) {
                String str4 = str2 + " 中的 " + str3 + " 字段的参数取值范围异常，即这里外部传入的经纬度应该没有赋值！";
                ParamError paramError = new ParamError();
                paramError.setField(str3);
                paramError.setGroup(str);
                paramError.setMessage(str4);
                assertModelList.add(paramError);
                return;
            }
            // A non-zero coordinate ends the check, so bounds declared on a lon/lat field are
            // never applied.
            return;
        } else if (dArr != null && dArr.length > 0) {
            boolean z2 = false;
            int i = 0;
            while (true) {
                if (i >= dArr.length) {
                    break;
                } else if (optDouble == dArr[i]) {
                    z2 = true;
                    break;
                } else {
                    i++;
                }
            }
            // Example: allowed {0.5, 1.0}, max 1.0, value 2.0 gives type 7, which becomes 7 | 8 =
            // 15 because 2.0 also exceeds the maximum.
            if (!z2) {
                ParamError paramError2 = new ParamError();
                paramError2.setType(7);
                // join renders the allowed doubles for the message; an empty rendering drops that
                // part, as in the int check.
                String join = RangeUtils.join(dArr);
                String str5 = str2 + " 中的 " + str3 + " 字段的参数取值范围异常，";
                if (!TextUtils.isEmpty(join)) {
                    str5 = str5 + "即正常的取值范围应该为：" + join + "，";
                }
                String str6 = str5 + "而这里外部传入的值为: " + optDouble + "";
                // As in the int check, bounds only add detail to a miss on the allowed list.
                if ((RangeUtils.hasMax(d) && optDouble > d) || (RangeUtils.hasMin(d2) && optDouble < d2)) {
                    str6 = str6 + "，同时超出了最大值、最小值的限制，正常最小值应该为：" + d2 + " ，最大值应该为：" + d + " !";
                    paramError2.setType(paramError2.getType() | 8);
                }
                paramError2.setField(str3);
                paramError2.setGroup(str);
                paramError2.setMessage(str6);
                assertModelList.add(paramError2);
            }
        } else if ((RangeUtils.hasMax(d) && optDouble > d) || (RangeUtils.hasMin(d2) && optDouble < d2)) {
            String str7 = str2 + " 中的 " + str3 + " 字段的参数取值范围异常，即超出了最大值、最小值的限制，正常最小值应该为：" + d2 + " ，最大值应该为：" + d + " ，而这里外部传入的值为: " + optDouble;
            ParamError paramError3 = new ParamError();
            paramError3.setType(8);
            paramError3.setField(str3);
            paramError3.setGroup(str);
            paramError3.setMessage(str7);
            assertModelList.add(paramError3);
        }
    }

    /**
     * Validates a field whose type is another protocol model. str is the group, str2 the JSON key,
     * str3 the field's type string, and z whether the field is required. A present value is
     * checked recursively with the nested class's own rules. An absent required value is reported
     * as type 2, except under the 30409 rule.
     */
    public final void checkObjectValue(JSONObject jSONObject, String str, String str2, String str3, boolean z) {
        // Stripping "class " leaves the binary class name that Class.forName accepts; for example
        // "class a.b.Outer$Inner" becomes "a.b.Outer$Inner".
        String substring = str3.substring("class ".length());
        Logger.log(this.tag, "assertObjectValueCheck modelName = " + substring);
        // has() is exact-case. A wrong-case key never reaches here, because checkFields reports it
        // before calling checkField.
        if (jSONObject.has(str2)) {
            // optJSONObject gives null when the value is not an object, for example an array or a
            // string. checkFields then returns at once, so such a value yields no errors.
            JSONObject optJSONObject = jSONObject.optJSONObject(str2);
            Class cls = null;
            try {
                // A class that cannot be loaded leaves cls null. collectFields(null) returns an
                // empty list, so after logging the nested object is skipped.
                cls = Class.forName(substring);
            } catch (ClassNotFoundException e) {
                Logger.log(this.tag, "assertObjectValueCheck ClassNotFoundException = {?}", e.toString());
            }
            // The recursion passes the field name as the label, so nested errors name that field
            // rather than the class. It keeps the same group, so the 30409 suffix test still
            // applies at deeper levels. Depth follows the JSON nesting, which bounds the recursion
            // even for a model class that refers to itself.
            checkFields(str, str2, optJSONObject, collectFields(cls));
        } else if (z) {
            // The suffix test matches any group string ending in 30409; findModelInfo maps id
            // 30409 to ModifyNaviViaModel.
            if (str.endsWith("30409")) {
                // for 30409 the object is only required when an action other than -1 is given
                if (jSONObject.has("action") && jSONObject.optInt("action") != -1) {
                    String str4 = "必填字段 " + substring + " 没有传入！";
                    ParamError paramError = new ParamError();
                    // Type 2 matches the code checkFields uses for a missing required scalar, so
                    // callers see one code for any missing required field.
                    paramError.setType(2);
                    paramError.setField(str2);
                    paramError.setGroup(str);
                    paramError.setMessage(str4);
                    this.assertModelList.add(paramError);
                }
            } else {
                String str4 = " 必填字段 " + substring + " 没有传入";
                ParamError paramError = new ParamError();
                paramError.setType(2);
                paramError.setField(str2);
                paramError.setGroup(str);
                paramError.setMessage(str4);
                this.assertModelList.add(paramError);
            }
        }
    }

    // Maps a protocol id to the model class (and its name) whose fields are checked
    public ModelInfo findModelInfo(int cmdID) {
        // Returns a new ModelInfo on each call. In every case both members come from the same
        // class literal, so name and class agree. The name is the binary name from getName(), so a
        // nested class appears with a $ separator.
        Class clz;
        ModelInfo modelInfo = new ModelInfo();
        String modelName = null;
        // The cases are not in numeric order. A switch matches by value, so order has no effect
        // and a new id can go anywhere, though a duplicate case label would not compile.
        switch (cmdID) {
            case 30015:
                modelName = SwitchAutoThemeModel.class.getName();
                clz = SwitchAutoThemeModel.class;
                break;
            case 30016:
                modelName = CruisePlayTypeModel.class.getName();
                clz = CruisePlayTypeModel.class;
                break;
            case 30419:
                modelName = AvoidJamOperaModel.class.getName();
                clz = AvoidJamOperaModel.class;
                break;
            case 30420:
                modelName = OilLowRemindOperaModel.class.getName();
                clz = OilLowRemindOperaModel.class;
                break;
            case 30431:
                modelName = SetWipeStateModel.class.getName();
                clz = SetWipeStateModel.class;
                break;
            case 30432:
                modelName = SetNaviTypeModel.class.getName();
                clz = SetNaviTypeModel.class;
                break;
            case 30000:
                modelName = MapOperaModel.class.getName();
                clz = MapOperaModel.class;
                break;
            case 30001:
                modelName = BackToMapModel.class.getName();
                clz = BackToMapModel.class;
                break;
            case 30002:
                modelName = ShowMyLocationModel.class.getName();
                clz = ShowMyLocationModel.class;
                break;
            case 30003:
                modelName = ShowTrafficModel.class.getName();
                clz = ShowTrafficModel.class;
                break;
            case 30004:
                modelName = FavoriteCurrentPoiModel.class.getName();
                clz = FavoriteCurrentPoiModel.class;
                break;
            case 30005:
                modelName = RequestRouteInfoModel.class.getName();
                clz = RequestRouteInfoModel.class;
                break;
            case 30006:
                modelName = SetNaviMuteModel.class.getName();
                clz = SetNaviMuteModel.class;
                break;
            case 30008:
                modelName = GetNaviMuteModel.class.getName();
                clz = GetNaviMuteModel.class;
                break;
            case 30009:
                modelName = RegisterActiveDialogueModel.class.getName();
                clz = RegisterActiveDialogueModel.class;
                break;
            case 30010:
                modelName = GoToHomeOrCopType.class.getName();
                clz = GoToHomeOrCopType.class;
                break;
            case 30011:
                modelName = ReportNaviModel.class.getName();
                clz = ReportNaviModel.class;
                break;
            case 30012:
                modelName = ViewPoiModel.class.getName();
                clz = ViewPoiModel.class;
                break;
            case 30013:
                modelName = FrequentPoisModel.class.getName();
                clz = FrequentPoisModel.class;
                break;
            // 30300 falls through to 30303, so both ids share KeyWordSearchModel and are checked
            // with the same rules.
            case 30300:
            case 30303:
                modelName = KeyWordSearchModel.class.getName();
                clz = KeyWordSearchModel.class;
                break;
            case 30301:
                modelName = AroundSearchModel.class.getName();
                clz = AroundSearchModel.class;
                break;
            case 30302:
                modelName = AlongTheWaySearchModel.class.getName();
                clz = AlongTheWaySearchModel.class;
                break;
            case 30304:
                modelName = HomeCompanyAroundSearchModel.class.getName();
                clz = HomeCompanyAroundSearchModel.class;
                break;
            case 30305:
                modelName = RequestHistoryPoiModel.class.getName();
                clz = RequestHistoryPoiModel.class;
                break;
            case 30306:
                modelName = PageJumpModel.class.getName();
                clz = PageJumpModel.class;
                break;
            case 30400:
                modelName = SpecialPoiNaviModel.class.getName();
                clz = SpecialPoiNaviModel.class;
                break;
            case 30402:
                modelName = RequestRouteExModel.class.getName();
                clz = RequestRouteExModel.class;
                break;
            case 30404:
                modelName = SelectRouteModel.class.getName();
                clz = SelectRouteModel.class;
                break;
            case 30405:
                modelName = NaviRoutePreferModel.class.getName();
                clz = NaviRoutePreferModel.class;
                break;
            case 30406:
                modelName = NaviOperaModel.class.getName();
                clz = NaviOperaModel.class;
                break;
            case 30407:
                modelName = RequestGuideInfoModel.class.getName();
                clz = RequestGuideInfoModel.class;
                break;
            case 30408:
                modelName = RequestFrontTrafficRadioModel.class.getName();
                clz = RequestFrontTrafficRadioModel.class;
                break;
            // checkObjectValue has a special rule for groups ending in 30409, the same number as
            // this case.
            case 30409:
                modelName = ModifyNaviViaModel.class.getName();
                clz = ModifyNaviViaModel.class;
                break;
            case 30410:
                modelName = RequestHighwayExitModel.class.getName();
                clz = RequestHighwayExitModel.class;
                break;
            case 30411:
                modelName = ShareTripByTelNumModel.class.getName();
                clz = ShareTripByTelNumModel.class;
                break;
            case 30413:
                modelName = TSRInfoModel.class.getName();
                clz = TSRInfoModel.class;
                break;
            case 30417:
                modelName = ParkOperaModel.class.getName();
                clz = ParkOperaModel.class;
                break;
            case 30423:
                modelName = ContinueNaviOperaModel.class.getName();
                clz = ContinueNaviOperaModel.class;
                break;
            case 30427:
                modelName = SwitchAvoidLimitModel.class.getName();
                clz = SwitchAvoidLimitModel.class;
                break;
            case 30434:
                modelName = CameraStatusNotifyModel.class.getName();
                clz = CameraStatusNotifyModel.class;
                break;
            case 30436:
                modelName = TmcSegmentDispatchControlModel.class.getName();
                clz = TmcSegmentDispatchControlModel.class;
                break;
            case 30500:
                modelName = RequestBindUserModel.class.getName();
                clz = RequestBindUserModel.class;
                break;
            case 30502:
                modelName = AckRequestBindUserModel.class.getName();
                clz = AckRequestBindUserModel.class;
                break;
            case 30504:
                modelName = LogoutUserModel.class.getName();
                clz = LogoutUserModel.class;
                break;
            case 30507:
                modelName = FavoriteTypeModel.class.getName();
                clz = FavoriteTypeModel.class;
                break;
            case 30509:
                modelName = RequestFavoritePoiModel.class.getName();
                clz = RequestFavoritePoiModel.class;
                break;
            case 30511:
                modelName = RequestUnionAutoUserModel.class.getName();
                clz = RequestUnionAutoUserModel.class;
                break;
            case 30515:
                modelName = RequestSilentAutoLoginModel.class.getName();
                clz = RequestSilentAutoLoginModel.class;
                break;
            case 30604:
                modelName = CarVehicleInfoModel.class.getName();
                clz = CarVehicleInfoModel.class;
                break;
            case 30607:
                modelName = ResponseCarHWStatusModel.class.getName();
                clz = ResponseCarHWStatusModel.class;
                break;
            case 30800:
                modelName = ExScreenOperaModel.class.getName();
                clz = ExScreenOperaModel.class;
                break;
            case 30901:
                modelName = SetSystemFontModel.class.getName();
                clz = SetSystemFontModel.class;
                break;
            // From here the ids move into the 50000 and 80000 ranges and use models from both the
            // client and service packages; the mapping handles them the same way.
            case 50009:
                modelName = RspSendLayoutTreeInformationToSystemModel.class.getName();
                clz = RspSendLayoutTreeInformationToSystemModel.class;
                break;
            case 80008:
                modelName = ReqMapStateInfoQueryModel.class.getName();
                clz = ReqMapStateInfoQueryModel.class;
                break;
            case 80011:
                modelName = RspIsARNaviEnableNotifyModel.class.getName();
                clz = RspIsARNaviEnableNotifyModel.class;
                break;
            case 80013:
                modelName = RspVolumeNotifyToAutoModel.class.getName();
                clz = RspVolumeNotifyToAutoModel.class;
                break;
            case 80021:
                modelName = RspArCameraIdModel.class.getName();
                clz = RspArCameraIdModel.class;
                break;
            case 80023:
                modelName = ReqSearchResultOperateModel.class.getName();
                clz = ReqSearchResultOperateModel.class;
                break;
            case 80024:
                modelName = ReqSettingDayNightModeModel.class.getName();
                clz = ReqSettingDayNightModeModel.class;
                break;
            case 80025:
                modelName = ReqQueryDayNightModeModel.class.getName();
                clz = ReqQueryDayNightModeModel.class;
                break;
            case 80026:
                modelName = ReqQueryLastMapStatusModel.class.getName();
                clz = ReqQueryLastMapStatusModel.class;
                break;
            case 80028:
                modelName = RspMultiScreenStatusModel.class.getName();
                clz = RspMultiScreenStatusModel.class;
                break;
            case 80030:
                modelName = ReqGetAreaInfoModel.class.getName();
                clz = ReqGetAreaInfoModel.class;
                break;
            case 80034:
                modelName = RspSendSearchResultListStateModel.class.getName();
                clz = RspSendSearchResultListStateModel.class;
                break;
            case 80035:
                modelName = ReqAdditionalEnergyNotifyModel.class.getName();
                clz = ReqAdditionalEnergyNotifyModel.class;
                break;
            case 80036:
                modelName = ReqDrivingModeChangeNotifyModel.class.getName();
                clz = ReqDrivingModeChangeNotifyModel.class;
                break;
            case 80037:
                modelName = ReqCarChargeStateNotifyModel.class.getName();
                clz = ReqCarChargeStateNotifyModel.class;
                break;
            case 80038:
                modelName = RspCarEnergyInfoModel.class.getName();
                clz = RspCarEnergyInfoModel.class;
                break;
            case 80040:
                modelName = RspNotifyVehicleStateModel.class.getName();
                clz = RspNotifyVehicleStateModel.class;
                break;
            case 80041:
                modelName = ReqGetVehicleStateModel.class.getName();
                clz = ReqGetVehicleStateModel.class;
                break;
            case 80042:
                modelName = ReqClearHistoryOperationRecordModel.class.getName();
                clz = ReqClearHistoryOperationRecordModel.class;
                break;
            case 80043:
                modelName = ReqRestoreDefaultSettingsModel.class.getName();
                clz = ReqRestoreDefaultSettingsModel.class;
                break;
            case 80044:
                modelName = ReqEnterAutoModel.class.getName();
                clz = ReqEnterAutoModel.class;
                break;
            case 80045:
                modelName = ReqExitAutoModel.class.getName();
                clz = ReqExitAutoModel.class;
                break;
            case 80046:
                modelName = ReqMinimizeAutoModel.class.getName();
                clz = ReqMinimizeAutoModel.class;
                break;
            case 80047:
                modelName = ReqOpenSavesModel.class.getName();
                clz = ReqOpenSavesModel.class;
                break;
            case 80048:
                modelName = ReqMapMoveofEightDirectionModel.class.getName();
                clz = ReqMapMoveofEightDirectionModel.class;
                break;
            case 80051:
                modelName = ReqFleetIMOperationModel.class.getName();
                clz = ReqFleetIMOperationModel.class;
                break;
            case 80052:
                modelName = RspReturnStatesofClearHistoryRecordModel.class.getName();
                clz = RspReturnStatesofClearHistoryRecordModel.class;
                break;
            case 80056:
                modelName = ReqSystemDayNightModeModel.class.getName();
                clz = ReqSystemDayNightModeModel.class;
                break;
            case 80057:
                modelName = RspCurrentRoadNameDispatchModel.class.getName();
                clz = RspCurrentRoadNameDispatchModel.class;
                break;
            case 80059:
                modelName = ReqControlCommuteTipShowOrNotModel.class.getName();
                clz = ReqControlCommuteTipShowOrNotModel.class;
                break;
            case 80060:
                modelName = ReqControlContinueNaviTipShowOrNotModel.class.getName();
                clz = ReqControlContinueNaviTipShowOrNotModel.class;
                break;
            case 80063:
                modelName = RspHeadingDirectionModel.class.getName();
                clz = RspHeadingDirectionModel.class;
                break;
            case 80067:
                modelName = RspActivateStatusModel.class.getName();
                clz = RspActivateStatusModel.class;
                break;
            case 80068:
                modelName = RspSendDesInfoLastMileModel.class.getName();
                clz = RspSendDesInfoLastMileModel.class;
                break;
            case 80069:
                modelName = ReqTrafficEventsReportModel.class.getName();
                clz = ReqTrafficEventsReportModel.class;
                break;
            case 80070:
                modelName = RspSoftwareInfoNotifyModel.class.getName();
                clz = RspSoftwareInfoNotifyModel.class;
                break;
            case 80071:
                modelName = RspScreenshotPathModel.class.getName();
                clz = RspScreenshotPathModel.class;
                break;
            case 80072:
                modelName = ReqQuerySavesModel.class.getName();
                clz = ReqQuerySavesModel.class;
                break;
            case 80073:
                modelName = ReqFatigueDrivingBroadcastModel.class.getName();
                clz = ReqFatigueDrivingBroadcastModel.class;
                break;
            case 80074:
                modelName = ReqHUDnavigationModel.class.getName();
                clz = ReqHUDnavigationModel.class;
                break;
            case 80075:
                modelName = RspSpeedLimitSwitchStateNotifyModel.class.getName();
                clz = RspSpeedLimitSwitchStateNotifyModel.class;
                break;
            case 80076:
                modelName = ReqRouteOverviewModel.class.getName();
                clz = ReqRouteOverviewModel.class;
                break;
            case 80077:
                modelName = ReqWhetherBackOverviewStatusModel.class.getName();
                clz = ReqWhetherBackOverviewStatusModel.class;
                break;
            case 80078:
                modelName = ReqEndNavigationModel.class.getName();
                clz = ReqEndNavigationModel.class;
                break;
            case 80079:
                modelName = ReqSoftwareInfoQueryModel.class.getName();
                clz = ReqSoftwareInfoQueryModel.class;
                break;
            case 80081:
                modelName = ReqNoticeOperateModel.class.getName();
                clz = ReqNoticeOperateModel.class;
                break;
            case 80082:
                modelName = ReqTTStextforAutoModel.class.getName();
                clz = ReqTTStextforAutoModel.class;
                break;
            case 80083:
                modelName = ReqRepeatBroadcastModel.class.getName();
                clz = ReqRepeatBroadcastModel.class;
                break;
            case 80084:
                modelName = RspPhotoModel.class.getName();
                clz = RspPhotoModel.class;
                break;
            case 80085:
                modelName = ReqSettingBroadcastRolesModel.class.getName();
                clz = ReqSettingBroadcastRolesModel.class;
                break;
            case 80087:
                modelName = RspVoiceAssistantControlModel.class.getName();
                clz = RspVoiceAssistantControlModel.class;
                break;
            case 80088:
                modelName = ReqAccONNotifyModel.class.getName();
                clz = ReqAccONNotifyModel.class;
                break;
            case 80089:
                modelName = RspSend2carInfoModel.class.getName();
                clz = RspSend2carInfoModel.class;
                break;
            case 80090:
                modelName = ReqMoveMapModel.class.getName();
                clz = ReqMoveMapModel.class;
                break;
            case 80095:
                modelName = RspMapOperateResultModel.class.getName();
                clz = RspMapOperateResultModel.class;
                break;
            case 80097:
                modelName = ReqTrafficRestrictQueryModel.class.getName();
                clz = ReqTrafficRestrictQueryModel.class;
                break;
            case 80099:
                modelName = ReqGuideInfoOutputModel.class.getName();
                clz = ReqGuideInfoOutputModel.class;
                break;
            case 80100:
                modelName = RspScaleLevelNotifyModel.class.getName();
                clz = RspScaleLevelNotifyModel.class;
                break;
            case 80101:
                modelName = ReqSetExpansionScreenJVSwitchModel.class.getName();
                clz = ReqSetExpansionScreenJVSwitchModel.class;
                break;
            case 80102:
                modelName = ReqSetExpansionScreenTypeModel.class.getName();
                clz = ReqSetExpansionScreenTypeModel.class;
                break;
            case 80103:
                modelName = RspFingersSlidingOperationNotifyModel.class.getName();
                clz = RspFingersSlidingOperationNotifyModel.class;
                break;
            case 80104:
                modelName = ReqCarPlateInfoModel.class.getName();
                clz = ReqCarPlateInfoModel.class;
                break;
            case 80105:
                modelName = RspCameraSpeedInfoModel.class.getName();
                clz = RspCameraSpeedInfoModel.class;
                break;
            case 80107:
                modelName = ReqSwitchMainAndAuxiliaryRoadModel.class.getName();
                clz = ReqSwitchMainAndAuxiliaryRoadModel.class;
                break;
            case 80108:
                modelName = RspMidPOIsInfoNotifyModel.class.getName();
                clz = RspMidPOIsInfoNotifyModel.class;
                break;
            case 80109:
                modelName = RspPOIInfoShareModel.class.getName();
                clz = RspPOIInfoShareModel.class;
                break;
            case 80110:
                modelName = ReqExternalScreenActionModel.class.getName();
                clz = ReqExternalScreenActionModel.class;
                break;
            case 80111:
                modelName = ReqSetExpansionScreenMapParmModel.class.getName();
                clz = ReqSetExpansionScreenMapParmModel.class;
                break;
            case 80112:
                modelName = RspSlopeAndRollAngleInfoModel.class.getName();
                clz = RspSlopeAndRollAngleInfoModel.class;
                break;
            case 80113:
                modelName = ReqCoordinateTransformInfoModel.class.getName();
                clz = ReqCoordinateTransformInfoModel.class;
                break;
            case 80114:
                modelName = ReqQueryBackStageCuriseSwitchStateModel.class.getName();
                clz = ReqQueryBackStageCuriseSwitchStateModel.class;
                break;
            case 80115:
                modelName = ReqNetworkPositionSwitchModel.class.getName();
                clz = ReqNetworkPositionSwitchModel.class;
                break;
            case 80116:
                modelName = RspMessageDisappearNotifyModel.class.getName();
                clz = RspMessageDisappearNotifyModel.class;
                break;
            case 80119:
                modelName = RspAvoidJamOperateStatusModel.class.getName();
                clz = RspAvoidJamOperateStatusModel.class;
                break;
            case 80120:
                modelName = RspArOperationInformModel.class.getName();
                clz = RspArOperationInformModel.class;
                break;
            case 80122:
                modelName = RspPlaySettingStatusDispatchModel.class.getName();
                clz = RspPlaySettingStatusDispatchModel.class;
                break;
            case 80123:
                modelName = ReqArNavigationLDWInfoModel.class.getName();
                clz = ReqArNavigationLDWInfoModel.class;
                break;
            case 80124:
                modelName = RspIsNOAFunctionOpenModel.class.getName();
                clz = RspIsNOAFunctionOpenModel.class;
                break;
            case 80127:
                modelName = ReqChooseHomeAndCompanyInfoModel.class.getName();
                clz = ReqChooseHomeAndCompanyInfoModel.class;
                break;
            case 80128:
                modelName = ReqCommutingStatusModel.class.getName();
                clz = ReqCommutingStatusModel.class;
                break;
            case 80129:
                modelName = ReqPathConfigInfoModel.class.getName();
                clz = ReqPathConfigInfoModel.class;
                break;
            case 80131:
                modelName = ReqAutoUpdateRollBackModel.class.getName();
                clz = ReqAutoUpdateRollBackModel.class;
                break;
            case 80132:
                modelName = ReqBringAutoToForegroundModel.class.getName();
                clz = ReqBringAutoToForegroundModel.class;
                break;
            case 80133:
                modelName = RspNetworkStatusInfoModel.class.getName();
                clz = RspNetworkStatusInfoModel.class;
                break;
            case 80134:
                modelName = ReqSystemKeyboardStatusInformModel.class.getName();
                clz = ReqSystemKeyboardStatusInformModel.class;
                break;
            case 80138:
                modelName = ReqNewMidPOIsInfoNotifyModel.class.getName();
                clz = ReqNewMidPOIsInfoNotifyModel.class;
                break;
            case 80139:
                modelName = ReqNewQuerySavesModel.class.getName();
                clz = ReqNewQuerySavesModel.class;
                break;
            case 80140:
                modelName = RspGetAccountInfoModel.class.getName();
                clz = RspGetAccountInfoModel.class;
                break;
            case 80141:
                modelName = ReqGetAccountInfoFromAutoModel.class.getName();
                clz = ReqGetAccountInfoFromAutoModel.class;
                break;
            case 80142:
                modelName = RspCarRestrictionsInfoModel.class.getName();
                clz = RspCarRestrictionsInfoModel.class;
                break;
            case 80143:
                modelName = RspChannelIDModel.class.getName();
                clz = RspChannelIDModel.class;
                break;
            case 80145:
                modelName = ReqGetVehicleEnergyTypeFromAutoModel.class.getName();
                clz = ReqGetVehicleEnergyTypeFromAutoModel.class;
                break;
            case 80146:
                modelName = RspVehicleEnergyInfoModel.class.getName();
                clz = RspVehicleEnergyInfoModel.class;
                break;
            case 80147:
                modelName = RspGetManufactureInfoModel.class.getName();
                clz = RspGetManufactureInfoModel.class;
                break;
            case 80148:
                modelName = ReqGetManufactureInfoFromAutoModel.class.getName();
                clz = ReqGetManufactureInfoFromAutoModel.class;
                break;
            case 80149:
                modelName = RspGetPlateNumberModel.class.getName();
                clz = RspGetPlateNumberModel.class;
                break;
            case 80150:
                modelName = ReqGetPlateNumberFromAutoModel.class.getName();
                clz = ReqGetPlateNumberFromAutoModel.class;
                break;
            case 80153:
                modelName = ReqGroupDestinationChangeModel.class.getName();
                clz = ReqGroupDestinationChangeModel.class;
                break;
            case 80154:
                modelName = ReqFuncConfigLoadingStatusModel.class.getName();
                clz = ReqFuncConfigLoadingStatusModel.class;
                break;
            case 80156:
                modelName = ReqRouteChangeModel.class.getName();
                clz = ReqRouteChangeModel.class;
                break;
            case 80157:
                modelName = ReqGetMapOperateResultModel.class.getName();
                clz = ReqGetMapOperateResultModel.class;
                break;
            case 80159:
                modelName = RspArHudRouteInfoOutputModel.class.getName();
                clz = RspArHudRouteInfoOutputModel.class;
                break;
            case 80160:
                modelName = ReqGeoDecodeModel.class.getName();
                clz = ReqGeoDecodeModel.class;
                break;
            case 80161:
                modelName = RspHistoryOutputModel.class.getName();
                clz = RspHistoryOutputModel.class;
                break;
            case 80162:
                modelName = ReqSearchAlongBySpecialPointModel.class.getName();
                clz = ReqSearchAlongBySpecialPointModel.class;
                break;
            case 80163:
                modelName = ReqSearchNavInfoModel.class.getName();
                clz = ReqSearchNavInfoModel.class;
                break;
            case 80164:
                modelName = ReqGetRouteContinueInfoModel.class.getName();
                clz = ReqGetRouteContinueInfoModel.class;
                break;
            case 80165:
                modelName = ReqMapDownloadModel.class.getName();
                clz = ReqMapDownloadModel.class;
                break;
            case 80166:
                modelName = ReqNaviFunctionCheckModel.class.getName();
                clz = ReqNaviFunctionCheckModel.class;
                break;
            case 80168:
                modelName = ReqSetNaviFuncModel.class.getName();
                clz = ReqSetNaviFuncModel.class;
                break;
            case 80171:
                modelName = RspNotifyVRKeywordsModel.class.getName();
                clz = RspNotifyVRKeywordsModel.class;
                break;
            case 80175:
                modelName = ReqOpenNaviFuncModel.class.getName();
                clz = ReqOpenNaviFuncModel.class;
                break;
            case 80176:
                modelName = RspArHudTBTInfoOutputModel.class.getName();
                clz = RspArHudTBTInfoOutputModel.class;
                break;
            case 80177:
                modelName = RspArHudGuideLineOutputModel.class.getName();
                clz = RspArHudGuideLineOutputModel.class;
                break;
            case 80178:
                modelName = RspArHudArrivePointOutputModel.class.getName();
                clz = RspArHudArrivePointOutputModel.class;
                break;
            case 80179:
                modelName = ReqNaviPreferSetModel.class.getName();
                clz = ReqNaviPreferSetModel.class;
                break;
            case 80180:
                modelName = RspArHudChangeLineOutputModel.class.getName();
                clz = RspArHudChangeLineOutputModel.class;
                break;
            case 80181:
                modelName = ReqGetODDInfoModel.class.getName();
                clz = ReqGetODDInfoModel.class;
                break;
            case 80182:
                modelName = ReqGetCityRestrictionModel.class.getName();
                clz = ReqGetCityRestrictionModel.class;
                break;
            case 80183:
                modelName = RspGetTruckParmModel.class.getName();
                clz = RspGetTruckParmModel.class;
                break;
            case 80184:
                modelName = ReqARHudVirtualImageParamModel.class.getName();
                clz = ReqARHudVirtualImageParamModel.class;
                break;
            case 80185:
                modelName = ReqARHudRenderRangeModel.class.getName();
                clz = ReqARHudRenderRangeModel.class;
                break;
            case 80186:
                modelName = RspUserPersonalInformationAuthorizedModel.class.getName();
                clz = RspUserPersonalInformationAuthorizedModel.class;
                break;
            case 80187:
                modelName = RspNotifyViaAndEndPoiInfoModel.class.getName();
                clz = RspNotifyViaAndEndPoiInfoModel.class;
                break;
            case 80188:
                modelName = ReqArrivePOIResidualEnegryModel.class.getName();
                clz = ReqArrivePOIResidualEnegryModel.class;
                break;
            // An unknown id leaves both members null. If they are stored with setModelName and
            // setModelClass, checkJson returns false without checking.
            default:
                clz = null;
                break;
        }
        // The null start value of modelName matters only for the default branch, since every case
        // assigns both.
        modelInfo.setModelName(modelName);
        // A null class here, once stored through setModelClass, is what makes checkJson return
        // false for an unmapped id.
        modelInfo.setModelClass(clz);
        return modelInfo;
    }
}
