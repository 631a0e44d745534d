/*
 * Callback pair reporting an int index when it changes or is selected.
 */
package unnamed;

public interface StatusListener2 {
    void onIndexChanged(int index);
    void onIndexSelected(int index);
}
