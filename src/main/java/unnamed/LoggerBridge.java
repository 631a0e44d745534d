package unnamed;

/**
 * The app's logger as the surface manager sees it.
 */
public interface LoggerBridge {
    void log(String tag, String msg);

    boolean isEnabled();
}
