/*
 * Turns the current SearchData into a search request and, once a response is available, packs it
 * into an Intent for the caller. doAction stamps the data with the stream id and either sends a
 * protocol model built by buildProtocolModel or passes the SearchData to the native search call.
 * buildResultIntent reads getResponse() and takes either a JSON path or a legacy SearchResultData
 * path. Each path maps the raw result code to a caller code through toSearchCodeFromJson or
 * toSearchCode. getSearchData creates the shared SearchData lazily, so callers fill it through
 * that getter before doAction runs.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.SearchData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.amapauto.protocol.data.search.Citysuggestion;
import com.autonavi.amapauto.protocol.data.search.SearchResponseData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.search.AroundSearchModel;
import com.autonavi.amapauto.protocol.model.client.search.HomeCompanyAroundSearchModel;
import com.autonavi.amapauto.protocol.model.client.search.KeyWordSearchModel;
import com.autonavi.amapauto.protocol.model.client.search.SearchBaseModel;

import org.json.JSONObject;

public class BaseSearchAction extends BaseProtocolAction {
  /**
   * Request parameters shared by doAction and buildProtocolModel; read through getSearchData so it
   * is never null there.
   */
  public SearchData searchData;

  /**
   * Chooses the model from searchCenter and searchType. searchCenter -1 with type 1 gives an
   * around search at centerLon/centerLat with a radius, and -1 with any other type gives a keyword
   * search in city. Any other searchCenter gives a home/company around search that carries only
   * keyword, count, radius, centre, sort order and package name.
   */
  public final ProtocolBaseModel buildProtocolModel(SearchData data) {
    SearchBaseModel searchBaseModel;

    if (data.searchCenter == -1) {
      if (data.searchType == 1) {
        //around search
        AroundSearchModel aroundSearchModel = new AroundSearchModel(1, data.keyword);
        // Location is sent as "lon,lat": centerLon 116.4 and centerLat 39.9 become "116.4,39.9".
        aroundSearchModel.setLocation(data.centerLon + "," + data.centerLat);
        aroundSearchModel.setSortrule(data.sortOrder);
        aroundSearchModel.setRadius(data.radius);

        searchBaseModel = aroundSearchModel;
      } else {
        KeyWordSearchModel keyWordSearchModel = new KeyWordSearchModel(0, data.keyword);
        keyWordSearchModel.setCity(data.city);
        keyWordSearchModel.setSortrule(data.sortOrder);
        keyWordSearchModel.setIsRecommend(data.isRecommend);

        searchBaseModel = keyWordSearchModel;

        // When getRequestId() is 30303, that value is also set as the keyword model's protocol id;
        // other ids keep the model's default.
        if (30303 == getRequestId()) {
          searchBaseModel.setProtocolID(30303);
        }
      }

      // These settings apply to both free-search models, so they are set once after the branch.
      searchBaseModel.setDev(data.dev);
      searchBaseModel.setMaxMount(data.maxCount);
      searchBaseModel.setMylocLat(data.lat);
      searchBaseModel.setMylocLon(data.lon);

      searchBaseModel.setNeedCharge(data.needCharge);
      searchBaseModel.setNeedChildPoi(data.needChildPoi);
      searchBaseModel.setNeedRange(data.needRange);
      searchBaseModel.setNeedClassify(data.needClassify);
      searchBaseModel.setNeedSort(data.needSort);
      searchBaseModel.setRange(data.range);
      searchBaseModel.setSort(data.sort);
      searchBaseModel.setCharge(data.charge);
      searchBaseModel.setClassify(data.classify);

      searchBaseModel.setRequestType(data.requestType);
      searchBaseModel.setPackageName(data.appname);
      return searchBaseModel;
    } else {
      HomeCompanyAroundSearchModel searchModel = new HomeCompanyAroundSearchModel();
      searchModel.setKeyWord(data.keyword);
      searchModel.setMaxCount(data.maxCount);
      searchModel.setRadius(data.radius);
      searchModel.setSearchCenter(data.searchCenter);
      searchModel.setSortrule(data.sortOrder);
      searchModel.setPackageName(data.appname);
      return searchModel;
    }
  }

  @Override
  public void doAction() {
    Logger.log("BaseAutoSearchAction",
      "appname={?} keyword={?} lat={?} lon={?} style={?} dev={?} city={?} maxCount={?} radius={?} centerLat={?} centerLon={?} sortOrder={?} searchType={?} requestType={?}",
      getSearchData().appname,
      getSearchData().keyword,
      getSearchData().lat,
      getSearchData().lon,
      getSearchData().style,
      getSearchData().dev,
      getSearchData().city,
      getSearchData().maxCount,
      getSearchData().radius,
      getSearchData().centerLat,
      getSearchData().centerLon,
      getSearchData().sortOrder,
      getSearchData().searchType,
      getSearchData().requestType);

    // The stream id is written into requestId before the request goes out, and both send paths
    // carry that same SearchData.
    final int streamId = getStreamId();
    getSearchData().requestId = streamId;

    final SearchData searchData = getSearchData();
    Logger.log("BaseAutoSearchAction",
            "doAction() SearchData:{" +
                    "needClassify={?}, needSort={?}, needRange={?}, needCharge={?}, needChildPoi={?}, " +
                    "classify={?}, sort={?}, range={?}" +
                    "}",
            searchData.needClassify, searchData.needSort, searchData.needRange, searchData.needCharge, searchData.needChildPoi,
            searchData.classify, searchData.sort, searchData.range
    );

    // When AutoVersion.isAtLeast460() is true the request goes out as a protocol model; otherwise
    // the SearchData itself goes to the native search.
    if (AutoVersion.isAtLeast460()) {
      sendModel(buildProtocolModel(searchData));
    } else {
      AndroidProtocolExe.nativeSearch(searchData);
    }
  }

  public Intent buildResultIntent() {
    final Intent intent = new Intent();
    final ALResponeData responseData = getResponse();

    // A missing response is reported as result code 1 with no result extra.
    if (responseData == null) {
      intent.putExtra("SEARCH_RESULT_CODE", 1);
      return intent;
    }

    if (responseData.isNewJsonResult) {
      SearchResponseData result = null;

      JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(responseData.jsonString);
      // On a parse failure result stays null and is still passed on; toSearchCodeFromJson then
      // reports 0 for resultCode 10000.
      try {
        result = JsonModelParser.fromJson(jsonObject, SearchResponseData.class);
      } catch (JsonException e) {
        e.printStackTrace();
      }

      intent.putExtra("EXTRA_RESULT", SearchJsonUtils.responseToJson(result));
      intent.putExtra("SEARCH_RESULT_CODE", toSearchCodeFromJson(responseData.resultCode, result));
      return intent;
    }

    // Without the JSON flag the response is cast to the legacy SearchResultData type.
    final SearchResultData responseData1 = (SearchResultData) getResponse();
    intent.putExtra("EXTRA_RESULT", SearchJsonUtils.toJson(responseData1));
    intent.putExtra("SEARCH_RESULT_CODE", toSearchCode(responseData1));
    return intent;
  }

  public SearchData getSearchData() {
    if (searchData == null) {
      searchData = new SearchData();
    }
    return searchData;
  }

  // Maps a legacy search result code to the code reported to the caller.
  public static int toSearchCode(SearchResultData searchResultData) {
    int returnCode;
    // Legacy codes map 1 to 0 or 5, 2 to 2, 4 to 1, 5 to 4, 8 to 3, and anything else to 2.
    switch (searchResultData.resultCode) {
      case 1: {
        returnCode = 0;
        // Success becomes 5 only when city suggestions exist and no POIs came back: 2 cities with
        // an empty or null POI list give 5, while 2 cities with 1 POI give 0.
        boolean needCityList = searchResultData.getCityList() != null && searchResultData.getCityList().size() > 0;
        boolean needPoiList = searchResultData.getPois() == null || searchResultData.getPois().size() == 0;
        if (needCityList && needPoiList) {
          returnCode = 5;
        }
        break;
      }
      case 2: {
        returnCode = 2;
        break;
      }
      case 4: {
        returnCode = 1;
        break;
      }
      case 5: {
        returnCode = 4;
        break;
      }
      case 8: {
        returnCode = 3;
        break;
      }
      default: {
        returnCode = 2;
      }
    }
    return returnCode;
  }

  // Maps a JSON search result code to the code reported to the caller.
  public static int toSearchCodeFromJson(int resultCode, SearchResponseData searchResultData) {
    int returnCode;
    // JSON codes map 10000 to 0 or 5, 10023 to 1, 10019 to 3, 10004 to 4, and anything else to 2.
    switch (resultCode) {
      case 10023: {
        returnCode = 1;
        break;
      }
      case 10019: {
        returnCode = 3;
        break;
      }
      case 10004: {
        returnCode = 4;
        break;
      }
      case 10000: {
        // A missing poiResult or null suggestion details throw inside the try, get logged, and
        // fall through to 0, so a malformed success still reports 0.
        try {
          if (searchResultData != null) {
            Citysuggestion citySuggestion = searchResultData.poiResult.citySuggestion;
            boolean needCityList = citySuggestion != null && citySuggestion.suggestionCityDetails.size() > 0;
            boolean needPoiList = searchResultData.poiResult.pois == null || searchResultData.poiResult.pois.size() == 0;
            if (needCityList && needPoiList) {
              returnCode = 5;
              break;
            }
          }
        } catch (Exception e) {
          Logger.log("BaseAutoSearchAction", "resultToSearchCode Exception : ", e);
        }
        returnCode = 0;
        break;
      }
      default: {
        returnCode = 2;
        break;
      }
    }
    return returnCode;
  }
}
