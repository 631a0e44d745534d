/*
 * Saves a POI as a favorite, such as home or company, from an intent or from a protocol model.
 * doAction sends a RequestFavoritePoiModel when AutoVersion.isAtLeast470() holds. Otherwise it
 * checks favoriteType and calls the native home/company setter. The response that comes back is
 * turned into either an AIDL model or a result intent. There are two response formats: a JSON
 * result, read by parseFavoriteResponse, and the older SetHomeOrCompanyResponseData. Both
 * converters pick the format by the response's isNewJsonResult flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.SetHomeOrCompanyResponseData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestFavoritePoiModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.user.FavoritePoiResponseModel;

import org.json.JSONObject;

public class FavoritePoiAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    /**
     * Holds 0 or 1. The model constructor maps isDev() to 1 or 0, and doAction turns it back into
     * a boolean by comparing with 1.
     */
    public int devFlag = 0;
    /**
     * On the native path only 0, 1 and 2 are accepted. The older response mapping gives each of
     * them its own code.
     */
    public int favoriteType;
    public double lat;
    public double lon;
    public double entryLat;
    public double entryLon;
    public String poiAddress;
    public String poiName;
    public String poiType;
    public String poiId;

    public FavoritePoiAction() {
    }

    public FavoritePoiAction(Intent intent) {
        this.poiName = intent.getStringExtra("POINAME");
        this.lat = intent.getDoubleExtra("LAT", 0.0d);
        this.lon = intent.getDoubleExtra("LON", 0.0d);
        this.entryLat = intent.getDoubleExtra("ENTRY_LAT", 0.0d);
        this.entryLon = intent.getDoubleExtra("ENTRY_LON", 0.0d);
        this.poiAddress = intent.getStringExtra("ADDRESS");
        this.favoriteType = intent.getIntExtra("EXTRA_TYPE", 0);
        this.devFlag = intent.getIntExtra("DEV", 0);
        this.poiType = intent.getStringExtra("EXTRA_POITYPE");
        this.poiId = intent.getStringExtra("POIID");
    }

    public FavoritePoiAction(RequestFavoritePoiModel requestFavoritePoiModel) {
        this.poiName = requestFavoritePoiModel.getPoiName();
        this.lat = requestFavoritePoiModel.getLatitude();
        this.lon = requestFavoritePoiModel.getLongitude();
        this.entryLat = requestFavoritePoiModel.getEntryLat();
        this.entryLon = requestFavoritePoiModel.getEntryLon();
        this.poiAddress = requestFavoritePoiModel.getPoiAddress();
        this.favoriteType = requestFavoritePoiModel.getFavoriteType();
        this.poiType = requestFavoritePoiModel.getPoiType();
        this.poiId = requestFavoritePoiModel.getPoiId();
        this.devFlag = requestFavoritePoiModel.isDev() ? 1 : 0;
    }

    @Override
    public boolean isKeepAlive() {
        // Always true, so the range check in doAction runs on every native-path call.
        return true;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast470()) {
            RequestFavoritePoiModel requestFavoritePoiModel = new RequestFavoritePoiModel(favoriteType, lon, lat);
            requestFavoritePoiModel.setPoiAddress(poiAddress);
            requestFavoritePoiModel.setPoiName(poiName);
            requestFavoritePoiModel.setEntryLat(entryLat);
            requestFavoritePoiModel.setEntryLon(entryLon);
            requestFavoritePoiModel.setPoiType(poiType);
            requestFavoritePoiModel.setPoiId(poiId);
            requestFavoritePoiModel.setDev(devFlag == 1);
            sendModel(requestFavoritePoiModel);
            return;
        }
        // A type outside 0..2, such as 3 or -1, finishes with 10001 before the native call, which
        // then never runs.
        if (isKeepAlive()) {
            int i = this.favoriteType;
            if (i < 0 || i > 2) {
                finishWithCode(10001);
                return;
            }
        }
        AndroidProtocolExe.nativeSetHomeOrCompany(getStreamId(), this.poiName, this.lat, this.lon, this.entryLat, this.entryLon, this.poiAddress, this.favoriteType, this.devFlag, this.poiType, this.poiId);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = getResponse();
        // JSON results: a finished action gives the parsed response model. Otherwise it gives an
        // error model.
        if (response != null && response.isNewJsonResult) {
            ProtocolBaseModel model;
            if (this.finished) {
                model = parseFavoriteResponse();
            } else {
                // An unfinished action keeps 10001 (bad input) but turns any other code into
                // 10032.
                if (this.errorCode != 10001) {
                    this.errorCode = 10032;
                }
                model = new ProtocolErrorModel(this.errorCode);
            }
            return model;
        }
        ProtocolBaseModel model;
        // Older results: the finished case maps the type to a code and wraps it in a response
        // model. Type 0 gives 10037, 1 gives 10035, 2 gives 10036 and anything else gives 10000.
        if (this.finished) {
            int i = this.favoriteType;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        this.errorCode = 10000;
                    } else {
                        this.errorCode = 10036;
                    }
                } else {
                    this.errorCode = 10035;
                }
            } else {
                this.errorCode = 10037;
            }
            model = new FavoritePoiResponseModel(this.errorCode);
        } else {
            if (this.errorCode != 10001) {
                this.errorCode = 10032;
            }
            model = new ProtocolErrorModel(this.errorCode);
        }
        return model;
    }

    @Override
    public Intent toIntent() {
        ALResponeData response = getResponse();
        // No intent is built before a response exists.
        if (response == null) {
            return null;
        }
        if (response.isNewJsonResult) {
            // Both formats report under request id 10059.
            setRequestId(10059);
            Intent intent = new Intent();
            FavoritePoiResponseModel parseFavoriteResponse = parseFavoriteResponse();
            if (parseFavoriteResponse != null) {
                intent.putExtra("CATEGORY", parseFavoriteResponse.getType());
                // The response code extra is inverted from the flag: 0 for success and 1 for
                // failure.
                intent.putExtra("EXTRA_RESPONSE_CODE", !response.isSuccessed ? 1 : 0);
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Logger.log(FavoritePoiAction.class.getSimpleName(), "result=" + extras.toString(), new Object[0]);
            }
            return intent;
        }
        setRequestId(10059);
        Intent intent2 = new Intent();
        // On this branch the response is cast to SetHomeOrCompanyResponseData, so the older format
        // must produce that type.
        SetHomeOrCompanyResponseData setHomeOrCompanyResponseData = (SetHomeOrCompanyResponseData) getResponse();
        if (setHomeOrCompanyResponseData != null) {
            intent2.putExtra("CATEGORY", setHomeOrCompanyResponseData.type);
            intent2.putExtra("EXTRA_RESPONSE_CODE", !setHomeOrCompanyResponseData.isSuccessed ? 1 : 0);
        }
        Bundle extras2 = intent2.getExtras();
        if (extras2 != null) {
            Logger.log(FavoritePoiAction.class.getSimpleName(), "result=" + extras2.toString(), new Object[0]);
        }
        return intent2;
    }

    /**
     * Returns null only when there is no response. If parsing throws, the error is logged and a
     * model built with code 0 comes back.
     */
    public final FavoritePoiResponseModel parseFavoriteResponse() {
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        }
        FavoritePoiResponseModel favoritePoiResponseModel = new FavoritePoiResponseModel(0);
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            favoritePoiResponseModel = JsonModelParser.parse(parseJsonToJsonObj, FavoritePoiResponseModel.class);
        } catch (Exception e) {
            Logger.logError(FavoritePoiAction.class.getSimpleName(), e.getMessage(), e, new Object[0]);
        }
        return favoritePoiResponseModel;
    }
}
