package com.amap.location.common.network;

public interface IAsyncHttpClient extends IHttpClient {

    void postAsync(HttpRequest request, IAsyncHttpCallback callback);

    void cancelRequest(HttpRequest request);

    /**
     * Gets the response, or null when the request failed, with the request that was sent.
     */
    interface IAsyncHttpCallback {

        void onResponse(HttpResponse response, HttpRequest request);
    }
}
