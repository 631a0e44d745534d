/*
 * Turns a RouteRequestData into a route-planning request. When AutoVersion.isAtLeast460 holds, it
 * is sent as a RequestRouteExModel; otherwise the raw data goes to
 * AndroidProtocolExe.requestRoute. Callers or subclasses fill the data through getRequestData,
 * which keeps one lazily created instance. They may also set startPoi, endPoi or midPois to
 * override the points that doAction would otherwise derive from the data fields. Before either
 * path runs, doAction stamps the stream id as requestId and replaces a strategy missing from the
 * supported list with -1.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.RouteRequestData;
import com.autonavi.amapauto.protocol.constant.StandardProtocolKey;
import com.autonavi.amapauto.protocol.model.client.RequestRouteExModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseRoutePlanAction<T extends ALResponeData> extends BaseProtocolAction<T> {
    /**
     * When non-null, this list replaces the up to three via points that doAction builds from the
     * first, second and third mid fields of the request data.
     */
    public List<ProtocolPoi> midPois;
    public ProtocolPoi endPoi;
    public ProtocolPoi startPoi;

    /**
     * Shared between getRequestData and doAction, so values filled in before doAction are the ones
     * that get sent.
     */
    public RouteRequestData requestData;
    /**
     * Set when the request came in the model form (RequestRouteExModel) rather than as fields.
     */
    public boolean newProtocol;

    public void setNewProtocol(boolean newProtocol) {
        this.newProtocol = newProtocol;
    }

    /**
     * 创建Poi
     *
     * @param poiName PoiName
     * @param poiId poiId
     * @param nTypeCode 点类型代码
     * @param latitude 纬度
     * @param longitude 经度
     */
    public final ProtocolPoi createPoi(String poiName, String poiId, String nTypeCode, double latitude, double longitude) {
        // Only these five fields are set; everything else on the POI keeps its default.
        ProtocolPoi poi = new ProtocolPoi();
        poi.setPoiName(poiName);
        poi.setPoiId(poiId);
        poi.setNTypeCode(nTypeCode);
        poi.setLatitude(latitude);
        poi.setLongitude(longitude);
        return poi;
    }

    @Override
    public void doAction() {
        RouteRequestData requestData = getRequestData();
        int streamId = getStreamId();
        // Written into the shared data object, so both the model path and the legacy native path
        // carry the stream id.
        requestData.requestId = streamId;
        // 不在支持列表中的路线偏好替换为-1
        int strategyType = checkStrategy(requestData.strategy);
        requestData.strategy = strategyType;

        if (AutoVersion.isAtLeast460()) {
            RequestRouteExModel model = new RequestRouteExModel();
            // Translates the action type for the model. 0 becomes 2, 1 becomes 0 and 3 becomes 1,
            // while 4, 5 and 6 pass through unchanged. Anything else, including 2, becomes 3; for
            // example actionType 2 is sent as 3.
            int dev = requestData.actionType;
            switch (dev) {
                case 0:
                    dev = 2;
                    break;
                case 1:
                    dev = 0;
                    break;
                case 3:
                    dev = 1;
                    break;
                case 4:
                    dev = 4;
                    break;
                case 5:
                    dev = 5;
                    break;
                case 6:
                    dev = 6;
                    break;
                default:
                    dev = 3;
                    break;
            }
            model.setActionType(dev);
            model.setDev(requestData.dev);
            model.setStrategy(requestData.strategy);
            model.setNewStrategy(requestData.newStrategy);

            // The start point gets an empty type code, while the destination carries
            // requestData.poiType.
            ProtocolPoi startPoi = createPoi(requestData.sname, requestData.sPoiId, "", requestData.slat, requestData.slon);
            ProtocolPoi destPoi = createPoi(requestData.dname, requestData.dPoiId, requestData.poiType, requestData.dlat, requestData.dlon);
            List<ProtocolPoi> midPoiList = new ArrayList<>();
            // A via point is added only when it has a name or a positive type. A point with an
            // empty name and type 0 is dropped even if its coordinates are set. Points are
            // appended in first, second, third order, so skipping one leaves the later ones in
            // order.
            if (!TextUtils.isEmpty(requestData.fmidname) || requestData.fmidtype > 0) {
                ProtocolPoi midPoi = createPoi(requestData.fmidname, requestData.fMidPoiId, "", requestData.fmidlat, requestData.fmidlon);
                midPoi.setMidtype(requestData.fmidtype);
                midPoiList.add(midPoi);
            }
            if (!TextUtils.isEmpty(requestData.smidname) || requestData.smidtype > 0) {
                ProtocolPoi midPoi = createPoi(requestData.smidname, requestData.sMidPoiId, "", requestData.smidlat, requestData.smidlon);
                midPoi.setMidtype(requestData.smidtype);
                midPoiList.add(midPoi);
            }
            if (!TextUtils.isEmpty(requestData.tmidname) || requestData.tmidtype > 0) {
                ProtocolPoi midPoi = createPoi(requestData.tmidname, requestData.tMidPoiId, "", requestData.tmidlat, requestData.tmidlon);
                midPoi.setMidtype(requestData.tmidtype);
                midPoiList.add(midPoi);
            }

            // this.startPoi is the field and is distinct from the local startPoi built above; the
            // field wins whenever it is non-null.
            if (this.startPoi != null) {
                model.setStartProtocolPoi(this.startPoi);
            } else {
                model.setStartProtocolPoi(startPoi);
            }

            if (endPoi != null) {
                model.setEndProtocolPoi(endPoi);
            } else {
                model.setEndProtocolPoi(destPoi);
            }

            // A non-null but empty midPois list still takes precedence, so the model is sent with
            // no via points.
            if (midPois != null) {
                model.setMidProtocolPois(midPois);
            } else {
                model.setMidProtocolPois(midPoiList);
            }
            sendModel(model);
        } else {
            // On the legacy path every request field is logged, along with the already-checked
            // strategy, before the data goes to the native route request.
            Logger.log(
                    "[NewProtocol] BaseRoutePlanAction",
                    "actionType={?} slat={?} slon={?}  sname={?} fmidlat={?} fmidlon={?}  fmidname={?} fmidtype={?} smidlat={?} smidlon={?}  smidname={?} smidtype={?}"
                            + " tmidlat={?} tmidlon={?}  tmidname={?} tmidtype={?} dlat={?}  dlon={?}  dname={?} dev={?}  m={?}  poiType={?}  spoiid:{?}  dpoiid:{?}",
                    requestData.actionType,
                    requestData.slat,
                    requestData.slon,
                    requestData.sname,
                    requestData.fmidlat,
                    requestData.fmidlon,
                    requestData.fmidname,
                    requestData.fmidtype,
                    requestData.smidlat,
                    requestData.smidlon,
                    requestData.smidname,
                    requestData.smidtype,
                    requestData.tmidlat,
                    requestData.tmidlon,
                    requestData.tmidname,
                    requestData.tmidtype,
                    requestData.dlat,
                    requestData.dlon,
                    requestData.dname,
                    requestData.dev,
                    strategyType,
                    requestData.poiType,
                    requestData.sPoiId,
                    requestData.dPoiId);
            AndroidProtocolExe.requestRoute(requestData);
        }
    }

    /**
     * Created lazily and then reused, so fields set before doAction are kept.
     */
    public RouteRequestData getRequestData() {
        // Created on first access; later calls return the same instance.
        if (requestData == null) {
            requestData = new RouteRequestData();
        }
        return requestData;
    }

    /**
     * Returns the strategy unchanged if it appears in StandardProtocolKey.STYLE_TYPE_ARRAY, and -1
     * otherwise.
     */
    public final int checkStrategy(int strategyType) {
        int requestStrategyType = -1;

        // binarySearch gives a defined result only when STYLE_TYPE_ARRAY is sorted ascending. Any
        // non-negative index means the value was found.
        if (Arrays.binarySearch(StandardProtocolKey.STYLE_TYPE_ARRAY, strategyType) >= 0) {
            requestStrategyType = strategyType;
        }
        return requestStrategyType;
    }
}
