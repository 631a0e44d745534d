package unnamed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * The answer to an action request as a network stack gives it.
 */
public interface ActionResult {

    InputStream getBodyInputStream();

    long getContentLength();

    String getHeader(String name);

    Map<String, List<String>> getHeaders();

    int getStatusCode();
}
