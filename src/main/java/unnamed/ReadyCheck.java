/*
 * Declares a single boolean query, isReady3, for implementers to answer.
 */
package unnamed;

public interface ReadyCheck {
  boolean isReady3();
}
