/*
 * Turns search results from two data models into JSON text, and fills an Intent with a result code
 * and a JSON payload. toJson and responseToJson build a JSON array from either city suggestions or
 * POIs. They hand each item to a per-type converter that returns null on failure, and that item is
 * then skipped. poiListToJson and alongWayListToJson build a flatter object with search_type,
 * search_result_size and poi_info. fillSearchResult and fillAlongWayResult choose between these
 * and emptyResultJson and set SEARCH_RESULT_CODE.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.ChargeInfoData;
import com.autonavi.amapauto.jni.protocol.data.CitysuggestionData;
import com.autonavi.amapauto.jni.protocol.data.DeepInfoData;
import com.autonavi.amapauto.jni.protocol.data.EnteryData;
import com.autonavi.amapauto.jni.protocol.data.OilInfoData;
import com.autonavi.amapauto.jni.protocol.data.ParkInfoData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.amapauto.protocol.data.PoiInfo;
import com.autonavi.amapauto.protocol.data.RspAlongWaySearchData;
import com.autonavi.amapauto.protocol.data.search.Biz_ext;
import com.autonavi.amapauto.protocol.data.search.Citysuggestion;
import com.autonavi.amapauto.protocol.data.search.EnteryList;
import com.autonavi.amapauto.protocol.data.search.Poi;
import com.autonavi.amapauto.protocol.data.search.SearchPoiResult;
import com.autonavi.amapauto.protocol.data.search.SearchResponseData;
import com.autonavi.amapauto.protocol.data.search.SuggestionCityDetail;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SearchJsonUtils {

    /**
     * Returns null for null input and "[]" when neither list has items. City suggestions take
     * precedence: POIs are serialized only when the city list is null or empty, so data carrying
     * both yields only suggestions.
     */
    public static String toJson(SearchResultData searchResultData) {
        if (searchResultData == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        List<PoiData> poiDatas = searchResultData.getPois();
        List<CitysuggestionData> citysuggestionDatas = searchResultData.getCityList();
        if ((citysuggestionDatas != null) && (citysuggestionDatas.size() > 0)) {
            for (int i1 = 0, size = citysuggestionDatas.size(); i1 < size; ++i1) {
                JSONObject jsonObject = citySuggestionToJson(citysuggestionDatas.get(i1));
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        } else if (poiDatas != null) {
            for (int i1 = 0, size = poiDatas.size(); i1 < size; ++i1) {
                JSONObject jsonObject = poiDataToJson(poiDatas.get(i1));
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * Produces {search_type, search_result_size, poi_info:[...]} with coordinates written as
     * strings rather than numbers. pois must be non-null. Only JSONException is caught, and even
     * then the partly built object is returned, so poi_info may be missing.
     */
    public static String poiListToJson(int searchType, List<PoiData> pois) {
        JSONObject searchResultJsonObj = new JSONObject();
        try {
            searchResultJsonObj.put("search_type", searchType);
            searchResultJsonObj.put("search_result_size", pois.size());
            JSONArray poiJsonArr = new JSONArray();
            for (int i = 0; i < pois.size(); i++) {
                JSONObject poiJsonObj = new JSONObject();
                PoiData poi = pois.get(i);
                poiJsonObj.put("poi_name", poi.name);
                poiJsonObj.put("poi_distance", poi.distance);
                poiJsonObj.put("poi_addr", poi.address);
                poiJsonObj.put("poi_Longitude", String.valueOf(poi.longitude));
                poiJsonObj.put("poi_Latitude", String.valueOf(poi.latitude));
                poiJsonObj.put("extra_poitype", poi.poitype);
                ProtocolModelUtils.appendEntryInfo(poiJsonObj, poi);
                poiJsonArr.put(poiJsonObj);
            }
            searchResultJsonObj.put("poi_info", poiJsonArr);
        } catch (JSONException e) {
            Logger.d("SearchUtils", e.getMessage(), new Object[]{e});
        }
        return searchResultJsonObj.toString();
    }

    /**
     * Same selection as toJson for the other data model. A null response or null poiResult gives
     * null, and a non-empty suggestionCityDetails list wins over pois. When neither has items the
     * result is "[]".
     */
    public static String responseToJson(SearchResponseData searchResponseData) {
        if ((searchResponseData == null) || (searchResponseData.poiResult == null)) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        SearchPoiResult searchPoiResult = searchResponseData.poiResult;
        List<Poi> poiDatas = searchPoiResult.pois;
        Citysuggestion citysuggestionDatas = searchPoiResult.citySuggestion;
        List<SuggestionCityDetail> suggestionCityDetail = citysuggestionDatas != null ? citysuggestionDatas.suggestionCityDetails : null;
        if ((suggestionCityDetail != null) && (suggestionCityDetail.size() > 0)) {
            for (int i1 = 0, size = suggestionCityDetail.size(); i1 < size; ++i1) {
                JSONObject jsonObject = suggestionCityToJson(suggestionCityDetail.get(i1));
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        } else if (poiDatas != null) {
            for (int i1 = 0, size = poiDatas.size(); i1 < size; ++i1) {
                JSONObject jsonObject = poiToJson(poiDatas.get(i1));
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * Returns null for null input or when a put fails, which the array builders use to drop the
     * entry.
     */
    public static JSONObject suggestionCityToJson(SuggestionCityDetail citysuggestionData) {
        if (citysuggestionData == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city_suggestion_name", citysuggestionData.cityName);
            jsonObject.put("city_suggestion_num", citysuggestionData.cityNum);
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * Maps a Poi to the same array-item keys that poiDataToJson produces, so consumers see one
     * shape from both models. Any JSONException discards the whole item by returning null.
     */
    public static JSONObject poiToJson(Poi poiData) {
        if (poiData == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("poiid", poiData.poiId);
            jsonObject.put("name", poiData.name);
            jsonObject.put("address", poiData.address);
            // Rounds half-up to six decimals, e.g. 39.90876543 becomes 39.908765.
            // BigDecimal(double) starts from the exact binary value of the double before rounding.
            double latitude = new BigDecimal(poiData.latitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            double longitude = new BigDecimal(poiData.longitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            List<EnteryList> enteryList = poiData.enteryList;
            // Only the first entrance is exported. With no entrances both entry coordinates are
            // written as 0.0, so the keys are present either way.
            if ((enteryList != null) && (enteryList.size() > 0)) {
                double entryLat = new BigDecimal(enteryList.get(0).entryLatitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
                double entryLng = new BigDecimal(enteryList.get(0).entryLongitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
                jsonObject.put("entry_latitude", entryLat);
                jsonObject.put("entry_longitude", entryLng);
            } else {
                jsonObject.put("entry_latitude", 0.);
                jsonObject.put("entry_longitude", 0.);
            }
            jsonObject.put("distance", poiData.distance);
            // A null phone becomes an empty string, because put with a null value removes the key
            // instead of storing it.
            jsonObject.put("tel", poiData.tel == null ? "" : poiData.tel);
            jsonObject.put("poitype", poiData.homecopType);
            jsonObject.put("extra_poitype", poiData.typeCode);
            Biz_ext poideepinfo = poiData.bizExt;
            if (poideepinfo != null) {
                jsonObject.put("category", poideepinfo.category);
                // If bizExtToJson returns null, put drops the poideepinfo key rather than storing
                // a null.
                jsonObject.put("poideepinfo", bizExtToJson(poideepinfo));
            }
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * tagInfo holds JSON text. It is parsed with JSONTokener and embedded as a nested object or
     * array, while any other parsed value such as a string, number or boolean is left out.
     * Malformed text throws JSONException, which makes the whole result null rather than just
     * omitting taginfo.
     */
    public static JSONObject bizExtToJson(Biz_ext poideepinfo) {
        if (poideepinfo == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", poideepinfo.tag);
            jsonObject.put("category", poideepinfo.category);
            String taginfo = poideepinfo.tagInfo;
            if (!TextUtils.isEmpty(taginfo)) {
                Object obj = new JSONTokener(taginfo).nextValue();
                if (obj instanceof JSONObject) {
                    jsonObject.put("taginfo", (JSONObject) obj);
                } else if (obj instanceof JSONArray) {
                    jsonObject.put("taginfo", (JSONArray) obj);
                }
            }
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * Counterpart of suggestionCityToJson for CitysuggestionData, producing the same two keys.
     */
    public static JSONObject citySuggestionToJson(CitysuggestionData citysuggestionData) {
        if (citysuggestionData == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city_suggestion_name", citysuggestionData.cityname);
            jsonObject.put("city_suggestion_num", citysuggestionData.citynum);
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * Counterpart of poiToJson for PoiData with the same keys and rounding. Here tel is taken from
     * getTel() as is, and extra_poitype is written as the string form of poitype.
     */
    public static JSONObject poiDataToJson(PoiData poiData) {
        if (poiData == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("poiid", poiData.getPoiid());
            jsonObject.put("name", poiData.name);
            jsonObject.put("address", poiData.address);
            double latitude = new BigDecimal(poiData.latitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            double longitude = new BigDecimal(poiData.longitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            List<EnteryData> enteryDatas = poiData.getEnteryList();
            if ((enteryDatas != null) && (enteryDatas.size() > 0)) {
                double entryLat = new BigDecimal(enteryDatas.get(0).latitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
                double entryLng = new BigDecimal(enteryDatas.get(0).longitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
                jsonObject.put("entry_latitude", entryLat);
                jsonObject.put("entry_longitude", entryLng);
            } else {
                jsonObject.put("entry_latitude", 0.);
                jsonObject.put("entry_longitude", 0.);
            }
            jsonObject.put("distance", poiData.distance);
            jsonObject.put("tel", poiData.getTel());
            jsonObject.put("poitype", poiData.homecopType);
            jsonObject.put("extra_poitype", String.valueOf(poiData.poitype));
            DeepInfoData poideepinfo = poiData.getPoideepinfo();
            if (poideepinfo != null) {
                jsonObject.put("category", poideepinfo.category);
                jsonObject.put("poideepinfo", deepInfoToJson(poideepinfo));
            }
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * taginfo may be written up to three times in a fixed order, so the last present source wins:
     * charge info overrides oil prices, which override parking info. For example, a station with
     * both oil and charge data exports only the charge object.
     */
    public static JSONObject deepInfoToJson(DeepInfoData poideepinfo) {
        if (poideepinfo == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", poideepinfo.tag);
            jsonObject.put("category", poideepinfo.category);
            ParkInfoData parkInfoDatas = poideepinfo.getParkinfo();
            if (parkInfoDatas != null) {
                jsonObject.put("taginfo", parkInfoToJson(parkInfoDatas));
            }
            List<OilInfoData> oilInfoDataList = poideepinfo.getTaginfoList();
            if ((oilInfoDataList != null) && (oilInfoDataList.size() > 0)) {
                jsonObject.put("taginfo", oilInfoListToJson(oilInfoDataList));
            }
            ChargeInfoData chargeInfoDatas = poideepinfo.chargeInfo;
            if (chargeInfoDatas != null) {
                // A JSONException thrown out of chargeInfoToJson lands in the catch below, which
                // makes this whole result null.
                jsonObject.put("taginfo", chargeInfoToJson(chargeInfoDatas));
            }
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * Unlike its sibling converters, this one does not return null on failure: the JSONException
     * propagates to the caller. chargeInfoData must be non-null.
     */
    public static JSONObject chargeInfoToJson(ChargeInfoData chargeInfoData) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("total_quick", chargeInfoData.totalQuick);
            jsonObject.put("idel_quick", chargeInfoData.idleQuick);
            jsonObject.put("total_slow", chargeInfoData.totalSlow);
            jsonObject.put("idel_slow", chargeInfoData.idleSlow);
            jsonObject.put("brand_desc", chargeInfoData.brand_desc);
            jsonObject.put("cscf_type", chargeInfoData.cscf_type);

            return jsonObject;
        } catch (JSONException e) {
            // passed on to the caller without declaring the checked exception
            throw sneakyThrow(e);
        }
    }

    /**
     * parkInfoData must be non-null; a failed put returns null.
     */
    public static JSONObject parkInfoToJson(ParkInfoData parkInfoData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parkinginfo", parkInfoData.parkinginfo);
            jsonObject.put("priceinfo", parkInfoData.priceinfo);
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * Keeps list order and skips entries whose conversion returned null. The list must be
     * non-null, and deepInfoToJson only calls this with a non-empty list.
     */
    public static JSONArray oilInfoListToJson(List<OilInfoData> oilInfoDataList) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < oilInfoDataList.size(); i++) {
            JSONObject jsonObject = oilInfoToJson(oilInfoDataList.get(i));
            if (jsonObject != null) {
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * oilInfoData must be non-null; a failed put returns null, so the entry is skipped by
     * oilInfoListToJson.
     */
    public static JSONObject oilInfoToJson(OilInfoData oilInfoData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", oilInfoData.type);
            jsonObject.put("price", oilInfoData.price);
            jsonObject.put("pricetag", oilInfoData.pricetag);
        } catch (JSONException e) {
            Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
            return null;
        }
        return jsonObject;
    }

    /**
     * Null data gives code 1. Data without POIs maps errorCode through
     * BaseSearchAction.toSearchCodeFromJson, reporting 2 as 1 and passing other codes through
     * unchanged. Otherwise the code is 0 and every POI is serialized. All three branches put the
     * payload extra, so receivers always find it.
     */
    public static void fillAlongWayResult(int searchType, RspAlongWaySearchData alongWaySearchData, int errorCode, Intent intent) {
        if (alongWaySearchData == null) {
            intent.putExtra("SEARCH_RESULT_CODE", 1);
            intent.putExtra("EXTRA_SEARCH_ALONG_THE_WAY", emptyResultJson(searchType));
        } else if ((alongWaySearchData.getPoiResult() == null) || (alongWaySearchData.getPoiResult().getPois() == null) || (alongWaySearchData.getPoiResult().getPois().size() <= 0)) {
            int resultCode = BaseSearchAction.toSearchCodeFromJson(errorCode, null);
            intent.putExtra("SEARCH_RESULT_CODE", resultCode == 2 ? 1 : resultCode);
            intent.putExtra("EXTRA_SEARCH_ALONG_THE_WAY", emptyResultJson(searchType));
        } else {
            List<PoiInfo> pois = alongWaySearchData.getPoiResult().getPois();
            Logger.d("SearchUtils", "poi list size:{?}", new Object[]{pois.size()});
            intent.putExtra("EXTRA_SEARCH_ALONG_THE_WAY", alongWayListToJson(searchType, pois));
            intent.putExtra("SEARCH_RESULT_CODE", 0);
        }
    }

    /**
     * Same three-way outcome as fillAlongWayResult, but for an empty list the code comes from
     * BaseSearchAction.toSearchCode applied to the data itself. The payload uses the along-the-way
     * key here as well, so both search kinds are read from one extra.
     */
    public static void fillSearchResult(int searchType, SearchResultData searchResultData, Intent intent) {
        if (searchResultData == null) {
            intent.putExtra("SEARCH_RESULT_CODE", 1);
            intent.putExtra("EXTRA_SEARCH_ALONG_THE_WAY", emptyResultJson(searchType));
        } else if ((searchResultData.getPois() == null) || (searchResultData.getPois().size() <= 0)) {
            int resultCode = BaseSearchAction.toSearchCode(searchResultData);
            intent.putExtra("SEARCH_RESULT_CODE", resultCode == 2 ? 1 : resultCode);
            intent.putExtra("EXTRA_SEARCH_ALONG_THE_WAY", emptyResultJson(searchType));
        } else {
            Logger.d("SearchUtils", "poi list size:{?}", new Object[]{searchResultData.getPois().size()});
            intent.putExtra("EXTRA_SEARCH_ALONG_THE_WAY", SearchJsonUtils.poiListToJson(searchType, searchResultData.getPois()));
            intent.putExtra("SEARCH_RESULT_CODE", 0);
        }
    }

    /**
     * Same envelope as poiListToJson with size 0. Putting null for poi_info removes that key, so
     * the output has no poi_info field. The entry coordinates are added at the top level as 0.
     */
    public static String emptyResultJson(int searchType) {
        JSONObject searchResultJsonObj = new JSONObject();
        try {
            searchResultJsonObj.put("search_type", searchType);
            searchResultJsonObj.put("search_result_size", 0);
            searchResultJsonObj.put("poi_info", null);
            searchResultJsonObj.put("entry_longitude", 0);
            searchResultJsonObj.put("entry_latitude", 0);
        } catch (JSONException e) {
            Logger.d("SearchUtils", e.getMessage(), new Object[]{e});
        }
        return searchResultJsonObj.toString();
    }

    /**
     * Along-the-way variant of poiListToJson that also exports poiid and the entry coordinates for
     * each item. It converts the string poiType to an int.
     */
    public static String alongWayListToJson(int searchType, List<PoiInfo> pois) {
        JSONObject searchResultJsonObj = new JSONObject();
        try {
            searchResultJsonObj.put("search_type", searchType);
            searchResultJsonObj.put("search_result_size", pois.size());
            JSONArray poiJsonArr = new JSONArray();
            for (int i = 0; i < pois.size(); i++) {
                JSONObject poiJsonObj = new JSONObject();
                PoiInfo poi = pois.get(i);
                poiJsonObj.put("poi_name", poi.name);
                poiJsonObj.put("poi_distance", poi.distance);
                poiJsonObj.put("poi_addr", poi.address);
                poiJsonObj.put("poi_Longitude", String.valueOf(poi.longitude));
                poiJsonObj.put("poi_Latitude", String.valueOf(poi.latitude));
                int poitype;
                // A missing or non-numeric poiType is logged and exported as 0, since
                // Integer.parseInt throws on null, "" or "abc". This way one bad item does not
                // abort the list, while "42" becomes 42.
                try {
                    poitype = Integer.parseInt(poi.poiType);
                } catch (Exception e) {
                    Logger.e("SearchUtils", e.getMessage(), e, new Object[0]);
                    poitype = 0;
                }
                poiJsonObj.put("extra_poitype", poitype);
                poiJsonObj.put("entry_longitude", poi.entryLongitude);
                poiJsonObj.put("entry_latitude", poi.entryLatitude);
                poiJsonObj.put("poiid", poi.poiId);
                poiJsonArr.put(poiJsonObj);
            }
            searchResultJsonObj.put("poi_info", poiJsonArr);
        } catch (JSONException e) {
            Logger.d("SearchUtils", e.getMessage(), new Object[]{e});
        }
        return searchResultJsonObj.toString();
    }

    /**
     * Throws any Throwable without a throws clause. T is inferred as RuntimeException at the call
     * site and the unchecked cast is erased, so the original exception object propagates. The
     * RuntimeException return type only lets callers write throw, so the compiler sees the branch
     * end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
