package unnamed;

/**
 * Marks the full-screen main map activity (NativeLoaderActivity and so MainMapActivity), whose
 * lifecycle the channel delegates follow.
 */
public interface FullScreenActivity {
}
