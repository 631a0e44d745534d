package com.amap.location.protocol;

import android.content.Context;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.common.network.IAsyncHttpClient;

import unnamed.ProtocolListener;

/**
 * Sends LocationRequests: a subclass gives the url and the encoded body, and the listener gets the
 * answer's body or the failure. A failure on the main url is sent again once to the backup url.
 */
public abstract class BaseLocationProtocol {
    public Context context;
    public IAsyncHttpClient httpClient;
    public ProtocolListener listener;
    public byte[] encodedBody;

    public BaseLocationProtocol(Context context, IAsyncHttpClient httpClient, ProtocolListener listener) {
        this.context = context;
        this.httpClient = httpClient;
        this.listener = listener;
    }

    public abstract String buildUrl(LocationRequest request, boolean backup, boolean secure);

    public abstract byte[] encodeRequest(LocationRequest request);

    public void setEncodedBody(byte[] body) {
        this.encodedBody = body;
    }

    public byte[] getEncodedBody() {
        return encodedBody;
    }

    public void send(LocationRequest request) {
        send(request, false);
    }

    public void send(final LocationRequest request, final boolean backup) {
        request.setUrl(buildUrl(request, backup, request.isSecure()));
        byte[] body = backup && encodedBody != null ? encodedBody : encodeRequest(request);
        if (body == null) {
            listener.onError(request);
            return;
        }
        request.setBody(body);
        request.httpRequest = null;
        httpClient.postAsync(request.getHttpRequest(), new IAsyncHttpClient.IAsyncHttpCallback() {
            @Override
            public void onResponse(HttpResponse response, HttpRequest httpRequest) {
                if (response != null && response.statusCode == 200) {
                    listener.onResponse(request, response.body);
                } else if (!backup) {
                    send(request, true);
                } else {
                    listener.onError(request);
                }
            }
        });
    }
}
