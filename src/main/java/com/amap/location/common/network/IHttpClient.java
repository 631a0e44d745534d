package com.amap.location.common.network;

/**
 * Blocking HTTP for the SDK's modules; each call returns null when no response came.
 */
public interface IHttpClient {

    HttpResponse post(HttpRequest request);

    HttpResponseStream get(HttpRequest request);
}
