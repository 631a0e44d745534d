/*
 * Turns an incoming Intent into a BaseProtocolAction. createAction first checks the data URI's
 * scheme. "androidauto" and "amapauto" URIs are routed by the key_caller extra: push callers go by
 * the openFeature and agroup hosts, and all others go through a host switch. The voiceOper host
 * hands off to handleVoiceOper, which switches on the numeric operType query parameter. VIEW
 * intents with any other scheme go to parseGeoUri. Input that matches no branch yields null. The
 * caller field holds the key_caller value of the most recent custom-scheme intent across calls.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.protocol.model.client.BackToMapModel;
import com.autonavi.amapauto.protocol.model.client.PageJumpModel;
import com.autonavi.amapauto.protocol.model.client.drive_module.ShareTripByTelNumModel;
import com.autonavi.amapauto.protocol.model.client.user.GoToHomeOrCopType;

public class SchemeDataHandler implements ProtocolConverter<Intent, Intent> {

    /**
     * Overwritten on every custom-scheme intent, including with null when the extra is absent.
     */
    public String caller;

    /**
     * Returns null when operType is missing or empty, or when it matches no case. For example,
     * operType=7 gives a UriRequestAction with stream id 5018.
     */
    public BaseProtocolAction handleVoiceOper(Uri uri) {
        BaseProtocolAction result = null;
        BaseProtocolAction action = null;
        String operType = uri.getQueryParameter("operType");
        if (!TextUtils.isEmpty(operType)) {
            int type = -1;

            try {
                // A non-numeric operType is logged and leaves type at -1, which falls to the
                // default case and gives null.
                type = Integer.parseInt(operType);
            } catch (NumberFormatException e) {
                Logger.log("SchemeDataHandle", "doVoiceOpercation parseInt typeStr ", e);
            }

            BaseProtocolAction protocolAction;
            // Values 4 and 8, like any unlisted value, hit the default case and leave the action
            // null.
            switch(type) {
                case 1:
                    protocolAction = new AddFavoriteCurPoiAction();
                    protocolAction.setNeedCallback(false);
                    protocolAction.setKeepAlive(true);
                    protocolAction.setStreamId(5026);
                    action = protocolAction;
                    break;
                case 2:
                    // Types 2 and 3 build different actions depending on
                    // AutoVersion.isAtLeast460(). Only the new-version branches set a protocol id.
                    if (AutoVersion.isAtLeast460()) {
                        protocolAction = new BackToMapAction(new BackToMapModel(3));
                        protocolAction.setNeedCallback(false);
                        protocolAction.setStreamId(5029);
                        action = protocolAction;
                    } else {
                        action = new VrBackToMapAction();
                    }
                    break;
                case 3:
                    if (AutoVersion.isAtLeast460()) {
                        protocolAction = new ShowMyLocationAction(0, false);
                        protocolAction.setStreamId(5025);
                        action = protocolAction;
                    } else {
                        action = new FallbackAction();
                    }
                    break;
                case 5:
                    protocolAction = new NaviViaModifyAction(uri);
                    protocolAction.setStreamId(5011);
                    action = protocolAction;
                    break;
                case 6:
                    protocolAction = new VoiceAction();
                    protocolAction.setKeepAlive(true);
                    protocolAction.setStreamId(5014);
                    action = protocolAction;
                    break;
                case 7:
                    protocolAction = new UriRequestAction(uri);
                    protocolAction.setStreamId(5018);
                    action = protocolAction;
                    break;
                default:
                    break;
                case 9:
                    // Types 9 and 10 build MapOperaAction from a synthetic URI carrying only a
                    // switchView parameter instead of the incoming URI.
                    action = new MapOperaAction(Uri.parse("?switchView=3"));
                    break;
                case 10:
                    action = new MapOperaAction(Uri.parse("?switchView=4"));
                    break;
                case 11:
                    // The raw parameters string is passed on and may be null when the query lacks
                    // it.
                    String parameters = uri.getQueryParameter("parameters");
                    protocolAction = new ShareTripByTelNumAction(new ShareTripByTelNumModel(parameters));
                    protocolAction.setStreamId(5028);
                    protocolAction.setNeedCallback(false);
                    action = protocolAction;
                    break;
                case 12:
                    action = new VrNaviOperaAction();
                    break;
                case 13:
                    protocolAction = new ViewPoiAction(uri);
                    protocolAction.setStreamId(5032);
                    action = protocolAction;
                    break;
            }

            result = action;
        }

        return result;
    }

    // Parses a geo: URI of the form "lat,lng?q=query" into a view action.
    public BaseProtocolAction parseGeoUri(Uri uri) {
        ViewPoiAction action;
        String text;
        // The scheme comparison is case-sensitive, so only lowercase "geo" is parsed.
        if (uri != null && uri.getScheme() != null && "geo".equals(uri.getScheme())) {
            text = uri.getSchemeSpecificPart();
            Logger.log("SchemeDataHandle", "uri.getSchemeSpecificPart={?}", text);
            if (TextUtils.isEmpty(text)) {
                Logger.log("SchemeDataHandle", "uri.getSchemeSpecificPart()");
                return null;
            }

            // For "geo:39.9,116.4?q=cafe" the scheme-specific part is "39.9,116.4?q=cafe". It
            // splits into "39.9,116.4" and "q=cafe", giving 39.9, 116.4 and the text "cafe".
            String[] parts = text.split("\\?");
            double first = 0.0D;
            double second = 0.0D;
            String[] coordinates;
            // Exactly two comma-separated values are required; otherwise both stay 0.0. A value
            // that does not parse also becomes 0.0.
            if (parts.length > 0 && (coordinates = parts[0].split(",")).length == 2) {
                first = ByteUtils3.parseDoubleOrDefault(coordinates[0], 0.0D);
                second = ByteUtils3.parseDoubleOrDefault(coordinates[1], 0.0D);
            }

            text = "";
            if (parts.length > 1) {
                String[] queryParts;
                // Without "q=" the whole text after '?' is used. With repeated "q=" only the
                // segment between the first and second is kept, e.g. "q=a&q=b" gives "a&".
                if ((queryParts = parts[1].split("q=")).length >= 2) {
                    text = queryParts[1];
                } else {
                    text = parts[1];
                }
            }

            // The two numbers are passed in the order they appear in the URI.
            action = new ViewPoiAction(first, second, text);
        } else {
            // Non-geo or null URIs give null. This is how createAction's VIEW fallback ignores
            // other schemes.
            action = null;
        }

        return action;
    }


    @Override
    public BaseProtocolAction createAction(Intent intent) {
        BaseProtocolAction action = null;
        // A null intent gives null before any logging.
        if (intent == null) {
            return null;
        } else {
            // Logging only; the extras do not affect which action is chosen here.
            if (intent.getExtras() != null) {
                Logger.log("SchemeDataHandle", "SchemeDataHandle handleDataToAction hasExtra intent = {?}", intent.getExtras().toString());
            } else {
                Logger.log("SchemeDataHandle", "SchemeDataHandle handleDataToAction not hasExtra　intent = {?}", intent);
            }

            Uri data = intent.getData();
            // Null data, a null scheme, or a scheme other than the two custom ones all fall to the
            // VIEW check. A VIEW intent with null data reaches parseGeoUri and gets null.
            if (data == null || data.getScheme() == null || !"androidauto".equals(data.getScheme()) && !"amapauto".equals(data.getScheme())) {
                if ("android.intent.action.VIEW".equals(intent.getAction())) {
                    action = this.parseGeoUri(data);
                }
            } else {
                try {
                    // Reading extras can throw at runtime; any exception here aborts the whole
                    // conversion with null.
                    this.caller = intent.getStringExtra("key_caller");
                } catch (Exception e) {
                    Logger.log("SchemeDataHandle", "handleDataToAction", e);
                    return null;
                }

                Logger.log("SchemeDataHandle", "intentCallOwner = {?}", this.caller);
                // Push callers get only two hosts; any other host leaves the action null.
                if ("value_caller_push".equals(this.caller)) {
                    String value = data.getHost();
                    Logger.log("SchemeDataHandle", "host:{?}", value);
                    if ("openFeature".equals(value)) {
                        value = data.getQueryParameter("featureName");
                        // "auto" yields AutoFeatureAction; "openUrl" and any other feature name
                        // give null.
                        if ("auto".equals(value)) {
                            action = new AutoFeatureAction(data);
                        } else if ("openUrl".equals(value)) {
                            action = null;
                        }
                    } else if ("agroup".equals(value)) {
                        value = intent.getStringExtra("key_title");
                        String message = intent.getStringExtra("key_message");
                        // Title and message come from extras and may be null when absent.
                        action = GroupNotifyAction.create(value, message, data);
                    }
                } else {
                    if (data == null) {
                        return null;
                    }

                    String host = data.getHost();
                    Logger.log("SchemeDataHandle", "handleDataToAction : host={?}", host);
                    // The empty check also keeps a null host out of the string switch below, which
                    // would throw NullPointerException on null.
                    if (TextUtils.isEmpty(host)) {
                        return null;
                    }

                    // Host matching is exact and case-sensitive; unknown hosts reach the default
                    // case and return null.
                    switch(host) {
                        case "appExit":
                            action = new ExitAutoAction();
                            Log.i("SchemeDataHandle", "SchemeDataHandle appExit");
                            break;
                        case "aloneSearch":
                            action = new AlongWaySearchAction(data);
                            break;
                        case "settingHomeOrCompany":
                            // The widget's "settingtype" is the page type: home 1, company 2.
                            action = new GoToHomeOrCopTypeAction(new GoToHomeOrCopType(
                                    ByteUtils3.parseIntOrDefault(data.getQueryParameter("settingtype"), 0)));
                            // A missing or non-numeric settingtype becomes 0.
                            break;
                        case "navi2SpecialDest":
                            action = new HomeOrCompanyNaviAction(data);
                            break;
                        case "naviRoutePreferEx":
                            // Same action as naviRoutePrefer but with no stream id set.
                            action = new NaviRoutePreferAction(data);
                            break;
                        case "naviRoutePrefer":
                            NaviRoutePreferAction routePreferAction = new NaviRoutePreferAction(data);
                            routePreferAction.setStreamId(5012);
                            action = routePreferAction;
                            break;
                        case "searchBase":
                            PageJumpModel model = new PageJumpModel();
                            model.setPageType(1);
                            action = new PageJumpAction(model);
                            break;
                        case "colombo":
                            action = new MsgTypeAction(data);
                            break;
                        case "naviExit":
                            ((EndNavigationAction)(action = new EndNavigationAction())).setStreamId(5015);
                            break;
                        default:
                            break;
                        case "voiceOper":
                            action = this.handleVoiceOper(data);
                            break;
                        case "navi":
                            action = new RouteRequestParser(data);
                            break;
                        case "openFavorite":
                            action = new FavoriteAction();
                            break;
                        case "arroundpoi":
                            action = new SearchRequest(data);
                            break;
                        case "poi":
                        // Both hosts share one search action built from the full URI.
                        case "keywordNavi":
                            action = new SearchAction(data);
                            break;
                        case "myLocation":
                            action = new ShowMyLocationAction(0, true);
                            break;
                        case "launch_do_nothing":
                            // Only logs; the action stays null, so the result matches an unknown
                            // host.
                            Logger.log("SchemeDataHandle", "handleDataToAction : HOST_LAUNCH_DO_NOTHING");
                            break;
                        case "viewReGeo":
                        case "viewGeo":
                        // All three view hosts build the same ViewPoiAction from the URI.
                        case "viewMap":
                            action = new ViewPoiAction(data);
                            break;
                        case "naviPreview":
                            action = new RouteOverviewAction(data);
                            break;
                        case "route":
                            action = new RoutePlanAction(data);
                            break;
                        case "rootmap":
                            action = new EnterAutoRequest(data);
                            break;
                        case "mapOpera":
                            action = new MapOperaAction(data);
                            break;
                        case "openOfflineData":
                            // Both offline-data and USB-guide hosts use PageJumpAction2 and differ
                            // only in the int passed.
                            action = new PageJumpAction2(4);
                            break;
                        case "openUsbGuide":
                            action = new PageJumpAction2(5);
                            break;
                    }
                }
            }

            return action;
        }
    }

    public SchemeDataHandler() {
        // The Handler is bound to the main looper, so construction works from any thread; no
        // reference to it is kept.
        new Handler(Looper.getMainLooper());
    }
}
