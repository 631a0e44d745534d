/*
 * Hands HTTP requests to the native layer and routes each asynchronous response back to the
 * callback registered for it. sendRequest stamps each request with a new id from a counter and
 * stores the callback under that id before calling AndroidSystemSetting.nativeHttpRequest.
 * onResponse looks up the callback by the response's requestId, invokes it with the result code
 * and JSON, then removes it, so each callback fires at most once. One shared instance is reached
 * through getInstance.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.HttpRequestParam;
import com.autonavi.amapauto.jni.protocol.data.HttpResponseData;
import com.autonavi.amapauto.settings.AndroidSystemSetting;

import java.util.HashMap;

public class HttpRequestManager {
    /**
     * Ids are incremented before use, so the first request gets 101.
     */
    public int mHttpRequestId = 100;
    public HashMap<Integer, ConnectCallback> mHttpRequestCallBackHashMap = new HashMap();

    public static class InstanceHolder {
        public static final HttpRequestManager INSTANCE = new HttpRequestManager();

        public static HttpRequestManager getInstance() {
            return INSTANCE;
        }
    }

    public static final HttpRequestManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public HttpRequestManager() {
    }

    public void sendRequest(HttpRequestParam httpRequestParam, ConnectCallback httpRequestCallBack) {
        // A request without a callback is never sent, since its response could not be delivered.
        if (httpRequestParam == null || httpRequestCallBack == null) {
            Logger.log("HttpRequestManager", "[request]httpRequestParam == null || callBack == null", new Object[0]);
            return;
        }
        int i = this.mHttpRequestId + 1;
        this.mHttpRequestId = i;
        httpRequestParam.requestId = i;
        if (this.mHttpRequestCallBackHashMap != null) {
            // The callback is stored before the native call, so a response that comes back at once
            // can still find it.
            this.mHttpRequestCallBackHashMap.put(Integer.valueOf(i), httpRequestCallBack);
            AndroidSystemSetting.nativeHttpRequest(httpRequestParam);
            return;
        }
        Logger.logException("HttpRequestManager", "[request]", new Exception("mHttpRequestCallBackHashMap is empty,please check!"), new Object[0]);
    }

    public void onResponse(HttpResponseData httpResponseData) {
        if (httpResponseData == null) {
            Logger.log("HttpRequestManager", "[response]HttpResponseData == null,please check!", new Object[0]);
            return;
        }
        Logger.log("HttpRequestManager", "[response]{?}", httpResponseData.toString());
        if (this.mHttpRequestCallBackHashMap == null || this.mHttpRequestCallBackHashMap.size() <= 0) {
            Logger.log("HttpRequestManager", "[response]mHttpRequestCallBackHashMap == null or size <= 0", new Object[0]);
            return;
        }
        // An unknown or already-answered id finds no callback and is only logged.
        ConnectCallback callBack = this.mHttpRequestCallBackHashMap.get(httpResponseData.requestId);
        if (callBack != null) {
            callBack.onResult(httpResponseData.resultCode, httpResponseData.dataJson);
            this.mHttpRequestCallBackHashMap.remove(Integer.valueOf(httpResponseData.requestId));
            return;
        }
        Logger.log("HttpRequestManager", "[response]key({?}) no get IHttpRequestCallBack,size:{?}", Integer.valueOf(httpResponseData.requestId), Integer.valueOf(this.mHttpRequestCallBackHashMap.size()));
    }
}
