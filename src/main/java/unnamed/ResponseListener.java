package unnamed;

/**
 * Receives the engine's reply to a protocol request. NewProtocolManager keeps each keep-alive action
 * under its stream id and hands it the reply whose requestALId matches.
 */
public interface ResponseListener<T> {
    void onResponse(T response);
}
