package unnamed;

/**
 * Told of the self-update library's events (an event code and its value).
 */
public interface UpdateCallback {
    void onEvent(int event, int value);
}
