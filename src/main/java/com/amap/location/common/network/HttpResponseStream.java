package com.amap.location.common.network;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A response whose body is still open; the reader closes it.
 */
public class HttpResponseStream {
    public int statusCode;
    public Map<String, List<String>> headers;
    public InputStream body;
}
