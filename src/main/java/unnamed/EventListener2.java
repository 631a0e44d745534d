/*
 * Callback receiving a single integer state each time an event fires.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(int state);
}
