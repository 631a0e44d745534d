package com.amap.location.protocol;

import android.content.Context;

import com.amap.location.common.network.IAsyncHttpClient;
import com.amap.location.protocol.response.HttpResponseParser;

import unnamed.ActionError;
import unnamed.ActionRequest;
import unnamed.ProtocolListener;

/**
 * Sends LocationRequests: a subclass gives the url and the encoded body, and the listener gets the
 * answer's body, read by a LocationCallback, or the failure. A failure on the main url is sent
 * again once to the backup url.
 */
public abstract class BaseLocationProtocol implements LocationListener2 {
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
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onRequestFailed(LocationRequest failed, ActionError error) {
                if (!backup) {
                    send(request, true);
                } else {
                    BaseLocationProtocol.this.listener.onError(request);
                }
            }

            @Override
            public void onResponseParsed(HttpResponseParser response) {
                if (response.statusCode == 200) {
                    BaseLocationProtocol.this.listener.onResponse(request, response.getBody());
                } else {
                    onRequestFailed(request, null);
                }
            }
        };
        callback.setListener(this);
        httpClient.postAsync(request.getHttpRequest(), callback);
    }

    @Override
    public void onSuccess(LocationCallback callback, HttpResponseParser response) {
        callback.onResponseParsed(response);
    }

    @Override
    public void onFailure(LocationCallback callback, ActionRequest request, ActionError error) {
        callback.onRequestFailed((LocationRequest) request, error);
    }
}
