/*
 * Runs keyword POI searches for callers that pass a ProviderPoi, handing the values to
 * VoiceSearchUtils.searchPois. It also builds content URIs from the running app's package name.
 * searchPois forwards the raw coordinates. searchPoisSorted first turns empty strings into null,
 * picks a POI type from searchType and sorts type "1" results by distance. Both methods swap in
 * the caller's own location when a center coordinate is "0". A single instance is created lazily
 * under double-checked locking, and the distance comparator is cached on it after first use.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.autonavi.iflytek.bean.Poi;
import com.autonavi.iflytek.bean.ProviderPoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearchHelper {

    /**
     * Authority is taken from the running package name, so the class needs JniContext ready
     * before it loads.
     */
    public static final String authority = JniContext.getInstance().getApplication().getPackageName() + ".provider.search";


    /**
     * These strings use authority, which is declared above them, so it is already set when they
     * are built during static initialization.
     */
    public static final String searchPoiUriString =
            "content://" + authority + "/search_poi";
    public static final String cityNamePoiUri =
            "content://" + authority + "/city_name_poi";
    public static final String homeCompanyPoiUri =
            "content://" + authority + "/home_company_poi";
    public static final String setHomeCompanyPoiUri =
            "content://" + authority + "/set_home_company_poi";


    public static final Uri searchPoiUri = Uri.parse(searchPoiUriString);

    static {
        Uri.parse(cityNamePoiUri);
        Uri.parse(homeCompanyPoiUri);
        Uri.parse(setHomeCompanyPoiUri);
    }

    public Comparator<Poi> poiComparator;

    /**
     * volatile lets a thread that sees a non-null instance outside the lock also see it fully
     * constructed. The second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static volatile PoiSearchHelper instance;
    public static Object lock = new Object();

    public static PoiSearchHelper getInstance(){
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PoiSearchHelper();
                }
            }
        }
        return instance;
    }

    /**
     * poiParam must not be null, because its keyword is read for the first log line. dev, range,
     * sortOrder and the my-location values are only logged. The POI type and all trailing
     * arguments go to VoiceSearchUtils.searchPois as null.
     */
    public ArrayList<Poi> searchPois(ProviderPoi poiParam) {
        Logger.a("TAG_ADAPTER","{?} getSearchPoi parameters {?}", new Object[]{"NaviVoice", poiParam.keyword});

        String centerLat = poiParam.latitude;

        String centerLon = poiParam.longitude;

        String keyword = poiParam.keyword;

        String dev = poiParam.dev;

        String searchType = poiParam.searchType;

        String city = poiParam.city;

        String maxCount = poiParam.maxCount;

        String range = poiParam.range;

        String sortOrder = poiParam.sortOrder;

        String myLoclat = poiParam.myLatitude;
        String myLoclon = poiParam.myLongitude;
        // A missing own-location value, or the literal text "null" in any case, falls back to the
        // center coordinate. For example, myLatitude "NULL" with latitude "39.9" gives myLoclat
        // "39.9".
        if ( myLoclat == null || "null".equalsIgnoreCase(myLoclat) ) {
            myLoclat = centerLat;
        }
        if ( myLoclon == null || "null".equalsIgnoreCase(myLoclon) ) {
            myLoclon = centerLon;
        }

        // Only the exact string "0" triggers the swap ("0.0" does not), and one zero coordinate
        // replaces both. For example, latitude "0" and longitude "116.4" with own location
        // 39.9/116.3 search around 39.9/116.3. If the own location was missing, it already fell
        // back to the center, so the center stays "0".
        if("0".equalsIgnoreCase(centerLat) || "0".equalsIgnoreCase(centerLon)) {
            // 中心坐标为0时，改用当前位置作为中心
            centerLat = myLoclat;
            centerLon = myLoclon;
        }

        Logger.a("TAG_ADAPTER","keyword=" + keyword
                + ",myLoclat=" + myLoclat
                + ",myLoclon=" + myLoclon
                + ",dev=" + dev
                + ",searchType=" + searchType
                + ",city=" + city
                + ",maxCount=" + maxCount
                + ",range=" + range
                + ",centerLat=" + centerLat
                + ",centerLon=" + centerLon
                + ",sortOrder=" + sortOrder, new Object[0]);

        ArrayList<Poi> poiList = VoiceSearchUtils.searchPois(keyword, centerLat, centerLon, city, maxCount, searchType,
                null, null, null, null, null, null);

        return poiList;
    }

    /**
     * Same parameter handling as searchPois, plus empty-string cleanup, a POI type argument and
     * sorting by distance for searchType "1".
     */
    public ArrayList<Poi> searchPoisSorted(ProviderPoi poiParam) {
        Logger.a("TAG_ADAPTER","{?} getSearchPoi parameters {?}", new Object[]{"NaviVoice", poiParam.keyword});
        String centerLat = poiParam.latitude;

        String centerLon = poiParam.longitude;

        String keyword = poiParam.keyword;

        String dev = poiParam.dev;

        String searchType = poiParam.searchType;

        String city = poiParam.city;

        String maxCount = poiParam.maxCount;

        String range = poiParam.range;

        String sortOrder = poiParam.sortOrder;


        // Empty city and keyword are sent to the search as null rather than "". Range goes through
        // the same cleanup but is only logged.
        if (null != city && "".equals(city)) {
            city = null;
        }

        if (null != keyword && "".equals(keyword)) {
            keyword = null;
        }

        if(null != range && "".equals(range)){
            range = null;
        }

        String myLoclat = poiParam.myLatitude;
        String myLoclon = poiParam.myLongitude;
        if ( myLoclat == null || "null".equalsIgnoreCase(myLoclat) ) {
            myLoclat = centerLat;
        }
        if ( myLoclon == null || "null".equalsIgnoreCase(myLoclon) ) {
            myLoclon = centerLon;
        }

        // Besides switching the center to the own location, this sets dev to "1". Here dev is only
        // written to the log and is not passed to the search.
        if ("0".equalsIgnoreCase(centerLat) || "0".equalsIgnoreCase(centerLon)) {
                // 中心坐标为0时，改用当前位置作为中心
                centerLat = myLoclat;
                centerLon = myLoclon;
                dev = "1";
        }

        Logger.a("TAG_ADAPTER","keyword=" + keyword
                + ",myLoclat=" + myLoclat
                + ",myLoclon=" + myLoclon
                + ",dev=" + dev
                + ",searchType=" + searchType
                + ",city=" + city
                + ",maxCount=" + maxCount
                + ",range=" + range
                + ",centerLat=" + centerLat
                + ",centerLon=" + centerLon
                + ",sortOrder=" + sortOrder
                + ",SEARCH_POI_ONBOARD_URI=" + searchPoiUri, new Object[0]);

        // A searchType of "1" maps to type "5002". Every other value, including null, maps to
        // "5001".
        String poiType = "1".equals(searchType) ? "5002" : "5001";
        ArrayList<Poi> poiList = VoiceSearchUtils.searchPois(keyword, centerLat, centerLon, city, maxCount, searchType, poiType, null, null, null, null, null);

        // Only non-empty results of searchType "1" are sorted, in place, and Collections.sort
        // keeps equal-distance entries in their original order.
        if (poiList != null && poiList.size() > 0 && "1".equalsIgnoreCase(searchType)) {
            Collections.sort(poiList, getPoiComparator());
        }

        return poiList;
    }

    /**
     * Created on first call and reused afterwards. It orders by ascending getDistance, so
     * distances 300, 120 and 500 end up as 120, 300, 500.
     */
    public final Comparator<Poi> getPoiComparator(){
        if (poiComparator == null) {
            poiComparator = new Comparator<Poi>() {
                @Override
                public int compare(Poi lhs, Poi rhs) {
                    // Ascending by distance; subtraction can overflow if values are far apart.
                    return lhs.getDistance() - rhs.getDistance();
                }
            };
        }
        return poiComparator;
    }

    public void initialize(Context context) {
    }
}
