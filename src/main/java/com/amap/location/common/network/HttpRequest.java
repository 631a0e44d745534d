package com.amap.location.common.network;

import java.util.Map;

/**
 * A request for IHttpClient: a POST when body is set, a GET otherwise. timeout is in ms.
 */
public class HttpRequest {
    public String url;
    public byte[] body;
    public Map<String, String> headers;
    public int timeout;
}
