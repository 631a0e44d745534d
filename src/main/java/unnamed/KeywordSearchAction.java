/*
 * Builds a keyword-search request in the shared SearchData, either from an Intent's extras or from
 * a KeyWordSearchModel, and turns the search response into a protocol model or a result Intent.
 * Both constructors fix searchType at 0 and copy the query fields: keyword, positions, city, count
 * and sort order. The model path also copies classify, sort, range and charge filters and the
 * caller's package name.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.SearchData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.search.KeyWordSearchModel;

public class KeywordSearchAction extends BaseSearchAction implements IntentProvider, ActionResultProvider {

    public KeywordSearchAction() {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // A non-null response flagged as a new JSON result is parsed from its JSON string together
        // with errorCode. Every other response takes the typed path below.
        ALResponeData responseData = getResponse();
        if (responseData != null && responseData.isNewJsonResult) {
            return ProtocolModelUtils.toSearchResultModelFromJson(responseData.jsonString, errorCode);
        } else {
            // The typed path needs the response to be a SearchResultData. A null response passes
            // through the cast unchanged.
            SearchResultData realData = (SearchResultData) responseData;
            Logger.log("KeywordSearchAction", "parseToAidlModel resultCode:{?}", this.errorCode);
            return ProtocolModelUtils.toSearchResultModel(realData);
        }
    }

    @Override
    public Intent toIntent() {
        // The request id must be set before buildResultIntent() so that the built Intent carries
        // 10042.
        setRequestId(10042);
        return buildResultIntent();
    }

    public KeywordSearchAction(Intent intent) {
        SearchData data = getSearchData();
        // requestType is always 0 for Intent requests, whatever the extras say.
        data.searchType = 0;
        data.requestType = 0;
        Bundle bundle = intent.getExtras();
        // With no extras, every field keeps the value getSearchData() gave it. With extras, a
        // missing key reads as 0, 0.0, false or null, following Bundle's defaults.
        if (bundle != null) {
            data.keyword = bundle.getString("EXTRA_KEYWORD");
            data.lat = bundle.getDouble("EXTRA_MYLOCLAT");
            data.lon = bundle.getDouble("EXTRA_MYLOCLON");
            data.dev = bundle.getInt("EXTRA_DEV");
            data.city = bundle.getString("EXTRA_CITY");
            data.maxCount = bundle.getInt("EXTRA_MAXCOUNT");
            data.radius = bundle.getInt("EXTRA_RANGE");
            data.centerLat = bundle.getDouble("EXTRA_CENTERLAT");
            data.centerLon = bundle.getDouble("EXTRA_CENTERLON");
            data.sortOrder = bundle.getInt("EXTRA_SORTORDER");
            data.isRecommend = bundle.getBoolean("EXTRA_RECOMMEND", false);
        }
    }

    public KeywordSearchAction(KeyWordSearchModel keyWordSearchModel) {
        // A null model leaves the search data untouched.
        if (keyWordSearchModel == null) {
            return;
        }
        Logger.log("KeywordSearchAction", "keyWordSearchModel ={?}", keyWordSearchModel.toString());
        SearchData data = getSearchData();
        data.searchType = 0;
        data.requestType = keyWordSearchModel.getRequestType();
        // Request types 1 and 2 mark the action successful as soon as it is built. Any other type
        // leaves the success flag as it was.
        if (1 == data.requestType || 2 == data.requestType) {
            setSuccessed(true);
        }
        data.keyword = keyWordSearchModel.getKeywords();
        data.lat = keyWordSearchModel.getMylocLat();
        data.lon = keyWordSearchModel.getMylocLon();
        data.dev = keyWordSearchModel.getDev();
        data.city = keyWordSearchModel.getCity();
        data.maxCount = keyWordSearchModel.getMaxMount();
        data.needClassify = keyWordSearchModel.getNeedClassify();
        data.needSort = keyWordSearchModel.getNeedSort();
        data.needRange = keyWordSearchModel.getNeedRange();
        data.needCharge = keyWordSearchModel.getNeedCharge();
        data.needChildPoi = keyWordSearchModel.getNeedChildPoi();
        data.classify = keyWordSearchModel.getClassify();
        data.sort = keyWordSearchModel.getSort();
        data.range = keyWordSearchModel.getRange();
        data.charge = keyWordSearchModel.getCharge();
        data.sortOrder = keyWordSearchModel.getSortrule();
        data.appname = keyWordSearchModel.getPackageName();
        data.isRecommend = keyWordSearchModel.getIsRecommend();
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }
}
