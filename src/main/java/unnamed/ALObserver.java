package unnamed;

/**
 * Tells the push side whether the map app runs in the background.
 */
public interface ALObserver {
    boolean isRunningBackground();
}
