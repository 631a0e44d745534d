/*
 * Exposes three independent boolean status checks: active, enabled and ready.
 */
package unnamed;

public interface StateChecker {
    boolean isActive();

    boolean isEnabled();

    boolean isReady();
}
