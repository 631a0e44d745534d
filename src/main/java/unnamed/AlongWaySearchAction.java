/*
 * Runs an along-route search and turns its response into either an AIDL model or an Intent.
 * doAction sends an AlongTheWaySearchModel with searchType and requestType when isAtLeast460 is
 * true, and otherwise calls the native search with the stream id, searchType and pageSize. The
 * response from getResponse arrives in one of two forms: a JSON result (isNewJsonResult) or a
 * SearchResultData object, and toAidlModel and toIntent each branch on that flag. searchType comes
 * from whichever constructor is used and is read by doAction and toIntent, and the action stays
 * alive after it runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.amapauto.protocol.data.RspAlongWaySearchData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.search.AlongTheWaySearchModel;

import org.json.JSONObject;

public class AlongWaySearchAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    /**
     * Set only by the model constructor; doAction forwards it on the model path, and isSuccessed
     * is true only when it equals 1.
     */
    public int requestType = 0;
    // 搜索结果类型
    public int searchType = 0;
    /**
     * Used only by the native call on older versions, so the model path ignores it.
     */
    public int pageSize = 10;

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Without a response there is nothing to convert, so null is returned.
        ALResponeData resultObject = getResponse();
        if (null == resultObject) {
            return null;
        }
        if (resultObject.isNewJsonResult) {
            // A JSON response is converted together with errorCode, while the object path below
            // does not pass errorCode on.
            return ProtocolModelUtils.toSearchResultModelFromJson(resultObject.jsonString, this.errorCode);
        }
        Logger.log("AlongWaySearchAction", "parseToAidlModel resultCode:{?}", new Object[]{this.errorCode});
        // The non-JSON branch casts the response to SearchResultData and converts it with type 3.
        return ProtocolModelUtils.toSearchResultModelByType((SearchResultData) getResponse(), 3);
    }

    @Override
    public Intent toIntent() {
        ALResponeData resultObject = getResponse();
        if (null == resultObject) {
            return null;
        }
        if (resultObject.isNewJsonResult) {
            // Both branches set request id 10057 before building the Intent.
            setRequestId(10057);
            Intent intent = new Intent();
            // parseRspData re-reads the JSON string itself, so this branch does not use the
            // converter used in toAidlModel.
            SearchJsonUtils.fillAlongWayResult(this.searchType, parseRspData(), this.errorCode, intent);
            return intent;
        }
        setRequestId(10057);
        Intent intent = new Intent();
        SearchJsonUtils.fillSearchResult(this.searchType, (SearchResultData) getResponse(), intent);
        return intent;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast460()) {
            AlongTheWaySearchModel alongTheWaySearchModel = new AlongTheWaySearchModel(this.searchType);
            alongTheWaySearchModel.setRequestType(this.requestType);
            sendModel(alongTheWaySearchModel);
            return;
        }
        // Versions before 4.6.0 take the native call, which also passes pageSize.
        AndroidProtocolExe.nativeAlongWaySearch(getStreamId(), this.searchType, this.pageSize);
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    public AlongWaySearchAction() {
    }

    public AlongWaySearchAction(Intent intent) {
        // A missing extra leaves searchType at 0.
        this.searchType = intent.getIntExtra("EXTRA_SEARCHTYPE", 0);
    }

    public AlongWaySearchAction(Uri uri) {
        // A missing or unparseable query parameter gives the default of 0 passed here.
        this.searchType = ByteUtils3.parseIntOrDefault(uri.getQueryParameter("searchType"), 0);
    }

    public AlongWaySearchAction(AlongTheWaySearchModel requestBaseModel) {
        this.searchType = requestBaseModel.getAlongSearchType();
        this.requestType = requestBaseModel.getRequestType();
    }

    public final RspAlongWaySearchData parseRspData() {
        ALResponeData alResponeData = getResponse();
        if (null == alResponeData) {
            return null;
        }
        // If the parser throws, this empty instance is returned instead, so an existing response
        // never yields a null from the exception path.
        RspAlongWaySearchData rspData = new RspAlongWaySearchData();
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(alResponeData.jsonString);
        try {
            rspData = JsonModelParser.parse(jsonObject, RspAlongWaySearchData.class);
        } catch (Exception e) {
            Logger.logException("AlongWaySearchAction", e.getMessage(), e, new Object[0]);
        }
        return rspData;
    }

    @Override
    public boolean isSuccessed() {
        // Success depends only on requestType, not on the response content or errorCode.
        return this.requestType == 1;
    }
}
