package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Status and headers of an answered request; subclasses take the body in readBody.
 */
public abstract class BaseResponse {
    public int statusCode;
    public final Map<String, List<String>> headers = new HashMap<>();

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void parse(HttpURLConnection connection) throws IOException {
        statusCode = connection.getResponseCode();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        readBody(connection);
    }

    public abstract void readBody(HttpURLConnection connection) throws IOException;
}
