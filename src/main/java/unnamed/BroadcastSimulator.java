/*
 * Replays a protocol sample as an Android broadcast. doSimulate takes the sample content, a
 * protocol id and a version, and settles on the id parsed from the content. It may run the shared
 * assertion checker, then builds an intent and sends it. buildBroadcastIntent maps the id to a
 * protocol action object that turns the sample into an intent. broadcastSimulateNormal stamps that
 * intent with the target package, a fixed receive action and a source extra, then sends it through
 * the context held by JniContext. An id that fails to parse or has no action yields a null intent
 * that is logged and never sent, yet doSimulate still reports true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class BroadcastSimulator extends BaseSimulator {

    /**
     * Checks the replayed broadcasts.
     */
    public BaseParamChecker assertChecker = new BaseParamChecker(true);

    /**
     * The id comes from getSimulateProtocolId, so the content wins over originalProtocolId. For
     * example, content parsed as 10036 with originalProtocolId "10037" builds a SearchAction
     * intent, not a BroadcastRequestAction one.
     */
    @Override
    public boolean doSimulate(String content, String originalProtocolId, String version)
    {
        Logger.log("[ALSimulate] BroadcastSimulator", "doSimulate protocolContent = {?} protocolId = {?} version = {?}", new Object[]{content, originalProtocolId, version});
        int protocolId = getSimulateProtocolId(content, originalProtocolId, version);
        // The assertion runs before the intent is built, so the checker sees the raw content and
        // the same id that will later select the action.
        if (isNeedAssert()) {
            Logger.log("[ALSimulate] BroadcastSimulator", "doSimulate isNeedAssert",new Object[0]);
            // Concatenating with "" turns the int into its decimal text, so 10003 becomes "10003",
            // and after a failed content parse it becomes "0".
            assertChecker.checkJson(content, "" + protocolId, version);
            assertChecker.showAssertUI();
        }
        Logger.log("[ALSimulate] BroadcastSimulator", "doSimulate after isNeedAssert",new Object[0]);
        // An id with no matching case gives null here, and that null is passed on as is;
        // broadcastSimulateNormal then logs instead of sending.
        Intent intent = buildBroadcastIntent(protocolId, content, version);
        broadcastSimulateNormal(intent);
        // Returned whether or not a broadcast actually went out, so callers cannot read delivery
        // from it.
        return true;
    }

    /**
     * Returns the id parsed from protocolContent, or 0 if that parse throws; the protocolId
     * argument is only parsed and compared, so a disagreement shows up in the log. Trace: content
     * parsing to 10055 with protocolId "10056" logs the mismatch and returns 10055. With
     * protocolId "abc" or null, Integer.parseInt throws NumberFormatException, which is caught and
     * logged, and 10055 is still returned.
     */
    public int getSimulateProtocolId(String protocolContent, String protocolId, String version)
    {
        Logger.log("[ALSimulate] BroadcastSimulator", "getSimulateProtocolId protocolContent = {?} protocolId = {?} version = {?}", new Object[]{protocolContent, protocolId, version});
        int protocolIdInt = 0;
        // Starting at 0 makes 0 the result whenever the content parser throws before assigning; 0
        // matches no case in buildBroadcastIntent.
        int protocolIdFromContent = 0;
        try {
            // The content is parsed first, so a non-numeric passed-in id only ends the comparison.
            protocolIdFromContent = ProtocolParser2.parseProtocolId(protocolContent, version);
            Logger.log("[ALSimulate] BroadcastSimulator", "getSimulateProtocolId parseInt before",new Object[0]);
            protocolIdInt = Integer.parseInt(protocolId);
            Logger.log("[ALSimulate] BroadcastSimulator", "getSimulateProtocolId parseInt after",new Object[0]);
            Logger.log("[ALSimulate] BroadcastSimulator", "getSimulateProtocolId protocolIdFromContent = {?}, protocolIdInt = {?}", new Object[]{Integer.valueOf(protocolIdFromContent), Integer.valueOf(protocolIdInt)});
            // A mismatch is only logged; neither value is corrected and the content id stays the
            // result.
            if (protocolIdInt != protocolIdFromContent) {
                Logger.log("[ALSimulate] BroadcastSimulator", "protocolIdInt != protocolIdFromContent",new Object[0]);
            }
        } catch (Exception ex) {
            // Any exception from either parse lands here and is only logged, and whatever was
            // assigned before it is kept.
            Logger.log("[ALSimulate] BroadcastSimulator", "getSimulateProtocolId ex = {?}", new Object[]{ex.toString()});
        }
        return protocolIdFromContent;
    }

    // Picks the action for the protocol id and lets it build the broadcast intent
    public final Intent buildBroadcastIntent(int protocolId, String simulateJsonString, String version)
    {
        Logger.log("[ALSimulate] BroadcastSimulator", "doSimulate protocolId = {?} simulateJsonString = {?} version = {?}", new Object[]{Integer.valueOf(protocolId), simulateJsonString, version});

        BaseProtocolAction baseProcotolAction = null;
        // Each call creates a fresh action object. Several ids share one class: 10018 and 10073
        // both build AccOnNotifyAction. Many ids, such as 10017, 10032 and 10024, are served by
        // the generic BroadcastRequestAction.
        switch (protocolId) {

            // 10003 is the only id handled by RepeatBroadcastAction.
            case 10003:
                baseProcotolAction  = new RepeatBroadcastAction();
                break;

            case 10018:
            case 10073:
                baseProcotolAction = new AccOnNotifyAction();
                break;
            case 10017:
                baseProcotolAction = new BroadcastRequestAction();
                break;

            // 10032 shares BroadcastRequestAction with 10017 and 10024, so supporting another id
            // of that kind needs only a new case label.
            case 10032:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 10031:
                baseProcotolAction = new MinimizeAutoAction();
                break;

            case 10044:
                baseProcotolAction = new SetVoiceRoleRequest();
                break;

            case 10045:
                baseProcotolAction = new Protocol10045Message();
                break;

            case 10023:
                baseProcotolAction = new KeywordSearchAction();
                break;
            case 10024:
                baseProcotolAction = new BroadcastRequestAction();
                break;

            case 10053:
                baseProcotolAction = new WhetherBackOverviewStatusAction();
                break;

            // Fall-through labels: 10029 and 10077 map to the same AreaInfoAction class.
            case 10029:
            case 10077:
                baseProcotolAction = new AreaInfoAction();
                break;
            // 10104 through 10107 each get their own screen-related action class rather than a
            // shared one.
            case 10104:
                baseProcotolAction = new ExternalScreenAction();
                break;
            case 10105:
                baseProcotolAction = new SetExpansionScreenJvSwitchAction();
                break;
            case 10106:
                baseProcotolAction = new ExpansionScreenTypeAction();
                break;
            case 10107:
                baseProcotolAction = new ExternalScreenLevelAction();
                break;

            case 10057:
                baseProcotolAction = new AlongWaySearchAction();
                break;

            case 10036:
                baseProcotolAction = new SearchAction();
                break;
            case 10037:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 10038:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            // 10039 builds ViewPoiAction, the same class used for 10011, 10012 and 10013 further
            // down.
            case 10039:
                baseProcotolAction = new ViewPoiAction();
                break;
            case 10050:
                baseProcotolAction = new Send2carInfoAction();
                break;
            case 10040:
                baseProcotolAction = new HomeOrCompanyNaviAction();
                break;
            case 10047:
                baseProcotolAction = new SetNaviMuteAction();
                break;
            case 10048:
                baseProcotolAction = new SettingDayNightModeAction();
                break;
            // Case labels are not in numeric order; 12402 sits beside 10049 because both build
            // EnduranceChooseAction.
            case 10049:
            case 12402:
                baseProcotolAction = new EnduranceChooseAction();
                break;
            // 10064 and 12006 both fall through to CruisePlaySettingAction.
            case 10064:
            case 12006:
                baseProcotolAction = new CruisePlaySettingAction();
                break;
            case 10120:
                baseProcotolAction = new ExternalScreenControlAction();
                break;

            case 10004:
                baseProcotolAction = new MoveMapAction();
                break;
            case 10005:
                baseProcotolAction = new NaviRoutePreferAction();
                break;
            case 10116:
                baseProcotolAction = new ExScreenOperaAction();
                break;
            case 10118:
                baseProcotolAction = new BroadcastRequestAction();
                break;

            case 10006:
                baseProcotolAction = new RouteOverviewAction();
                break;
            case 10007:
                baseProcotolAction = new RoutePlanAction();
                break;
            case 10008:
                baseProcotolAction = new ShowMyLocationAction();
                break;
            case 10010:
                baseProcotolAction = new EndNavigationAction();
                break;
            // 10009 uses the no-argument NaviOperaAction constructor, while 12012 below builds the
            // same class with the argument 2.
            case 10009:
                baseProcotolAction = new NaviOperaAction();
                break;

            // Three fall-through ids share ViewPoiAction with 10039 above.
            case 10011:
            case 10012:
            case 10013:
                baseProcotolAction = new ViewPoiAction();
                break;

            case 10014:
                baseProcotolAction = new OilStatusAction();
                break;
            case 10021:
                baseProcotolAction = new ExitAutoAction();
                break;

            case 10034:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            // 10101 and 10102 both map to BindUserAction.
            case 10101:
            case 10102:
                baseProcotolAction = new BindUserAction();
                break;
            case 10109:
                baseProcotolAction = new LocationTrafficInfoAction();
                break;
            case 10055:
                baseProcotolAction = new SelectRouteAction();
                break;
            case 10058:
                baseProcotolAction =  new FavoritePoiAction();
                break;
            case 10061:
                baseProcotolAction =  new LastMapStatusAction();
                break;
            case 10062:
                baseProcotolAction =  new RequestGuideInfoAction();
                break;
            case 10070:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 10071:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 10076:
                baseProcotolAction =  new BroadcastRequestAction();
                break;
            case 10078:
                baseProcotolAction =  new TtsTextForAutoAction();
                break;
            case 10052:
                baseProcotolAction = new ParkAction();
            	break;
            case 10068:
                baseProcotolAction = new TrafficDogStateAction();
                break;

            case 11001:
                baseProcotolAction = new FactoryResetAction();
                break;
            case 11002:
                baseProcotolAction = new FavoriteInfoAction();
                break;
            case 11003:
                baseProcotolAction = new AddFavoriteCurPoiAction();
                break;

            case 12007:
                baseProcotolAction = new QueryBackStageCruiseSwitchStateAction();
                break;

            case 12011:
                baseProcotolAction = new NaviExitInfoAction();
                break;
            // This is the only case that passes a constructor argument to its action.
            case 12012:
                baseProcotolAction = new NaviOperaAction(2);
                break;
            case 12013:
                baseProcotolAction = new Protocol12013Message();
                break;
            case 12100:
                baseProcotolAction = new PhotoResultAction();
                break;

            // 12004 and 13005 share MessageOperateAction across two id ranges.
            case 12004:
            case 13005:
                baseProcotolAction = new MessageOperateAction();
                break;

            case 12104:
                baseProcotolAction = new NaviViaModifyAction();
                break;
            case 12106:
                baseProcotolAction = new AvoidJamAction2();
                break;

            case 12107:
                baseProcotolAction = new HudEnableAction();
                break;
            case 12108:
                baseProcotolAction = new TrafficEventsReportAction();
                break;
            case 12109:
                baseProcotolAction = new FatigueDrivingAction();
                break;
            case 12111:
                baseProcotolAction = new WipeStateAction();
                break;
            case 12112:
                baseProcotolAction = new SetNaviTypeAction();
                break;
            case 12114:
                baseProcotolAction = new CameraStatusNotifyAction();
                break;
            case 12116:
                baseProcotolAction = new ArCameraIdAction();
                break;
            case 12201:
                baseProcotolAction = new SearchResultOperateAction();
                break;
            // 12203 and 12301 both fall through to NoticeOperateAction.
            case 12203:
            case 12301:
                baseProcotolAction = new NoticeOperateAction();
                break;
            case 12202:
                baseProcotolAction = new Protocol12202Message();
                break;
            case 12204:
                baseProcotolAction = new LogoutUserAction();
                break;

            case 12401:
                baseProcotolAction = new TrafficConditionAction();
                break;
            case 12403:
                baseProcotolAction = new VoiceAssistantControlAction();
                break;
            case 12404:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13001:
                baseProcotolAction = new NetworkPositionSwitchAction();
                break;
            case 13002:
                baseProcotolAction = new LocationConvertAction();
                break;

            case 13014:
                baseProcotolAction = new ActivateStatusAction();
                break;
            case 13035:
                baseProcotolAction = new NaviViaPassControlAction();
                break;
            case 13024:
                baseProcotolAction = new Protocol13024Message();
                break;
            case 13029:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13027:
                baseProcotolAction = new CarPlateSetAction();
                break;
            case 13022:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13023:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13040:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13025:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13030:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 13032:
                baseProcotolAction = new GuideInfoOutputAction();
                break;
            case 13021:
                baseProcotolAction = new VehicleInfoAction();
                break;
            case 13020:
                baseProcotolAction = new SpeedLimitSwitchAction();
                break;
            case 13037:
                baseProcotolAction = new TmcSegmentDispatchAction2();
                break;
            case 14014:
                baseProcotolAction = new TrafficRestrictQueryAction();
                break;
            case 20202:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 60019:
                baseProcotolAction = new BroadcastRequestAction();
                break;
            case 60022:
                baseProcotolAction = new ControlCommuteTipShowAction();
                break;
            case 60024:
                baseProcotolAction = new ContinueNaviTipAction();
                break;
            case 60017:
                baseProcotolAction = new MapMoveEightDirectionAction();
                break;
            case 60025:
                baseProcotolAction = new ArNavigationLdwInfoAction();
                break;
            case 60031:
                baseProcotolAction = new IsNoaFunctionOpenAction();
                break;
            case 60033:
                baseProcotolAction = new CommutingStatusAction();
                break;
            // 90001 is the highest id in the switch and maps to MapTestAction.
            case 90001:
                baseProcotolAction = new MapTestAction();
                break;
            case 60034:
                baseProcotolAction = new PathConfigInfoAction();
                break;
            case 60035:
                baseProcotolAction = new AutoUpdateRollBackAction();
                break;
            case 60036:
                baseProcotolAction = new BringAutoToForegroundAction();
                break;
            case 60040:
                baseProcotolAction= new GetAccountInfoAction3();
                break;
            case 60045:
                baseProcotolAction= new GetVehicleEnergyTypeAction();
                break;
            // 60046 and 60047 map to two distinct classes, ManufactureInfoAction and
            // ManufactureInfoAction2.
            case 60046:
                baseProcotolAction=new ManufactureInfoAction();
                break;
            case 60047:
                baseProcotolAction= new ManufactureInfoAction2();
                break;
            case 60037:
                baseProcotolAction = new SystemKeyboardStatusAction();
                break;
            case 60049:
                baseProcotolAction = new GetPlateNumberFromAutoAction();
                break;
            // 60041 uses GetAccountInfoAction2, while 60040 above uses the separate
            // GetAccountInfoAction3.
            case 60041:
                baseProcotolAction= new GetAccountInfoAction2();
                break;
            case 10081:
                baseProcotolAction = new PageJumpAction();
                break;

            case 60053:
                baseProcotolAction = new GroupDestinationChangeAction();
                break;
            case 60054:
                baseProcotolAction = new FuncConfigLoadingStatusAction();
                break;
            case 10027:
                baseProcotolAction = new MapOperaAction();
                break;
            case 60056:
                baseProcotolAction = new RouteChangeAction();
                break;
            case 60058:
                baseProcotolAction=new GetMapOperateResultAction();
                break;
            case 60071:
                baseProcotolAction=new GetTruckParmAction();
                break;
            case 60072:
                baseProcotolAction=new UserAuthorizationAction();
                break;
            case 10028:
                baseProcotolAction=new FavoriteAction();
                break;
            // Any id not listed ends here, including 0 from a failed content parse.
            default:
                baseProcotolAction = null;
                break;
        }
        // A null action means no intent, so the caller receives null rather than an exception.
        if (baseProcotolAction != null) {
            // No field map: every extra of the sample goes into the intent.
            return baseProcotolAction.buildSimulateIntent(null, simulateJsonString, version);
        } else {
            Logger.log("[ALSimulate] BroadcastSimulator", "parseToIntentFromAction null == baseProcotolAction",new Object[0]);
            return null;
        }
    }

    /**
     * Sends only when both the context from JniContext and the intent are non-null; if either is
     * missing, a log line is written and nothing is sent. The intent passed in is changed in place
     * by the setters below before sending.
     */
    public void broadcastSimulateNormal(Intent intent) {
        Logger.log("[ALSimulate] BroadcastSimulator", "broadcastSimulateNormal",new Object[0]);
        Context context = JniContext.getInstance().getContext();
        // Checked before the intent, so a missing context is logged together with the intent's
        // text.
        if (context != null) {
            // The nested conditional yields the extras text, "null" for an intent without extras,
            // or "intent=null", so logging never dereferences a null intent.
            Logger.log("[ALSimulate] BroadcastSimulator", "broadcastSimulateNormal sendBroadcast intent.getExtras() = {?}", new Object[]{intent != null ? intent.getExtras() != null ? intent.getExtras().toString() : "null" : "intent=null"});
            if (intent != null) {
                Logger.log("[ALSimulate] BroadcastSimulator", "broadcastSimulateNormal intent!=null",new Object[0]);
                // setPackage confines delivery to components of the package JniContext reports, so
                // other apps do not receive the simulated broadcast.
                intent.setPackage(JniContext.getInstance().getPackageName2());
                // Set after the action object built the intent, so this replaces any action that
                // builder put on it; every simulated broadcast goes out under this one receive
                // action.
                intent.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
                // Adding SIMULATE_SOURCE with value "ALSelf" to the extras lets a receiver tell
                // this broadcast came from the simulator.
                intent.putExtra("SIMULATE_SOURCE", "ALSelf");
                // sendBroadcast is asynchronous, so this returns before any receiver runs and says
                // nothing about how the broadcast was handled.
                JniContext.getInstance().getContext().sendBroadcast(intent);
            } else {
                Logger.log("[ALSimulate] BroadcastSimulator", "broadcastSimulateNormal intent==null",new Object[0]);
            }
        } else {
            Logger.log("[ALSimulate] BroadcastSimulator", "broadcastSimulateNormal Error context == null, intent={?}", new Object[]{intent != null ? intent.toString() : "null"});
        }
    }
}
