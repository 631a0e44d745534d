package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts that ProtocolErrorModel puts beside a protocol result code. Only the codes whose meaning
 * the protocol code shows are listed; any other code gets no text.
 */
public class ProtocolErrorMessages {
    public static final Map<Integer, String> messages = new HashMap<Integer, String>();

    static {
        messages.put(10000, "success");
        // Out-of-range request parameters, such as a favourite category outside 0..3
        messages.put(10001, "invalid parameter");
        // Favourite categories 1 and 2 with no POI saved
        messages.put(10005, "home is not set");
        messages.put(10006, "company is not set");
        // Empty or missing search result
        messages.put(10020, "no result");
        // The server's model registry lacks the request's model
        messages.put(10028, "model not supported by the server");
        // The request got no response or did not finish
        messages.put(10032, "no response");
    }
}
