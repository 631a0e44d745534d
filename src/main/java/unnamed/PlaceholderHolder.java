/*
 * Holds one method that throws a NullPointerException on every call.
 */
package unnamed;

public class PlaceholderHolder {
    public int getPlaceholderValue() {
        throw null;
    }
}
