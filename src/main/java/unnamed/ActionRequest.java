package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP action for NetworkClient. Method 0 is GET and 1 is POST; only POST sends a body.
 */
public abstract class ActionRequest {
    public String url;
    public final Map<String, String> headers = new HashMap<>();
    public int timeout = 15000;
    public int retryTimes = 0;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * A value of 0 or less keeps the default of 15000 ms.
     */
    public void setTimeout(int timeout) {
        if (timeout > 0) {
            this.timeout = timeout;
        }
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public abstract int getMethod();
}
