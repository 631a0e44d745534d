/*
 * Sends a last-one-km request, fetching a token first when the channel manager builds one.
 * dispatchLastOneKmInfo asks ChannelManager for a type 1 request. If that request has no body, the
 * type 2 request goes out at once. Otherwise the token request is sent and, on success, its JSON
 * is passed to notifyState before the type 2 request follows. The final reply is only logged, and
 * a failed token request ends the flow.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.HttpRequestParam;
import com.autonavi.amapauto.jni.protocol.data.LastOneKmInfoData;

public class LastOneKmHelper {

    /**
     * Only forwards to sendLastOneKmRequest; the token callback calls this after a successful
     * token reply.
     */
    public static void requestLastOneKm(LastOneKmInfoData infoData) {
        sendLastOneKmRequest(infoData);
    }

    /**
     * 处理要上抛的数据信息
     *
     * @param infoData 待上抛的数据
     */
    public static void dispatchLastOneKmInfo(LastOneKmInfoData infoData) {
        if (infoData == null) {
            Logger.debug("RequestLastOneKmHelper", "[dispatchLastOneKmInfo] infoData == null ");
            return;
        }
        Logger.debug("RequestLastOneKmHelper", "[dispatchLastOneKmInfo]{?}", infoData.toString());
        final HttpRequestParam httpRequestParam = ChannelManager.getSharedInstance().buildLastOneKmRequest(1, infoData);
        // A null request or an empty body skips the token step and sends the type 2 request
        // directly.
        if (httpRequestParam == null || TextUtils.isEmpty(httpRequestParam.bodyContent)) {
            Logger.debug("RequestLastOneKmHelper", "invoke requestLastOneKm");
            sendLastOneKmRequest(infoData);
        } else {
            Logger.debug("RequestLastOneKmHelper", "invoke requestToken");
            requestToken(httpRequestParam, infoData);
        }
    }

    public static void sendLastOneKmRequest(LastOneKmInfoData infoData) {
        HttpRequestParam httpRequestParam = ChannelManager.getSharedInstance().buildLastOneKmRequest(2, infoData);
        Logger.debug("RequestLastOneKmHelper", "[requestLastOneKm]httpRequestParam={?}", httpRequestParam != null ? httpRequestParam.toString() : null);
        if (httpRequestParam != null) {
            HttpRequestManager.getInstance().sendRequest(httpRequestParam, new ConnectCallback() {
                @Override
                public void onResult(int resultCode, String dataJson) {
                    Logger.debug("RequestLastOneKmHelper", "[requestLastOneKm][callback]resultCode:{?}; dataJson:{?}", resultCode, dataJson);
                    // 请求成功后不需要做处理。可直接结果返回！
                }
            });
        } else {
            Logger.debug("RequestLastOneKmHelper", "[requestLastOneKm]httpRequestParam == null");
        }
    }

    public static void requestToken(HttpRequestParam httpRequestParam, final LastOneKmInfoData infoData) {
        Logger.debug("RequestLastOneKmHelper", "[requestToken]httpRequestParam={?}", httpRequestParam != null ? httpRequestParam.toString() : null);
        if (httpRequestParam != null) {
            HttpRequestManager.getInstance().sendRequest(httpRequestParam, new ConnectCallback() {
                @Override
                public void onResult(int resultCode, String dataJson) {
                    Logger.debug("RequestLastOneKmHelper", "[requestToken][callback]resultCode:{?}; dataJson:{?}", resultCode, dataJson);
                    // Success is tested against the ordinal of ResultCode.SUCCESS, so reordering
                    // that enum's constants changes which code counts as success. Any other code
                    // drops the request.
                    if (resultCode == ResultCode.SUCCESS.ordinal()) { // 请求Token成功
                        // 处理Token结果
                        ChannelManager.getSharedInstance().notifyState(1, dataJson);
                        // 请求最后一公里协议导航
                        requestLastOneKm(infoData);
                    }
                }
            });
        } else {
            Logger.debug("RequestLastOneKmHelper", "[requestToken]httpRequestParam == null");
        }
    }

}
