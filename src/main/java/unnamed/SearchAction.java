/*
 * Fills the SearchData record returned by getSearchData from one of two request forms: URI query
 * parameters or Intent extras. It then turns the action into a result Intent under a fixed request
 * id. Both filling constructors write into that same record, which holds the request state until
 * toIntent builds the reply.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.SearchData;

public class SearchAction extends BaseSearchAction implements IntentProvider {
    public SearchAction(Uri uri) {
        SearchData searchData = getSearchData();
        // The URI form sets request type 2, while the Intent form below uses 1; both set
        // searchType 0.
        searchData.requestType = 2;
        searchData.searchType = 0;
        searchData.keyword = uri.getQueryParameter("keywords");
        searchData.appname = uri.getQueryParameter("sourceApplication");

        String text1 = uri.getQueryParameter("style");
        // style is written only when the parameter is present and non-empty, with -1 passed as the
        // parse default; otherwise the record keeps its prior value.
        if (!TextUtils.isEmpty(text1)) {
            searchData.style = ByteUtils3.parseIntOrDefault(text1, -1);
        }

        String text2 = uri.getQueryParameter("dev");
        if (!TextUtils.isEmpty(text2)) {
            // dev follows the same rule as style, but with 0 as the default.
            searchData.dev = ByteUtils3.parseIntOrDefault(text2, 0);
        }

        String text3 = uri.getQueryParameter("lat1");
        String text4 = uri.getQueryParameter("lon1");
        String text5 = uri.getQueryParameter("lat2");
        String text6 = uri.getQueryParameter("lon2");
        // Unlike style and dev, the four corner values are not checked for emptiness first, and
        // each passes 0.0 as its default.
        searchData.leftTopLat = ByteUtils3.parseDoubleOrDefault(text3, 0.0);
        searchData.leftTopLon = ByteUtils3.parseDoubleOrDefault(text4, 0.0);
        searchData.rightBottomLat = ByteUtils3.parseDoubleOrDefault(text5, 0.0);
        searchData.rightBottomLon = ByteUtils3.parseDoubleOrDefault(text6, 0.0);
    }


    public SearchAction() {
    }

    public SearchAction(Intent intent) {
        SearchData searchData = getSearchData();
        searchData.requestType = 1;
        searchData.searchType = 0;
        searchData.keyword = intent.getStringExtra("KEYWORDS");
        // A missing STYLE extra gives 0 here, whereas an unparsable URI style is handed -1.
        searchData.style = intent.getIntExtra("STYLE", 0);
        searchData.appname = intent.getStringExtra("SOURCE_APP");
    }

    @Override
    public Intent toIntent() {
        // The request id is set before buildResultIntent is called.
        setRequestId(10042);
        return buildResultIntent();
    }

    @Override
    public boolean isSuccessed() {
        return true;
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }
}
