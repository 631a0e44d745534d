package unnamed;

/**
 * Global values shared between components.
 */
public class SharedState {
  /**
   * Static mutable fields with no synchronization; callers must coordinate access across threads.
   */
  public static byte[] sharedBuffer;
  public static boolean ready;
  public static int pendingCount;
}
