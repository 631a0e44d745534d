package unnamed;

/**
 * A handler that can be switched on or off and asked to refresh.
 */
public interface Switchable extends IntentHandler {
    void setActive(boolean active);

    void refresh();
}
