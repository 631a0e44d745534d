/*
 * Builds a request to favorite the current position and turns its reply into either a protocol
 * model or an Intent. doAction picks the transport: it sends a FavoriteCurrentPoiModel through
 * sendModel when AutoVersion.isAtLeast470() holds, and otherwise makes the native call keyed by
 * the stream id. The reply is read back through getResponse(). When its isNewJsonResult flag is
 * set, the JSON is parsed by parseFavoriteModel; otherwise it is read as CurFavPoiInfoData.
 * toIntent also keeps the JSON body it builds in favoriteJson.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.CurFavPoiInfoData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.FavoriteCurrentPoiModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏当前位置请求
 */
public class AddFavoriteCurPoiAction extends BaseProtocolAction implements IntentProvider,
    ActionResultProvider {

    /**
     * JSON body last written by toIntent; it stays null until toIntent builds one, and it keeps
     * its earlier value if building the JSON throws.
     */
    public String favoriteJson;

    public AddFavoriteCurPoiAction() {
        setKeepAlive(true);
    }

    /**
     * 收藏点
     */
    public AddFavoriteCurPoiAction(FavoriteCurrentPoiModel model) {
        // Marks the action successful at construction; the no-argument constructor leaves that
        // flag to its base default.
        setSuccessed(true);
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = (ALResponeData) getResponse();
        ProtocolBaseModel model;
        // New-JSON replies give the parsed model only once the finished flag is set; before that,
        // error model 2 is returned.
        if (null != response && response.isNewJsonResult) {
            if (finished) {
                model = parseFavoriteModel();
            } else {
                model = new ProtocolErrorModel(2);
            }
        } else {
            // Legacy replies count as a success only when isSuccessed is set, which yields a model
            // with isFavoriteSuccess 1; a null or failed reply gives error model 2.
            CurFavPoiInfoData curFavPoiInfoData = (CurFavPoiInfoData) getResponse();
            if (null != curFavPoiInfoData && curFavPoiInfoData.isSuccessed) {
                FavoriteCurrentPoiModel favoriteCurrentPoiModel = new FavoriteCurrentPoiModel();
                favoriteCurrentPoiModel.setIsFavoriteSuccess(1);
                model = favoriteCurrentPoiModel;
            } else {
                model = new ProtocolErrorModel(2);
            }
        }
        return model;
    }

    @Override
    public Intent toIntent() {
        Logger.log("AddCurPoiInFavoriteAction", "pareseToIntent", new Object[0]);
        Intent intent = null;
        ALResponeData response = (ALResponeData) getResponse();

        // A null response yields a null Intent, so callers must handle null.
        if (null != response) {
            if (response.isNewJsonResult) {
                FavoriteCurrentPoiModel favoriteCurrentPoiModel = parseFavoriteModel();
                if (null != favoriteCurrentPoiModel) {
                    intent = new Intent();
                    try {
                        JSONObject bodyJsonObject = new JSONObject();
                        // POI details are added only when both coordinates exceed 1.0; for
                        // example, lat 0.0 gives a body holding just isFavoriteSuccess.
                        if (favoriteCurrentPoiModel.lat > 1.0 && favoriteCurrentPoiModel.lon > 1.0) {
                            bodyJsonObject.put("poiId", favoriteCurrentPoiModel.poiId);
                            bodyJsonObject.put("name", favoriteCurrentPoiModel.poiName);
                            bodyJsonObject.put("addr", favoriteCurrentPoiModel.addr);
                            bodyJsonObject.put("latitude", favoriteCurrentPoiModel.lat);
                            bodyJsonObject.put("longitude", favoriteCurrentPoiModel.lon);
                            bodyJsonObject.put("phone", favoriteCurrentPoiModel.phone);
                        }
                        bodyJsonObject.put("isFavoriteSuccess", favoriteCurrentPoiModel.getIsFavoriteSuccess());
                        favoriteJson = bodyJsonObject.toString();
                    } catch (JSONException e) {
                        Logger.logException("AddCurPoiInFavoriteAction", "[NewJsonResult]JSONException", e, new Object[0]);
                    }
                    // If a JSONException was thrown, favoriteJson still holds its earlier value,
                    // and that value is what goes into the extra.
                    intent.putExtra("EXTRA_FAVORITE_MY_LOCATION", this.favoriteJson);
                } else {
                    Logger.log("AddCurPoiInFavoriteAction", "favoriteCurrentPoiModel == null, please check!",
                        new Object[0]);
                }
            } else {
                CurFavPoiInfoData data = (CurFavPoiInfoData) getResponse();
                if (null != data) {
                    Logger.log("AddCurPoiInFavoriteAction", "isSuccessed:{?};curFavPoiInfoData:{?}",
                        data.isSuccessed, data.toString());

                    intent = new Intent();
                    try {
                        JSONObject bodyJsonObject = new JSONObject();
                        // Legacy replies write isFavoriteSuccess 1 with full POI details only when
                        // the reply succeeded and both coordinates exceed 1.0; otherwise the body
                        // is just isFavoriteSuccess 2.
                        if (data.isSuccessed && data.lat > 1.0 && data.lon > 1.0) {
                            bodyJsonObject.put("poiId", data.poiId);
                            bodyJsonObject.put("name", data.poiName);
                            bodyJsonObject.put("addr", data.addr);
                            bodyJsonObject.put("latitude", data.lat);
                            bodyJsonObject.put("longitude", data.lon);
                            bodyJsonObject.put("phone", data.phone);
                            bodyJsonObject.put("isFavoriteSuccess", 1);
                        } else {
                            bodyJsonObject.put("isFavoriteSuccess", 2);
                        }
                        favoriteJson = bodyJsonObject.toString();
                    } catch (JSONException e) {
                        Logger.logException("AddCurPoiInFavoriteAction", "JSONException", e, new Object[0]);
                    }
                    intent.putExtra("EXTRA_FAVORITE_MY_LOCATION", this.favoriteJson);
                } else {
                    Logger.log("AddCurPoiInFavoriteAction", "curFavPoiInfoData == null, please check!",
                        new Object[0]);
                }
            }
        }
        return intent;
    }

    @Override
    public void doAction() {
        // Newer versions send an empty FavoriteCurrentPoiModel as the request; older ones go
        // through the native call with this action's stream id.
        if (AutoVersion.isAtLeast470()) {
            FavoriteCurrentPoiModel favoriteCurrentPoiModel = new FavoriteCurrentPoiModel();
            sendModel(favoriteCurrentPoiModel);
        } else {
            AndroidProtocolExe.nativeAddFavoriteCurPoi(getStreamId());
        }
    }

    /**
     * 将新json结果解析为收藏数据实体
     *
     * @return 收藏数据实体
     */
    public final FavoriteCurrentPoiModel parseFavoriteModel() {
        ALResponeData data = getResponse();
        if (null == data) {
            return null;
        }
        FavoriteCurrentPoiModel favoriteCurrentPoiModel = new FavoriteCurrentPoiModel();
        // If fromJson throws, the exception is logged and the blank model created above is
        // returned instead of null; null comes back only when there is no response.
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        try {
            favoriteCurrentPoiModel = JsonModelParser.fromJson(parseJsonToJsonObj, FavoriteCurrentPoiModel.class);
        } catch (Exception e) {
            Logger.logException(AddFavoriteCurPoiAction.class.getSimpleName(), e.getMessage(), e,
                new Object[0]);
        }
        return favoriteCurrentPoiModel;
    }
}
