package unnamed;

/**
 * Result of NetworkClient.executeAsync, called on the client's worker thread.
 */
public interface ResponseCallback {

    void onSuccess(BaseResponse response);

    void onFailure(ActionRequest request, NetworkError error);
}
