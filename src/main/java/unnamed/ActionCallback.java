package unnamed;

/**
 * Result of an action request.
 */
public interface ActionCallback {

    void onSuccess(ActionResponse response);

    void onFailure(ActionRequest request, ActionError error);
}
