package unnamed;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Turns an incoming broadcast Intent into a protocol action, and turns a finished action back into
 * an Intent for the client.
 */
public class BroadcastDataHandler
        implements ProtocolConverter<Intent, Intent> {
    private static final String TAG = "[NewProtocol] BroadcastDataHandle";

    public AssertChecker assertChecker = new AssertChecker(false);

    public BroadcastDataHandler() {
    }

    @Override
    public BaseProtocolAction createAction(Intent data) {
        Intent intent = data;
        int streamId = 0;
        // Starts at -1 so a value is set even if the read below throws; the catch returns at once,
        // so the -1 never leaves this method.
        int protocolId = -1;
        try {
            // getIntExtra can throw while the extras are unparcelled, for example when they hold a
            // class this process cannot load. That is why this read sits in its own try block.
            protocolId = intent.getIntExtra("KEY_TYPE", 0);
        } catch (Exception e) {
            Logger.logException(TAG, "handleDataToAction", e);
            return null;
        }
        if (intent.getExtras() != null) {
            Logger.log(TAG, "BroadcastDataHandle handleMessage hasExtra intent = {?}", intent.getExtras().toString());
            // The request code is only read, and the bundle only dumped to JSON, while the
            // protocol test mode or protocol check is active. Otherwise streamId stays 0.
            if (ProtocolTestConfig.protocolEnabled || ProtocolTestConfig.isProtocolCheckRunning()) {
                streamId = intent.getIntExtra("EXTRA_REQUESTCODE", 0);
                JSONObject protocol_req = null;
                try {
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
            // Runs only when extras exist, because the simulation reads SIMULATE_SOURCE and the
            // parser reads the extras. Without extras nothing is simulated.
            simulateDataForBroadcast(intent, protocolId);
        } else {
            Logger.log(TAG, "BroadcastDataHandle handleMessage not hasExtra\u3000intent = {?}; keyType = {?}", intent, protocolId);
            // An intent without extras always carries stream id 0.
            streamId = 0;
        }
        Map<String, String> attr;
        attr = new HashMap<String, String>();
        attr.put("keyType", String.valueOf(protocolId));
        // The stat report is wrapped in Throwable so that a reporting failure, even an Error,
        // never stops the action from being built.
        try {
            StatReporter.addActionLog("B001", attr);
        } catch (Throwable throwable) {
            Logger.log(TAG, "protocolId={?} addBroadcastActionLog throwable:{?}", protocolId, throwable);
        }
        BaseProtocolAction action = null;
        switch (protocolId) {
            case 10017:
                action = new Protocol10017Action(intent);
                break;
            // 10018 and 10073 build the same action class and differ only in the acc_is_on flag
            // written into the intent here. The flag must be set before the constructor reads the
            // intent.
            case 10018: {
                intent.putExtra("acc_is_on", false);
                action = new AccessibilityToggleAction(intent);
                break;
            }
            case 10023:
                action = new Protocol10023Action(intent);
                break;
            case 10024:
                action = new Protocol10024Action(intent);
                break;
            case 10031:
                action = new Protocol10031Action(intent);
                break;
            case 10032:
                action = new Protocol10032Action(intent);
                break;
            case 10044:
                action = new Protocol10044Action(intent);
                break;
            case 10045:
                action = new Protocol10045Action(intent);
                break;
            case 10052:
                action = new Protocol10052Action(intent);
                break;
            case 10053:
                action = new Protocol10053Action(intent);
                break;
            // These actions take no intent; they read nothing from the broadcast.
            case 10003:
                action = new Protocol10003Action();
                break;
            case 10004:
                action = new Protocol10004Action(intent, Protocol10004Action.TYPE);
                break;
            case 10005:
                action = new Protocol10005Action(intent);
                break;
            case 10006:
                action = new Protocol10006Action(intent);
                break;
            case 10007:
                action = new Protocol10007Action(intent);
                break;
            case 10008:
                action = new Protocol10008Action(intent);
                break;
            // This case passes a fixed constructor argument instead of the intent, unlike the
            // 60057 case, which passes the intent.
            case 10009:
                action = new NaviOperaAction(-1);
                break;
            case 10010:
                action = new Protocol10010Action(intent);
                break;
            // Three key types share one action class. The requestId set below still keeps the
            // exact key type, so a reply carries the one that was received.
            case 10011:
            case 10012:
            case 10013:
                action = new Protocol10011Action(intent);
                break;
            case 10014:
                action = new Protocol10014Action(intent);
                break;
            case 10021: {
                Log.i("BroadcastDataHandle", "TYPE_EXITAPP 10021");
                action = new Protocol10021Action(intent);
                break;
            }
            case 10034:
                action = new Protocol10034Action(intent);
                break;
            case 10061:
                action = new Protocol10061Action();
                break;
            case 10062:
                action = new Protocol10062Action();
                break;
            case 10064:
            case 12006:
                action = new Protocol10064Action(intent);
                break;
            case 10068:
                action = new Protocol10068Action();
                break;
            case 10070:
                action = new Protocol10070Action(intent);
                break;
            case 10071:
                action = new Protocol10071Action(intent);
                break;
            case 10073: {
                intent.putExtra("acc_is_on", true);
                action = new AccessibilityToggleAction(intent);
                break;
            }
            case 10076:
                action = new Protocol10076Action(intent);
                break;
            case 10029:
            case 10077:
                action = new Protocol10029Action(intent);
                break;
            case 10078:
                action = new Protocol10078Action(intent);
                break;
            case 10081:
                action = new Protocol10081Action(intent);
                break;
            // 10101 and 10102 both build Protocol10102Action; the requestId set below keeps them
            // apart.
            case 10101:
                action = new Protocol10102Action(intent);
                break;
            case 10102:
                action = new Protocol10102Action(intent);
                break;
            // Each missing external extra falls back to -1 and is passed on as -1. A missing
            // cross-control flag defaults to true.
            case 10104: {
                action = new Protocol10104Action(intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_MAP_LEVEL", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_MAP_MODE", -1),
                        intent.getIntExtra("EXTRA_EXTERNAL_MAP_POSITION", -1));
                break;
            }
            case 10105: {
                action = new Protocol10105Action(intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1),
                        intent.getBooleanExtra("EXTRA_EXTERNAL_CROSS_CONTROL", true));
                break;
            }
            case 10106: {
                action = new Protocol10106Action(intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1),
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
                action = new Protocol10109Action(intent);
                break;
            case 10116:
                action = new Protocol10116Action(intent);
                break;
            case 10118:
                action = new Protocol10118Action(intent);
                break;
            case 10120:
                action = new Protocol10120Action(intent);
                break;
            case 11001:
                action = new Protocol11001Action();
                break;
            case 11002:
                action = new Protocol11002Action();
                break;
            case 11003:
                action = new Protocol11003Action();
                break;
            case 12004:
            case 13005:
                action = new Protocol12004Action(intent);
                break;
            case 12007:
                action = new Protocol12007Action(intent);
                break;
            case 12011:
                action = new Protocol12011Action(intent);
                break;
            case 12012:
                action = new NaviOperaAction(2);
                break;
            case 12013:
                action = new Protocol12013Action(intent);
                break;
            case 12100:
                action = new Protocol12100Action(intent);
                break;
            case 12104:
                action = new Protocol12104Action(intent);
                break;
            case 12106:
                action = new Protocol12106Action(intent);
                break;
            case 12107:
                action = new Protocol12107Action(intent);
                break;
            case 12108:
                action = new Protocol12108Action(intent);
                break;
            case 12109:
                action = new Protocol12109Action(intent);
                break;
            case 12111:
                action = new Protocol12111Action(intent);
                break;
            case 12112:
                action = new Protocol12112Action(intent);
                break;
            case 12114:
                action = new Protocol12114Action(intent);
                break;
            case 12116:
                action = new Protocol12116Action(intent);
                break;
            case 12201:
                action = new Protocol12201Action(intent);
                break;
            case 12202:
                action = new Protocol12202Action(intent);
                break;
            case 12203: {
                int option = intent.getIntExtra("EXTRA_OPTION", -1);
                action = new OptionControlAction(OptionControlAction.MODE_OPTION, option);
                break;
            }
            case 12204:
                action = new Protocol12204Action(intent);
                break;
            case 12301: {
                int control = intent.getIntExtra("EXTRA_CONTROL", -1);
                action = new OptionControlAction(OptionControlAction.MODE_CONTROL, control);
                break;
            }
            case 12401:
                action = new Protocol12401Action(intent);
                break;
            case 12403:
                action = new Protocol12403Action(intent);
                break;
            case 12404:
                action = new Protocol12404Action(intent);
                break;
            case 13001:
                action = new Protocol13001Action(intent);
                break;
            case 13002:
                action = new Protocol13002Action(intent);
                break;
            case 13014:
                action = new Protocol13014Action();
                break;
            case 13020:
                action = new Protocol13020Action(intent);
                break;
            case 13021:
                action = new Protocol13021Action(intent);
                break;
            case 13022:
                action = new Protocol13022Action(intent);
                break;
            case 13023:
                action = new Protocol13023Action(intent);
                break;
            case 13024:
                action = new Protocol13024Action(intent);
                break;
            case 13025:
                action = new Protocol13025Action(intent);
                break;
            case 13027:
                action = new Protocol13027Action(intent);
                break;
            case 13029:
                action = new Protocol13029Action(intent);
                break;
            case 13030:
                action = new Protocol13030Action(intent);
                break;
            case 13032:
                action = new Protocol13032Action(intent);
                break;
            case 13035:
                action = new Protocol13035Action(intent);
                break;
            case 13037:
                action = new Protocol13037Action(intent);
                break;
            case 13040:
                action = new Protocol13040Action(intent);
                break;
            case 14014:
                action = new Protocol14014Action(intent);
                break;
            case 20202:
                action = new Protocol20202Action(intent);
                break;
            case 60017:
                action = new Protocol60017Action(intent);
                break;
            case 60019:
                action = new Protocol60019Action(intent);
                break;
            case 60022:
                action = new Protocol60022Action(intent);
                break;
            case 60024:
                action = new Protocol60024Action(intent);
                break;
            case 60025:
                action = new Protocol60025Action(intent);
                break;
            case 60026:
                action = new Protocol60026Action(intent);
                break;
            case 60031:
                action = new Protocol60031Action(intent);
                break;
            case 60033:
                action = new Protocol60033Action(intent);
                break;
            case 60034:
                action = new Protocol60034Action(intent);
                break;
            case 60035:
                action = new Protocol60035Action(intent);
                break;
            case 60036:
                action = new Protocol60036Action(intent);
                break;
            case 60037:
                action = new Protocol60037Action(intent);
                break;
            case 60040:
                action = new Protocol60040Action(intent);
                break;
            case 60041:
                action = new Protocol60041Action(intent);
                break;
            case 60045:
                action = new Protocol60045Action(intent);
                break;
            case 60046:
                action = new Protocol60046Action(intent);
                break;
            case 60047:
                action = new Protocol60047Action(intent);
                break;
            case 60049:
                action = new Protocol60049Action(intent);
                break;
            case 60053:
                action = new Protocol60053Action(intent);
                break;
            case 60054:
                action = new Protocol60054Action(intent);
                break;
            case 60056:
                action = new Protocol60056Action(intent);
                break;
            case 60057:
                action = new NaviOperaAction(intent);
                break;
            case 60058:
                action = new Protocol60058Action(intent);
                break;
            case 60071:
                action = new Protocol60071Action(intent);
                break;
            case 60072:
                action = new Protocol60072Action(intent);
                break;
            case 66666:
                action = new Protocol66666Action(intent);
                break;
            case 90001:
                action = new Protocol90001Action(intent);
                break;
            case 10027:
                action = new Protocol10027Action(intent);
                break;
            case 10028:
                action = new Protocol10028Action();
                break;
            case 10036:
                action = new Protocol10036Action(intent);
                break;
            case 10037:
                action = new Protocol10037Action(intent);
                break;
            case 10038:
                action = new Protocol10038Action(intent);
                break;
            case 10039:
                action = new Protocol10039Action(intent);
                break;
            case 10040:
                action = new Protocol10040Action(intent);
                break;
            case 10047:
                action = new Protocol10047Action(intent);
                break;
            case 10048:
                action = new Protocol10048Action(intent);
                break;
            case 10049:
                action = new Protocol10049Action(intent);
                break;
            case 10050:
                action = new Protocol10050Action(intent);
                break;
            case 10055:
                action = new Protocol10055Action(intent);
                break;
            case 10056:
                action = new Protocol10056Action(intent);
                break;
            case 10057:
                action = new Protocol10057Action(intent);
                break;
            case 10058:
                action = new Protocol10058Action(intent);
                break;
            default:
                break;
        }
        // The request id is always the received key type. convertToClientIntent uses it to stamp
        // KEY_TYPE back onto the reply.
        if (action != null) {
            action.setRequestId(protocolId);
            // The stream id is applied under the same test-mode condition that read it. Outside
            // that mode the action keeps its own default.
            if (ProtocolTestConfig.protocolEnabled || ProtocolTestConfig.isProtocolCheckRunning()) {
                action.setStreamId(streamId);
            }
            Logger.log(TAG, "galtest protocolId:{?} requestCode:{?}", protocolId, streamId);
        }
        return action;
    }

    /**
     * Returns null for a null action, for an action that does not implement IntentProvider, or
     * when the provider returns null. KEY_TYPE is only overwritten when the request id is not -1,
     * so an action without a request id keeps whatever KEY_TYPE its intent already holds.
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
     * Mirrors the broadcast to the simulation sender when the config asks to collect data for the
     * source app named in SIMULATE_SOURCE, which may be absent and so null.
     */
    private void simulateDataForBroadcast(Intent data, int keyType) {
        String result = "";
        boolean isNeedCollection = false;
        String SourceApp = data.getStringExtra("SIMULATE_SOURCE");
        isNeedCollection = SimulateSwitch.getInstance().getConfig().isNeedCollection(SourceApp);
        if (isNeedCollection) {
            result = ProtocolParser2.parse(keyType, data);
            // Every "=" becomes ":", so a parsed "a=1, b=2" is sent as "a:1, b:2". This happens
            // before the assert check, so the checker sees the colon form.
            result = result.replaceAll("=", ":");
            // Only 10018 also sends the readable, unencoded detail. That is sent before the Base64
            // step below replaces result.
            if (keyType == 10018) {
                SimulateSender.sendDetail(3, "" + keyType, result, "", "", "");
            }
            if (ProtocolDebugSwitch.isEnabled()) {
                assertChecker.start();
                assertChecker.check(result, "" + keyType, "202012101229");
                assertChecker.finish();
            }
            try {
                // NO_WRAP keeps the encoded payload on one line. If the encoding throws, result
                // stays the plain colon text, and that plain text is sent instead.
                result = Base64.encodeToString(result.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                Logger.log(TAG, e.toString());
            }
            SimulateSender.send(3, result, "" + keyType);
        } else {
            Logger.log(TAG, "[ALSimulate] simulateDataForBroadcast isNeedCollection == false");
        }
    }

}
