/*
 * Declares a prepare step and a readiness query for implementers.
 */
package unnamed;

public interface StateCallback {
    void prepare();

    boolean isReady();
}
