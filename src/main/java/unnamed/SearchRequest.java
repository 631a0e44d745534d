/*
 * Builds a keyword search around a location from either a URI or an Intent, filling the inherited
 * SearchData with search type and request type both set to 1. toIntent tags the request with id
 * 10043 before building the result intent, and the request stays alive and reports success in all
 * cases.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.data.SearchData;

public class SearchRequest extends BaseSearchAction implements IntentProvider {
    public SearchRequest() {}

    public Intent toIntent() {
        setRequestId(10043);
        return buildResultIntent();
    }

    public boolean isKeepAlive() {
        return true;
    }

    public boolean isSuccessed() {
        return true;
    }

    public SearchRequest(Uri uri) {
        SearchData data = getSearchData();
        data.searchType = 1;
        data.requestType = 1;
        data.appname = uri.getQueryParameter("sourceApplication");
        data.keyword = uri.getQueryParameter("keywords");
        String lat = uri.getQueryParameter("lat");
        String lon = uri.getQueryParameter("lon");
        String dev = uri.getQueryParameter("dev");
        // The URI gives every value as text, so coordinates go through ByteUtils3 parsers and dev
        // defaults to 0 through parseIntOrDefault.
        data.lat = ByteUtils3.parseDoubleSafe(lat);
        data.lon = ByteUtils3.parseDoubleSafe(lon);
        data.dev = ByteUtils3.parseIntOrDefault(dev, 0);
    }

    public SearchRequest(Intent intent) {
        SearchData data = getSearchData();
        data.searchType = 1;
        data.requestType = 1;
        data.appname = intent.getStringExtra("SOURCE_APP");
        data.keyword = intent.getStringExtra("KEYWORDS");
        // Missing Intent extras give 0 for latitude, longitude and dev; the keys differ from the
        // URI form, for example LAT here against lat there.
        data.lat = intent.getDoubleExtra("LAT", 0.0d);
        data.lon = intent.getDoubleExtra("LON", 0.0d);
        data.dev = intent.getIntExtra("DEV", 0);
    }
}
