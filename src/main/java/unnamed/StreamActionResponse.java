package unnamed;

/**
 * The streamed response of a download action.
 */
public class StreamActionResponse extends ActionResponse {
}
