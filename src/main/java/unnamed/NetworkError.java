package unnamed;

/**
 * Why a request got no response.
 */
public class NetworkError extends Exception {

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
