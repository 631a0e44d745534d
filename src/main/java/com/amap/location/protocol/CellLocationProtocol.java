/*
 * Builds the endpoint URL and the encoded body for a cell-based location request, as the
 * cell-specific implementation of BaseLocationProtocol. buildUrl picks a base address from the
 * main cell's country code and the backup and secure flags, then adds shared parameters and the
 * request id. encodeRequest serialises the request through one of two builders, transforms the
 * bytes in two stages, and stores the result through setEncodedBody.
 */
package com.amap.location.protocol;

import android.content.Context;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.common.util.UrlParamsBuilder;
import com.amap.location.common.model.CellStatus;
import com.amap.location.common.network.IAsyncHttpClient;
import com.amap.location.protocol.config.ProtocolConfig;
import com.amap.location.protocol.request.CountryCodeChecker;
import com.amap.location.protocol.request.ParamsBuilder;
import com.amap.location.protocol.request.RequestBuilder;
import com.amap.location.protocol.request.RequestEncoder;
import com.amap.location.security.Core;

import unnamed.ApsRequestBean;
import unnamed.AndroidVersion;
import unnamed.BaseConfig;
import unnamed.ProtocolListener;
import unnamed.RequestParams;

public class CellLocationProtocol extends BaseLocationProtocol {

    public CellLocationProtocol(Context context, IAsyncHttpClient httpClient, ProtocolListener listener) {
        super(context, httpClient, listener);
    }

    @Override
    public String buildUrl(LocationRequest request, boolean backup, boolean secure) {
        // Stays false when there is no cell status or no main cell, so such requests fall through
        // to the backup, secure or plain host choice.
        boolean inDomestic = false;
        CellStatus cellStatus = request.getLocation().cellStatus;
        if (cellStatus != null && cellStatus.mainCell != null) {
            inDomestic = CountryCodeChecker.isDomestic(cellStatus.mainCell.mcc);
        }

        StringBuilder builder = new StringBuilder();
        // The domestic address wins over both flags unless CommonUtils.getMode() returns 6; for
        // example a domestic cell with mode 6 and backup true yields ProtocolConfig.backupUrl plus
        // the version. Backup is checked before secure, so with both true the backup URL is used.
        if (inDomestic && CommonUtils.getMode() != 6) {
            builder.append(ProtocolConfig.domesticUrl + request.getVersion());
        } else if (backup) {
            builder.append(ProtocolConfig.backupUrl + request.getVersion());
        } else if (secure) {
            builder.append("https://" + ProtocolConfig.hostPath + request.getVersion());
        } else {
            builder.append("http://" + ProtocolConfig.hostPath + request.getVersion());
        }

        builder.append(UrlParamsBuilder.build(context));
        // The request id generated in the LocationRequest constructor is appended last as csid,
        // after the shared parameters from UrlParamsBuilder.
        builder.append("&csid=").append(request.getRequestId());
        return builder.toString();
    }

    @Override
    public byte[] encodeRequest(LocationRequest request) {
        // The et header is added on every call before any encoding, whichever branch runs below.
        request.addHeader("et", "111");

        boolean isCache = request.isCached();
        boolean isRetry = request.isRetry();
        boolean isCompress = request.isCompress();
        byte[] data = null;

        // Debug requests go through RequestBuilder with fixed ApsRequestBean flags and the
        // singleton RequestEncoder; all other requests go through ParamsBuilder instead.
        if (request.isDebug()) {
            ApsRequestBean aps = new ApsRequestBean();
            aps.setVersion(AndroidVersion.fromVersionString(request.getVersion()));
            aps.setEncrypted(true);
            aps.setCompressed(true);
            aps.setSecure(false);
            aps.setForceUpdate(true);

            BaseConfig message = RequestBuilder.buildRequest(context, aps,
                    request.getLocation(), request.getPayload(),
                    request.getHistory(), request.getSessionId(), ProtocolConfig.productId,
                    com.amap.location.common.AppInfo.getTag(), isCache, isRetry, isCompress,
                    request.getPriority(), request.isVerbose());
            RequestEncoder requestEncoder = RequestEncoder.getInstance();
            data = requestEncoder.encode(message).getBuffer().toByteArray();
        } else {
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            RequestParams params = ParamsBuilder.build(context,
                    request.getLocation(), request.getPayload(),
                    request.getHistory(), request.getSessionId(), ProtocolConfig.productId,
                    com.amap.location.common.AppInfo.getTag(), isCache, isRetry, isCompress,
                    request.getPriority(), request.isVerbose());
            // Only this branch stores the built params on the request, so getParams is not updated
            // here for debug requests.
            request.setParams(params);
            data = paramsBuilder.encode(params, false);
        }

        // If either stage yields null or zero bytes, result stays null, and null is both stored
        // through setEncodedBody and returned, so callers must check for it.
        byte[] result = null;
        if (data != null && data.length > 0) {
            byte[] secReq = Core.xxt(data, 1);
            if (secReq != null && secReq.length > 0) {
                result = ByteEncoder.encode(secReq);
            }
        }

        setEncodedBody(result);
        return result;
    }
}
