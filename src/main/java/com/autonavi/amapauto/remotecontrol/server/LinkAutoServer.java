/*
 * Receives HTTP calls from a peer device for route requests, route results, route restore data,
 * POI results and one-key connection events, and passes each to the remote-control layer. Each
 * handler builds an HttpSession holding the request path plus either a JSON string (parms) or the
 * raw body bytes (rawContent). It hands that session to AndroidRemoteControl.onHttpResponse and
 * turns the outcome into a JSON reply through JsonResponses. The body-carrying handlers share one
 * check sequence, each failure mapped to its own code from 101 to 106: parse the body into a map,
 * require the map non-empty, then require a byte[] under "rawContent". The static mSessionId ties
 * route_request to route_result: a result is accepted only when its sessionid equals the one
 * stored by the last successful request.
 */
package com.autonavi.amapauto.remotecontrol.server;

import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.amapauto.remotecontrol.AndroidRemoteControl;
import com.autonavi.amapauto.remotecontrol.HttpSession;
import com.autonavi.amapauto.remotecontrol.RemoteControlResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DeviceInfoProvider;
import unnamed.DirectDevice;
import unnamed.HttpProtocol;
import unnamed.HttpRouter;
import unnamed.JsonResponses;
import unnamed.Logger;
import unnamed.NetworkParam;

/**
 * Each handler is bound to its URL by the Route2 path, and failures it checks for are reported as
 * a JsonResponses error code rather than an HTTP failure.
 */
public class LinkAutoServer extends HttpRouter {

    /**
     * uri的参数名称：source
     */
    public static final String PARAM_SOURCE = "source";

    /**
     * uri的参数名称：sessionid
     */
    public static final String PARAM_SESSION_ID = "sessionid";

    /**
     * uri的参数名称：request
     */
    public static final String PARAM_REQUEST = "request";

    /**
     * 错误码：URL
     */
    public static final int ERROR_CODE_ROUTE_REQUEST_URL = 100;

    /**
     * 错误码：file参数 IO 异常
     */
    public static final int ERROR_CODE_ROUTE_RESULT_FILE_ERROR1 = 101;

    /**
     * 错误码：请求解析异常
     */
    public static final int ERROR_CODE_ROUTE_RESULT_FILE_ERROR2 = 102;

    /**
     * 错误码：请求内容为空
     */
    public static final int ERROR_CODE_ROUTE_RESULT_FILE_ERROR3 = 103;

    /**
     * 错误码：rawContent 读取异常
     */
    public static final int ERROR_CODE_ROUTE_RESULT_FILE_ERROR4 = 104;

    /**
     * 错误码：file参数非法
     */
    public static final int ERROR_CODE_ROUTE_RESULT_FILE_ERROR5 = 105;

    /**
     * 错误码：请求为空或其他异常
     */
    public static final int ERROR_CODE_ROUTE_RESULT_FILE_ERROR6 = 106;

    public static final String TAG = "LinkAutoServer";

    /**
     * Static, so shared by every instance. It is written only by serveAcceptRouteRequest after the
     * remote-control layer returns a requestUrl, and read by serveAcceptRouteResult. It stays null
     * until the first successful request, so earlier route results get a sessionid param error.
     * Each later successful request overwrites it, so only the newest session's result matches.
     */
    public static String mSessionId;

    /**
     * 路线请求
     */
    @HttpRouter.Route2(path = "/autoservice/accept/navi/route_request")
    public HttpProtocol.HttpResponse2 serveAcceptRouteRequest(HttpProtocol.HttpRequest2 httpRequest) {
        HttpSession httpSession = new HttpSession();

        // Parameters are read from the request's params map, not from its body.
        Map<String, String> params = httpRequest.getParams();
        JSONObject jsonObject = new JSONObject();
        try {
            // On Android's org.json, putting a null value removes the key, so a missing sessionid
            // or source leaves that key out of the JSON rather than storing null.
            jsonObject.put(PARAM_SESSION_ID, params.get(PARAM_SESSION_ID));
            jsonObject.put(PARAM_SOURCE, params.get(PARAM_SOURCE));
            // The request parameter must itself be JSON object text. If it is missing or malformed
            // the exception is caught after sessionid and source were already added. For example,
            // request="abc" still yields parms {"sessionid":"s1","source":"x"}, and the call goes
            // on without a request key.
            jsonObject.put(PARAM_REQUEST, new JSONObject(params.get(PARAM_REQUEST)));
        } catch (Exception e) {
            Logger.log(TAG, "serveAcceptRouteRequest Exception", new Object[]{e});
        }
        // The parameters travel only as this JSON text; rawContent stays unset for this route.
        httpSession.parms = jsonObject.toString();
        // Only the path is kept (the query string is dropped), so parms is the only place the
        // parameters reach the remote-control layer.
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();

        Logger.log(TAG, "LinkAutoServer serveAcceptRouteRequest AndroidRemoteControl url={?}", new Object[]{httpSession.url});
        RemoteControlResponse response = AndroidRemoteControl.onHttpResponse(httpSession);
        // Success needs both a non-null response and a requestUrl in it; either missing gives
        // error 100.
        if (response != null && response.requestUrl != null) {
            Logger.log(TAG, "LinkAutoServer serveAcceptRouteRequest AndroidRemoteControl url={?}", new Object[]{response.requestUrl});
            // The session id is taken straight from the params map, not from the JSON, and is
            // stored only on this success path, so a failed request never replaces the session a
            // pending result must match.
            mSessionId = params.get("sessionid");
            return JsonResponses.urlResult(response.requestUrl);
        } else {
            return JsonResponses.error(ERROR_CODE_ROUTE_REQUEST_URL);
        }
    }

    /**
     * 路线结果
     */
    @HttpRouter.Route2(path = "/autoservice/accept/navi/route_result")
    public HttpProtocol.HttpResponse2 serveAcceptRouteResult(HttpProtocol.HttpRequest2 httpRequest) {
        // Checked before getParams so a null request ends as error 106.
        if (httpRequest == null) {
            Logger.log(TAG, "serveAcceptRouteResult sessionid == null", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        String sessionid = httpRequest.getParams().get("sessionid");
        // isEmpty runs first, so equals is never called on null. A null mSessionId never matches.
        // For example, stored "s1" with incoming "s2" gives a paramError naming sessionid.
        if (TextUtils.isEmpty(sessionid) || !sessionid.equals(mSessionId)) {
            Logger.log(TAG, "serveAcceptRouteResult sessionid no match", new Object[0]);
            return JsonResponses.paramError("sessionid");
        }

        // parseBody fills this map; the handler expects the body bytes under the key "rawContent".
        Map<String, Object> systemMap = new HashMap(16);
        try {
            httpRequest.parseBody(systemMap);
        } catch (IOException e) {
            Logger.log("serveAcceptRouteResult Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR1);
        } catch (HttpProtocol.ResponseException e) {
            Logger.log("serveAcceptRouteResult ResponseException", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR2);
        } catch (Exception e) {
            Logger.log("serveAcceptRouteResult Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        // A body that parsed into an empty map gives 103.
        if (systemMap.size() <= 0) {
            Logger.log(TAG, "serveAcceptRouteResult ERROR_CODE_ROUTE_RESULT_FILE_ERROR3", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR3);
        }

        byte[] fileBytes = null;
        try {
            // A value of another type makes the cast throw, which gives 104.
            fileBytes = (byte[])systemMap.get("rawContent");
        } catch (Exception e) {
            Logger.log("serveAcceptRouteResult Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR4);
        }

        // A map without a "rawContent" entry gives null here and error 105.
        if (fileBytes == null) {
            Logger.log(TAG, "serveAcceptRouteResult ERROR_CODE_ROUTE_RESULT_FILE_ERROR5", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR5);
        }

        HttpSession httpSession = new HttpSession();
        httpSession.rawContent = fileBytes;
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();
        int length = 0;
        if (httpSession.rawContent != null) {
            length = httpSession.rawContent.length;
        }
        // The bytes are decoded with the platform default charset only for logging; the session
        // keeps the original bytes.
        Logger.log(TAG, "LinkAutoServer serveAcceptRouteResult uri={?}\uff0clength={?}; httpSession.rawContent ={?}", new Object[]{httpSession.url, length, new String(httpSession.rawContent)});
        // The return value is not read, so the reply is success whenever the body passed the
        // checks above, whatever the remote-control layer does with it.
        AndroidRemoteControl.onHttpResponse(httpSession);
        Logger.log(TAG, "LinkAutoServer serveAcceptRouteResult end", new Object[0]);
        return JsonResponses.success();
    }

    /**
     * 路线恢复
     */
    @HttpRouter.Route2(path = "/autoservice/accept/navi/route_restore")
    public HttpProtocol.HttpResponse2 serveAcceptRouteRestore(HttpProtocol.HttpRequest2 httpRequest) {
        // The same body check sequence as route_result, but no sessionid is required, so a restore
        // is accepted without a prior route_request.
        Map<String, Object> systemMap = new HashMap(16);
        if (httpRequest == null) {
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        try {
            httpRequest.parseBody(systemMap);
        } catch (IOException e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR1);
        } catch (HttpProtocol.ResponseException e) {
            Logger.log("ResponseException", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR2);
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        if (systemMap.size() <= 0) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR3", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR3);
        }

        byte[] keyBuf = null;
        try {
            keyBuf = (byte[])systemMap.get("rawContent");
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR4);
        }

        if (keyBuf == null) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR5", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR5);
        }

        HttpSession httpSession = new HttpSession();
        httpSession.rawContent = keyBuf;
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();
        Logger.log(TAG, "LinkAutoServer serveAcceptRouteRestore uri={?}\uff0chttpSession.rawContent ={?}", new Object[]{httpSession.url, new String(httpSession.rawContent)});
        // The reply is success once the body passed its checks; the outcome of onHttpResponse does
        // not change it.
        AndroidRemoteControl.onHttpResponse(httpSession);
        Logger.log(TAG, "LinkAutoServer serveAcceptRouteRestore end", new Object[0]);
        return JsonResponses.success();
    }

    /**
     * POI结果
     */
    @HttpRouter.Route2(path = "/autoservice/accept/navi/poi_result")
    public HttpProtocol.HttpResponse2 serveAcceptPOIResult(HttpProtocol.HttpRequest2 httpRequest) {
        // Same validation chain as the other body-carrying routes; the error codes map to the same
        // failures.
        Map<String, Object> systemMap = new HashMap(16);

        if (httpRequest == null) {
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        try {
            httpRequest.parseBody(systemMap);
        } catch (IOException e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR1);
        } catch (HttpProtocol.ResponseException e) {
            Logger.log("ResponseException", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR2);
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        if (systemMap.size() <= 0) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR3", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR3);
        }

        byte[] keyBuf = null;
        try {
            keyBuf = (byte[])systemMap.get("rawContent");
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR4);
        }

        if (keyBuf == null) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR5", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR5);
        }

        HttpSession httpSession = new HttpSession();
        httpSession.rawContent = keyBuf;
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();
        // The length is used only in the log line below.
        int length = 0;
        if (httpSession.rawContent != null) {
            length = httpSession.rawContent.length;
        }
        Logger.log(TAG, "LinkAutoServer serveAcceptPOIResult uri={?}\uff0clength={?}, httpSession.rawContent ={?}", new Object[]{httpSession.url, length, new String(httpSession.rawContent)});
        // As with route_result, the reply does not depend on what the remote-control layer
        // returns.
        AndroidRemoteControl.onHttpResponse(httpSession);
        Logger.log(TAG, "LinkAutoServer serveAcceptPOIResult end", new Object[0]);
        return JsonResponses.success();
    }

    /**
     * 一键连接开始
     */
    @HttpRouter.Route2(path = "/autoservice/accept/onekey/start")
    public HttpProtocol.HttpResponse2 serveAcceptOnekeyStart(HttpProtocol.HttpRequest2 httpRequest) {
        Logger.log(TAG, "start onekey_start request", new Object[0]);
        // Same parse, non-empty and rawContent checks as the route handlers, so a start without a
        // body is rejected with 103 or 105.
        Map<String, Object> systemMap = new HashMap(16);
        if (httpRequest == null) {
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        try {
            httpRequest.parseBody(systemMap);
        } catch (IOException e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR1);
        } catch (HttpProtocol.ResponseException e) {
            Logger.log("ResponseException", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR2);
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        if (systemMap.size() <= 0) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR3", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR3);
        }

        byte[] keyBuf = null;
        try {
            keyBuf = (byte[])systemMap.get("rawContent");
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR4);
        }

        if (keyBuf == null) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR5", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR5);
        }

        HttpSession httpSession = new HttpSession();
        httpSession.rawContent = keyBuf;
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();
        Logger.log(TAG, "LinkAutoServer serveAcceptOnekeyStart uri={?}\uff0chttpSession.rawContent ={?}", new Object[]{httpSession.url, new String(httpSession.rawContent)});
        // Only the path and raw bytes are passed on; the reply is success once the checks pass.
        AndroidRemoteControl.onHttpResponse(httpSession);
        Logger.log(TAG, "LinkAutoServer serveAcceptOnekeyStart end", new Object[0]);
        return JsonResponses.success();
    }

    /**
     * 一键连接结束
     */
    @HttpRouter.Route2(path = "/autoservice/accept/onekey/stop")
    public HttpProtocol.HttpResponse2 serveAcceptOnekeyStop(HttpProtocol.HttpRequest2 httpRequest) {
        Logger.log(TAG, "start onekey stop request", new Object[0]);
        // No body or params are read: the session carries only the path, and the reply is always
        // success once onHttpResponse returns.
        HttpSession httpSession = new HttpSession();
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();
        Logger.log(TAG, "LinkAutoServer serveAcceptOnekeyStop uri={?}", new Object[]{httpSession.url});
        AndroidRemoteControl.onHttpResponse(httpSession);
        Logger.log(TAG, "LinkAutoServer serveAcceptOnekeyStop end", new Object[0]);
        return JsonResponses.success();
    }

    /**
     * 一键连接交换双端信息
     */
    @HttpRouter.Route2(path = "/autoservice/accept/onekey/exchange_peer")
    public HttpProtocol.HttpResponse2 serveAcceptExchangePeer(HttpProtocol.HttpRequest2 httpRequest) {
        Logger.log(TAG, "start exchange_peer request", new Object[0]);
        // The body, when valid, describes the peer; the reply always describes the local device.
        Map<String, Object> systemMap = new HashMap(16);
        if (httpRequest == null) {
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        try {
            httpRequest.parseBody(systemMap);
        } catch (IOException e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR1);
        } catch (HttpProtocol.ResponseException e) {
            Logger.log("ResponseException", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR2);
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }

        if (systemMap.size() <= 0) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR3", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR3);
        }

        byte[] keyBuf = null;
        try {
            keyBuf = (byte[])systemMap.get("rawContent");
        } catch (Exception e) {
            Logger.log("Exception", e, new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR4);
        }

        if (keyBuf == null) {
            Logger.log(TAG, "ERROR_CODE_ROUTE_RESULT_FILE_ERROR5", new Object[0]);
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR5);
        }

        // The bytes are decoded with the platform default charset before JSON parsing.
        String rawData = new String(keyBuf);
        Logger.log(TAG, "LinkAutoServer exchange_peer rawData ={?}", new Object[]{rawData});
        // An empty body skips registering the peer but still answers with the local device.
        if (!TextUtils.isEmpty(rawData)) {
            try {
                JSONObject jsonObject = new JSONObject(rawData);
                // optString returns an empty string for a missing key, so a body such as {}
                // registers a device with empty displayName and featureCode.
                String displayName = jsonObject.optString("displayName");
                String featureCode = jsonObject.optString("featureCode");
                DirectDevice directDevice = new DirectDevice();
                directDevice.displayName = displayName;
                directDevice.featureCode = featureCode;
                Logger.log(TAG, "LinkAutoServer exchange_peer displayName ={?},featureCode = {?}", new Object[]{displayName, featureCode});
                DeviceInfoProvider.getInstance().getWifiDirect().addMyDevice(directDevice);
            } catch (Exception e) {
                Logger.log(TAG, "LinkAutoServer parse directDevice error {?}", new Object[]{e.getMessage()});
            }
        }

        // The local device is read after the peer is added; if it is null the handler falls
        // through to error 105.
        DirectDevice directDevice = DeviceInfoProvider.getInstance().getWifiDirect().getLocalDevice();
        if(directDevice != null) {
            // 通过 JSONObject 拼装，保证对端传入的字符被正确转义
            JSONObject rawResponse= new JSONObject();
            try {
                // String.valueOf turns a null field into the text "null" instead of dropping the
                // key.
                rawResponse.put("displayName", String.valueOf(directDevice.displayName));
                rawResponse.put("featureCode", String.valueOf(directDevice.featureCode));
                return JsonResponses.result(true, 1, rawResponse.toString());
            } catch (Exception e){}
        }

        // Reached when there is no local device or building the JSON threw.
        return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR5);
    }

    /**
     * 一键连接交换 tid
     */
    @HttpRouter.Route2(path = "/autoservice/accept/exchange/tid")
    public HttpProtocol.HttpResponse2 serveAcceptExchangeTid(HttpProtocol.HttpRequest2 httpRequest) {
        Logger.log(TAG, "start serveAcceptExchangeTid", new Object[0]);
        // The body is not read. The id is percent-encoded by Uri.encode before being spliced into
        // hand-built JSON, so characters such as quotes arrive escaped rather than closing the
        // JSON string.
        return JsonResponses.result(true, 1, "{\"tid\":\"" + Uri.encode(NetworkParam.getTaobaoId(), "UTF-8") + "\"}");
    }

    /**
     * 一键连接查询
     */
    @HttpRouter.Route2(path = "/autoservice/accept/onekey/query")
    public HttpProtocol.HttpResponse2 serveAcceptOnekeyQuery(HttpProtocol.HttpRequest2 httpRequest) {
        Logger.log(TAG, "start onekey query request", new Object[0]);
        // Like onekey/stop, the session carries only the path, but here the remote-control layer's
        // answer decides the reply.
        HttpSession httpSession = new HttpSession();
        httpSession.url = Uri.parse(httpRequest.getUri()).getPath();
        Logger.log(TAG, "LinkAutoServer serveAcceptOnekeyQuery uri={?}", new Object[]{httpSession.url});
        RemoteControlResponse response = AndroidRemoteControl.onHttpResponse(httpSession);
        Logger.log(TAG, "LinkAutoServer serveAcceptOnekeyQuery end", new Object[0]);
        // A null response gives 106; otherwise the response's code is returned as is.
        if (response == null) {
            return JsonResponses.error(ERROR_CODE_ROUTE_RESULT_FILE_ERROR6);
        }
        return JsonResponses.codeResult(response.code);
    }
}
