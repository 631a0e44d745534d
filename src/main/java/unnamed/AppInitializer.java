package unnamed;

/**
 * Runs what waits for the engine to have loaded: the background work counts as finished, and the
 * protocol actions that waited for it are carried out.
 */
public class AppInitializer {
    public static void onAutoLoaded() {
        AutoBackgroundWorker.getInstance().notifyWorkFinished();
        NewProtocolManager.getInstance().notifyBackgroundLoaded();
    }
}
