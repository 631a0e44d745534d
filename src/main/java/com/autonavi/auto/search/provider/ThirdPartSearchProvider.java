/*
 * Serves place lookups to other apps through a content provider: keyword search, home/company
 * places, favorites, plus storage and readback of two "isn" strings. query routes each URI by its
 * match code; the param code reads preferences directly, while the others go through doSearch.
 * doSearch waits for AutoBackgroundWorker, marks status as searching, sends an asynchronous
 * request through ResponseDispatcher with searchCallback, then polls status until the callback
 * sets it. The callback fills pois and citySuggestions, which buildCursor turns into MatrixCursor
 * rows. Because status is shared, only one search runs at a time.
 */
package com.autonavi.auto.search.provider;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.CitysuggestionData;
import com.autonavi.amapauto.jni.protocol.data.EnteryData;
import com.autonavi.amapauto.jni.protocol.data.HomeOrCopInfoData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.jni.protocol.data.SearchData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CursorColumns;
import unnamed.FuncConfig;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.Params;
import unnamed.ResponseDispatcher;
import unnamed.AutoBackgroundWorker;
import unnamed.SearchJsonUtils;

public class ThirdPartSearchProvider extends ContentProvider {


    /**
     * Match codes are 1 keyword search, 2 home/company, 4 favorites and 5 param; an unmatched URI
     * yields -1.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.autonavi.amapauto.provider.search", "search_poi", 1);
        uriMatcher.addURI("com.autonavi.amapauto.provider.search", "home_company_poi", 2);
        uriMatcher.addURI("com.autonavi.amapauto.provider.search", "get_fav_poi", 4);
        uriMatcher.addURI("com.autonavi.amapauto.provider.search", "param", 5);
        Uri.parse("content://com.autonavi.amapauto.provider.search/param");
    }


    /**
     * Volatile because searchCallback writes it while the querying thread polls it in doSearch.
     */
    public volatile SearchStatus status = SearchStatus.STATUS_NONE;

    /**
     * Result lists written by searchCallback and cleared by query before each search, so null
     * after a search means no result arrived.
     */
    public List<PoiData> pois;
    public List<CitysuggestionData> citySuggestions;


    public ThirdPartSearchProvider() {
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the param URI stores anything; any URI, param included, gets null back.
        if (uriMatcher.match(uri) == 5) {
            if (values == null)
                return null;

            Logger.log("Rover", "NetworkParam getIsn insert");
            SharedPreferences.Editor sp = JniContext.getInstance()
                    .getDeviceProtectedContext(getContext())
                    .getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();

            sp.putString("isn1", values.getAsString("isn1"));
            sp.putString("isn", values.getAsString("isn"));
            // apply writes asynchronously on API 9 and later; commit is the blocking fallback.
            if (Build.VERSION.SDK_INT >= 9) {
                sp.apply();
            } else {
                sp.commit();
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        Logger.log("ThirdPartSearchProvider", "onCreate pid " + Process.myPid());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {

        Logger.log("ThirdPartSearchProvider", "query");

        // Rejected before URI matching, so even a param query with no projection gets null.
        if (projection == null || projection.length == 0 || uri == null) {
            Logger.log("ThirdPartSearchProvider", "projection == null || projection.length == 0 || uri == null");
            return null;
        }

        int what = uriMatcher.match(uri);
        if (what == 5) {
            SharedPreferences sp = JniContext.getInstance().getDeviceProtectedContext(getContext())
                    .getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
            String isn1 = sp.getString("isn1", "");
            String isn = sp.getString("isn", "");
            // The row holds isn1 then isn, each an empty string when insert never stored it.
            MatrixCursor result = new MatrixCursor(CursorColumns.COLUMNS);

            result.addRow(new Object[]{isn1, isn});
            return result;
        }

        Map<String, String> missingPersimissions = getMissingPermissions(getContext());
        // The map is null when the config flag is off or below API 23, so the check only blocks on
        // 23+ with a denied permission.
        if (missingPersimissions != null && missingPersimissions.size() > 0 && Build.VERSION.SDK_INT >= 23) {
            //缺少权限时不进行搜索
            return null;
        }


        // Quick unlocked check; startSearching repeats it under the lock before a request is sent.
        if (status == SearchStatus.STATUS_SEARCHING) {
            //正在搜索
            return null;
        }
        // Cleared so a search that returns nothing cannot hand back an earlier search's results.
        pois = null;
        citySuggestions = null;

        what = uriMatcher.match(uri);
        Logger.log("ThirdPartSearchProvider", "start init uri={?}", uri.toString());
        return doSearch(what, projection, selectionArgs, sortOrder);

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    private Cursor doSearch(int what, String[] projection, String[] selectionArgs, String sortOrder) {

        // Starts background init if needed, then polls every 100 ms and gives up with null after
        // 5000 ms, leaving status untouched.
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
        }

        long startWaitTime = SystemClock.elapsedRealtime();
        while (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            //等待初始化完成
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

            long conentTimeout = SystemClock.elapsedRealtime() - startWaitTime;
            if (conentTimeout >= 5000) {
                return null;
            }
        }


        // Every keyword request carries this same fixed id.
        int requestId = 5102;
        int requestType;

        if (1 == what) {//关键字搜索
            // Arguments are checked before startSearching so bad input never leaves status stuck
            // at searching.
            if (!checkSearchParams(selectionArgs, sortOrder))
                return null;

            requestType = 1;
            if (!startSearching())
                return null;
            SearchData reqData = new SearchData();
            // Fields are read from selectionArgs by position: 0 is the keyword, 1 and 2 are the
            // center coordinates, and the rest come through the Params helpers.
            reqData.keyword = Params.getField0(selectionArgs);
            reqData.centerLat = Params.parseDoubleAt(selectionArgs, 1);
            reqData.centerLon = Params.parseDoubleAt(selectionArgs, 2);
            reqData.maxCount = Params.parseIntField6(selectionArgs);
            reqData.searchType = Params.parseIntField4(selectionArgs);
            reqData.requestId = requestId;

            reqData.needClassify = Params.parseField10(selectionArgs);
            reqData.needSort = Params.parseField11(selectionArgs);
            reqData.needChildPoi = Params.parseField12(selectionArgs);

            reqData.classify = Params.getField13(selectionArgs);
            reqData.sort = Params.getField14(selectionArgs);

            reqData.city = Params.getField5(selectionArgs);
            reqData.requestType = requestType;//KEYWORDS搜索
            // Only "1" (any case) selects order 1; any other value, null included, gives 0.
            if (String.valueOf(1).equalsIgnoreCase(sortOrder)) {
                reqData.sortOrder = 1;
            } else {
                reqData.sortOrder = 0;
            }

            ResponseDispatcher.getInstance().search(reqData, searchCallback);
        } else if (2 == what) {//home company
            if (!startSearching())
                return null;
            // Home/company and favorites use the same call and callback and differ only in the
            // second argument.
            ResponseDispatcher.getInstance().requestFavoriteInfo(searchCallback, 3);
        } else if (4 == what) {//get_fav_poi
            if (!startSearching())
                return null;
            ResponseDispatcher.getInstance().requestFavoriteInfo(searchCallback, 0);

        }

        // For an unmatched code such as -1 no request was sent and status was never set to
        // searching, so this loop is skipped and the null pois returns null.
        long start = SystemClock.elapsedRealtime();
        // Polls every 100 ms; after 30000 ms status is reset to none so later queries are not
        // blocked, though a late callback can still write pois and status.
        while (status == SearchStatus.STATUS_SEARCHING) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Logger.log("ThirdPartSearchProvider","Exception={?}", e);
            }
            if (status != SearchStatus.STATUS_SEARCHING)
                break;
            long end = SystemClock.elapsedRealtime();
            long timeout = end - start;
            if (timeout >= 30000) {
                status = SearchStatus.STATUS_NONE;
                return null;
            }

        }

        // A null pois returns null even if city suggestions arrived; an empty list still yields an
        // empty cursor.
        if (pois == null)
            return null;
        return buildCursor(projection);
    }


    /**
     * Builds one row per POI with every projected column filled, then one row per city suggestion,
     * all sharing the caller's projection.
     */
    private Cursor buildCursor(String[] projection) {
        MatrixCursor result = new MatrixCursor(projection);
        if (pois != null && pois.size() > 0) {
            for (int i = 0; i < pois.size(); i++) {
                PoiData poi = pois.get(i);
                Object[] columns = new Object[projection.length];
                for (int j = 0; j < columns.length; j++) {
                    // homecopType 1 maps to HOME, 2 to COMPANY and anything else to DEFAULT; the
                    // poitype column reports that enum's ordinal.
                    Params.PlaceType poitype = Params.PlaceType.DEFAULT;
                    if (poi.homecopType == 1) {
                        poitype = Params.PlaceType.HOME;
                    } else if (poi.homecopType == 2) {
                        poitype = Params.PlaceType.COMPANY;
                    }
                    columns[j] = getPoiValue(poi, projection[j], poitype, null);
                }
                result.addRow(columns);
            }
        }

        if (citySuggestions != null && citySuggestions.size() > 0) {
            for (int i = 0, size = citySuggestions.size(); i < size; i++) {
                CitysuggestionData citySuggestion = citySuggestions.get(i);
                Object[] columns = new Object[projection.length];
                // Filling starts at column 11, so the first eleven columns of a city row stay
                // null, and with eleven or fewer projected columns the whole row is null.
                for (int j = 11; j < columns.length; j++) {
                    columns[j] = getCitySuggestionValue(citySuggestion, projection[j], Params.PlaceType.DEFAULT);
                }
                result.addRow(columns);
            }
        }
        return result;
    }

    /**
     * A non-empty name overrides poi.name; buildCursor passes null, so the POI's own name is used
     * there, and unknown fields give null.
     */
    private Object getPoiValue(PoiData poi, String field, Params.PlaceType per, String name) {
        if (poi == null)
            return null;
        else if ("poiid".equals(field)) {
            return poi.poiid;
        } else if ("name".equals(field)) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                return poi.name;
            }
        } else if ("address".equals(field)) {
            return poi.address;
        } else if ("latitude".equals(field)) {
            return poi.latitude;
        } else if ("longitude".equals(field)) {
            return poi.longitude;
        } else if ("distance".equals(field)) {
            return poi.distance;
        } else if ("tel".equals(field)) {
            return poi.tel;
        } else if ("category".equals(field)) {
            return poi.poitype;
        } else if ("poitype".equals(field)) {
            return per.ordinal();
        } else if ("navilongitude".equals(field)) {
            // Navigation coordinates come from the first entry point, falling back to 0.0 when the
            // POI has none.
            List<EnteryData> entryPois = poi.getEnteryList();
            if (entryPois != null && entryPois.size() > 0)
                return entryPois.get(0).longitude;
            return 0.0;
        } else if ("navilatitude".equals(field)) {
            List<EnteryData> entryPois = poi.getEnteryList();
            if (entryPois != null && entryPois.size() > 0)
                return entryPois.get(0).latitude;
            return 0.0;
        } else if (field.equals("poideepinfo")) {
            // The deep info is returned as a JSON string, or null if it is missing or the
            // conversion yields null.
            if (poi.getPoideepinfo() == null) {
                return null;
            } else {
                JSONObject jsonObject = SearchJsonUtils.deepInfoToJson(poi.getPoideepinfo());
                if (jsonObject != null)
                    return jsonObject.toString();
            }
        }


        return null;
    }

    /**
     * Only the two city suggestion fields are answered; every other column gives null.
     */
    private Object getCitySuggestionValue(CitysuggestionData citySuggestion, String field, Params.PlaceType per) {

        if (citySuggestion == null) {
            return null;
        } else if ("city_suggestion_name".equals(field)) {
            return citySuggestion.cityname;
        } else if ("city_suggestion_num".equals(field)) {
            return citySuggestion.citynum;
        }
        return null;
    }


    /**
     * Requires at least one argument and a non-null first field; sortOrder is not checked here.
     */
    private boolean checkSearchParams(String[] selectionArgs, String sortOrder) {
        if (selectionArgs == null || selectionArgs.length <= 0) {
            Logger.log("ThirdPartSearchProvider", "请求selectionArgs不能为空！");
            return false;
        }
        if (Params.getField0(selectionArgs) == null) {
            Logger.log("ThirdPartSearchProvider", "请求keywords不能为空！");
            return false;
        }

        return true;
    }

    /**
     * Synchronized so that of two concurrent queries only one can switch status to searching; the
     * other gets false and its query returns null.
     */
    private synchronized boolean startSearching() {
        if (status == SearchStatus.STATUS_SEARCHING) {
            //正在搜索
            return false;
        }
        status = SearchStatus.STATUS_SEARCHING;
        return true;
    }

    /**
     * pois is assigned before status changes, because doSearch reads pois as soon as status leaves
     * searching. A HomeOrCopInfoData result leaves citySuggestions null, as query cleared it. Any
     * other data type leaves pois null and the status becomes fail.
     */
    public ResponseDispatcher.SearchCallback searchCallback = new ResponseDispatcher.SearchCallback() {
        @Override
        public void onSearchResult(ALResponeData data) {
            Logger.log("ThirdPartSearchProvider","onSearchCallBack,isSuccessed={?}" + data.isSuccessed);
            if (data instanceof SearchResultData) {
                pois = ((SearchResultData) data).getPois();
                citySuggestions = ((SearchResultData) data).getCityList();
            } else if (data instanceof HomeOrCopInfoData) {
                pois = ((HomeOrCopInfoData) data).getPoiDatas();
            }

            if (pois == null || pois.size() <= 0) {
                status = SearchStatus.STATUS_SEARCH_FAIL;
            } else {
                status = SearchStatus.STATUS_SEARCH_SUCCESS;
            }
        }
    };

    /**
     * NONE is idle or timed out, SEARCHING blocks new searches, and SUCCESS and FAIL are set by
     * searchCallback.
     */
    public enum SearchStatus {
        STATUS_NONE, STATUS_SEARCHING, STATUS_SEARCH_SUCCESS, STATUS_SEARCH_FAIL;
    }

    /**
     * Returns null when the isNeedFrontMemory flag (default true) is off or below API 23.
     * Otherwise returns a label-to-permission map of the denied permissions, which is empty when
     * storage write access is granted.
     */
    private Map<String, String> getMissingPermissions(Context context) {
        // 检查存储权限
        boolean result = FuncConfig.getInstance().getBoolean("isNeedFrontMemory", true);
        if (!result) {
            return null;
        }

        Map<String, String> requestPermissions = new LinkedHashMap<>();
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions.put("存储", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return null;
        }

        Map<String, String> mMissingPermissions = new LinkedHashMap<>();

        for (Map.Entry<String, String> entry : requestPermissions.entrySet()) {
            String permissionName = entry.getKey();
            String permission = entry.getValue();
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                mMissingPermissions.put(permissionName, permission);
            }
        }

        return mMissingPermissions;
    }
}
