/*
 * Turns incoming broadcast intents into protocol action objects, and turns finished actions back
 * into reply intents. createAction reads the integer KEY_TYPE extra and, in protocol test mode,
 * logs the extras as JSON. It forwards the extras to simulation collection, reports a statistic,
 * then picks an action class by that number. The action is stamped with the request id and, in
 * test mode, a stream id. convertToClientIntent is the reverse path: it asks an action that can
 * produce an intent for one and writes the same request id back under KEY_TYPE.
 */
package unnamed;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements ProtocolConverter with Intent as both input and output type, so one instance handles
 * both the incoming and the reply direction.
 */
public class BroadcastDataHandler
        implements ProtocolConverter<Intent, Intent> {
    /**
     * Log tag passed to Logger for the messages of this class; the Log.i call in case 10021 uses
     * its own tag instead.
     */
    private static final String TAG = "[NewProtocol] BroadcastDataHandle";

    /**
     * Shared by all calls; simulateDataForBroadcast resets it before each check so results from an
     * earlier broadcast do not carry over.
     */
    public BaseParamChecker assertChecker = new BaseParamChecker(false);

    public BroadcastDataHandler() {
    }

    /**
     * Returns a new action on each call, or null when KEY_TYPE cannot be read or its value matches
     * no case. The incoming intent may be modified on the way, as for 10018 and 10073.
     */
    @Override
    public BaseProtocolAction createAction(Intent data) {
        Intent intent = data;
        int streamId = 0;
        int protocolId = -1;
        try {
            // A missing KEY_TYPE reads as 0, which matches no case below, so logging, simulation
            // and reporting still run and the method then returns null.
            protocolId = intent.getIntExtra("KEY_TYPE", 0);
        } catch (Exception e) {
            // An exception while reading the extra aborts before any logging, simulation or
            // reporting, returning null.
            Logger.logException(TAG, "handleDataToAction", e);
            return null;
        }
        // Without extras no simulation collection happens and streamId stays 0.
        if (intent.getExtras() != null) {
            Logger.log(TAG, "BroadcastDataHandle handleMessage hasExtra intent = {?}", intent.getExtras().toString());
            // The JSON form and the stream id are gathered only in protocol test mode or while a
            // protocol check runs; the same condition later decides whether setStreamId is called.
            if (ProtocolTestConfig.protocolEnabled || ProtocolTestConfig.isProtocolCheckRunning()) {
                streamId = intent.getIntExtra("EXTRA_REQUESTCODE", 0);
                JSONObject protocol_req = null;
                try {
                    // Package, action and flags are added so the logged JSON shows the whole
                    // intent. Any failure is only printed and leaves protocol_req null or partly
                    // filled, so it never blocks dispatch.
                    protocol_req = JsonProtocolUtils.bundleToJson(intent.getExtras());
                    protocol_req.put("package", intent.getPackage());
                    protocol_req.put("action", intent.getAction());
                    protocol_req.put("flags", intent.getFlags());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (protocol_req != null) {
                    Logger.log(TAG, "galtest BroadcastDataHandle handleMessage hasExtra protocol_req:{?}", protocol_req.toString());
                }
            }
            // Runs whenever extras exist, in or out of test mode, and receives the raw protocolId,
            // including 0 for a missing KEY_TYPE.
            simulateDataForBroadcast(intent, protocolId);
        } else {
            Logger.log(TAG, "BroadcastDataHandle handleMessage not hasExtra\u3000intent = {?}; keyType = {?}", intent, protocolId);
            streamId = 0;
        }
        // The statistic carries the id as text, e.g. 10017 becomes "10017", and is sent even for
        // ids that map to no action.
        Map<String, String> attr;
        attr = new HashMap<String, String>();
        attr.put("keyType", String.valueOf(protocolId));
        // Throwable is caught so a failing statistics call never stops action creation.
        try {
            StatReporter.addActionLog("B001", attr);
        } catch (Throwable throwable) {
            Logger.log(TAG, "protocolId={?} addBroadcastActionLog throwable:{?}", protocolId, throwable);
        }
        BaseProtocolAction action = null;
        // Each case builds a fresh action; ids not listed fall to default and leave action null.
        // Many ids share BroadcastRequestAction, and grouped labels such as 10011 to 10013 or
        // 10064 with 12006 share one class.
        switch (protocolId) {
            case 10017:
                action = new BroadcastRequestAction(intent);
                break;
            case 10018: {
                // 10018 and 10073 build the same AccOnNotifyAction and differ only in acc_is_on,
                // false here and true in 10073. The extra is written into the incoming intent
                // before construction so the action can read it from there.
                intent.putExtra("acc_is_on", false);
                action = new AccOnNotifyAction(intent);
                break;
            }
            case 10023:
                action = new KeywordSearchAction(intent);
                break;
            case 10024:
                action = new BroadcastRequestAction(intent);
                break;
            case 10031:
                action = new MinimizeAutoAction(intent);
                break;
            case 10032:
                action = new BroadcastRequestAction(intent);
                break;
            case 10044:
                action = new SetVoiceRoleRequest(intent);
                break;
            case 10045:
                action = new Protocol10045Message(intent);
                break;
            case 10052:
                action = new ParkAction(intent);
                break;
            case 10053:
                action = new WhetherBackOverviewStatusAction(intent);
                break;
            case 10003:
                // Like 10061, 10062, 10068, 11001 to 11003, 13014 and 10028, this action is built
                // without the intent and so gets none of its extras.
                action = new RepeatBroadcastAction();
                break;
            case 10004:
                action = new MoveMapAction(intent, MoveMapAction.TYPE);
                break;
            case 10005:
                action = new NaviRoutePreferAction(intent);
                break;
            case 10006:
                action = new RouteOverviewAction(intent);
                break;
            case 10007:
                action = new RoutePlanAction(intent);
                break;
            case 10008:
                action = new ShowMyLocationAction(intent);
                break;
            case 10009:
                // NaviOperaAction is built three ways: a fixed -1 here, a fixed 2 for 12012 and
                // the intent itself for 60057.
                action = new NaviOperaAction(-1);
                break;
            case 10010:
                action = new EndNavigationAction(intent);
                break;
            case 10011:
            case 10012:
            case 10013:
                action = new ViewPoiAction(intent);
                break;
            case 10014:
                action = new OilStatusAction(intent);
                break;
            case 10021: {
                // Uses android Log directly with its own tag instead of Logger, so this line does
                // not carry TAG.
                Log.i("BroadcastDataHandle", "TYPE_EXITAPP 10021");
                action = new ExitAutoAction(intent);
                break;
            }
            case 10034:
                action = new BroadcastRequestAction(intent);
                break;
            case 10061:
                action = new LastMapStatusAction();
                break;
            case 10062:
                action = new RequestGuideInfoAction();
                break;
            case 10064:
            case 12006:
                action = new CruisePlaySettingAction(intent);
                break;
            case 10068:
                action = new TrafficDogStateAction();
                break;
            case 10070:
                action = new BroadcastRequestAction(intent);
                break;
            case 10071:
                action = new BroadcastRequestAction(intent);
                break;
            case 10073: {
                intent.putExtra("acc_is_on", true);
                action = new AccOnNotifyAction(intent);
                break;
            }
            case 10076:
                action = new BroadcastRequestAction(intent);
                break;
            case 10029:
            case 10077:
                action = new AreaInfoAction(intent);
                break;
            case 10078:
                action = new TtsTextForAutoAction(intent);
                break;
            case 10081:
                action = new PageJumpAction(intent);
                break;
            case 10101:
                action = new BindUserAction(intent);
                break;
            case 10102:
                action = new BindUserAction(intent);
                break;
            case 10104: {
                // Cases 10104 to 10107 unpack their extras here and pass plain values. A missing
                // int extra arrives as -1, a missing cross-control flag as true and a missing
                // dynamic level lock as false.
                action = new ExternalScreenAction(intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_MAP_LEVEL", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_MAP_MODE", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_MAP_POSITION", -1));
                break;
            }
            case 10105: {
                action = new SetExpansionScreenJvSwitchAction(intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1),
                        intent.getBooleanExtra("EXTRA_EXTERNAL_CROSS_CONTROL", true));
                break;
            }
            case 10106: {
                action = new ExpansionScreenTypeAction(intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_CROSS_TYPE", -1),
                        intent.getBooleanExtra("EXTRA_EXTERNAL_CROSS_CONTROL", true));
                break;
            }
            case 10107: {
                action = new ExternalScreenLevelAction(intent.getBooleanExtra("EXTRA_EXTERNAL_DYNAMIC_LEVEL_LOCK", false),
                        intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1));
                break;
            }
            case 10109:
                action = new LocationTrafficInfoAction(intent);
                break;
            case 10116:
                action = new ExScreenOperaAction(intent);
                break;
            case 10118:
                action = new BroadcastRequestAction(intent);
                break;
            case 10120:
                action = new ExternalScreenControlAction(intent);
                break;
            case 11001:
                action = new FactoryResetAction();
                break;
            case 11002:
                action = new FavoriteInfoAction();
                break;
            case 11003:
                action = new AddFavoriteCurPoiAction();
                break;
            case 12004:
            case 13005:
                action = new MessageOperateAction(intent);
                break;
            case 12007:
                action = new QueryBackStageCruiseSwitchStateAction(intent);
                break;
            case 12011:
                action = new NaviExitInfoAction(intent);
                break;
            case 12012:
                action = new NaviOperaAction(2);
                break;
            case 12013:
                action = new Protocol12013Message(intent);
                break;
            case 12100:
                action = new PhotoResultAction(intent);
                break;
            case 12104:
                action = new NaviViaModifyAction(intent);
                break;
            case 12106:
                action = new AvoidJamAction2(intent);
                break;
            case 12107:
                action = new HudEnableAction(intent);
                break;
            case 12108:
                action = new TrafficEventsReportAction(intent);
                break;
            case 12109:
                action = new FatigueDrivingAction(intent);
                break;
            case 12111:
                action = new WipeStateAction(intent);
                break;
            case 12112:
                action = new SetNaviTypeAction(intent);
                break;
            case 12114:
                action = new CameraStatusNotifyAction(intent);
                break;
            case 12116:
                action = new ArCameraIdAction(intent);
                break;
            case 12201:
                action = new SearchResultOperateAction(intent);
                break;
            case 12202:
                action = new Protocol12202Message(intent);
                break;
            case 12203: {
                // 12203 and 12301 share NoticeOperateAction and differ by mode constant. The value
                // is EXTRA_OPTION here and EXTRA_CONTROL there, -1 when absent.
                int option = intent.getIntExtra("EXTRA_OPTION", -1);
                action = new NoticeOperateAction(NoticeOperateAction.MODE_OPTION, option);
                break;
            }
            case 12204:
                action = new LogoutUserAction(intent);
                break;
            case 12301: {
                int control = intent.getIntExtra("EXTRA_CONTROL", -1);
                action = new NoticeOperateAction(NoticeOperateAction.MODE_CONTROL, control);
                break;
            }
            case 12401:
                action = new TrafficConditionAction(intent);
                break;
            case 12403:
                action = new VoiceAssistantControlAction(intent);
                break;
            case 12404:
                action = new BroadcastRequestAction(intent);
                break;
            case 13001:
                action = new NetworkPositionSwitchAction(intent);
                break;
            case 13002:
                action = new LocationConvertAction(intent);
                break;
            case 13014:
                action = new ActivateStatusAction();
                break;
            case 13020:
                action = new SpeedLimitSwitchAction(intent);
                break;
            case 13021:
                action = new VehicleInfoAction(intent);
                break;
            case 13022:
                action = new BroadcastRequestAction(intent);
                break;
            case 13023:
                action = new BroadcastRequestAction(intent);
                break;
            case 13024:
                action = new Protocol13024Message(intent);
                break;
            case 13025:
                action = new BroadcastRequestAction(intent);
                break;
            case 13027:
                action = new CarPlateSetAction(intent);
                break;
            case 13029:
                action = new BroadcastRequestAction(intent);
                break;
            case 13030:
                action = new BroadcastRequestAction(intent);
                break;
            case 13032:
                action = new GuideInfoOutputAction(intent);
                break;
            case 13035:
                action = new NaviViaPassControlAction(intent);
                break;
            case 13037:
                action = new TmcSegmentDispatchAction2(intent);
                break;
            case 13040:
                action = new BroadcastRequestAction(intent);
                break;
            case 14014:
                action = new TrafficRestrictQueryAction(intent);
                break;
            case 20202:
                action = new BroadcastRequestAction(intent);
                break;
            case 60017:
                action = new MapMoveEightDirectionAction(intent);
                break;
            case 60019:
                action = new BroadcastRequestAction(intent);
                break;
            case 60022:
                action = new ControlCommuteTipShowAction(intent);
                break;
            case 60024:
                action = new ContinueNaviTipAction(intent);
                break;
            case 60025:
                action = new ArNavigationLdwInfoAction(intent);
                break;
            case 60026:
                action = new MapStateInfoQueryAction(intent);
                break;
            case 60031:
                action = new IsNoaFunctionOpenAction(intent);
                break;
            case 60033:
                action = new CommutingStatusAction(intent);
                break;
            case 60034:
                action = new PathConfigInfoAction(intent);
                break;
            case 60035:
                action = new AutoUpdateRollBackAction(intent);
                break;
            case 60036:
                action = new BringAutoToForegroundAction(intent);
                break;
            case 60037:
                action = new SystemKeyboardStatusAction(intent);
                break;
            case 60040:
                action = new GetAccountInfoAction3(intent);
                break;
            case 60041:
                action = new GetAccountInfoAction2(intent);
                break;
            case 60045:
                action = new GetVehicleEnergyTypeAction(intent);
                break;
            case 60046:
                action = new ManufactureInfoAction(intent);
                break;
            case 60047:
                action = new ManufactureInfoAction2(intent);
                break;
            case 60049:
                action = new GetPlateNumberFromAutoAction(intent);
                break;
            case 60053:
                action = new GroupDestinationChangeAction(intent);
                break;
            case 60054:
                action = new FuncConfigLoadingStatusAction(intent);
                break;
            case 60056:
                action = new RouteChangeAction(intent);
                break;
            case 60057:
                action = new NaviOperaAction(intent);
                break;
            case 60058:
                action = new GetMapOperateResultAction(intent);
                break;
            case 60071:
                action = new GetTruckParmAction(intent);
                break;
            case 60072:
                action = new UserAuthorizationAction(intent);
                break;
            case 66666:
                action = new TestActionHandler(intent);
                break;
            case 90001:
                action = new MapTestAction(intent);
                break;
            case 10027:
                action = new MapOperaAction(intent);
                break;
            case 10028:
                action = new FavoriteAction();
                break;
            case 10036:
                action = new SearchAction(intent);
                break;
            case 10037:
                action = new BroadcastRequestAction(intent);
                break;
            case 10038:
                action = new BroadcastRequestAction(intent);
                break;
            case 10039:
                action = new ViewPoiAction(intent);
                break;
            case 10040:
                action = new HomeOrCompanyNaviAction(intent);
                break;
            case 10047:
                action = new SetNaviMuteAction(intent);
                break;
            case 10048:
                action = new SettingDayNightModeAction(intent);
                break;
            case 10049:
                action = new EnduranceChooseAction(intent);
                break;
            case 10050:
                action = new Send2carInfoAction(intent);
                break;
            case 10055:
                action = new SelectRouteAction(intent);
                break;
            case 10056:
                action = new RouteInfoAction2(intent);
                break;
            case 10057:
                action = new AlongWaySearchAction(intent);
                break;
            case 10058:
                action = new FavoritePoiAction(intent);
                break;
            default:
                break;
        }
        // The request id is set on every created action so convertToClientIntent can echo it; e.g.
        // KEY_TYPE 10017 yields an action whose reply carries KEY_TYPE 10017.
        if (action != null) {
            action.setRequestId(protocolId);
            // Outside test mode streamId was never read from the intent and stays 0, which is then
            // what the log line below shows.
            if (ProtocolTestConfig.protocolEnabled || ProtocolTestConfig.isProtocolCheckRunning()) {
                action.setStreamId(streamId);
            }
            Logger.log(TAG, "galtest protocolId:{?} requestCode:{?}", protocolId, streamId);
        }
        return action;
    }

    /**
     * Only actions implementing IntentProvider yield a reply; any other action, a null action, or
     * a null toIntent result gives null. A request id of -1 skips the KEY_TYPE stamp, leaving the
     * intent as toIntent built it.
     */
    public Intent convertToClientIntent(BaseProtocolAction protocolAction) {
        Logger.log(TAG, "convertDataToClient");
        Intent intent = null;
        if (protocolAction != null && protocolAction instanceof IntentProvider) {
            intent = ((IntentProvider)protocolAction).toIntent();
            if (intent != null && protocolAction.getRequestId() != -1) {
                intent.putExtra("KEY_TYPE", protocolAction.getRequestId());
            }
        }
        return intent;
    }

    /**
     * Forwards a text form of the broadcast to the simulation collector, but only when the
     * simulation config asks for data from the app named in SIMULATE_SOURCE. If that extra is
     * missing, null is what gets passed to isNeedCollection.
     */
    private void simulateDataForBroadcast(Intent data, int keyType) {
        String result = "";
        boolean isNeedCollection = false;
        String SourceApp = data.getStringExtra("SIMULATE_SOURCE");
        isNeedCollection = SimulateSwitch.getInstance().getConfig().isNeedCollection(SourceApp);
        if (isNeedCollection) {
            result = ProtocolParser2.parse(keyType, data);
            // Every '=' becomes ':', e.g. a parsed "a=1" turns into "a:1". The 10018 record, the
            // assertion check and the encoded payload all see this replaced text.
            result = result.replaceAll("=", ":");
            // Protocol 10018 is additionally recorded through the DbB collector with the plain
            // text, before any encoding.
            if (keyType == 10018) {
                SimulateSender.collectProtocolInfoInnerForDbB(3, "" + keyType, result, "", "", "");
            }
            // Checks run on the shared checker, so the order matters: reset first, then the JSON
            // check, then the UI showing its outcome.
            if (ProtocolDebugSwitch.isProtocolDebugOpen()) {
                assertChecker.reset();
                assertChecker.checkJson(result, "" + keyType, "202012101229");
                assertChecker.showAssertUI();
            }
            try {
                // The payload is sent as single-line Base64 of the UTF-8 bytes, e.g. "a:1" becomes
                // "YTox". If the encoding is unsupported the catch only logs, and the unencoded
                // text is sent instead.
                result = Base64.encodeToString(result.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                Logger.log(TAG, e.toString());
            }
            // Uses the same leading argument 3 as the 10018 record above, with the key type passed
            // as a decimal string.
            SimulateSender.collectData(3, result, "" + keyType);
        } else {
            Logger.log(TAG, "[ALSimulate] simulateDataForBroadcast isNeedCollection == false");
        }
    }

}
