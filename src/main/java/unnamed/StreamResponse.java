package unnamed;

/**
 * The streamed response of a GET request.
 */
public class StreamResponse extends ActionResponse {
}
