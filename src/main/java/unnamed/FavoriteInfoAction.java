/*
 * Requests the saved favorite places and converts the reply for two consumers. doAction either
 * sends the request model or calls the native favorite query, depending on
 * AutoVersion.isAtLeast490(), and the reply is later read back through getResponse. toAidlModel
 * and toIntent both turn a new-format JSON reply into an RspQuerySavesModel through
 * parseQuerySavesModel, while toIntent also handles the older HomeOrCopInfoData reply. The two
 * list serializers write the same keys, so a receiver of EXTRA_FAVORITE_DATA gets one JSON array
 * shape from either reply format, apart from extra_poitype.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.HomeOrCopInfoData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqQuerySavesModel;
import com.autonavi.amapauto.protocol.model.item.FavoriteData;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspQuerySavesModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class FavoriteInfoAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    /**
     * Query model sent by doAction on the isAtLeast490 branch; it starts as an empty
     * ReqQuerySavesModel and is replaced by the second constructor.
     */
    public ReqQuerySavesModel request = new ReqQuerySavesModel();

    public FavoriteInfoAction() {
    }

    /**
     * Sets the keep-alive flag and adopts the given request; isKeepAlive below returns true for
     * instances built by either constructor.
     */
    public FavoriteInfoAction(ReqQuerySavesModel model) {
        setKeepAlive(true);
        this.request = model;
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("FavoriteInfoAction", "parseToAidlModel", new Object[0]);
        ProtocolBaseModel result;
        ALResponeData infoData = this.getResponse();
        if (this.finished && infoData != null) {
            result = this.parseQuerySavesModel();
        } else {
            result = new ProtocolErrorModel(infoData == null ? 10032 : infoData.resultCode);
        }
        return result;
    }

    @Override
    public Intent toIntent() {
        Logger.log("FavoriteInfoAction", "pareseToIntent", new Object[0]);
        ALResponeData infoData = this.getResponse();
        // The intent is returned even when no extra is added, which happens with no reply or with
        // an old-format reply whose type is not 0.
        Intent intent = new Intent();
        if (infoData != null) {
            if (infoData.isNewJsonResult) {
                RspQuerySavesModel querySavesModel = this.parseQuerySavesModel();
                // An unfinished action or a null parse result still sets the extra, as an empty
                // JSON array.
                if (this.finished && querySavesModel != null) {
                    intent.putExtra("EXTRA_FAVORITE_DATA", this.favoriteListToJson(querySavesModel.getFavoriteData()));
                } else {
                    intent.putExtra("EXTRA_FAVORITE_DATA", "[]");
                }
            } else {
                // Old-format replies are cast to HomeOrCopInfoData, so any other ALResponeData
                // subclass reaching this branch throws ClassCastException.
                HomeOrCopInfoData result = (HomeOrCopInfoData) this.getResponse();
                if (result != null) {
                    if (result.type == 0) {
                        intent.putExtra("EXTRA_FAVORITE_DATA", this.poiListToJson(result.getPoiDatas()));
                    }
                    // Extras exist here only when the type-0 branch above added the list.
                    if (intent.getExtras() != null) {
                        Logger.log("FavoriteInfoAction", intent.getExtras().toString(), new Object[0]);
                    }
                }
            }
        }
        return intent;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            sendModel(this.request);
        } else {
            // Native query for older versions, given this action's stream id and 0.
            AndroidProtocolExe.getFavoriteInfo(this.getStreamId(), 0);
        }
    }

    public final RspQuerySavesModel parseQuerySavesModel() {
        ALResponeData infoData = this.getResponse();
        if (infoData == null) {
            return null;
        } else {
            RspQuerySavesModel result = new RspQuerySavesModel();
            JSONObject object = JsonHeader.parseJsonToJsonObj(infoData.jsonString);
            try {
                result = JsonModelParser.parse(object, RspQuerySavesModel.class);
                // The returned list is discarded; if the parser returned null this call throws,
                // the catch logs it and null is returned, whereas a parser exception leaves the
                // empty model created above as the result.
                result.getFavoriteData();
            } catch (Exception e) {
                Logger.logException("FavoriteInfoAction", e.getMessage(), e, new Object[0]);
            }

            return result;
        }
    }

    /**
     * Serializes old-format POIs to a JSON array string: a null list gives "[]", empty or null
     * name, addr and phone become empty strings, and an entry whose put throws is logged and
     * skipped while the rest are still added.
     */
    public final String poiListToJson(List<PoiData> poiDatas) {
        JSONArray poiArray = new JSONArray();
        if (poiDatas != null) {
            for (PoiData poiData : poiDatas) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("poiId", poiData.getPoiid());
                    object.put("name", TextUtils.isEmpty(poiData.name) ? "" : poiData.name);
                    object.put("addr", TextUtils.isEmpty(poiData.address) ? "" : poiData.address);
                    object.put("longitude", poiData.longitude);
                    object.put("latitude", poiData.latitude);
                    object.put("distance", poiData.distance);
                    object.put("phone", TextUtils.isEmpty(poiData.tel) ? "" : poiData.tel);
                    object.put("extra_poitype", poiData.homecopType);
                    poiArray.put(object);
                } catch (Exception e) {
                    Logger.log("FavoriteInfoAction", "sendFavoriteBroadcast infoJson ex = {?}", new Object[]{e.toString()});
                }
            }

            Logger.log("FavoriteInfoAction", "sendFavoriteBroadcast FavoriteInfoJson = {?}", new Object[]{poiArray.toString()});
        }

        return poiArray.toString();
    }

    /**
     * Same shape as poiListToJson for new-format favorites, without the extra_poitype key.
     */
    public final String favoriteListToJson(List<FavoriteData> poiDatas) {
        JSONArray poiArray = new JSONArray();
        if (poiDatas != null) {
            for (FavoriteData poiData : poiDatas) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("poiId", poiData.getPoiId());
                    object.put("name", TextUtils.isEmpty(poiData.getName()) ? "" : poiData.getName());
                    object.put("addr", TextUtils.isEmpty(poiData.getAddr()) ? "" : poiData.getAddr());
                    object.put("longitude", poiData.getLongitude());
                    object.put("latitude", poiData.getLatitude());
                    object.put("distance", poiData.getDistance());
                    object.put("phone", TextUtils.isEmpty(poiData.getPhone()) ? "" : poiData.getPhone());
                    poiArray.put(object);
                } catch (Exception e) {
                    Logger.log("FavoriteInfoAction", "sendFavoriteBroadcast infoJson ex = {?}", new Object[]{e.toString()});
                }
            }

            Logger.log("FavoriteInfoAction", "sendFavoriteBroadcast FavoriteInfoJson = {?}", new Object[]{poiArray.toString()});
        }

        return poiArray.toString();
    }
}
