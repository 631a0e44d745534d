/*
 * Two call modes; each constant's int argument is accepted but not stored.
 */
package unnamed;

public enum CallMode {
  SYNC_GET(0), ASYNC_CALLBACK(1);

  CallMode(int value) {
  }
}
