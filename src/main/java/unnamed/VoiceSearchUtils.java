/*
 * Runs a keyword POI search as a blocking call on top of an asynchronous search service.
 * searchPois waits up to 10 seconds for AutoBackgroundWorker to finish, sends a SearchData through
 * ResponseDispatcher with the shared searchCallback, then polls every 100 ms until that callback
 * moves searchStatus out of SEARCHING or 30 seconds pass. The callback stores the returned POIs in
 * the static poiList, which searchPois converts into at most 20 Poi objects. searchStatus, poiList
 * and cityList are static and shared by all callers.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.CitysuggestionData;
import com.autonavi.amapauto.jni.protocol.data.EnteryData;
import com.autonavi.amapauto.jni.protocol.data.HomeOrCopInfoData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.jni.protocol.data.SearchData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.iflytek.bean.Poi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VoiceSearchUtils {

    public static enum SearchStatus{
        STATUS_NONE,
        STATUS_SEARCHING,
        STATUS_SEARCH_SUCCESS,
        STATUS_SEARCH_FAIL
    }
    /**
     * Only SEARCHING blocks a new search; SUCCESS and FAIL stay set after a search ends, and only
     * the 30-second timeout resets the status to NONE.
     */
    public static SearchStatus searchStatus = SearchStatus.STATUS_NONE;
    public static List<PoiData> poiList = null;
    public static List<CitysuggestionData> cityList= null;

    public static ResponseDispatcher.SearchCallback searchCallback = new ResponseDispatcher.SearchCallback() {
        @Override
        public void onSearchResult(ALResponeData poiAlResponeData) {
            Logger.log("VRSearchUtils", "onSearchCallBack,isSuccessed={?}" + poiAlResponeData.isSuccessed, new Object[0]);
            if(poiAlResponeData instanceof SearchResultData){
                SearchResultData searchResultData = (SearchResultData)poiAlResponeData;
                setPoiList(searchResultData.getPois());
                cityList = searchResultData.getCityList();
            }
            else if(poiAlResponeData instanceof HomeOrCopInfoData){
                HomeOrCopInfoData homeOrCopInfoData = (HomeOrCopInfoData)poiAlResponeData;
                setPoiList(homeOrCopInfoData.getPoiDatas());
            }
            if (getPoiList() != null && getPoiList().size() > 0) {
                setSearchStatus(SearchStatus.STATUS_SEARCH_SUCCESS);
            } else {
                //搜索返回poi为空也认为是搜索失败
                setSearchStatus(SearchStatus.STATUS_SEARCH_FAIL);
            }
        }
    };

    public static List getPoiList(){
        return poiList;
    }
    /**
     * Returns -1 for null or unparsable text; for example, "abc" gives -1 and "39.9" gives 39.9.
     */
    public static double parseDoubleSafe(String value) {
        double ret = -1;
        if (value == null) {
            return ret;
        }
        try {
            ret = Double.parseDouble(value);
        } catch (Exception e) {
            ret = -1;
        }
        return ret;
    }
    public static int parseNeedChildPoi(String value){
        int ret = 0;
        if(null != value){
            ret = parseIntOrZero(value);
        }
        return ret;
    }
    public static int parseNeedClassify(String needClassify){
        int ret = 0;
        if(null != needClassify){
            ret = parseIntOrZero(needClassify);
        }
        return ret;
    }
    public static int parseNeedSort(String needSort){
        int ret = 0;
        if(null != needSort){
            ret = parseIntOrZero(needSort);
        }
        return ret;
    }
    /**
     * Returns 0 for null or for any parse failure.
     */
    public static int parseIntSafe(String value) {
        int ret = 0;
        if (value == null) {
            return ret;
        }
        try {
            ret = Integer.parseInt(value);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }
    /**
     * Integer.parseInt throws NumberFormatException for null as well, so a null value also yields
     * 0 here.
     */
    public static int parseIntOrZero(String value){
        int ret = 0;
        try {
            ret = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            ret = 0;
        }
        return ret;
    }
    public static int parseMaxCount(String maxCountText) {
        int ret = 0;
        if (maxCountText == null) {
            return ret;
        }
        try {
            ret = Integer.parseInt(maxCountText);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }



    public static List setPoiList(List p){
        poiList = p;
        return poiList;
    }

    public static SearchStatus setSearchStatus(SearchStatus s){
        searchStatus = s;
        return searchStatus;
    }

    public static synchronized ArrayList<Poi> searchPois(
            String keywords,
            String myGPSLatitude,
            String myGPSLongitude,
            String cityname,
            String maxCount,
            String SearchType,
            String LetterFlag,
            String needClassify,
            String needSort,
            String needChildPoi,
            String classify,
            String sort){

        // Calls are serialized, so a second search waits until the pending one has ended.
        if (searchStatus == SearchStatus.STATUS_SEARCHING) {
            return null;
        }
        // Rejects empty keywords and the literal text "null".
        if (TextUtils.isEmpty(keywords) || (keywords != null && keywords.equals("null"))) {
            return null;
        }

        long startTimeStamp = SystemClock.elapsedRealtime();

        // Returns null once 10 seconds pass without the background worker finishing; searchStatus
        // is left unchanged.
        while (true) {
            if (AutoBackgroundWorker.getInstance().isWorkFinished()) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            if (SystemClock.elapsedRealtime() - startTimeStamp >= 10 * 1000) {
                return null;
            }
        }

        ArrayList<Poi> result = new ArrayList<Poi>();

        SearchData mSearchData = new SearchData();
        mSearchData.keyword = keywords;
        mSearchData.centerLat = parseDoubleSafe(myGPSLatitude);
        mSearchData.centerLon = parseDoubleSafe(myGPSLongitude);
        mSearchData.maxCount = parseMaxCount(maxCount);
        mSearchData.city = cityname;
        mSearchData.searchType = parseIntSafe(SearchType);
        mSearchData.requestId = 5102;

        mSearchData.needClassify = parseNeedClassify(needClassify);
        mSearchData.needSort = parseNeedSort(needSort);
        mSearchData.needChildPoi = parseNeedChildPoi(needChildPoi);
        mSearchData.classify = classify;
        mSearchData.sort = sort;
        // sortOrder is 1 only when sort is "1"; any other value, including null, gives 0.
        if(String.valueOf(1).equalsIgnoreCase(sort)) {
            mSearchData.sortOrder = 1;
        } else {
            mSearchData.sortOrder = 0;
        }

        mSearchData.requestType = 1;

        // Set to SEARCHING before the request goes out, so the status change made by the callback
        // is what ends the loop below.
        searchStatus = SearchStatus.STATUS_SEARCHING;
        Logger.log("VRSearchUtils", "startSearch,mSearchData.keyword={?}", new Object[]{mSearchData.keyword});
        ResponseDispatcher.getInstance().search(mSearchData, searchCallback);
        long currentTimeStamp = SystemClock.elapsedRealtime();
        while (searchStatus == SearchStatus.STATUS_SEARCHING) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Logger.logException("VRSearchUtils", "Exception={?}", e, new Object[0]);
            }
            if (searchStatus != SearchStatus.STATUS_SEARCHING) {
                break;
            }
            // After 30 seconds the status resets to NONE and null is returned; a callback arriving
            // later can still overwrite poiList and the status.
            if (SystemClock.elapsedRealtime() - currentTimeStamp >= 30 * 1000) {
                searchStatus = SearchStatus.STATUS_NONE;
                return null;
            }
        }
        // Reads the list the callback stored; a failed search leaves it null or empty, which
        // returns an empty list rather than null.
        if ((poiList != null) && (poiList.size() > 0)) {
            Iterator<PoiData> list = poiList.iterator();
            boolean isExceedLimit = false;
            while (list.hasNext()) {
                PoiData poiData = list.next();
                Poi poi = new Poi();
                poi.setName(poiData.name);//名称
                poi.setAddress(poiData.address);//地址
                poi.setLatitude(String.valueOf(poiData.latitude));//纬度
                poi.setLongitude(String.valueOf(poiData.longitude));//经度
                poi.setTypeCode(String.valueOf(poiData.poitype));//typecode
                poi.setDistance(poiData.distance);//距离
                poi.setTel(poiData.tel);//电话
                poi.setPoiId(poiData.poiid);//poiid
                poi.setPoiType(String.valueOf(poiData.poitype));//pointype
                List<EnteryData> enterys = poiData.getEnteryList();

                double longtitude = 0;
                double latitude = 0;
                // Display coordinates come from the first entry point, or 0 when there is none.
                if (enterys != null && enterys.size() > 0) {
                    EnteryData enteryData = enterys.get(0);
                    longtitude = enteryData.longitude;
                    latitude = enteryData.latitude;
                }
                poi.setDisplayLongitude(String.valueOf(longtitude));//显示点经度
                poi.setDisplayLatitude(String.valueOf(latitude));//显示点纬度
                // Caps the result at 20: with 35 POIs, for example, the first 20 are added, and
                // the 21st sets the flag and ends the loop.
                if(result.size() < 20) {
                    result.add(poi);
                } else {
                    //最多返回20个结果
                    isExceedLimit = true;
                }
                if(isExceedLimit) {
                    break;
                }
            }
        }
        return result;
    }
}
