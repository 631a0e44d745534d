/*
 * Builds one route request, from a RequestRouteExModel, a URI or an Intent, into the
 * RouteRequestData given by getRequestData. toAidlModel turns the response into a protocol result
 * or error model. For the model path, POIs are copied into fields first and fillRouteRequest then
 * fills coordinates, names and waypoints from them. isSuccessed reports allowFallback, which the
 * model path can clear according to the action type.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.RouteRequestData;
import com.autonavi.amapauto.jni.protocol.data.RouteResultData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.RequestRouteExModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RequestRouteResultModel;

import java.util.List;

import org.json.JSONObject;

public class RoutePlanAction extends BaseRoutePlanAction implements ActionResultProvider {
    /**
     * True unless the model constructor sees action type 2 or 6.
     */
    public boolean allowFallback = true;

    public RoutePlanAction() {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData responseData = getResponse();
        // No response at all gives error 10032.
        if (responseData == null) {
            return new ProtocolErrorModel(10032);
        }
        // JSON results are parsed only when the action finished; otherwise the current errorCode
        // is returned as an error.
        if (responseData.isNewJsonResult) {
            return this.finished ? parseRouteResultModel() : new ProtocolErrorModel(this.errorCode);
        } else if (!responseData.isSuccessed || !(responseData instanceof RouteResultData)) {
            // the generic code 10000 is replaced by 10030 and kept on the action
            if (10000 == this.errorCode) {
                this.errorCode = 10030;
            }
            return new ProtocolErrorModel(this.errorCode);
        } else {
            // A successful result that is not JSON must be a RouteResultData to reach this
            // conversion.
            return ProtocolModelUtils.toRequestRouteResultModel((RouteResultData) responseData);
        }
    }

    @Override
    public boolean isSuccessed() {
        return this.allowFallback;
    }

    /**
     * Returns null only when there is no response. A parse failure is logged and yields an empty
     * model instead of an exception.
     */
    public final RequestRouteResultModel parseRouteResultModel() {
        ALResponeData responseData = getResponse();
        if (responseData == null) {
            return null;
        }
        RequestRouteResultModel requestRouteResultModel = new RequestRouteResultModel();
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(responseData.jsonString);
        try {
            return JsonModelParser.parse(jsonObject, RequestRouteResultModel.class);
        } catch (Exception e) {
            Logger.logException("[NewProtocol] RoutePlanAction", e.getMessage(), e, new Object[0]);
            return requestRouteResultModel;
        }
    }

    public final void fillRouteRequest() {
        ProtocolPoi protocolPoi = this.endPoi;
        if (protocolPoi == null) {
            // Without a destination, the request is left unfilled and error 10014 is kept for
            // toAidlModel to report.
            this.errorCode = 10014;
            Logger.log("[NewProtocol] RoutePlanAction", "[requestRouteEx]:end ProtocolPoi can not be empty,please check your param !", new Object[0]);
            return;
        }
        RouteRequestData requestData = getRequestData();
        // Each axis falls back on its own. Example: entry longitude 116.3 and entry latitude 0.0
        // give dlon 116.3, and dlat takes the POI's own latitude.
        double entryLongitude = protocolPoi.getEntryLongitude();
        if (0.0d == entryLongitude) {
            entryLongitude = this.endPoi.getLongitude();
        }
        requestData.dlon = entryLongitude;
        double entryLatitude = this.endPoi.getEntryLatitude();
        if (0.0d == entryLatitude) {
            entryLatitude = this.endPoi.getLatitude();
        }
        requestData.dlat = entryLatitude;
        requestData.dname = this.endPoi.getPoiName();
        requestData.dPoiId = this.endPoi.getPoiId();
        requestData.poiType = this.endPoi.getNTypeCode();
        ProtocolPoi startProtocolPoi = this.startPoi;
        // The start point takes the plain POI coordinates; entry coordinates are not checked for
        // it.
        if (startProtocolPoi != null) {
            requestData.slon = startProtocolPoi.getLongitude();
            requestData.slat = this.startPoi.getLatitude();
            requestData.sname = this.startPoi.getPoiName();
            requestData.sPoiId = this.startPoi.getPoiId();
        }
        List<ProtocolPoi> list = this.midPois;
        // No waypoints only writes a log line; the waypoint fields keep their defaults.
        if (list == null || list.size() <= 0) {
            Logger.log("[NewProtocol] RoutePlanAction", "[requestRouteEx]:via ProtocolPoi null!!!", new Object[0]);
        } else {
            // Waypoints at indices 0, 1 and 2 fill the first, second and third slots with the same
            // entry-coordinate fallback as the destination. Any waypoint after the third is
            // ignored.
            for (int i = 0; i < this.midPois.size(); i++) {
                ProtocolPoi midPoi = (ProtocolPoi) this.midPois.get(i);
                if (i == 0) {
                    double midLongitude = midPoi.getEntryLongitude();
                    if (0.0d == midLongitude) {
                        midLongitude = midPoi.getLongitude();
                    }
                    requestData.fmidlon = midLongitude;
                    double midLatitude = midPoi.getEntryLatitude();
                    if (0.0d == midLatitude) {
                        midLatitude = midPoi.getLatitude();
                    }
                    requestData.fmidlat = midLatitude;
                    requestData.fmidname = midPoi.getPoiName();
                    requestData.fmidtype = midPoi.getMidtype();
                    Logger.log("[NewProtocol] RoutePlanAction", "requestData.fmidtype:{?}", Integer.valueOf(requestData.fmidtype));
                } else if (i == 1) {
                    double midLongitude = midPoi.getEntryLongitude();
                    if (0.0d == midLongitude) {
                        midLongitude = midPoi.getLongitude();
                    }
                    requestData.smidlon = midLongitude;
                    double midLatitude = midPoi.getEntryLatitude();
                    if (0.0d == midLatitude) {
                        midLatitude = midPoi.getLatitude();
                    }
                    requestData.smidlat = midLatitude;
                    requestData.smidname = midPoi.getPoiName();
                    requestData.smidtype = midPoi.getMidtype();
                    Logger.log("[NewProtocol] RoutePlanAction", "requestData.smidtype:{?}", Integer.valueOf(requestData.smidtype));
                } else if (i == 2) {
                    double midLongitude = midPoi.getEntryLongitude();
                    if (0.0d == midLongitude) {
                        midLongitude = midPoi.getLongitude();
                    }
                    requestData.tmidlon = midLongitude;
                    double midLatitude = midPoi.getEntryLatitude();
                    if (0.0d == midLatitude) {
                        midLatitude = midPoi.getLatitude();
                    }
                    requestData.tmidlat = midLatitude;
                    requestData.tmidname = midPoi.getPoiName();
                    requestData.tmidtype = midPoi.getMidtype();
                    Logger.log("[NewProtocol] RoutePlanAction", "requestData.tmidtype:{?}", Integer.valueOf(requestData.tmidtype));
                }
            }
        }
        Logger.log("[NewProtocol] RoutePlanAction", "[requestRouteEx] spoiid:{?}, dpoiid:{?}", requestData.sPoiId, requestData.dPoiId);
    }

    /**
     * Action types are remapped as follows: 0 becomes 1, 2 becomes 0, 3 becomes 2, and 4, 5 and 6
     * stay as they are. 1 and any other value become 3. Types 2 and 6 also clear allowFallback.
     */
    public RoutePlanAction(RequestRouteExModel requestRouteExModel) {
        this.startPoi = requestRouteExModel.getStartProtocolPoi();
        this.midPois = requestRouteExModel.getMidProtocolPois();
        this.endPoi = requestRouteExModel.getEndProtocolPoi();
        RouteRequestData requestData = getRequestData();
        requestData.dev = requestRouteExModel.getDev();
        requestData.strategy = requestRouteExModel.getStrategy();
        requestData.newStrategy = requestRouteExModel.getNewStrategy();
        int actionType = requestRouteExModel.getActionType();
        if (actionType == 0) {
            actionType = 1;
        } else if (actionType == 2) {
            actionType = 0;
            this.allowFallback = false;
        } else if (actionType == 3) {
            actionType = 2;
        } else if (actionType == 6) {
            this.allowFallback = false;
        } else if (!(actionType == 4 || actionType == 5)) {
            actionType = 3;
        }
        requestData.actionType = actionType;
        // Runs after the POI fields are assigned, because it reads them.
        fillRouteRequest();
        setNewProtocol(true);
    }

    /**
     * Unparsed numbers are given 0 as their default, and dev and m (the strategy) likewise. Entry
     * coordinates go into entrylat and entrylon rather than replacing the destination. The request
     * is marked as coming from voice with action type 1.
     */
    public RoutePlanAction(Uri uri) {
        RouteRequestData requestData = getRequestData();
        String sLat = uri.getQueryParameter("slat");
        String sLon = uri.getQueryParameter("slon");
        requestData.sname = uri.getQueryParameter("sname");
        String dLat = uri.getQueryParameter("dlat");
        String dLon = uri.getQueryParameter("dlon");
        requestData.dname = uri.getQueryParameter("dname");
        String dev = uri.getQueryParameter("dev");
        String mode = uri.getQueryParameter("m");
        requestData.poiType = uri.getQueryParameter("category");
        uri.getQueryParameter("sourceApplication");
        String poiId = uri.getQueryParameter("poiid");
        String naviLon = uri.getQueryParameter("navilon");
        String naviLat = uri.getQueryParameter("navilat");
        requestData.dlat = ByteUtils3.parseDoubleOrDefault(dLat, 0.0d);
        requestData.dlon = ByteUtils3.parseDoubleOrDefault(dLon, 0.0d);
        requestData.slat = ByteUtils3.parseDoubleOrDefault(sLat, 0.0d);
        requestData.slon = ByteUtils3.parseDoubleOrDefault(sLon, 0.0d);
        requestData.dPoiId = poiId;
        requestData.entrylat = ByteUtils3.parseDoubleOrDefault(naviLat, 0.0d);
        requestData.entrylon = ByteUtils3.parseDoubleOrDefault(naviLon, 0.0d);
        requestData.dev = ByteUtils3.parseIntOrDefault(dev, 0);
        requestData.strategy = ByteUtils3.parseIntOrDefault(mode, 0);
        requestData.isFromVR = true;
        requestData.actionType = 1;
    }

    public RoutePlanAction(Intent intent) {
        RouteRequestData requestData = getRequestData();
        requestData.slat = intent.getDoubleExtra("EXTRA_SLAT", 0.0d);
        requestData.slon = intent.getDoubleExtra("EXTRA_SLON", 0.0d);
        requestData.sname = intent.getStringExtra("EXTRA_SNAME");
        requestData.dlat = intent.getDoubleExtra("EXTRA_DLAT", 0.0d);
        requestData.dlon = intent.getDoubleExtra("EXTRA_DLON", 0.0d);
        double entryLat = intent.getDoubleExtra("ENTRY_LAT", 0.0d);
        double entryLon = intent.getDoubleExtra("ENTRY_LON", 0.0d);
        // Entry coordinates replace the destination only when both are non-zero. Example: entry
        // (39.9, 0.0) keeps the EXTRA_DLAT and EXTRA_DLON values.
        if (!(0.0d == entryLat || 0.0d == entryLon)) {
            requestData.dlat = entryLat;
            requestData.dlon = entryLon;
        }
        requestData.dname = intent.getStringExtra("EXTRA_DNAME");
        requestData.dev = intent.getIntExtra("EXTRA_DEV", 0);
        // Missing extras give strategy -1 and newStrategy -100; the action type is always 2.
        requestData.strategy = intent.getIntExtra("EXTRA_M", -1);
        requestData.newStrategy = intent.getIntExtra("EXTRA_NEWMODE", -100);
        requestData.poiType = intent.getStringExtra("EXTRA_POITYPE");
        requestData.actionType = 2;
        requestData.sPoiId = intent.getStringExtra("EXTRA_S_POI_ID");
        requestData.dPoiId = intent.getStringExtra("EXTRA_D_POI_ID");
    }
}
