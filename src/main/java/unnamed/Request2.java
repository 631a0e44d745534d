package unnamed;

/**
 * An object that has a Lifecycle: observers are added to it, and the observer callbacks get the
 * owner with each event.
 */
public interface Request2 {
    Lifecycle getLifecycle();
}
