/*
 * Collects per-request HTTP settings (headers, charset, timeout, retry count) and the body handler
 * for the request body. Both init methods set a handler only when none exists yet, so the first
 * handler chosen is kept.
 */
package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequestConfig {
    public BodyHandler handler;
    public HashMap<String, String> headers;
    public String charset = "UTF-8";
    public int timeout = 15000;
    public int retryCount = 3;

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTimeout(int timeout) {
        // Zero or negative values are ignored, keeping the previous timeout, 15000 by default.
        if (timeout > 0) {
            this.timeout = timeout;
        }

    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean hasStreamHandler() {
        return this.handler != null && this.handler instanceof FileBodyHandler;
    }

    public void setHeaders(Map<String, String> headers) {
        // The argument must actually be a HashMap; any other Map type throws ClassCastException
        // here.
        this.headers = (HashMap) headers;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public void initListHandler(List<RequestParams.NameValue> params) {
        if (this.handler == null) {
            // Uses this config's charset field, whereas initStreamHandler takes its charset as a
            // parameter.
            this.handler = new ListBodyHandler(params, this.charset);
        }

    }

    public void initStreamHandler(InputStream is, String charset) {
        if (is != null && this.handler == null) {
            this.handler = new StreamBodyHandler(is, charset);
        }

    }


    public void setHandler(BodyHandler handler) {
        this.handler = handler;
    }

    public BodyHandler getHandler() {
        return handler;
    }
}
