package unnamed;

/**
 * Told the outcome of a request sent by a location protocol: the answer's body, or the failure.
 */
public interface ProtocolListener {

    void onResponse(Object request, byte[] body);

    void onError(Object request);
}
