/*
 * getValue always throws a NullPointerException and never returns.
 */
package unnamed;

public class PlaceholderStub {
    public int getValue() {
        throw null;
    }
}
